/*
 * Groups five lookup selections that describe a spray technique and makes them Parcelable.
 * textString renders the five selections as one line of text, and each field goes into and out of
 * the parcel as a nullable Parcelable in one fixed order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

data class SprayLabTechnologyDto(
    /**
     * 颜色效果
     */
    var colorEffect: LookupDto? = null,
    /**
     *流量
     */
    var technologyFlow: LookupDto? = null,
    /**
     *比例
     */
    var technologyRatio: LookupDto? = null,
    /**
     * 喷涂层数
     */
    var technologySprayNumber: LookupDto? = null,
    /**
     * 气压
     */
    var technologyStress: LookupDto? = null
) : Parcelable {

    /**
     * Rebuilt on every read from each lookup's message, with null appended as the text null; with
     * every field null it reads null工艺:比例null，气压null，流量null喷涂层数null.
     */
    val textString: String get() {
        val sb = StringBuilder()
        sb.append(colorEffect?.message)
            .append("工艺:")
            .append("比例")
            .append(technologyRatio?.message)
            .append("，")
            .append("气压")
            .append(technologyStress?.message)
            .append("，")
            .append("流量")
            .append(technologyFlow?.message)
            .append("喷涂层数")
            .append(technologySprayNumber?.message)

        return sb.toString()
    }

    /**
     * Writes the lookups in constructor order: colour effect, flow, ratio, spray number, stress.
     * createFromParcel reads them back by position, so reordering either side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(colorEffect, flags)
        parcel.writeParcelable(technologyFlow, flags)
        parcel.writeParcelable(technologyRatio, flags)
        parcel.writeParcelable(technologySprayNumber, flags)
        parcel.writeParcelable(technologyStress, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<SprayLabTechnologyDto> {
        override fun createFromParcel(parcel: Parcel): SprayLabTechnologyDto {
            // Each argument reads the next parcel entry using this class's class loader; a null
            // that was written reads back as null.
            return SprayLabTechnologyDto(
                parcel.readParcelable(SprayLabTechnologyDto::class.java.classLoader),
                parcel.readParcelable(SprayLabTechnologyDto::class.java.classLoader),
                parcel.readParcelable(SprayLabTechnologyDto::class.java.classLoader),
                parcel.readParcelable(SprayLabTechnologyDto::class.java.classLoader),
                parcel.readParcelable(SprayLabTechnologyDto::class.java.classLoader)
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SprayLabTechnologyDto?> {
            return arrayOfNulls(size)
        }
    }
}
