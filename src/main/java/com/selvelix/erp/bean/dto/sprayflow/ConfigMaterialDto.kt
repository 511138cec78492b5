/*
 * Moves a process's material-configuration record, with its tenant, audit fields, flags and list
 * of ConfigMaterialProcessDto entries, through an Android Parcel. writeToParcel writes the fields
 * in constructor order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must always change together. Nullable Long and Boolean fields carry a leading 1/0 presence
 * int, strings rely on Parcel's own null handling, and the materials list is written as a count
 * followed by each element's own parcel form.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

/**
 * materials is the only parameter that is neither nullable nor without a default, so it is
 * parcelled with a count instead of a presence flag.
 */
data class ConfigMaterialDto(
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
        val flag: Boolean?,
        val id: Long?,
        val isMust: Boolean?,
        val isOn: Boolean?,
        val materials: List<ConfigMaterialProcessDto> = ArrayList(),
        val parentAppTenantId: Long?,
        val platformId: Long?,
        val processId: Long?,
        val processName: String?,
        val updateById: Long?,
        val updateByName: String?,
        val updateDatetime: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigMaterialDto> = object : Parcelable.Creator<ConfigMaterialDto> {
            override fun createFromParcel(parcel: Parcel): ConfigMaterialDto {
                // Arguments are positional and mirror writeToParcel exactly; a single read out of
                // place shifts every later field onto the wrong bytes.
                return ConfigMaterialDto(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt().let { count ->
                        ArrayList<ConfigMaterialProcessDto>(count).apply {
                            // Reads exactly count elements, each consuming its own fields from the
                            // parcel; a count of 0 yields an empty list.
                            var i = 0
                            while (i != count) {
                                add(ConfigMaterialProcessDto.CREATOR.createFromParcel(parcel))
                                i++
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfigMaterialDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // with(parcel) sends every unqualified write to this parcel, in the order the reader
        // expects.
        with(parcel){
            writeString(appCode)
            // For example, appTenantId = 42 writes 1 then 42L, while null writes only 0, which the
            // reader's readInt() == 0 check turns back into null.
            appTenantId?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            writeString(appTenantName)
            createById?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            writeString(createByName)
            writeString(createDatetime)
            // A Boolean takes two ints when present. For example, false writes 1 then 0, and the
            // reader sees the flag 1 and then 0 != 0, giving false. null writes a single 0.
            delete?.let {
                writeInt(1)
                it.let { writeInt(if (it) 1 else 0) }
            } ?: run {
                writeInt(0)
            }
            deleteById?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            writeString(deleteByName)
            writeString(deleteDatetime)
            flag?.let {
                writeInt(1)
                it.let { writeInt(if (it) 1 else 0) }
            } ?: run {
                writeInt(0)
            }
            id?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            isMust?.let {
                writeInt(1)
                it.let { writeInt(if (it) 1 else 0) }
            } ?: run {
                writeInt(0)
            }
            isOn?.let {
                writeInt(1)
                it.let { writeInt(if (it) 1 else 0) }
            } ?: run {
                writeInt(0)
            }
            // The size must come before the elements because the reader uses it as its loop bound.
            writeInt(materials.size)

            materials.forEach {
                // Elements are written inline through their own writeToParcel with the same flags;
                // the list holds no nulls, so no per-element presence flag is needed.
                it.writeToParcel(parcel, flags)
            }
            parentAppTenantId?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            platformId?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            processId?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            writeString(processName)
            updateById?.let {
                writeInt(1)
                it.let { writeLong(it) }
            } ?: run {
                writeInt(0)
            }
            // These two strings must stay last to match the final two readString calls in
            // createFromParcel.
            writeString(updateByName)
            writeString(updateDatetime)
        }
    }

}
