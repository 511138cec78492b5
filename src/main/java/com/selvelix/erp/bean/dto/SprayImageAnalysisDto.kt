package com.selvelix.erp.bean.dto

/**
 * 色板图片分析结果
 */
data class SprayImageAnalysisDto(
    var code: Int? = null,
    var level: String? = null,
    var issueType: ArrayList<LookupDto> = arrayListOf(),
    var version: String? = null,
    var isSeverely: Boolean = false,
    var mustBeRetry: Boolean = false,
    var msg: String? = null
)
