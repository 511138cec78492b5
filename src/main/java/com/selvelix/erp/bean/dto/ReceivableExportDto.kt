/*
 * Flat record of one receivable whose related payer, branch, advisor, invoice and receipt data are
 * carried as plain names and strings instead of nested DTOs; unlike the receipt classes it is not
 * Parcelable.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean

class ReceivableExportDto {
    var id: Long? = null
    var payerName: String? = null
    var cellphone: String? = null
    var type: CommonTypeBean? = null
    var status: CommonTypeBean? = null
    var creditDatetime: String? = null
    var creditAmount: String? = null
    var creditDueDatetime: String? = null
    var creditBy: String? = null
    var comment: String? = null
    var depositPlateNo: String? = null
    var settlementDatetime: String? = null
    var settledDatetime: String? = null
    var settledBy: String? = null
    var serialNo: String? = null
    /**
     * The amount fields are held as strings, so any sums or comparisons need them parsed first.
     */
    var receivableAmount: String? = null
    var receivedAmount: String? = null
    var writeOffAmount: String? = null
    var remainingAmount: String? = null
    var plateNo: String? = null
    var serviceAdvisorName: String? = null
    var branchName: String? = null
    var serviceCategory: String? = null
    var invoiceType: String? = null
    var invoiceTitle: String? = null
    var invoiceAmount: String? = null
    var invoiceNo: String? = null
    var invoiceDate: String? = null
    var invoiceSerialNo: String? = null
    var preparedBy: String? = null
    /**
     * Ids of linked records sit beside their display fields, for example documentId with
     * documentSerialNo.
     */
    var documentId: Long? = null
    var documentSerialNo: String? = null
    var documentComment: String? = null
    var vehicleId: Long? = null
    var invoiceImgUrl: String? = null
    var badDebt: String? = null
    var receiptPaymentMethod: String? = null
    var receiptBys: String? = null
    var receiptComment: String? = null
    var payerId: Long? = null
    /**
     * Starts as an empty list, unlike invoiceImgUrl above, which is a single nullable URL.
     */
    var invoiceImgUrls: MutableList<String> = mutableListOf()
}
