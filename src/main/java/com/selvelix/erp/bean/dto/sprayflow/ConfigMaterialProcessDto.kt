/*
 * Parcels one material configured for a process, writing all five values with writeValue and
 * reading them back in the same order. isMust is a nullable Boolean, so a flag that was never set
 * stays null instead of turning into false.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

/**
 * 工序配置的物料
 */
class ConfigMaterialProcessDto(
    var id: Long? = null,
    var name: String? = null,
    var processId: Long? = null,
    var unit: String? = null,
    var isMust: Boolean? = null
) : Parcelable {
    /**
     * Each cast must match the type written at the same position in writeToParcel. Swapping two
     * fields there makes these casts fail at runtime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ConfigMaterialProcessDto::class.java.classLoader) as Long?,
        parcel.readValue(ConfigMaterialProcessDto::class.java.classLoader) as String?,
        parcel.readValue(ConfigMaterialProcessDto::class.java.classLoader) as Long?,
        parcel.readValue(ConfigMaterialProcessDto::class.java.classLoader) as String?,
        parcel.readValue(ConfigMaterialProcessDto::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(name)
        parcel.writeValue(processId)
        parcel.writeValue(unit)
        parcel.writeValue(isMust)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigMaterialProcessDto> {
        override fun createFromParcel(parcel: Parcel) = ConfigMaterialProcessDto(parcel)
        override fun newArray(size: Int): Array<ConfigMaterialProcessDto?> = arrayOfNulls(size)
    }
}
