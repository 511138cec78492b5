package com.selvelix.erp.bean.entity

/**
 *
 * 百分比输入框
 *
 */
class PercentInputItem constructor(
    title: String = "",
    value: String? = "",
    isEnable: Boolean = true,
    isWillOption: Boolean = false,
    inputType: Int,
    var minValue: Int? = null,
    var maxValue: Int? = null
) :
    GeneralInputItem(
        title = title,
        value = value,
        isEnable = isEnable,
        isWillOption = isWillOption,
        unit = "%",
        inputType = inputType
    ) {
}
