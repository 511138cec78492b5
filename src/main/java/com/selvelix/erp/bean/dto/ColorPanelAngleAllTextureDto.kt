/*
 * Holds eighteen optional texture measurement strings and flattens them to and from an Android
 * Parcel. Each value is written with writeString and read back with readString at the same fixed
 * position, so the parcel constructor and writeToParcel must list the fields in identical order;
 * changing the order in only one of them shifts every later value into the wrong field.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all eighteen fields; each defaults to null, so
 * a partial instance can be built with named arguments.
 */
data class ColorPanelAngleAllTextureDto(
    val diffuseCoarsenessV4: String? = null,
    val diffuseCoarsenessV5: String? = null,
    val diffuseCoarsenessV6: String? = null,
    val v40BackgroundCoarseness: String? = null,
    val v40DirectionalCoarseness: String? = null,
    val v40SimpleCoarseness: String? = null,
    val v40SparkleArea: String? = null,
    val v40SparkleDensity: String? = null,
    val v40SparkleGrade: String? = null,
    val v40SparkleIntensity: String? = null,
    val v52DiffuseCoarseness: String? = null,
    val v52DirectionalCoarseness: String? = null,
    val v52SparkleColorVariation: String? = null,
    val v52SparkleContrast: String? = null,
    val v52SparkleCoverage: String? = null,
    val v52SparkleDensity: String? = null,
    val v52SpotBasedSparkleGrade: String? = null,
    val v60SparkleGrade: String? = null
) : Parcelable {
    /**
     * Reads are purely positional: the first string fills diffuseCoarsenessV4 and the eighteenth
     * fills v60SparkleGrade, and a null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This write order defines the parcel layout that the constructor above reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(diffuseCoarsenessV4)
        parcel.writeString(diffuseCoarsenessV5)
        parcel.writeString(diffuseCoarsenessV6)
        parcel.writeString(v40BackgroundCoarseness)
        parcel.writeString(v40DirectionalCoarseness)
        parcel.writeString(v40SimpleCoarseness)
        parcel.writeString(v40SparkleArea)
        parcel.writeString(v40SparkleDensity)
        parcel.writeString(v40SparkleGrade)
        parcel.writeString(v40SparkleIntensity)
        parcel.writeString(v52DiffuseCoarseness)
        parcel.writeString(v52DirectionalCoarseness)
        parcel.writeString(v52SparkleColorVariation)
        parcel.writeString(v52SparkleContrast)
        parcel.writeString(v52SparkleCoverage)
        parcel.writeString(v52SparkleDensity)
        parcel.writeString(v52SpotBasedSparkleGrade)
        parcel.writeString(v60SparkleGrade)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up this companion by the name CREATOR; newArray returns an
     * all-null array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<ColorPanelAngleAllTextureDto> {
        override fun createFromParcel(parcel: Parcel): ColorPanelAngleAllTextureDto {
            return ColorPanelAngleAllTextureDto(parcel)
        }

        override fun newArray(size: Int): Array<ColorPanelAngleAllTextureDto?> {
            return arrayOfNulls(size)
        }
    }
}
