/*
 * Three states of a stock transfer-out order, coded P, A and C.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 调拨出库单状态
 */
enum class StockTransferOutStatus(override val code: String, override val message: String) : IType {
    PROPOSAL("P", "待出库"),
    AUDITED("A", "已出库"),
    CLOSED("C", "已关闭")
}
