/*
 * Supplies accident direction choices as a function object, and each call returns a new empty
 * list.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.lib_base.dto.CommonTypeWithValueBean

internal object AccidentDirectListProvider : () -> ArrayList<CommonTypeWithValueBean> {
    override fun invoke(): ArrayList<CommonTypeWithValueBean> = ArrayList()
}
