/*
 * Holds one receipt with its payer, branch, amounts, payment details and voucher image URLs, and
 * any number of ReceiptReceivableDto lines tying it to receivables; @Parcelize generates the
 * Parcelable code.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import com.selvelix.erp.bean.reponse.BranchDto
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.Parcelize

@Parcelize
class ReceiptDto(
    var id: Long? = null,
    var payer: CustomerDto? = null,//会员
    var amount: String? = null,
    var type: CommonTypeBean? = null,
    var comment: String? = null,//备注
    var businessDatetime: String? = null,
    var preparedBy: UserDto? = null,
    var preparedDatetime: String? = null,
    var serialNo: String? = null,
    var paymentMethod: String? = null,
    var receiptReceivables: MutableList<ReceiptReceivableDto> = mutableListOf(),//子单集合 可多个
    var branch: BranchDto? = null,//所属门店
    var receiptVoucherImgUrls: MutableList<String> = mutableListOf(),//凭证
    var badDebt: String? = null,
    var paidType: CommonTypeBean? = null,
    var advanceAmount: String? = null,
    var receiptAdvance: String? = null,
): Parcelable
