/*
 * Defines an input item that also carries a choice click event type, and it always keeps the
 * default text input type of GeneralInputItem.
 */
package com.selvelix.erp.bean.entity

class GeneralInputOrChoiceItem(
        title: String,
        value: String?,
        isEnable: Boolean = true,
        isWillOption: Boolean = false,
        unit: String? = "",
        val clickEventType: ChoiceClickEventType? = null
) : GeneralInputItem(title, value, isEnable, isWillOption, unit)
