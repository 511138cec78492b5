/*
 * Mutable holder for a purchase document's header: supplier, branch, warehouse, audit and
 * modification stamps, freight, tax, totals, logs, images, and settlement and stock-in progress.
 * Most fields start null. Freight, tax rate and payable bad debt start at zero, and the lists
 * start empty, so code reading them needs no null check.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.reponse.BranchDto
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal

class PurchaseDto {
    var id: Long? = null
    var status: Status? = null
    var type: CommonTypeBean?=null
    var serialNo: String? = null
    /**
     * This and the other timestamp fields are plain strings, and nothing here parses or checks
     * their format.
     */
    var datetime: String? = null
    var preparedDatetime: String? = null
    var preparedBy: UserDto? = null
    var supplier: CustomerDto? = null
    var branch: BranchDto? = null
    var warehouse: WarehouseDto? = null
    var batchNo: String? = null
    var plannedArrivalDate: String? = null
    var auditDatetime: String? = null
    var auditBy: UserDto? = null
    var modifiedDatetime: String? = null
    var modifiedBy: UserDto? = null
    var style: CommonTypeBean? = null
    var freight: BigDecimal =BigDecimal.ZERO
    var freightPaymentMethod: CommonTypeBean? = null
    var logisticsCompany: CustomerDto? = null
    var invoiceTypeName: String? = null
    /**
     * Unlike freight, both totals are nullable, so callers that sum them must handle null.
     */
    var totalCount: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    var taxRate: BigDecimal = BigDecimal.ZERO
    var comment: String? = null
    var otherType: String? = null
    var stocked: GoodsInfoDto? = null
    var hidden: FlagStatus? = null
    var logs: List<DocumentLogDto> = ArrayList()
    var imgUrls: List<String> = ArrayList()
    var stockInProgress: CommonTypeBean?=null
    var stockInAuditDatetime: String? = null
    var payableBadDebt: BigDecimal = BigDecimal.ZERO
    var payableBadDebtAuditBy: String? = null
    var payableVerified: FlagStatus? = null
    var settlementProgress:CommonTypeBean? = null
}
