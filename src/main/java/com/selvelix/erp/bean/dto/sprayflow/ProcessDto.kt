/*
 * Describes a workflow process with an optional id, name, sort order, selection flags and station,
 * plus a job count and late type, and writes it to a Parcel by hand. writeToParcel and
 * createFromParcel handle the fields in the same order. Each nullable number or Boolean is
 * preceded by a presence int, where 0 means null.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

class ProcessDto(val processId: Long? = null,
                      val processName: String? = null,
                      val sort: Int? = null,
                      val isChoose: Boolean? = null,
                      val isAll: Boolean? = null,
                      val stationName: String? = null,
                      val jobCount: Int = 0,
                      val lateType: String? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessDto> = object : Parcelable.Creator<ProcessDto> {
            override fun createFromParcel(source: Parcel): ProcessDto = ProcessDto(
                    source.let {
                        if (source.readInt() == 0)null else source.readLong()
                    },
                    source.readString(),
                    source.let {
                        if (source.readInt() == 0)null else source.readInt()
                    },
                    source.let {
                        // A Boolean takes two ints. If isChoose is false, the writer emits 1 then
                        // 0, which reads back as false. If it is null, the writer emits only 0.
                        if (source.readInt() == 0)null else source.readInt() != 0 },
                    source.let {
                        if (source.readInt() == 0)null else source.readInt() != 0 },
                    source.readString(),
                    source.readInt(),
                    source.readString()

            )

            override fun newArray(size: Int): Array<ProcessDto?> = arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int   = 0


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // Reordering or dropping any write here shifts every later read in CREATOR.
        if (processId == null)writeInt(0)
        else{
            writeInt(1)
            writeLong(processId)
        }
        writeString(processName)
        if (sort == null)writeInt(0)
        else{
            writeInt(1)
            writeInt(sort)
        }
        if (isChoose == null)writeInt(0)
        else{
            writeInt(1)
            writeInt((if(isChoose) 1 else 0 ))
        }
        if (isAll == null)writeInt(0)
        else{
            writeInt(1)
            writeInt((if(isAll) 1 else 0 ))
        }
        writeString(stationName)
        writeInt(jobCount)
        writeString(lateType)


    }
}
