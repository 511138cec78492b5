/*
 * Carries a list of process jobs, an optional technician, and a process id and name through an
 * Android Parcel, with the encoding written by hand. writeToParcel writes the fields in a fixed
 * order and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Each nullable value is preceded by an int flag: 0 means null, 1 means a value follows.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OtherJobDto(var job: MutableList<ServiceFlowProcessDto> = mutableListOf(), var teamTechnician: TeamTechnicianDto? = null,
                       var processId: Long? = null,
                       var processName: String? = null

):JobTaskDto(),Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OtherJobDto> = object : Parcelable.Creator<OtherJobDto> {
            override fun createFromParcel(source: Parcel): OtherJobDto = OtherJobDto(
                    source.let{
                        // The count written first bounds the loop, so a count of 0 gives an empty
                        // range and an empty list.
                        val size = it.readInt()
                        val jobTemp = mutableListOf<ServiceFlowProcessDto>()
                        for (index in 0..size-1){
                            jobTemp.add(ServiceFlowProcessDto.CREATOR.createFromParcel(it))
                        }
                        jobTemp
                    },
                    source.let {
                        val isNull = it.readInt() == 0
                        // Each nullable value reads its own flag just before the value, in the
                        // same order the writer uses.
                        if (isNull) null else parcelableCreator<TeamTechnicianDto>().createFromParcel(it) },    source.let { if (source.readInt() == 0)null else source.readLong()  },
                    source.readString()
            )

            override fun newArray(size: Int): Array<OtherJobDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(job.size)
        job.forEach {
            it.writeToParcel(this,flags)
        }

      if (teamTechnician == null) {
          writeInt(0)
      }else {
          writeInt(1)
          teamTechnician!!.writeToParcel(this, flags)
      }

        if (processId == null) {
            writeInt(0)
        }else {
            writeInt(1)
            writeLong(processId!!)
        }

        writeString(processName)

    }
}
