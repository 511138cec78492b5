/*
 * A data holder for a station, start and end braking time strings and a list of materials, written
 * to and rebuilt from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: an int presence flag and then the station, the two strings,
 * then a material count followed by each material. Any field added to one side must be added to
 * the other at the same position.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FinishTaskParamsDto(
    var station: ConfigStationDto? = null,
    var startBrakingTime: String? = null,
    var endBrakingTime: String? = null,
    val materials: MutableList<FinishTaskMaterialDto> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentStation = station
        // A null station is written as flag 0 with nothing after it; the reader checks this flag
        // before it reads a station.
        if (currentStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentStation.writeToParcel(parcel, flags)
        }
        parcel.writeString(startBrakingTime)
        parcel.writeString(endBrakingTime)
        // The count goes first so the reader knows how many materials follow; an empty list writes
        // only 0.
        parcel.writeInt(materials.size)
        for (material in materials) {
            material.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FinishTaskParamsDto> {
        override fun createFromParcel(parcel: Parcel): FinishTaskParamsDto {
            // Reads the presence flag written in writeToParcel; 0 means no station bytes follow.
            val station = if (parcel.readInt() == 0) null else parcelableCreator<ConfigStationDto>().createFromParcel(parcel)
            val startBrakingTime = parcel.readString()
            val endBrakingTime = parcel.readString()
            val size = parcel.readInt()
            val materials = ArrayList<FinishTaskMaterialDto>(size)
            for (i in 0 until size) {
                materials.add(FinishTaskMaterialDto.CREATOR.createFromParcel(parcel))
            }
            return FinishTaskParamsDto(
                station,
                startBrakingTime,
                endBrakingTime,
                materials
            )
        }

        override fun newArray(size: Int): Array<FinishTaskParamsDto?> {
            return arrayOfNulls(size)
        }
    }

}
