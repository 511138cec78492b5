/*
 * Carries income and cost lists, both starting empty, and a profits string.
 */
package com.selvelix.erp.bean.dto

class ProfitsStatisticsDto {
    var mainBusinessIncome : List<MainBusinessDto> = ArrayList()
    var mainBusinessCost : List<MainBusinessDto> = ArrayList()
    var profits: String? = ""
}
