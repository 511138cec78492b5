package com.selvelix.erp.bean.reponse

/**
 * 品牌索引字母，isSelected 标记当前选中的字母
 */
data class WordsBean(
    val name: String? = null,
    var isSelected: Boolean = false
)
