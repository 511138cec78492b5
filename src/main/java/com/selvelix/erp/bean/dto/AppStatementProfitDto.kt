package com.selvelix.erp.bean.dto

/**
 * 营业报表-收益结构统计报表
 *
 * @property enterCount 入厂台次
 * @property profitAmount 毛利额
 * @property serviceCategoryName 服务类别名称
 * @property settlementAmount 结算额
 * @property settlementCount 结算单数
 */
class AppStatementProfitDto {
    /**
     * Counts and amounts are strings and may be null, so convert them before summing or comparing.
     */
    var enterCount: String? = null
    var profitAmount: String? = null
    var serviceCategoryName: String? = null
    var settlementAmount: String? = null
    var settlementCount: String? = null
}
