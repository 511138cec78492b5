/*
 * Defines a list item for a spray tenant paint type, with its displayed value taken from the
 * settlement policy message of the dto.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.dto.SprayTenantPaintTypeDto

class GeneralBusinessPolicyItem(
        title: String,
        val paintTypeDto: SprayTenantPaintTypeDto?,
        isEnable: Boolean = false,
        isWillOption: Boolean = false,
        unit: String? = ""
) : GeneralListItem(title, paintTypeDto?.settlementPolicy?.message, isEnable, isWillOption, unit) {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
