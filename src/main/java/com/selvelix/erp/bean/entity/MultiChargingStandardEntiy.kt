/*
 * Selectable charging-standard item that starts enabled and checked.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.lib_base.dto.CommonTypeBean

class MultiChargingStandardEntiy constructor(
    val chargingStandard: CommonTypeBean
) : MultiChooseItemType {

    override var disable:Boolean = false
    override var isChecked: Boolean = true
    /**
     * Alias for isChecked. The JvmName is needed because both setters would otherwise compile to
     * setChecked.
     */
    var checked: Boolean
        get() = isChecked
        @JvmName("setCheckedProperty") set(value) { isChecked = value }
}
