/*
 * Holds one image entry, with an id, a type, an image URL and a comment, and moves it through a
 * Parcel; writeToParcel and Creator handle the fields in the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class TenantConvertImgDto(
    var id: Long? = null,
    var type: CommonTypeBean? = null,
    var imgUrl: String? = null,
    var comment: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        val id = this.id
        // An int of 0 or 1 marks whether the id follows, so a null id takes no long in the parcel.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeParcelable(type, flags)
        parcel.writeString(imgUrl)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the flag, the optional id, then type, URL and comment in the order they were written.
     */
    class Creator : Parcelable.Creator<TenantConvertImgDto> {
        override fun createFromParcel(parcel: Parcel): TenantConvertImgDto {
            return TenantConvertImgDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(TenantConvertImgDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TenantConvertImgDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantConvertImgDto> = Creator()
    }
}
