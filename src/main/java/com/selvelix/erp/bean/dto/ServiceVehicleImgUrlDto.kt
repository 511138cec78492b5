/*
 * Holds one vehicle photo of a work order and parcels it by hand. The photo's address is stored in
 * vehicleImgUrl, and imgUrl is only an alias that reads and writes that same field. A non-null
 * imgUrl passed to the constructor replaces vehicleImgUrl. writeToParcel and the Parcel
 * constructor list the values in the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 工单车辆图片
 */
class ServiceVehicleImgUrlDto(
    var id: Long? = null,
    var lookupDto: CommonTypeBean? = null,
    var vehicleImgUrl: String? = null,
    imgUrl: String? = null,
    var location: String? = null,
    var uploadDate: String? = null,
    var tag: String? = null,
    var remark: String? = null,
    var comment: String? = null,
    var status: Int? = null,
    var type: LookupDto? = null
) : Parcelable {
    /** The image's address under the name some callers give it: the same value as vehicleImgUrl. */
    var imgUrl: String?
        get() = vehicleImgUrl
        set(value) {
            // Setting imgUrl overwrites vehicleImgUrl, since imgUrl has no storage of its own.
            vehicleImgUrl = value
        }

    init {
        // Here imgUrl is the constructor parameter, not the property. Passing vehicleImgUrl "a"
        // with imgUrl "b" leaves "b", while a null imgUrl keeps "a".
        if (imgUrl != null) vehicleImgUrl = imgUrl
    }

    constructor(parcel: Parcel) : this(
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as Long?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as CommonTypeBean?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as Int?,
        parcel.readValue(ServiceVehicleImgUrlDto::class.java.classLoader) as LookupDto?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(lookupDto)
        parcel.writeValue(vehicleImgUrl)
        // Writes the same address a second time. The constructor reads it into the imgUrl
        // parameter, which sets vehicleImgUrl again to the value it already holds.
        parcel.writeValue(imgUrl)
        parcel.writeValue(location)
        parcel.writeValue(uploadDate)
        parcel.writeValue(tag)
        parcel.writeValue(remark)
        parcel.writeValue(comment)
        parcel.writeValue(status)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceVehicleImgUrlDto> {
        override fun createFromParcel(parcel: Parcel) = ServiceVehicleImgUrlDto(parcel)
        override fun newArray(size: Int): Array<ServiceVehicleImgUrlDto?> = arrayOfNulls(size)
    }
}
