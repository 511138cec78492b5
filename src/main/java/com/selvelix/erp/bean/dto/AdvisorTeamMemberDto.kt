/*
 * Carries an advisor team membership across Android Parcels: writeToParcel flattens the fields in
 * a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Nullable numbers and nested objects are preceded by a 0/1 presence int, so any
 * added or reordered field must change both sides together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.Status

class AdvisorTeamMemberDto(
        var id : Long? = null,
        var advisorTeam : AdvisorTeamDto? = null,
        var user : UserDto? = null,
        var reservationReminding : Status? = null,
        var workHourDiscount : String? = null,
        var materialsDiscount:String? =null
): Parcelable {
    /**
     * Each readInt() consumes the presence flag that writeToParcel wrote. A 0 yields null without
     * reading a value, so a null id takes up one int rather than an int plus a long.
     */
    private constructor(parcel: Parcel) : this (
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else AdvisorTeamDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Status>(AdvisorTeamMemberDto::class.java.classLoader),
            parcel.readString(),
            parcel.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by reflection when
        // unparcelling.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvisorTeamMemberDto> {
            override fun createFromParcel(parcel: Parcel): AdvisorTeamMemberDto {
                return AdvisorTeamMemberDto(parcel)
            }

            override fun newArray(size: Int): Array<AdvisorTeamMemberDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    parcel.writeLong(id!!)
            }
            if (advisorTeam == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    advisorTeam!!.writeToParcel(parcel, flags)
            }
            if (user == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    user!!.writeToParcel(parcel, flags)
            }
            parcel.writeParcelable(reservationReminding, flags)
            parcel.writeString(workHourDiscount)
            parcel.writeString(materialsDiscount)
    }

}
