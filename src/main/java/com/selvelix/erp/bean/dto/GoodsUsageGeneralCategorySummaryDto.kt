/*
 * Groups usage summaries under one spray goods type category.
 */
package com.selvelix.erp.bean.dto

class GoodsUsageGeneralCategorySummaryDto {
    // 商品种类
    var goodsTypeCategory: SprayGoodsTypeCategory? = null

    // 使用总结
    var summaries: MutableList<GoodsUsageGeneralSummaryDto> = mutableListOf()
}
