/*
 * Holds one document-approval record together with the service order it refers to. It turns that
 * order's amounts into grouped rows for an audit screen. It also writes itself to and reads itself
 * back from an Android Parcel. getAuditDetailList reads only the attached service plus the
 * submitter fields, so its output depends on service being set. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the Parcel stores values by
 * position, not by name.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.R
import com.selvelix.erp.bean.AuditItem
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal

/**
 * Every property can be passed through the constructor, which is what createFromParcel uses to
 * rebuild an instance. auditors defaults to an empty list instead of null.
 */
class DocumentApplicationDto(
    var id: Long? = null,
    var type: CommonTypeBean? = null,
    var preparedBy: UserDto? = null,
    var preparedDatetime: String? = null,
    var auditBy: UserDto? = null,
    var auditDatetime: String? = null,
    var auditComment: String? = null,
    var documentType: CommonTypeBean? = null,
    var documentId: Long? = null,
    var documentSerialNo: String? = null,
    var status: CommonTypeBean? = null,
    var comment: String? = null,
    var auditors: MutableList<UserDto> = mutableListOf(),// 审核人
    // 单据服务
    var service: ServiceDto? = null,
) : Parcelable {
    // 审核人
    val auditerTextString: String
        get() {
            val sb = StringBuilder()
            // Every position after the first gets a comma, even when a name is null or empty. So
            // names A, null, B give "A,,B", and an empty list gives "".
            auditors.forEachIndexed { index, auditer ->
                if (!auditer.name.isNullOrEmpty()) {
                    sb.append(auditer.name)
                }
                if (index != auditors.size - 1) {
                    sb.append(",")
                }
            }
            return sb.toString()
        }

    /**
     * 维修单
     */
    fun getAuditDetailList(forCreateOrDiscardAudit: Boolean): MutableList<ArrayList<AuditItem>> {
        // The result is a list of sections, each an ArrayList of AuditItem, in this order: basic
        // info, fees, the optional submitter section, then the receivable amount.
        val list: MutableList<ArrayList<AuditItem>> = mutableListOf()
        val basicList: ArrayList<AuditItem> = ArrayList()
        basicList.add(AuditItem("维修单号", service?.serialNo))
        basicList.add(AuditItem("车牌号码", service?.vehicle?.plateNo))
        basicList.add(AuditItem("客户名称", service?.customer?.name))

        list.add(basicList)


        val feeList: ArrayList<AuditItem> = ArrayList()
        // This suffix is appended to the labour and parts amounts to mark them as the figures
        // before any discount.
        val before = "(折前)"
        feeList.add(
            AuditItem(
                "工时费", AmountUtils.amountFormatWithMark(
                    service?.maintenanceAmount,
                    true
                ) + before
            )
        )

        // The discount factor from the service is multiplied by 100 and passed through toDecimal2
        // to give a percentage. For example, 0.85 becomes 85 and is shown before "%".
        val maintenanceRate = service?.calculateMaintenanceDiscount()?.multiply(BigDecimal(100))?.toDecimal2()
            ?.toPlainString()
        // The bracketed amount is the labour fee minus the discounted labour fee. For example, 200
        // − 170 shows 30 inside the brackets.
        feeList.add(
            AuditItem(
                "折扣率",
                "${maintenanceRate}%(${
                    AmountUtils.amountFormatWithMark(
                        service?.maintenanceAmount.string2Bigdecimal()
                            .subtract(service?.maintenanceAmountAfterDiscount.string2Bigdecimal())
                            .toPlainString(),
                        true
                    )
                })",
                valueTextColor = R.color.color_ff4d4f
            )
        )

        feeList.add(
            AuditItem(
                "配件费", AmountUtils.amountFormatWithMark(
                    service?.goodsAmount,
                    true
                ) + before
            )
        )

        // This uses the same percentage derivation as the labour rate, applied to the parts
        // discount factor.
        val goodsRate = service?.calculateGoodsDiscount()?.multiply(BigDecimal(100))?.toDecimal2()
            ?.toPlainString()
        // The bracketed value is the parts amount minus the discounted parts amount.
        feeList.add(
            AuditItem(
                "折扣率",
                "${goodsRate}%(${
                    AmountUtils.amountFormatWithMark(
                        service?.goodsAmount.string2Bigdecimal()
                            .subtract(service?.goodsAmountAfterDiscount.string2Bigdecimal())
                            .toPlainString(),
                        true
                    )
                })",
                valueTextColor = R.color.color_ff4d4f
            )
        )
        // 卡卷
        feeList.add(
            AuditItem(
                "卡卷抵扣", AmountUtils.amountFormatWithMark(
                    service?.couponInstancesAmount,
                    true
                ).toString(), valueTextColor = R.color.color_ff4d4f
            )
        )
        // 工单减免
        feeList.add(
            AuditItem(
                "工单减免", AmountUtils.amountFormatWithMark(
                    service?.discount,
                    true
                ).toString(), valueTextColor = R.color.color_ff4d4f
            )
        )
        // 抹零
        feeList.add(
            AuditItem(
                "抹零", AmountUtils.amountFormatWithMark(
                    service?.calculateAutoEraseAmount()?.toPlainString()
                ).toString(), valueTextColor = R.color.color_ff4d4f
            )
        )
        // The fee section holds seven rows in a fixed order: labour, its rate, parts, its rate,
        // coupon deduction, order reduction and rounding-off.
        list.add(feeList)


        // The submitter section is added only when the record has an id that is neither null nor
        // 0.
        if (id != null && id != 0L) {
            val submitList: ArrayList<AuditItem> = ArrayList()
            submitList.add(AuditItem("提交人", preparedBy?.name))
            // The auditor names row is included only when the caller passes true.
            if (forCreateOrDiscardAudit) {
                submitList.add(AuditItem("审核人员", auditerTextString))
            }
            // Replacing the "T" separator with a space turns an ISO-style timestamp into a date
            // and time for display.
            submitList.add(AuditItem("提交时间", preparedDatetime?.replace("T", " ")))

            // The reason row is left out when comment is null or empty.
            if (!comment.isNullOrEmpty()) {
                submitList.add(AuditItem("优惠理由", comment))
            }

            list.add(submitList)
        }


        val payList: ArrayList<AuditItem> = ArrayList()
        val red = R.color.color_ff4d4f
        // The receivable amount forms its own final section, coloured with the same red used for
        // the deductions above.
        payList.add(
            AuditItem(
                "应收款",
                service?.calculateReceiveableAmount()?.toPlainString(),
                red,
                red,
                16
            )
        )
        list.add(payList)
        return list
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long or user object is written as a 0/1 presence flag followed by the value
     * only when the flag is 1. createFromParcel checks the same flag, so adding a field means
     * changing both methods in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeParcelable(type, flags)
        if (preparedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preparedBy!!.writeToParcel(dest, flags)
        }
        dest.writeString(preparedDatetime)
        if (auditBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            auditBy!!.writeToParcel(dest, flags)
        }
        dest.writeString(auditDatetime)
        dest.writeString(auditComment)
        dest.writeParcelable(documentType, flags)
        if (documentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(documentId!!)
        }
        dest.writeString(documentSerialNo)
        dest.writeParcelable(status, flags)
        dest.writeString(comment)
        // The auditor list is written as a count followed by each entry, which lets the reader
        // know how many user objects to consume.
        dest.writeInt(auditors.size)
        for (i in auditors) {
            i.writeToParcel(dest, flags)
        }
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            service!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, and naming the
     * companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<DocumentApplicationDto> {
        override fun createFromParcel(parcel: Parcel): DocumentApplicationDto {
            // Values are read back in exactly the order writeToParcel wrote them. A flag of 0
            // restores null without consuming a value.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val type = parcel.readParcelable<CommonTypeBean?>(DocumentApplicationDto::class.java.classLoader)
            val preparedBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
            val preparedDatetime = parcel.readString()
            val auditBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
            val auditDatetime = parcel.readString()
            val auditComment = parcel.readString()
            val documentType = parcel.readParcelable<CommonTypeBean?>(DocumentApplicationDto::class.java.classLoader)
            val documentId = if (parcel.readInt() == 0) null else parcel.readLong()
            val documentSerialNo = parcel.readString()
            val status = parcel.readParcelable<CommonTypeBean?>(DocumentApplicationDto::class.java.classLoader)
            val comment = parcel.readString()
            val size = parcel.readInt()
            val newList = mutableListOf<UserDto>()
            // With a count of 0 the range is empty and the auditor list stays empty.
            for (i in 0..<size) {
                newList.add(UserDto.CREATOR.createFromParcel(parcel))
            }
            val service = if (parcel.readInt() == 0) null else ServiceDto.CREATOR.createFromParcel(parcel)
            return DocumentApplicationDto(
                id,
                type,
                preparedBy,
                preparedDatetime,
                auditBy,
                auditDatetime,
                auditComment,
                documentType,
                documentId,
                documentSerialNo,
                status,
                comment,
                newList,
                service
            )
        }

        /**
         * This returns an array of nulls of the requested length, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<DocumentApplicationDto?> {
            return arrayOfNulls<DocumentApplicationDto?>(size)
        }
    }
}
