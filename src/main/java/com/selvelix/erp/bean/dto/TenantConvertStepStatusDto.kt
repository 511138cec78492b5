/*
 * Holds the progress of one conversion step type: its type, a finished proportion and its step
 * details. The Parcel layout is type, proportion, detail count, then each detail inline, and
 * Creator reads that same sequence back.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal
import java.util.ArrayList

class TenantConvertStepStatusDto(
    var tenantConvertStepType: CommonTypeBean? = null,
    var finishProportion: BigDecimal? = null,
    var convertStepDetails: MutableList<TenantConvertStepDetailDto> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tenantConvertStepType, flags)
        // BigDecimal is not Parcelable, so it goes through Java serialization; null is allowed and
        // reads back as null.
        parcel.writeSerializable(finishProportion)
        parcel.writeInt(convertStepDetails.size)
        for (detail in convertStepDetails) {
            detail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TenantConvertStepStatusDto> {
        override fun createFromParcel(parcel: Parcel): TenantConvertStepStatusDto {
            val tenantConvertStepType: CommonTypeBean? =
                parcel.readParcelable(TenantConvertStepStatusDto::class.java.classLoader)
            // The cast to a nullable BigDecimal accepts the null written for a missing proportion.
            val finishProportion = parcel.readSerializable() as BigDecimal?
            val size = parcel.readInt()
            val convertStepDetails = ArrayList<TenantConvertStepDetailDto>(size)
            // Each detail is read with its own CREATOR, which consumes its nested images before
            // the next detail starts.
            for (i in 0 until size) {
                convertStepDetails.add(TenantConvertStepDetailDto.CREATOR.createFromParcel(parcel))
            }
            return TenantConvertStepStatusDto(tenantConvertStepType, finishProportion, convertStepDetails)
        }

        override fun newArray(size: Int): Array<TenantConvertStepStatusDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantConvertStepStatusDto> = Creator()
    }

}
