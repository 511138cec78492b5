/*
 * Wraps one row of a multi-type list. The itemType picks the layout, and either an image DTO or a
 * header entity carries the row's data. Writing to a Parcel and reading it back follow the same
 * fixed order: the item type first, then each nullable part behind a 1/0 presence flag.
 */
package com.selvelix.erp.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto

class VehicleImageMultiEntity(override val itemType: Int, val vehicleImageUrlDto: ServiceVehicleImgUrlDto? = null, var dateTimeEntity: HeaderEntity? = null) :
    MultiItemEntity,
    Parcelable {
    companion object {
        const val TYPE_TIME = 0
        const val TYPE_ADD = 1
        const val TYPE_IMAGE = 2
        const val TYPE_HEADER = 3
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleImageMultiEntity> {
            // Reads in exactly the order writeToParcel writes. A 0 flag yields null and skips the
            // nested read, so a header row with no image DTO reads back with vehicleImageUrlDto
            // null.
            override fun createFromParcel(parcel: Parcel) = VehicleImageMultiEntity(
                parcel.readInt(),
                parcel.run { if (readInt() == 0) null else ServiceVehicleImgUrlDto.CREATOR.createFromParcel(this) },
                parcel.run { if (readInt() == 0) null else HeaderEntity.CREATOR.createFromParcel(this) })

            override fun newArray(size: Int): Array<VehicleImageMultiEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        vehicleImageUrlDto?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        dateTimeEntity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
