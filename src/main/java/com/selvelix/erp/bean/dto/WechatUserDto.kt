/*
 * Carries a user's tenant, branch, plate number, name, avatar, location and account identifiers
 * between Android components by flattening them into a Parcel. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle all thirteen fields in exactly the same
 * order. The CREATOR companion calls that constructor when the platform unmarshals an instance.
 * The tenant is written inline behind an int presence flag, while branch and subscribe go through
 * writeParcelable.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.Status

class WechatUserDto(
        var tenant: CloudTenantDto? = null,
        var branch: CloudBranchDto? = null,
        var plateNo: String? = null,
        var unionId: String? = null,
        var name: String? = null,
        var headUrl: String? = null,
        var province: String? = null,
        var city: String? = null,
        var country: String? = null,
        var openId: String? = null,
        var subscribe: Status? = null,
        var appId: String? = null,
        var ssoUserId: String? = null) : Parcelable {
    /**
     * Reads a 0/1 flag and decodes the tenant through its own creator only when the flag is 1.
     * Branch and subscribe are read with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CloudTenantDto.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(WechatUserDto::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(WechatUserDto::class.java.classLoader),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null tenant, or 1 followed by the tenant's fields inline, matching the
        // flag check in the Parcel constructor.
        if (tenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tenant!!.writeToParcel(parcel, flags)
        }
        // The position of this write matters, because the constructor expects branch right after
        // the tenant block.
        parcel.writeParcelable(branch, flags)
        parcel.writeString(plateNo)
        parcel.writeString(unionId)
        parcel.writeString(name)
        parcel.writeString(headUrl)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(openId)
        parcel.writeParcelable(subscribe, flags)
        parcel.writeString(appId)
        parcel.writeString(ssoUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WechatUserDto> {
        override fun createFromParcel(parcel: Parcel): WechatUserDto {
            return WechatUserDto(parcel)
        }

        override fun newArray(size: Int): Array<WechatUserDto?> {
            return arrayOfNulls(size)
        }
    }
}
