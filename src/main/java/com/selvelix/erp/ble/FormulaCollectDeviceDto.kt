/*
 * Holds one formula-collect device record, sorts it into X-Rite or 3nh by comparing its type
 * lookup code, and derives the connection address and a short display name from that type. The
 * record can be flattened into an Android Parcel and rebuilt from one. The writer and the creator
 * must handle the fields in the same order.
 */
package com.selvelix.erp.ble

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.UserDto

import kotlin.math.max

class FormulaCollectDeviceDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var name: String? = null,
    var type: LookupDto? = null,
    var user: UserDto? = null,
    var comment: String? = null,
    var model: LookupDto? = null
) : Parcelable {
    /**
     * Only returned for 3nh devices; for X-Rite devices getAddress gives serialNo instead.
     */
    private var address: String? = null
    /**
     * Not written to the parcel, so it comes back false after unparcelling.
     */
    var isChecked: Boolean = false


    fun getAddress(): String? {
        // A null or other type code gives an empty string, never null.
        return if (is3nhDevice()) address else if (isXriteDevice()) serialNo else ""
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    fun isXriteDevice(): Boolean {
        return type?.code == FormulaCollectDeviceType.XRITE.code
    }


    fun is3nhDevice(): Boolean {
        return type?.code == FormulaCollectDeviceType.THREENH.code
    }

    /**
     * 设备显示名称,取序列号后几位
     * */
    fun getDisplayName(): String {
        return if (isXriteDevice()) {
            // The start index keeps at most the last 7 characters. A 10-character serial gives
            // start 3, so 7 characters remain. A 5-character serial gives start 0, so the whole
            // serial remains.
            val serialNoStart =
                (max(0, (serialNo?.length ?: 0) - 7) - 0).coerceAtLeast(minimumValue = 0)
            // A null serial gives an empty string.
            serialNo?.substring(serialNoStart, (serialNo?.length ?: 0)) ?: ""
        } else if (is3nhDevice()) {
            serialNo ?: ""
        } else ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the seven constructor properties are written, and address and isChecked are left out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable id is written as a 0/1 presence flag, followed by the value only when the
        // flag is 1.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(serialNo)
        parcel.writeString(name)
        parcel.writeParcelable(type, flags)
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // UserDto is written inline without a class header, so the reader must call
            // UserDto.CREATOR directly rather than readParcelable.
            user!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
        parcel.writeParcelable(model, flags)
    }

    companion object CREATOR : Parcelable.Creator<FormulaCollectDeviceDto> {
        override fun createFromParcel(parcel: Parcel): FormulaCollectDeviceDto {
            // The arguments are read in exactly the order writeToParcel wrote them, and changing
            // either side shifts every later field.
            return FormulaCollectDeviceDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FormulaCollectDeviceDto::class.java.classLoader),
                if (parcel.readInt() != 0) UserDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readParcelable(FormulaCollectDeviceDto::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<FormulaCollectDeviceDto?> {
            return arrayOfNulls(size)
        }
    }
}
