/*
 * Carries a goods type together with its list of LookupDto paint types through an Android Parcel.
 * The four strings are written first and the list follows. The list is a count followed by one
 * writeParcelable entry per item, and createFromParcel reads the same count and entries back in
 * that order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class EnocloudGoodsTypeDto(
        var code: String? = null,
        var message: String? = null,
        var type: String? = null,
        var description: String? = null,
        var paintTypes: MutableList<LookupDto> = mutableListOf()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnocloudGoodsTypeDto> {
            // readParcelable returns a nullable value, so the list is built as LookupDto? and then
            // cast to MutableList<LookupDto>. The cast does not check each element.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EnocloudGoodsTypeDto {
                return EnocloudGoodsTypeDto(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        MutableList<LookupDto?>(parcel.readInt()) {
                            // writeParcelable stores the element's class name, and readParcelable
                            // needs a class loader to resolve it. This call uses the loader of
                            // EnocloudGoodsTypeDto.
                            parcel.readParcelable(EnocloudGoodsTypeDto::class.java.classLoader)
                        } as MutableList<LookupDto>
                )
            }

            override fun newArray(size: Int): Array<EnocloudGoodsTypeDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeString(description)
        // The size goes first so the reader knows how many entries follow. For example, two paint
        // types write 2 and then two parcelables, while an empty list writes 0 and reads back as
        // an empty list.
        parcel.writeInt(paintTypes.size)
        paintTypes.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
