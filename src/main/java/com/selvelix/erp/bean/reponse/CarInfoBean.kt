/*
 * Holds one vehicle record, whose nullable text fields default to empty strings, and makes it
 * Parcelable so it can travel in an Android Parcel. writeToParcel writes the fields in a fixed
 * order. The Parcel constructor reads them back in that same order, and CREATOR builds instances
 * through that constructor. Both sides must stay in step whenever a field is added, removed or
 * reordered.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 * Only drivers, ownerName, plateNo, vin and isOld can be reassigned. Because every field sits in
 * the primary constructor, changing one of them also changes equals and hashCode for that object.
 */
data class CarInfoBean(
    val annualInspectionDate: String? = "",
    val cellphone: String? = "",
    val color: String? = "",
    val colorCode: String? = "",
    val comment: String? = "",
    val commercialInsuranceCompany: String? = "",
    val commercialInsuranceEndDate: String? = "",
    val commercialInsuranceStartDate: String? = "",
    val compulsoryInsuranceCompany: String? = "",
    val compulsoryInsuranceEndDate: String? = "",
    val compulsoryInsuranceStartDate: String? = "",
    val currentMiles: String? = "",
    val driverLicenceDueDate: String? = "",
    var drivers: String? = "",
    val engineModel: String? = "",
    val engineNumber: String? = "",
    val gearboxType: GearboxType? = null,
    val id: Long = 0,
    val lastServiceDate: String? = "",
    val maintenanceCycle: String? = "",
    val nextMaintenanceDate: String? = "",
    val nextMaintenanceMileage: String? = "",
    val outputVolume: String? = "",
    var ownerName: String? = "",
    var plateNo: String? = "",
    val purchasingDate: String? = "",
    val recordDate: String? = "",
    val turboCharged: TurboCharged? = null,
    val type: String? = "",
    val vehicleSpec: String? = "",
    var vin: String? = "",
    val wechatUnionId: String? = "",
    var isOld: Boolean = false,
) : Parcelable {
    /**
     * Zero marks the parcel as carrying no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arguments are positional and read in write order. For example, the seventeenth value is
     * gearboxType, followed by the Long id. A read moved out of place would shift every later
     * value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GearboxType::class.java.classLoader),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TurboCharged::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Write order here defines the layout that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annualInspectionDate)
        parcel.writeString(cellphone)
        parcel.writeString(color)
        parcel.writeString(colorCode)
        parcel.writeString(comment)
        parcel.writeString(commercialInsuranceCompany)
        parcel.writeString(commercialInsuranceEndDate)
        parcel.writeString(commercialInsuranceStartDate)
        parcel.writeString(compulsoryInsuranceCompany)
        parcel.writeString(compulsoryInsuranceEndDate)
        parcel.writeString(compulsoryInsuranceStartDate)
        parcel.writeString(currentMiles)
        parcel.writeString(driverLicenceDueDate)
        parcel.writeString(drivers)
        parcel.writeString(engineModel)
        parcel.writeString(engineNumber)
        // A null gearboxType is written as a null marker, and readParcelable hands it back as
        // null.
        parcel.writeParcelable(gearboxType, flags)
        parcel.writeLong(id)
        parcel.writeString(lastServiceDate)
        parcel.writeString(maintenanceCycle)
        parcel.writeString(nextMaintenanceDate)
        parcel.writeString(nextMaintenanceMileage)
        parcel.writeString(outputVolume)
        parcel.writeString(ownerName)
        parcel.writeString(plateNo)
        parcel.writeString(purchasingDate)
        parcel.writeString(recordDate)
        parcel.writeParcelable(turboCharged, flags)
        parcel.writeString(type)
        parcel.writeString(vehicleSpec)
        parcel.writeString(vin)
        parcel.writeString(wechatUnionId)
        // The Boolean is stored as a single byte, 1 or 0. The reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isOld) 1 else 0)
    }

    /**
     * Named CREATOR so the Android framework finds it as the class's static creator field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CarInfoBean> {
        override fun createFromParcel(parcel: Parcel): CarInfoBean {
            return CarInfoBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills in.
         */
        override fun newArray(size: Int): Array<CarInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
