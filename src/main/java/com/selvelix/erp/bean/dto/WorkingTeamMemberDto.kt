/*
 * Parcels a team member with its user and assignment weight, and carries the selection state that
 * MultiChooseItemType asks for. Only id, user and weight are written, so isChecked and disable
 * read back as false.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.view.MultiChooseItemType

/**
 * 班组成员：成员用户与其分配权重（小数，如 0.5）
 */
class WorkingTeamMemberDto(
    var id: Long? = null,
    var user: UserDto? = null,
    var assignmentWeight: String? = null
) : Parcelable, MultiChooseItemType {
    // Selection state is not parcelled.
    override var isChecked: Boolean = false
    override var disable: Boolean = false
    /**
     * Another name for isChecked, reading and writing the same state.
     */
    var checked: Boolean
        get() = isChecked
        /**
         * Without the JvmName, both setters would compile to setChecked, because the isChecked
         * property's setter already has that JVM name.
         */
        @JvmName("setCheckedProperty") set(value) { isChecked = value }

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readParcelable(UserDto::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeParcelable(user, flags)
        parcel.writeString(assignmentWeight)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkingTeamMemberDto> {
        override fun createFromParcel(parcel: Parcel) = WorkingTeamMemberDto(parcel)
        override fun newArray(size: Int): Array<WorkingTeamMemberDto?> = arrayOfNulls(size)
    }
}
