/*
 * Groups the painting production report: summaries keyed by string, one summary per working team,
 * and goods usage by category.
 */
package com.selvelix.erp.bean.dto

class PaintingProductionSummaryDto {
    //汇总信息
    var totalSummaryMap: Map<String, PaintingSummaryDto> = hashMapOf()
    //各工作组的统计信息
    var workingTeamSummaries: MutableList<PaintingSummaryDto> = arrayListOf()
    //用量统计
    var usageSummary: MutableList<GoodsUsageGeneralCategorySummaryDto> = arrayListOf()
}
