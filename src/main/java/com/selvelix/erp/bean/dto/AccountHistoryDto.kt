/*
 * Carries one account history entry with its customer, document, service and preparing user, and
 * copies it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the
 * seventeen fields in the same order with the same encoding, because a Parcel holds no field
 * names. Adding, removing or reordering a field means changing both sides together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueType

class AccountHistoryDto(
    var id: Long? = null,
    var customer: CustomerDto? = null,
    var accountType: CommonTypeBean? = null,
    var accountTransactionType: CommonTypeWithValueType? = null,
    var datetime: String? = null,
    var businessDatetime: String? = null,
    var amount: String? = null,
    var documentType: CommonTypeBean? = null,
    var documentId: Long? = null,
    var documentSerialNo: String? = null,
    var service: ServiceDto? = null,
    var preparedBy: UserDto? = null,
    var comment: String? = null,
    var paymentMethod: String? = null,
    var receiptAdvanceAmount: String? = null,
    var debtAmount: String? = null,
    var isFistInGroupReceipts: Boolean = false
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountHistoryDto> {
            // Nullable Longs and the nested DTOs are read behind a leading int flag, where 0 means
            // null. The three common-type fields instead go through readParcelable with this
            // class's loader, which relies on writeParcelable having recorded each value's class.
            override fun createFromParcel(parcel: Parcel) = AccountHistoryDto(
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.run { if (readInt() == 0) null else CustomerDto.CREATOR.createFromParcel(this) },
                parcel.readParcelable(AccountHistoryDto::class.java.classLoader),
                parcel.readParcelable(AccountHistoryDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AccountHistoryDto::class.java.classLoader),
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else ServiceDto.CREATOR.createFromParcel(this) },
                parcel.run { if (readInt() == 0) null else UserDto.CREATOR.createFromParcel(this) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AccountHistoryDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 flag followed by the value marks presence, and a lone 0 marks null. For example, id
        // = 42 writes 1 then 42, while id = null writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        customer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeParcelable records its own null marker and class, so no extra flag is written here,
        // unlike the DTO fields around it.
        parcel.writeParcelable(accountType, flags)
        parcel.writeParcelable(accountTransactionType, flags)
        parcel.writeString(datetime)
        parcel.writeString(businessDatetime)
        parcel.writeString(amount)
        parcel.writeParcelable(documentType, flags)
        documentId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(documentSerialNo)
        service?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        preparedBy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(comment)
        parcel.writeString(paymentMethod)
        parcel.writeString(receiptAdvanceAmount)
        parcel.writeString(debtAmount)
        // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isFistInGroupReceipts) 1 else 0)
    }
}
