/*
 * Describes a payment method as string fields and boolean flags. It is parcelled field by field,
 * with the booleans as 1/0 ints, and read back positionally in the same order. Two helpers compare
 * the code with CHARGEMTD entries to decide whether the method is filtered out for maintenance or
 * goods business.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.enum_.CHARGEMTD

data class ChargeMethod(
    val code: String? = null,
    val defaultDiscountRate: String? = null,
    val description: String? = null,
    val forServiceGoods: Boolean = true,
    val forServiceMaintenance: Boolean = true,
    val forceDiscountRate: Boolean = false,
    val includedCost: Boolean = true,
    val includedFee: Boolean = true,
    val message: String? = null,
    val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(defaultDiscountRate)
        parcel.writeString(description)
        // Each boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (forServiceGoods) 1 else 0)
        parcel.writeInt(if (forServiceMaintenance) 1 else 0)
        parcel.writeInt(if (forceDiscountRate) 1 else 0)
        parcel.writeInt(if (includedCost) 1 else 0)
        parcel.writeInt(if (includedFee) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeMethod> {
        override fun createFromParcel(parcel: Parcel): ChargeMethod {
            // Arguments are read in declaration order to match writeToParcel exactly; reordering
            // either side shifts every later field.
            return ChargeMethod(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargeMethod?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 保养业务过滤付款方式
     */
    fun isFilterSelfPayServiceMaintenace(): Boolean {
        // The maintenance filter matches three codes: CLT, INS and SBT.
        return code == CHARGEMTD.CLT.code || code == CHARGEMTD.INS.code || code == CHARGEMTD.SBT.code
    }

    /**
     * 用料业务过滤付款方式
     */
    fun isFilterSelfPayServiceGoods(): Boolean {
        // The goods filter leaves out SBT, so an SBT method is filtered for maintenance but still
        // offered for goods.
        return code == CHARGEMTD.CLT.code || code == CHARGEMTD.INS.code
    }
}
