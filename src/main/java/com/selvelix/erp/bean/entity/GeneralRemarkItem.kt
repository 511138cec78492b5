/*
 * Defines a remark input item whose default input type combines the text class with the multi-line
 * flag, so the entry allows line breaks.
 */
package com.selvelix.erp.bean.entity

import android.view.inputmethod.EditorInfo

class GeneralRemarkItem(
        title: String,
        value: String?,
        isEnable: Boolean = true,
        isWillOption: Boolean = false,
        unit: String? = "",
        inputType: Int = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE)
    : GeneralInputItem(title, value, isEnable, isWillOption, unit, inputType)
