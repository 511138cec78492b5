package com.selvelix.erp.bean

import androidx.annotation.ColorRes
import com.selvelix.erp.R

/**
 * @description 产品审核表弹窗条目
 *
 * @param title 条目标题
 * @param value 条目值
 * @param titleTextColor 标题文字颜色
 * @param valueTextColor 值文字颜色
 * @param bigFont 大字号&加粗
 */
data class AuditItem(
    val title: String? = "",
    val value: String? = "",
    @ColorRes
    val titleTextColor: Int = R.color.color_595959,
    @ColorRes
    val valueTextColor: Int = R.color.color_595959,
    val bigFont: Int = 0,
)
