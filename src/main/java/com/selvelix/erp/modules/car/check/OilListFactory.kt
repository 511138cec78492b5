/*
 * Each call returns a new, empty mutable list of type beans.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.lib_base.dto.CommonTypeBean

import java.util.ArrayList

internal object OilListFactory : Function0<ArrayList<CommonTypeBean>> {
    override fun invoke() = arrayListOf<CommonTypeBean>()
}
