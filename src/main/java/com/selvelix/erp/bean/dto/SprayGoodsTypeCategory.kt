package com.selvelix.erp.bean.dto

/**
 * 喷涂物料类别
 */
data class SprayGoodsTypeCategory(
    var code: String? = null,
    var message: String? = null
)
