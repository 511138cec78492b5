/*
 * Pairs an optional material-process entry with a weight string and parcels them in that order on
 * both write and read. The material sits behind a 0/1 presence flag and the weight is a plain
 * string.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

data class FinishTaskMaterialDto(
    val material: ConfigMaterialProcessDto? = null,
    var weight: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (material == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            material.writeToParcel(parcel, flags)
        }
        parcel.writeString(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinishTaskMaterialDto> {
        /**
         * Reads the flag first and builds a ConfigMaterialProcessDto only when that flag is
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): FinishTaskMaterialDto {
            return FinishTaskMaterialDto(
                if (parcel.readInt() == 0) null else ConfigMaterialProcessDto.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FinishTaskMaterialDto?> {
            return arrayOfNulls(size)
        }
    }
}
