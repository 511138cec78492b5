/*
 * Pairs a period label with a business report; the label defaults to R.string.today, read at each
 * construction.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.AppBusinessReportDto
import com.selvelix.erp.utils.ResUtils

data class MyHomeBusinessStatisticsEntity(
    var selectedTimeString: String? = ResUtils.getString(R.string.today),
    var appBusinessReportDto: AppBusinessReportDto? = null
)
