package com.selvelix.erp.bean.dto

/**
 * 营业报表
 *
 */
class AppBusinessReportDto {
    /**
     * 收入
     */
    var incomes: List<String> = emptyList()

    /**
     * 成本
     */
    var costs: List<String> = emptyList()

    /**
     * 入厂台次
     */
    var serviceAmounts: List<String> = emptyList()

    /**
     * 毛利
     */
    var grossProfits: List<String> = emptyList()

}
