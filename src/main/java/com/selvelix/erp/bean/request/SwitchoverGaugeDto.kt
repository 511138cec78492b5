/*
 * Mutable holder; jobId is a string, while workOrderId is a Long.
 */
package com.selvelix.erp.bean.request

/**
 * 切换色板测量记录到工单的请求
 */
class SwitchoverGaugeDto {
    var jobId: String? = null
    var token: String? = null
    var workOrderId: Long? = null
}
