package com.selvelix.erp.bean.dto

/**
 * 营业报表-业绩统计报表
 *
 * @property advisorName 服务顾问
 * @property enterCount 入厂数
 * @property inMaintenanceCount 在修数
 * @property settlementAmount 结算金额
 * @property settlementCount 结算单数
 */
class AppStatementPerformanceDto {
    /**
     * Counts and amounts are strings and may be null, so parse them before any arithmetic.
     */
    var advisorName: String? = null
    var enterCount: String? = null
    var inMaintenanceCount: String? = null
    var settlementAmount: String? = null
    var settlementCount: String? = null
}
