/*
 * Describes one step detail with its type, status, comment and list of images, and flattens the
 * whole tree into a Parcel. The nested step type and images are written inline through their own
 * writeToParcel, and Creator rebuilds them directly through the CREATOR of each class. Both sides
 * must therefore agree on the exact type and order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import java.util.ArrayList

class TenantConvertStepDetailDto(
    var id: Long? = null,
    var stepDetailType: StepDetailTypeDto? = null,
    var status: CommonTypeBean? = null,
    var comment: String? = null,
    var convertImages: MutableList<TenantConvertImgDto> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Written inline with no class name, unlike status, so the reader must know to use
        // StepDetailTypeDto.CREATOR.
        val stepDetailType = this.stepDetailType
        if (stepDetailType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stepDetailType.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(status, flags)
        parcel.writeString(comment)
        // The size comes first so the reader knows how many image records follow; an empty list
        // writes just 0.
        parcel.writeInt(convertImages.size)
        for (image in convertImages) {
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TenantConvertStepDetailDto> {
        override fun createFromParcel(parcel: Parcel): TenantConvertStepDetailDto {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val stepDetailType =
                if (parcel.readInt() != 0) StepDetailTypeDto.CREATOR.createFromParcel(parcel) else null
            val status: CommonTypeBean? =
                parcel.readParcelable(TenantConvertStepDetailDto::class.java.classLoader)
            val comment = parcel.readString()
            val size = parcel.readInt()
            // Capacity is set to the read count; with size 0 the loop never runs and the list
            // stays empty.
            val convertImages = ArrayList<TenantConvertImgDto>(size)
            for (i in 0 until size) {
                convertImages.add(TenantConvertImgDto.CREATOR.createFromParcel(parcel))
            }
            return TenantConvertStepDetailDto(id, stepDetailType, status, comment, convertImages)
        }

        override fun newArray(size: Int): Array<TenantConvertStepDetailDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantConvertStepDetailDto> = Creator()
    }

}
