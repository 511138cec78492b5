/*
 * Links a tenant and a purchase with two audit strings, and writes them to an Android Parcel and
 * reads them back through CREATOR. Both sides use the order id, tenant, purchase, auditBy,
 * auditDatetime. Each nested object is preceded by a presence flag and then delegates to its own
 * parcel code.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class EnosprayPurchaseDto(
    var id: Long? = null,

    var tenant: EnosprayTenantDto? = null,

    var purchase: EnocloudPurchaseDto? = null,
    var auditBy: String? = null,
    var auditDatetime: String? = null

) : Parcelable {
    /**
     * A null id, tenant or purchase is stored as a lone 0, otherwise as 1 followed by the value;
     * the two strings need no flag because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == id) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        if (null == tenant) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tenant!!.writeToParcel(parcel, flags)
        }

        if (null == purchase) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchase!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(auditBy)
        parcel.writeString(auditDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnosprayPurchaseDto> {
        override fun createFromParcel(parcel: Parcel): EnosprayPurchaseDto {
            // Arguments are read left to right into the constructor's positional parameters,
            // matching the write order above.
            val enosprayPurchaseDto = EnosprayPurchaseDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else EnosprayTenantDto.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EnocloudPurchaseDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            return enosprayPurchaseDto
        }

        override fun newArray(size: Int): Array<EnosprayPurchaseDto?> {
            return arrayOfNulls(size)
        }
    }
}
