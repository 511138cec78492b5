/*
 * Carries an advisor team (id, name, member list and bonus setting) through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: id flag and value,
 * name, member count then each member, bonusType, then bonusValue. Members are written inline by
 * their own writeToParcel, so reading them goes straight through AdvisorTeamMemberDto.CREATOR.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class AdvisorTeamDto(
    var id: Long? = null,
    var name: String? = null,
    var members: MutableList<AdvisorTeamMemberDto> = mutableListOf(),
    var bonusType: CommonTypeBean? = null,
    var bonusValue: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable long, so a 0 flag marks a null id and a 1 flag is followed by the
        // value.
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(name)
        // The size comes first so the reader knows how many members to read back.
        parcel.writeInt(members.size)
        members.forEach { member -> member.writeToParcel(parcel, flags) }
        parcel.writeParcelable(bonusType, flags)
        parcel.writeString(bonusValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id or an id of 0 both mark the team as not yet saved.
     */
    fun isNew() = id == null || (id != null && id == 0L)

    /**
     * False when bonusType or its code is null or empty, or when the code is "NA".
     */
    fun bonusValueEnabled() = !bonusType?.code.isNullOrEmpty() && bonusType?.code != "NA"

    companion object CREATOR : Parcelable.Creator<AdvisorTeamDto> {
        override fun createFromParcel(parcel: Parcel): AdvisorTeamDto {
            return AdvisorTeamDto(
                parcel.readInt().let {
                    // Reads the long only when the flag written above was nonzero.
                    if (it == 0) null else parcel.readLong()
                },
                parcel.readString(),
                mutableListOf<AdvisorTeamMemberDto>()
                    .apply {
                        // Member count written by writeToParcel before the members.
                        val teams = parcel.readInt()
                        for (i in 0 until teams)
                            add(AdvisorTeamMemberDto.CREATOR.createFromParcel(parcel))
                    },
                parcel.readParcelable(AdvisorTeamDto::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdvisorTeamDto?> {
            return arrayOfNulls(size)
        }
    }
}
