/*
 * Each call returns a new, empty mutable list of hint entries.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.lib_base.dto.CommonHintDto

import java.util.ArrayList

internal object SalesmanListFactory: Function0<ArrayList<CommonHintDto>> {
    override fun invoke() = arrayListOf<CommonHintDto>()
}
