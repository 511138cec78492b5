/*
 * Pairs a time label with a production summary; only the summary is reassignable.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto

data class MyHomePaintingStatisticsEntity(
        val selectedTimeString:String? = null,
        var paintingProductionSummaryDto: PaintingProductionSummaryDto? = null)
