/*
 * Holds the payload for finishing a job: its process nodes, project ids, several tri-state Boolean
 * switches, optional finish and send-back parameter objects, and finish-type strings, and moves it
 * through a Parcel. writeToParcel emits fields in constructor order. createFromParcel passes each
 * read straight in as a positional constructor argument, and Kotlin evaluates these left to right.
 * The two sequences must therefore stay aligned field for field, since adding, removing or
 * reordering a field on only one side shifts every later read.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

class FinishTaskDto(
    val job: MutableList<ServiceFlowProcessDto> = arrayListOf(),
    var isBack: Boolean? = null,
    val isAllNode: Boolean? = null,
    var type: String? = null,
    var sprayBack: Boolean? = null,
    val isApp: Boolean? = null,
    val projectId: MutableList<Long> = arrayListOf(),
    val app: Boolean? = null,
    val back: Boolean? = null,
    val allNode: Boolean? = null,
    var param: FinishTaskParamsDto? = null,
    var backParam: FinishTaskBackParamsDto? = null,
    var allCheckFlag: Boolean = false,
    var finishType: String? = null,
    var forceToPositionOfWorkOrder: Boolean? = null,
    var backedAndReproduce: Boolean? = null
) : JobTaskDto(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as a count followed by each element. The reader loops over 1..count,
        // so a count of 0 gives an empty range and reads nothing.
        parcel.writeInt(job.size)
        for (item in job) {
            item.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints when set and one when null: false is written as 1 then
        // 0, true as 1 then 1, and null as just 0.
        if (isBack == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBack!!) 1 else 0)
        }
        if (isAllNode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAllNode) 1 else 0)
        }
        // Strings need no presence flag because writeString records null itself.
        parcel.writeString(type)
        if (sprayBack == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (sprayBack!!) 1 else 0)
        }
        if (isApp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApp) 1 else 0)
        }
        parcel.writeInt(projectId.size)
        for (item in projectId) {
            parcel.writeLong(item)
        }
        if (app == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (app) 1 else 0)
        }
        if (back == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (back) 1 else 0)
        }
        if (allNode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (allNode) 1 else 0)
        }
        if (param == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Nested objects write themselves inline, so the reader must call the matching creator
            // at exactly this point in the stream.
            param!!.writeToParcel(parcel, flags)
        }
        if (backParam == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            backParam!!.writeToParcel(parcel, flags)
        }
        // allCheckFlag is non-null, so it is a single int with no presence flag. Reading it with
        // the two-int pattern would shift every field after it.
        parcel.writeInt(if (allCheckFlag) 1 else 0)
        parcel.writeString(finishType)
        if (forceToPositionOfWorkOrder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (forceToPositionOfWorkOrder!!) 1 else 0)
        }
        if (backedAndReproduce == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (backedAndReproduce!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinishTaskDto> {
        override fun createFromParcel(parcel: Parcel): FinishTaskDto {
            return FinishTaskDto(
                arrayListOf<ServiceFlowProcessDto>().apply {
                    // For example, a stored count of 2 reads two ServiceFlowProcessDto records
                    // back to back, and only then reads the isBack flag.
                    for (i in 1..parcel.readInt()) {
                        add(ServiceFlowProcessDto.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                mutableListOf<Long>().apply {
                    for (i in 1..parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FinishTaskParamsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FinishTaskBackParamsDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FinishTaskDto?> {
            return arrayOfNulls(size)
        }
    }

}
