/*
 * Defines an editable list item that carries an Android input type, which defaults to plain text;
 * the companion provides preset codes for number, decimal and phone entry.
 */
package com.selvelix.erp.bean.entity

import android.text.InputType
import com.chad.library.adapter.base.entity.node.BaseNode

open class GeneralInputItem(
        title: String = "",
        value: String? = "",
        isEnable: Boolean = true,
        isWillOption: Boolean = false,
        unit: String? = null,
        val inputType: Int = InputType.TYPE_CLASS_TEXT) : GeneralListItem(title, value, isEnable, isWillOption, unit) {


    companion object {
        const val numberInputType = InputType.TYPE_CLASS_NUMBER
        /**
         * A bitwise OR adds the decimal flag to the number class, so the entry can accept a
         * decimal point.
         */
        const val numberDecimalInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        const val phoneInputType = InputType.TYPE_CLASS_PHONE
    }

    override val childNode: MutableList<BaseNode>?
        get() = null
}
