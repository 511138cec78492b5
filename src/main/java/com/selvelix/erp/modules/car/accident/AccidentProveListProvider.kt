/*
 * Supplies accident proof choices as a function object, and each call returns a new empty list.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.lib_base.dto.CommonTypeBean

internal object AccidentProveListProvider : () -> ArrayList<CommonTypeBean> {
    override fun invoke(): ArrayList<CommonTypeBean> = ArrayList()
}
