/*
 * List row for a receivable record, with a type that picks one of seven TYPE layouts numbered 0 to
 * 6. The type is passed in directly, and every payload is optional and defaults to null. Nothing
 * here links the chosen type to which payload is set, so the caller picks both.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvelix.erp.bean.dto.AccountHistoryDto

class ReceivableListMutliEntity(override val itemType: Int,
                                val accountHistoryDto:AccountHistoryDto? = null,
                                val receiveableHeaderDto: ReceivableHeaderDto? = null,
                                val itemDto: ReceivableItemDto? = null,
                                val voucherList: List<String>? = null): MultiItemEntity {
    companion object {
        const val TYPE_PAYMENT_METHOD = 0
        const val TYPE_HEADER = 1
        const val TYPE_COMMENT = 2
        const val TYPE_TIME = 3
        const val TYPE_ITEM = 4
        const val TYPE_TOTAL_AMOUNT = 5
        const val TYPE_VOUCHER = 6
    }


}
