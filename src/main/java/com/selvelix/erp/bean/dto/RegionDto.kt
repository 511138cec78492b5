/*
 * Carries a region's id, name and tenant id list across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel share one positional layout, so a change to either must be mirrored in
 * the other.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * @PackageName: com.selvelix.erp.bean.dto
 * @Description:地区dto
 */
class RegionDto(var id:Long? = null
                     ,var name:String?=null
                     , var tenantIds:List<String> = arrayListOf()): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is an id presence flag (0 for null, or 1 followed by the long), then name, then
     * tenantIds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(this.id == null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            dest.writeLong(this.id!!)
        }
        dest.writeString(this.name)
        dest.writeStringList(this.tenantIds)
    }

    companion object CREATOR : Parcelable.Creator<RegionDto> {
        override fun createFromParcel(parcel: Parcel): RegionDto {
            return RegionDto(
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.createStringArrayList() ?: arrayListOf()
            )
        }

        override fun newArray(size: Int): Array<RegionDto?> {
            return arrayOfNulls(size)
        }
    }
}
