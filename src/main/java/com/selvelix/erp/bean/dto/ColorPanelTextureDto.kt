/*
 * Describes the texture image for one colour panel angle in seven nullable strings, two of them
 * URLs. It parcels them with writeValue and reads them with readValue in one fixed order: name,
 * title, angle, displayName, displayAngle, url, pngUrl.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 色板某一角度的纹理图
 */
class ColorPanelTextureDto(
    var name: String? = null,
    var title: String? = null,
    var angle: String? = null,
    var displayName: String? = null,
    var displayAngle: String? = null,
    var url: String? = null,
    var pngUrl: String? = null
) : Parcelable {
    /**
     * All seven fields are strings, so a read out of order would pass the cast but put the value
     * in the wrong field; keep the same sequence as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelTextureDto::class.java.classLoader) as String?
    )

    /**
     * A new field has to be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(name)
        parcel.writeValue(title)
        parcel.writeValue(angle)
        parcel.writeValue(displayName)
        parcel.writeValue(displayAngle)
        parcel.writeValue(url)
        parcel.writeValue(pngUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ColorPanelTextureDto> {
        override fun createFromParcel(parcel: Parcel) = ColorPanelTextureDto(parcel)
        override fun newArray(size: Int): Array<ColorPanelTextureDto?> = arrayOfNulls(size)
    }
}
