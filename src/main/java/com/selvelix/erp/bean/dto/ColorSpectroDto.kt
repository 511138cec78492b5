/*
 * Holds a color spectro device's details and last assert outcome, derives time-window values from
 * the last assert time, and moves itself through Android Parcels. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.utils.DatesUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.math.abs

data class ColorSpectroDto(
    var id:Long?=null,
    var brand: String?=null,
    var serialNo: String?=null,
    var name: String?=null,
    var manufacturerDate: String?=null,
    var lastAssertDatetime: String?=null,
    var lastAssertResult: LookupDto?=null,
):Parcelable {
    /**
     * True only if a last assert time exists and that time plus one calendar day is still after
     * now; a null or empty time gives false.
     */
    val within24Hours: Boolean
        get() {
            if (lastAssertDatetime.isNullOrEmpty()) return false
            val calendar = DatesUtils.parseISOToCalander(lastAssertDatetime)
            calendar.add(Calendar.DATE,1)
            return calendar.after(Calendar.getInstance())
        }

    /**
     * Hours left in a 24-hour window from the last assert time; abs makes a future time count the
     * same as a past one. Expects lastAssertDatetime to be set.
     */
    val diffHour: Int
        get() {
            val calendar = DatesUtils.parseISOToCalander(lastAssertDatetime)
            val current = Calendar.getInstance()
            val diff = BigDecimal.valueOf(abs(calendar.timeInMillis - current.timeInMillis))
            // divide keeps diff's scale of 0, so it rounds to whole hours half-to-even: 12,600,000
            // ms (3.5 h) becomes 4, giving 24 - 4 = 20.
            val hourBigDecimal =
                diff.divide(BigDecimal(1000 * 60 * 60), RoundingMode.HALF_EVEN)
                    .setScale(1, RoundingMode.FLOOR)
            val hour: Int = 24 - hourBigDecimal.toInt()
            // More than 24 hours apart clamps to 0.
            return if (hour < 0) 0 else hour
        }

    val isPass: Boolean
        get() = lastAssertResult?.code == "Y"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether id is present, because a nullable Long has no direct
        // Parcel write.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(this.brand)
        parcel.writeString(this.serialNo)
        parcel.writeString(this.name)
        parcel.writeString(this.manufacturerDate)
        parcel.writeString(this.lastAssertDatetime)
        parcel.writeParcelable(lastAssertResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ColorSpectroDto> {
        override fun createFromParcel(parcel: Parcel): ColorSpectroDto {
            // Reads the id flag first, then the fields in writeToParcel's order.
            return ColorSpectroDto(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                brand = parcel.readString(),
                serialNo = parcel.readString(),
                name = parcel.readString(),
                manufacturerDate = parcel.readString(),
                lastAssertDatetime = parcel.readString(),
                lastAssertResult = parcel.readParcelable(ColorSpectroDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ColorSpectroDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        /**
         * Android looks up this static CREATOR field when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ColorSpectroDto> = Creator()
    }

}
