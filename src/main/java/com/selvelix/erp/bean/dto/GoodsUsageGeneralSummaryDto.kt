/*
 * Holds one additive's usage figures as strings and compares actual single usage against the
 * standard dosage.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.dto.CommonTypeBean

import java.math.BigDecimal

class GoodsUsageGeneralSummaryDto {
    // 添加剂、成分名称
    var goodsType: CommonTypeBean? = null

    var actualSingleUsage: String? = null
    var actualSingleUsageViaCheck: String? = null
    var standardDosage: String? = null
    var checkCost: String? = null
    var isExpand: Boolean = false
    var tenantId: Long? = null
    var checkUsage: String? = null
    var grossCost: String? = null
    var grossUsage: String? = null

    /**
     * 返回多的量，负数为没有多
     */
    fun getMoreThanUsage(): BigDecimal {
        // Both strings go through string2Bigdecimal before subtracting, so actual "12.5" and
        // standard "10" give 2.5, while "8" and "10" give -2.
        val singleUsage = string2Bigdecimal(actualSingleUsage)
        val standard = string2Bigdecimal(standardDosage)
        return singleUsage.subtract(standard);
    }
}
