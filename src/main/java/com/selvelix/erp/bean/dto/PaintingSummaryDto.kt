/*
 * Holds one row of painting statistics, for a working team or a business type, with counts,
 * surfaces, money figures and ratios kept as strings. Two derived values turn stored ratios into
 * display percentages by multiplying by 100.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.lib_base.dto.CommonTypeBean

import java.math.BigDecimal

class PaintingSummaryDto {
    //作业组别
    var workingTeam: String? = null
    //订单数
    var orderCount: String? = null
    //表面积
    var surfaceCount: String? = null
    //A+表面积
    var aPlusSurfaceCount: String? = null
    //A表面积
    var asurfaceCount: String? = null
    //B表面积
    var bsurfaceCount: String? = null
    //C表面积
    var csurfaceCount: String? = null


    //表面积合计
    var surfaceAmount: String? = null
    //A+表面积合计
    var aPlusSurfaceAmount: String? = null
    //A表面积合计
    var asurfaceAmount: String? = null
    //B表面积合计
    var bsurfaceAmount: String? = null
    //C表面积合计
    var csurfaceAmount: String? = null

    //捐耗表面积
    var donateSurface :String? = null
    //业务名称
    var businessName :String? = null
    // 业务代码
    var businessTypeCode :String? = null
    // 油漆品牌
    var paintType :CommonTypeBean? = null
    // 计费标准
    var chargingStandard : ChargingStandard? = null
    // 结算金额
    var settlementAmount : String?= null
    // 成本
    var cost : String?= null
    // 成本率
    var costRatio : String? = null
    // 利润
    var profit : String?= null
    // 保内比率
    var warrantyRate: String? = null

    val warrentRatePercent: String
        get() {
            // For example, a warrantyRate of "0.125" becomes 12.500 before toDecimal2 formats it
            // and "%" is added.
            val amount = warrantyRate.string2Bigdecimal().multiply(BigDecimal(100)).toDecimal2()
            return "$amount%"
        }

    var realCost: String? = null

    fun getCostRatioPercent(isSelvelixWater: Boolean): String {
        val ratio = costRatio.string2Bigdecimal().multiply(BigDecimal(100)).toDecimal2()
        //水性标准为15%，油性标准为20%
        val standard = if (isSelvelixWater) 15 else 20
        // Water-based standard is 15 and oil-based is 20; a ratio of 0.18 shows "18…%" against 15
        // but "<20%" against 20, and a ratio equal to the standard also shows the "<" form.
        return if (ratio > BigDecimal(standard)) "$ratio%" else "<$standard%"
    }

}
