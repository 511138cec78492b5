/*
 * Holds a member's assignment weight, id and nested user, and converts it to and from an Android
 * Parcel by hand, with CREATOR giving the platform a way to rebuild instances.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 *   description：成员
 */
data class Member(
    val assignmentWeight: Double,
    val id: String?,
    val user: User?
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes: double, string, then parcelable. Changing one
     * side without the other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(assignmentWeight)
        parcel.writeString(id)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
