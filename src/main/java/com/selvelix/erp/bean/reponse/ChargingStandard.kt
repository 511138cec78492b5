/*
 * Holds a charging standard that is parcelled as four strings followed by the int level, and read
 * back in that order. Equality and hashing are overridden to depend only on code and type, so
 * message, description and level never tell two instances apart in sets or maps.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class ChargingStandard(
    val code: String? = null,
    val message: String? = null,
    val description: String? = null,
    val type: String? = null,
    val level: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargingStandard> {
        override fun createFromParcel(parcel: Parcel): ChargingStandard {
            return ChargingStandard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargingStandard?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // The hash starts at 17 and folds in code and then type with a multiplier of 31, with null
        // contributing 0; when both are null the result is 17*31*31 = 16337.
        var result = 17
        result = result * 31 + (code?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return when (other) {
            !is ChargingStandard -> {
                false
            }
            else -> {
                val that = other
                // Only code and type are compared, matching hashCode, so two standards that differ
                // only in level or message are equal.
                code == that.code && type == that.type
            }
        }
    }
}
