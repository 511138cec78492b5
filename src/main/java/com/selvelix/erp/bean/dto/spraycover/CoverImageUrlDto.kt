/*
 * Holds one image URL and its type lookup, and lets Android pass the pair between components as a
 * Parcelable.
 */
package com.selvelix.erp.bean.dto.spraycover

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.dto.LookupDto

// 图片类型
// LPB 左前叶子板喷涂前
// LPA 左前叶子板喷涂后
// LAB 左后叶子板喷涂前
// LAA 左后叶子板喷涂后
class CoverImageUrlDto(
    var imgUrl: String? = null,
    val type: LookupDto? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        // createFromParcel reads the string first and then the type, matching this order, so both
        // sides must change together.
        parcel.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it compiles to the static CREATOR field, where Android looks up the
     * Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<CoverImageUrlDto> {
        override fun createFromParcel(parcel: Parcel): CoverImageUrlDto {
            return CoverImageUrlDto(
                parcel.readString(),
                parcel.readParcelable(CoverImageUrlDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CoverImageUrlDto?> {
            return arrayOfNulls(size)
        }
    }
}
