/*
 * Payment method row that holds an amount and an enabled flag, with Parcelable support written by
 * hand.
 */
package com.selvelix.erp.bean.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonHintDto

data class PaymentMethodEntity constructor(
    var paymenthod: CommonHintDto? = null,
    var amount: String? = "",
    var isEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. The boolean is written
     * as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymenthod, flags)
        parcel.writeString(amount)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodEntity> {
        /**
         * Reads the fields back in write order. Any nonzero int counts as enabled, and a null
         * amount stays null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodEntity {
            return PaymentMethodEntity(
                paymenthod = parcel.readParcelable(PaymentMethodEntity::class.java.classLoader),
                amount = parcel.readString(),
                isEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodEntity?> {
            return arrayOfNulls(size)
        }
    }

}
