package com.selvelix.erp.bean.entity

import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * Selectable charging standard; new items start checked and enabled.
 */
class MultiChargingStandardEntiy constructor(
    val chargingStandard: CommonTypeBean
) : MultiChooseItemType {

    private var disable:Boolean = false
    private var isChecked: Boolean = true

    override fun isChecked(): Boolean {
        return isChecked
    }

    /**
     * The setters only store the flag and do not notify the list.
     */
    override fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }

    override fun getDisable(): Boolean {
        return disable
    }

    override fun setDisable(disable: Boolean) {
        this.disable = disable
    }
}
