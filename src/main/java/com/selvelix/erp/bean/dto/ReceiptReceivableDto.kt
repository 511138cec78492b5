/*
 * Links one receipt to one receivable, with the amount applied and deposit and advance figures
 * kept as strings; it is made Parcelable by @Parcelize.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReceiptReceivableDto(
    var id: Long? =null,
    var amount: String? =null,
    var receipt: ReceiptDto? =null,//主单
    var receivable: ReceivableDto? =null,//应收单
    var receiptAdvanceDeposit:String? =null,
    var chargableDeposit:String? =null,
    var receiptAdvance: String? =null,//定金抵扣
): Parcelable
