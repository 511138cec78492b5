/*
 * Describes a working team with its status, members and optional bonus settings, and writes itself
 * to a Parcel. Members go out as a count followed by each member's fields inline. createFromParcel
 * reads that count and calls the member CREATOR that many times. Only the first four fields go
 * through the constructor. The rest are assigned after the member loop, in the same order
 * writeToParcel wrote them.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class WorkingTeamDto(
    var id: Long? = null,
    var name: String? = null,
    var comment: String? = null,
    var status: CommonTypeBean? = null,
    var members: ArrayList<WorkingTeamMemberDto> = ArrayList(),
    var nameHint: String? = null,

    var bonusType: CommonTypeBean? = null,
    var bonusValue: String? = null
) : Parcelable {
    /**
     * Both null and 0L return true, so an id of 0 counts the same as a missing one.
     */
    fun isNew() = id == null || id==0L

    /**
     * True only when bonusType has a non-empty code other than "NA". A null bonusType gives a null
     * code and so false.
     */
    fun bonusTypeEnabled() = !bonusType?.code.isNullOrEmpty() && bonusType?.code != "NA"

    companion object CREATOR : Parcelable.Creator<WorkingTeamDto> {
        override fun createFromParcel(parcel: Parcel): WorkingTeamDto {
            // members starts as the default empty list, which the loop below fills.
            val res= WorkingTeamDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(WorkingTeamDto::class.java.classLoader),
            )
            // The count from writeToParcel sets how many members to read. A count of 0 leaves the
            // list empty.
            repeat(parcel.readInt()){
                res.members.add( WorkingTeamMemberDto.CREATOR.createFromParcel(parcel))
            }
            res.nameHint = parcel.readString()
            res.bonusType = parcel.readParcelable(WorkingTeamDto::class.java.classLoader)
            res.bonusValue = parcel.readString()
            return res
        }

        override fun newArray(size: Int): Array<WorkingTeamDto?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(comment)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(members.size)
        members.forEach {
            // Each member is written with no class header, to match the direct CREATOR call on
            // read.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(nameHint)
        parcel.writeParcelable(bonusType, flags)
        parcel.writeString(bonusValue)
    }

    override fun describeContents(): Int {
        return 0
    }
}
