/*
 * Holds a supervisor entry (id, supervisor type, user) that can be picked in a multi-choose list
 * and passed between components through a Parcel. Equality and hashing look only at the supervisor
 * type code and the user id, so entries with different ids or check states count as the same. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.view.MultiChooseItemType

class SprayTenantSupervisorDto(
    var id: Long? = null,
    var supervisorType: LookupDto? = null,
    var user: EnocloudUserDto? = null,
    override var isChecked: Boolean,
    override var disable: Boolean
) : Parcelable, MultiChooseItemType {
    var checked: Boolean
        get() = isChecked
        /**
         * The property isChecked already takes the JVM setter name setChecked, so this setter is
         * renamed to avoid a signature clash; both write the same value.
         */
        @JvmName("setCheckedProperty") set(value) { isChecked = value }

    override fun hashCode(): Int {
        // A null code or id hashes to 0, so an entry with neither set hashes to 0 and stays
        // consistent with equals.
        return supervisorType?.code.hashCode() + user?.id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SprayTenantSupervisorDto)
            return false
        return (this.supervisorType?.code == other.supervisorType?.code)
                && (this.user?.id == other.user?.id)
    }

    /**
     * Reads id flag and long, type, user flag and body, then the two flags, mirroring
     * writeToParcel; a 0 flag means the value was null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readParcelable(SprayTenantSupervisorDto::class.java.classLoader),
        if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeParcelable(supervisorType, flags)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The user is written inline, without a class name, so the reader must use
            // EnocloudUserDto.CREATOR directly.
            user!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (disable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprayTenantSupervisorDto> {
        override fun createFromParcel(parcel: Parcel): SprayTenantSupervisorDto {
            return SprayTenantSupervisorDto(parcel)
        }

        override fun newArray(size: Int): Array<SprayTenantSupervisorDto?> {
            return arrayOfNulls(size)
        }
    }

}
