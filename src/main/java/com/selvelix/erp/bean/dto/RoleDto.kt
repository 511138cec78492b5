/*
 * Holds a role together with its category and member users. It is Parcelable for transfer between
 * Android components and a MultiChooseItemType so it can appear in a multi-choose list. Selection
 * state lives in isChecked and disable, which writeToParcel leaves out. The parcel layout is
 * positional: an id flag, name, category, comment, then the user count and users, and
 * createFromParcel must read it in that order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * @PackageName: com.selvelix.erp.bean.dto
 * @Description: 角色dto
 */
class RoleDto(var id: Long? = null,
                   var name:String? = null,
                   var category:CommonTypeBean? = null,
                   var comment:String? = null,
                   var users:List<UserDto> = arrayListOf()
) : Parcelable,MultiChooseItemType {

    /**
     * Neither flag is parceled, so both are false on any copy built by createFromParcel.
     */
    override var isChecked: Boolean=false
    override var disable: Boolean =false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(this.id == null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            dest.writeLong(this.id!!)
        }
        dest.writeString(this.name)
        dest.writeParcelable(this.category,flags)
        dest.writeString(this.comment)
        // Users are written as a count followed by each UserDto's fields, with no per-item null
        // marker or class header; an empty list writes just 0.
        dest.writeInt(this.users.size)
        this.users.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoleDto> {
        override fun createFromParcel(parcel: Parcel): RoleDto {
            return RoleDto(
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readParcelable<CommonTypeBean>(RoleDto::class.java.classLoader),
                parcel.readString(),
                List(parcel.readInt()) { UserDto.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<RoleDto?> {
            return arrayOfNulls(size)
        }
    }

}
