/*
 * Carries a cellphone and an optional WeChat user across a Parcel. A null WeChat user is stored as
 * a 0 marker with no body after it.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SsoDto(
    var cellphone: String? = null,
    var wechatUser: WechatUserDto? = null
) : Parcelable {
    /**
     * The int marker comes after the cellphone string, matching the write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else WechatUserDto.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellphone)
        if (wechatUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the user body inline, so reading must go through WechatUserDto.CREATOR
            // instead of readParcelable.
            wechatUser!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SsoDto> {
        override fun createFromParcel(parcel: Parcel): SsoDto {
            return SsoDto(parcel)
        }

        override fun newArray(size: Int): Array<SsoDto?> {
            return arrayOfNulls(size)
        }
    }

}
