/*
 * Holds one measurement angle with its L, a and b kept as strings, turns them into an sRGB colour
 * int and parcels all four fields. With L 50 and a and b both 0, toColorInt gives a neutral grey,
 * because zero a and b carry no hue.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import com.selvelix.lib_base.toBigDecimalOrZero

/**
 * 色板某一角度的 Lab 测量值
 */
class ColorPanelAngleDto(
    var angle: Int? = null,
    var l: String? = null,
    var a: String? = null,
    var b: String? = null
) : Parcelable {
    /**
     * The measured Lab value as an sRGB colour int; missing values count as zero.
     */
    fun toColorInt(): Int = ColorUtils.LABToColor(
        l.toBigDecimalOrZero().toDouble(), a.toBigDecimalOrZero().toDouble(), b.toBigDecimalOrZero().toDouble()
    )

    /**
     * Each cast undoes the matching writeValue, and the four reads follow writeToParcel's angle,
     * l, a, b order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ColorPanelAngleDto::class.java.classLoader) as Int?,
        parcel.readValue(ColorPanelAngleDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelAngleDto::class.java.classLoader) as String?,
        parcel.readValue(ColorPanelAngleDto::class.java.classLoader) as String?
    )

    /**
     * writeValue records each value's type with it, so a null or the Int angle comes back through
     * readValue unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(angle)
        parcel.writeValue(l)
        parcel.writeValue(a)
        parcel.writeValue(b)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ColorPanelAngleDto> {
        override fun createFromParcel(parcel: Parcel) = ColorPanelAngleDto(parcel)
        override fun newArray(size: Int): Array<ColorPanelAngleDto?> = arrayOfNulls(size)
    }
}
