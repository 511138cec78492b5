/*
 * Carries a technician's configuration record, including tenant, audit, level, team and ProcessDto
 * entries, and lets Android pass it through a Parcel. writeToParcel writes the fields in
 * declaration order, and the private constructor reads them back in that same order, so the two
 * must change together. Each nullable Long or Boolean is written as an int presence flag, and the
 * value follows only when the flag is 1. The process list is written as a count followed by each
 * entry's own parcel form.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.LookupDto

/**
 * process defaults to an empty ArrayList, so callers may omit it, and unparceling always rebuilds
 * it as an ArrayList.
 */
data class ConfigTechnicianDto(
     val appCode: String?,
     val appTenantId: Long?,
     val appTenantName: String?,
     val createById: Long?,
     val createByName: String?,
     val createDatetime: String?,
     val delete: Boolean?,
     val deleteById: Long?,
     val deleteByName: String?,
     val deleteDatetime: String?,
     val id: Long?,
     val level: LookupDto?,
     val parentAppTenantId: Long?,
     val platformId: Long?,
     val process: List<ProcessDto> = ArrayList(),
     val technicianId: Long?,
     val technicianName: String?,
     val technicianPhone: String?,
     val updateById: Long?,
     val updateByName: String?,
     val updateDatetime: String?,
     val teamName: String?,
): Parcelable {
    /**
     * Reads values by position, so each argument must match the write at the same position in
     * writeToParcel, or every later field is read from the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readString(),
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else {parcel.readInt() != 0},
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readParcelable(ConfigTechnicianDto::class.java.classLoader),
        if (parcel.readInt()==0) null else {parcel.readLong()},
        if (parcel.readInt()==0) null else {parcel.readLong()},
        ArrayList<ProcessDto>().apply {
            // The count from writeToParcel decides how many entries are read, and a count of 0
            // gives an empty list. Entries are rebuilt directly through ProcessDto's creator, so
            // no class name or null marker comes before them.
            repeat(parcel.readInt()) {
                this.add(ProcessDto.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else {parcel.readLong()},
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0, meaning the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(appCode)
            // For example, null writes a single 0, while 42 writes 1 then 42L, which the
            // constructor reads back as 42.
            if (appTenantId==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(appTenantId)
            }
            writeString(appTenantName)
            if (createById==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(createById)
            }
            writeString(createByName)
            writeString(createDatetime)
            if (delete==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Boolean takes two ints when present: true writes 1, 1 and false writes 1, 0,
                // while null writes only 0.
                writeInt(if (delete) 1 else 0)
            }
            if (deleteById==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(deleteById)
            }
            writeString(deleteByName)
            writeString(deleteDatetime)
            if (id==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(id)
            }
            // writeParcelable records level's class, so readParcelable can recreate it with the
            // given class loader.
            writeParcelable(level, flags)
            if (parentAppTenantId==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(parentAppTenantId)
            }
            if (platformId==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(platformId)
            }
            // The count is written first, then each element inline, matching the repeat loop in
            // the constructor.
            writeInt(process.size)
            process.forEach {
                it.writeToParcel(parcel,flags)
            }
            if (technicianId==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(technicianId)
            }
            writeString(technicianName)
            writeString(technicianPhone)
            if (updateById==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeLong(updateById)
            }
            writeString(updateByName)
            writeString(updateDatetime)
            writeString(teamName)
        }
    }

    /**
     * Android looks up this object under the name CREATOR when unparceling, and newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ConfigTechnicianDto> {
        override fun createFromParcel(parcel: Parcel): ConfigTechnicianDto {
            return ConfigTechnicianDto(parcel)
        }

        override fun newArray(size: Int): Array<ConfigTechnicianDto?> {
            return arrayOfNulls(size)
        }
    }
}
