/*
 * Holds one calibration result and derives a pass verdict and two-decimal display strings from the
 * measured deltaE and the threshold.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.toDecimal2

import java.math.BigDecimal

/**
 * @description:光谱校准历史记录
 */

class SpectroVerifyHistoryDto {
    var id: Long? = null    //ID
    var preparedDatetime: String? = null//校准时间
    var threshold: Double? = null//阈值
    var deltaE: Double? = null//实测值
    var colorPanel: ColorPanelDto? = null//色板
    var spectro: ColorSpectroDto? = null//设备

    /**
     * A missing value counts as a failure; deltaE 1.2 against threshold 1.5 passes, and equal
     * values also pass.
     */
    fun isPass(): Boolean {
        return if (deltaE != null && threshold != null) (deltaE!! <= threshold!!) else false
    }
    /**
     * Null gives an empty string.
     */
    fun getDeltaDecimal2(): String {
        return deltaE?.let { BigDecimal(it.toString()).toDecimal2() }?.toPlainString() ?: ""
    }
    fun getThresholdDecimal2(): String {
        return threshold?.let { BigDecimal(it.toString()).toDecimal2() }?.toPlainString() ?: ""
    }
}
