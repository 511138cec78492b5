/*
 * Carries one service material export record between Android components by flattening its
 * properties into a Parcel and rebuilding them in CREATOR. Parcel reads are positional, so
 * writeToParcel and createFromParcel must keep the same field order and matching encodings. id and
 * quick each get a leading int, with 0 meaning null; the two CommonTypeBean values use
 * writeParcelable/readParcelable; every other property is a string. Adding, removing or reordering
 * a property means changing both methods together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.lib_base.dto.CommonTypeBean

data class ServiceMaterialExportDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var serviceCategoryName: String? = null,
    var quick: FlagStatus? = null,
    var plateNo: String? = null,
    var vehicleSpec: String? = null,
    var customerName: String? = null,
    var customerCategoryName: String? = null,
    var serviceAdvisorName: String? = null,
    var status: CommonTypeBean? = null,
    var serviceMaterialStatus: CommonTypeBean? = null,
    var preparedDatetime: String? = null,
    var materialRequisitionComment: String? = null,
    var comment: String? = null,
    var pickedGoodsItemCount: String? = null,
    var goodsItemCount: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = id
        // The local copy lets the compiler smart-cast the mutable property to a non-null Long for
        // writeLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(serialNo)
        parcel.writeString(serviceCategoryName)
        // Same local-copy pattern as id, so quick can be used as non-null inside the else branch.
        val quick = quick
        if (quick == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // quick writes its own fields inline rather than through writeParcelable, so the read
            // side must call FlagStatus.CREATOR directly after checking the flag.
            quick.writeToParcel(parcel, flags)
        }
        parcel.writeString(plateNo)
        parcel.writeString(vehicleSpec)
        parcel.writeString(customerName)
        parcel.writeString(customerCategoryName)
        parcel.writeString(serviceAdvisorName)
        // writeParcelable stores the concrete class and accepts null, so no separate flag is
        // written; the read side resolves the class with this class's loader.
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(serviceMaterialStatus, flags)
        parcel.writeString(preparedDatetime)
        parcel.writeString(materialRequisitionComment)
        parcel.writeString(comment)
        parcel.writeString(pickedGoodsItemCount)
        parcel.writeString(goodsItemCount)
    }

    /**
     * 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceMaterialExportDto> {
        override fun createFromParcel(parcel: Parcel): ServiceMaterialExportDto {
            // Arguments follow constructor order, which matches the write order: for example, the
            // first readInt is the id flag and is consumed before readLong.
            return ServiceMaterialExportDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) FlagStatus.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceMaterialExportDto::class.java.classLoader),
                parcel.readParcelable(ServiceMaterialExportDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate typed arrays when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<ServiceMaterialExportDto?> {
            return arrayOfNulls(size)
        }
    }
}
