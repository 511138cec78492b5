/*
 * Holds one receivable record, sends it between Android components through a Parcel, and derives
 * display rows, amounts and status checks from its fields. CREATOR rebuilds an instance by reading
 * values in exactly the order writeToParcel writes them. accountHistoriesList turns
 * accountHistories and service into groups of ReceivableListMutliEntity rows: receipt groups
 * first, then one settlement group. The remaining getters and predicates sum history amounts or
 * compare status codes with ReceivableStatus codes.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.ReceivableItemDto
import com.selvelix.erp.bean.ReceivableListMutliEntity
import com.selvelix.erp.bean.enum_.ReceivableStatus
import com.selvelix.erp.bean.reponse.BranchDto
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a mutable var with a default, so an empty instance can be built and filled in
 * later; amounts and times stay strings and are turned into BigDecimal only when a getter needs
 * them.
 */
class ReceivableDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var payer: CustomerDto? = null,
    var preparedBy: UserDto? = null,
    var preparedDatetime: String? = null,
    var creditDatetime: String? = null,
    var creditBy: String? = null,
    var creditComment: String? = null,
    var creditDueDatetime: String? = null,
    var settledDatetime: String? = null,
    var comment: String? = null,
    var status: CommonTypeBean? = null,
    var amount: String? = null,
    var invoiceTypeName: String? = null,
    var service: ServiceDto? = null,
    var hidden: CommonTypeBean? = null,
    var invoiceNos: MutableSet<String?> = hashSetOf(),
    var receiptReceivables: MutableList<ReceiptReceivableDto> = mutableListOf(),
    var receivedAmount: String? = null,
    var adjustingAmount: String? = null,
    var adjustingPersonName: String? = null,
    var branch: BranchDto? = null,
    var accountHistories: List<AccountHistoryDto> = mutableListOf(),
    var receiptAdvance: String? = null,
    var actualOutput: String? = null,
    var credited: CommonTypeBean? = null,
    var invoiced: CommonTypeBean? = null,
    var reversedReceiptBusinessDatetime: String? = null,
    var reversedReceiptPaymentMethod: String? = null,
    var reversedReceiptComment: String? = null,
    var settlementDatetime: String? = null,
    var businessDatetime: String? = null
) : Parcelable {

    /**
     * Android uses this companion to recreate instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReceivableDto> {
        override fun createFromParcel(parcel: Parcel): ReceivableDto {
            // Each argument here must read the same field, in the same order, as writeToParcel
            // writes it; a single misplaced read shifts every later value. A leading int of 0
            // marks a null object, and the object's own CREATOR is called only when the flag is
            // not 0.
            return ReceivableDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CustomerDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ReceivableDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ServiceDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ReceivableDto::class.java.classLoader),
                mutableSetOf<String?>().apply { repeat(parcel.readInt()) { add(parcel.readString()) } },
                MutableList(parcel.readInt()) { parcelableCreator<ReceiptReceivableDto>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BranchDto.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) { AccountHistoryDto.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ReceivableDto::class.java.classLoader),
                parcel.readParcelable(ReceivableDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Allocates an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ReceivableDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values written by hand get a presence flag first (0 for null, 1 otherwise), and
        // the value follows only when it is present.
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeLong(it) }
        parcel.writeString(serialNo)
        parcel.writeInt(if (payer == null) 0 else 1)
        payer?.writeToParcel(parcel, flags)
        parcel.writeInt(if (preparedBy == null) 0 else 1)
        preparedBy?.writeToParcel(parcel, flags)
        parcel.writeString(preparedDatetime)
        parcel.writeString(creditDatetime)
        parcel.writeString(creditBy)
        parcel.writeString(creditComment)
        parcel.writeString(creditDueDatetime)
        parcel.writeString(settledDatetime)
        parcel.writeString(comment)
        // status, hidden, credited and invoiced use writeParcelable, so the Parcel stores the
        // class and handles null itself; the read side supplies ReceivableDto's class loader to
        // resolve that class.
        parcel.writeParcelable(status, flags)
        parcel.writeString(amount)
        parcel.writeString(invoiceTypeName)
        parcel.writeInt(if (service == null) 0 else 1)
        service?.writeToParcel(parcel, flags)
        parcel.writeParcelable(hidden, flags)
        // Collections are written as a count followed by that many items; an empty collection
        // writes 0 and reads back empty. invoiceNos comes back as a mutableSetOf set rather than
        // the hashSetOf default.
        parcel.writeInt(invoiceNos.size)
        invoiceNos.forEach { parcel.writeString(it) }
        // Each ReceiptReceivableDto is written with its own writeToParcel and read back through
        // parcelableCreator.
        parcel.writeInt(receiptReceivables.size)
        receiptReceivables.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(receivedAmount)
        parcel.writeString(adjustingAmount)
        parcel.writeString(adjustingPersonName)
        parcel.writeInt(if (branch == null) 0 else 1)
        branch?.writeToParcel(parcel, flags)
        parcel.writeInt(accountHistories.size)
        accountHistories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(receiptAdvance)
        parcel.writeString(actualOutput)
        parcel.writeParcelable(credited, flags)
        parcel.writeParcelable(invoiced, flags)
        parcel.writeString(reversedReceiptBusinessDatetime)
        parcel.writeString(reversedReceiptPaymentMethod)
        parcel.writeString(reversedReceiptComment)
        parcel.writeString(settlementDatetime)
        parcel.writeString(businessDatetime)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilt on every access. It also writes debtAmount, receiptAdvanceAmount and
     * isFistInGroupReceipts onto the AccountHistoryDto objects held in accountHistories, so
     * reading this getter changes those entries.
     */
    val accountHistoriesList: List<MutableList<ReceivableListMutliEntity>> get() {
        // The first history entry never produces a row here. With zero or one history entry, the
        // result holds only the settlement group.
        val receipts = accountHistories.drop(1)
        val allReceipts = mutableListOf<AccountHistoryDto>()

        // 普通收钱
        allReceipts.addAll(receipts.sortedByDescending { it.datetime }
            .filter {
                // Only cash entries become visible receipt rows, in newest-first datetime order.
                it.accountTransactionType?.code ==
                        "SERVICE_RECEIVED_BY_CASH"
            })
        // 坏账回收、定金抵扣
        receipts.sortedByDescending { it.datetime }
            .filter { it.accountTransactionType?.code != "SERVICE_RECEIVED_BY_CASH" }.forEach { element ->
            if (element.accountTransactionType?.code ==
                "SERVICE_RECEIVED_BY_BAD_DEBT"
            ) {
                // A bad-debt entry is attached to the first cash row in the list, which is the
                // newest, with the same documentId and documentType code. An entry with no
                // matching cash row is dropped. When several such entries match the same row, each
                // assignment overwrites the last, so the oldest one stays.
                allReceipts.find {
                    it.documentId == element.documentId
                            && it.documentType?.code == element.documentType?.code
                }
                    ?.debtAmount = element.amount
            } else if (element.accountTransactionType?.code ==
                "SERVICE_RECEIVED_BY_RECEIPT_ADVANCE"
            ) {
                // Deposit deductions follow the same matching and overwrite rule, but they fill
                // receiptAdvanceAmount instead.
                allReceipts.find {
                    it.documentId == element.documentId
                            && it.documentType?.code == element.documentType?.code
                }
                    ?.receiptAdvanceAmount = element.amount
            }
        }
        // 按时间分组整理
        val result = mutableListOf<MutableList<ReceivableListMutliEntity>>()
        // groupBy keeps the order in which keys first appear, so groups run newest first and rows
        // inside a group keep descending order. Only entries with exactly the same datetime string
        // share a group.
        allReceipts.groupBy { it.datetime }.forEach { r -> // 同一时间的收款记录
            val receipts2 = mutableListOf<ReceivableListMutliEntity>()

            // 收款记录
            receipts2.addAll(r.value.mapIndexed { i, accountHistory ->
                accountHistory.isFistInGroupReceipts = i == 0

                // Only index 0 of each group is flagged true; every call resets the flag on every
                // cash row.
                return@mapIndexed ReceivableListMutliEntity(0, accountHistory)
            })
            // 收银备注
            if (!r.value.firstOrNull()?.comment.isNullOrEmpty()) {
                // The comment, voucher images and cashier row are all taken from the group's first
                // entry, so the values of later entries in the group are not shown.
                receipts2.add(
                    ReceivableListMutliEntity(
                        2, null, null,
                        ReceivableItemDto("收银备注", r.value.firstOrNull()?.comment)
                    )
                )
            }

            // 收款凭证图片
            receiptReceivables.firstOrNull {
                // Voucher images come from the receipt whose id equals the group's first
                // documentId. The row is added only when the list exists and is not empty.
                it.receipt?.id ==
                        r.value.firstOrNull()?.documentId
            }?.receipt?.receiptVoucherImgUrls?.let { list ->
                if (list.isNotEmpty()) {
                    receipts2.add(
                        ReceivableListMutliEntity(6, null, null, null, list)
                    )
                }
            }
            // 收银人+收银时间
            receipts2.add(ReceivableListMutliEntity(
                3, null, null,
                ReceivableItemDto(
                    "收银:" + r.value.firstOrNull()?.preparedBy?.name,
                    "收银时间:" + r.value.firstOrNull()?.businessDatetime?.replace("T", " "))
            ))

            // A group always ends with the cashier and time row, where replace turns the T between
            // date and time into a space.
            result.add(receipts2)
        }
        // 结算信息
        val receipt2 = mutableListOf<ReceivableListMutliEntity>()

        // 金额
        receipt2.add(
            ReceivableListMutliEntity(5, null, null,
                ReceivableItemDto("金额",
                    service?.serviceDeductionAmount?.let { toDecimal2(it) }
                        ?.negate()?.toPlainString()))
        )

        // 折扣金额
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto("折扣金额",
                    toDecimal2(
                        string2Bigdecimal(service?.discountAmount)
                            .subtract(string2Bigdecimal(service?.discount))
                    ).negate().toPlainString()))
        )

        // 卡券抵扣
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto(
                    "卡券抵扣",
                    toDecimal2(string2Bigdecimal(service?.couponInstancesAmount)).negate()
                        .toPlainString()
                ))
        )

        // 余额抵扣
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto(
                    "余额抵扣",
                    toDecimal2(string2Bigdecimal(service?.chargeableAmount)).negate()
                        .toPlainString()
                ))
        )

        // 定金抵扣
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto(
                    "定金抵扣",
                    toDecimal2(string2Bigdecimal(service?.receiptAdvanceAmount)).negate()
                        .toPlainString()
                ))
        )

        // 工单减免
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto(
                    "工单减免",
                    toDecimal2(string2Bigdecimal(service?.discount)).negate().toPlainString()
                ))
        )

        // 抹零
        receipt2.add(
            ReceivableListMutliEntity(4, null, null,
                ReceivableItemDto(
                    "抹零",
                    toDecimal2(string2Bigdecimal(service?.autoEraseAmount)).negate().toPlainString()
                ))
        )

        // 结算备注
        service?.settlementComment?.let {
            // The settlement comment row is added only when the comment is non-null and non-empty.
            if (it.isNotEmpty()) {
                receipt2.add(ReceivableListMutliEntity(
                    2, null, null,
                    ReceivableItemDto("结算备注", service?.settlementComment)
                ))
            }
        }

        // 结算时间
        receipt2.add(ReceivableListMutliEntity(
            3, null, null,
            ReceivableItemDto("",
                "结算时间:${service?.settlementDatetime?.replace("T", " ")}")
        ))

        // The settlement group is appended on every call, even when service is null. Its discount
        // row shows discountAmount minus discount, next to its own reduction row. Example:
        // discountAmount 30 and discount 10 give rows of -20 and -10, before toDecimal2 is
        // applied.
        result.add(receipt2)

        // The number of groups equals the number of distinct cash datetimes, plus one for
        // settlement.
        return result
    }

    fun getAccountHistoriesList2(): List<MutableList<ReceivableListMutliEntity>> {
        return mutableListOf()
    }

    // 实际收入（包括 SERVICE_RECEIVED_BY_CASH、SERVICE_RECEIVED_BY_RECEIPT_ADVANCE、SERVICE_RECEIVED_BY_CHARGEABLE）
    val realReceivedAmount: BigDecimal get() {
        // Starts at zero, so an empty or unmatched history gives 0.
        var result = BigDecimal.valueOf(0)

        // Unlike accountHistoriesList, this sum keeps the first history entry and counts
        // chargeable entries, but it leaves out bad-debt entries.
        val historyList = accountHistories.filter {
            it.accountTransactionType?.code ==
                    "SERVICE_RECEIVED_BY_CASH" || it.accountTransactionType?.code ==
                    "SERVICE_RECEIVED_BY_RECEIPT_ADVANCE" || it.accountTransactionType?.code ==
                    "SERVICE_RECEIVED_BY_CHARGEABLE"
        }
        for (history in historyList) {
            // Each amount goes through toDecimal2 and is then negated, so a history amount of -50
            // adds 50 to the total.
            result = result.add(toDecimal2(string2Bigdecimal(history.amount)).negate())
        }
        return result
    }

    val notReceiveAmount: BigDecimal get() {
        // Example: an amount of 100 with 60 received gives 40; if receivedAmount is larger than
        // amount, the result is negative.
        return string2Bigdecimal(amount).subtract(string2Bigdecimal(receivedAmount))
    }

    /**
     *  是否已收钱（包括坏账回收）
     */
    fun isReceivedMoney(): Boolean {
        // PAID returns true without checking the histories at all.
        if (status?.code == ReceivableStatus.PAID.code) {
            return true
        }
        // PROPOSAL counts as received only once a cash or bad debt entry exists. This gives the
        // same result as isDone || isReceivedHalf().
        if (status?.code == ReceivableStatus.PROPOSAL.code
            && accountHistories.any {
                it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_CASH" ||
                        it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_BAD_DEBT"
            }
        ) {
            return true
        }
        return false
    }

    // 是否已收齐
    val isDone: Boolean get() {
        // A null status makes this and the two checks below it false.
        return status?.code == ReceivableStatus.PAID.code
    }

    val isCredited: Boolean get() {
        return status?.code == ReceivableStatus.CREDIT.code
    }

    val isNotPay: Boolean get() {
        return status?.code == ReceivableStatus.PROPOSAL.code
    }

    // 有收钱
    fun isReceivedHalf(): Boolean {
        // True only for PROPOSAL status with at least one cash or bad-debt entry; any other status
        // returns false even when such entries exist.
        return (status?.code == ReceivableStatus.PROPOSAL.code
                && accountHistories.any {
            it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_CASH" ||
                    it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_BAD_DEBT"
        })
    }

    fun hasReceived(): Boolean {
        // Ignores status completely and checks every history entry, including the first one.
        return accountHistories.any {
            it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_CASH" ||
                    it.accountTransactionType?.code == "SERVICE_RECEIVED_BY_BAD_DEBT"
        }
    }
}
