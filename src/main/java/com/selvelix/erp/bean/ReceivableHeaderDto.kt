/*
 * Received and unreceived amount strings, either of which may be null.
 */
package com.selvelix.erp.bean

data class ReceivableHeaderDto(
        val receivedAmount:String?,//已收款
        val unReceivedAmount:String?//未收款
)
