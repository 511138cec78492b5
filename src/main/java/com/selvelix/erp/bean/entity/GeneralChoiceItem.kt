/*
 * Defines a selectable list item that adds an optional click event type, and unlike
 * GeneralListItem its isEnable defaults to true.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseNode

class GeneralChoiceItem(
        title: String,
        value: String?,
        isEnable: Boolean = true,
        isWillOption: Boolean = false,
        unit: String? = "",
        val clickEventType: ChoiceClickEventType? = null) : GeneralListItem(title, value, isEnable, isWillOption, unit) {
    /**
     * Returning null keeps this item a leaf node.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
