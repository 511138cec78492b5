/*
 * VehicleDto holds one vehicle record, with its owner, insurers, services and account history, and
 * is handed between Android components through a Parcel. Serialization is written by hand:
 * writeToParcel emits every field in declaration order, and the private Parcel constructor reads
 * them back in that exact sequence, so the two must change together. Nullable nested objects and
 * lists that Parcel cannot encode as null on its own are preceded by an int marker, 1 for present
 * and 0 for absent. CREATOR exposes the constructor to Android, and isOld and isNewVehicle derive
 * status from the vehicle id and owner id.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import kotlinx.parcelize.parcelableCreator

/**
 * Most list fields default to empty lists but are typed nullable, so a null can still arrive from
 * callers or from the parcel; inMaintenance is a val defaulting to an empty CommonTypeBean.
 */
class VehicleDto(
    var id: Long? = null,
    var plateNo: String? = null,
    var body: String? = null,
    var vehicleSpec: ArrayList<String>? = null,
    var type: VehicleTypeDto? = null,
    var recordDate: String? = null,
    var vin: String? = null,
    var color: String? = null,
    var colorCode: String? = null,
    var logoUrl: String? = null,
    var driverLicenceFirstUrls: List<String>? = mutableListOf(),
    var driverLicenceSecondUrls: List<String>? = mutableListOf(),
    var driverLicenceThirdUrls: List<String>? = mutableListOf(),
    var nameplateUrls: List<String>? = mutableListOf(),
    var turboCharged: CommonTypeWithValueBean? = null,
    var gearboxType: CommonTypeBean? = null,
    var driver: String? = null,
    var driverCellphone: String? = null,
    var currentMiles: String? = null,
    var maintenanceCycle: String? = null,
    var purchasingDate: String? = null,
    var nextMaintenanceDate: String? = null,
    var nextMaintenanceMileage: String? = null,
    var commercialInsuranceCompany: CustomerDto? = null,
    var commercialInsuranceEndDate: String? = null,
    var compulsoryInsuranceCompany: CustomerDto? = null,
    var compulsoryInsuranceEndDate: String? = null,
    var annualInspectionDate: String? = null,
    var comment: String? = null,
    var owner: CustomerDto? = null,
    var flagStatus: Boolean = false,
    var engineNumber: String? = null,
    var imgUrls: List<String>? = mutableListOf(),
    var services: List<ServiceDto>? = mutableListOf(),
    var lastEnterDateTime: String? = null,
    var consumeCount: Int = 0,
    var frontTireModel: String? = null,
    var rearTireModel: String? = null,
    var lastServiceDate: String? = null,
    var vehicleAccountHistories: List<VehicleAccountHistoryDto> = mutableListOf(),
    var consumeAmount: String? = null,
    var accumulatedRewardPoint: String? = null,
    var remainingRewardPoint: String? = null,
    var fuelCategory: CommonTypeBean? = null,
    var useCategory: CommonTypeBean? = null,
    var ignoreCheck: Boolean = true,
    val inMaintenance: CommonTypeBean? = CommonTypeBean(),
    var isNeedEdit: Boolean = false,
    var isSelected: Boolean = false,
    var isNeedUpdateVehicle: Boolean = false,
    var vehicelTypes: List<String> = ArrayList()
) : Parcelable {

    // True only when the vehicle id and owner id are both non-null and non-zero; for example id=5
    // with owner.id=0 gives false. The JvmName makes the Java getter getIsOld.
    @get:JvmName("getIsOld")
    val isOld: Boolean
        get() = !(id == null || id == 0L || owner?.id == null || owner?.id != null && owner?.id == 0L)

    // Not the exact opposite of isOld, because isOld also checks the owner: id=5 with owner=null
    // makes both isNewVehicle and isOld false.
    val isNewVehicle: Boolean
        get() = id == null || id == 0L

    // Reads arguments in the same order writeToParcel writes fields; a nullable Long is an int
    // marker followed by the long only when the marker is non-zero.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CustomerDto.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CustomerDto.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CustomerDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The services list is encoded as marker, count, then each ServiceDto, so null
            // round-trips as null and an empty list as an empty list.
            MutableList(parcel.readInt()) { ServiceDto.CREATOR.createFromParcel(parcel) }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        MutableList(parcel.readInt()) { parcelableCreator<VehicleAccountHistoryDto>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readParcelable(VehicleDto::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList() as MutableList<String>
    )

    // Each ?.apply block returns its non-null receiver, so the elvis branch writing the 0 marker
    // runs only when the field itself is null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 plus the long when id is present, else 0, matching the marker check in the
        // constructor.
        id?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: apply { parcel.writeInt(0) }
        parcel.writeString(plateNo)
        parcel.writeString(body)
        // Parcel writes a null string list as length -1, and createStringArrayList returns null
        // for it, so nullable string lists need no separate marker.
        parcel.writeStringList(vehicleSpec)
        // writeParcelable records the class name with the object; the reader resolves it through
        // VehicleDto's class loader.
        parcel.writeParcelable(type, flags)
        parcel.writeString(recordDate)
        parcel.writeString(vin)
        parcel.writeString(color)
        parcel.writeString(colorCode)
        parcel.writeString(logoUrl)
        parcel.writeStringList(driverLicenceFirstUrls)
        parcel.writeStringList(driverLicenceSecondUrls)
        parcel.writeStringList(driverLicenceThirdUrls)
        parcel.writeStringList(nameplateUrls)
        parcel.writeParcelable(turboCharged, flags)
        parcel.writeParcelable(gearboxType, flags)
        parcel.writeString(driver)
        parcel.writeString(driverCellphone)
        parcel.writeString(currentMiles)
        parcel.writeString(maintenanceCycle)
        parcel.writeString(purchasingDate)
        parcel.writeString(nextMaintenanceDate)
        parcel.writeString(nextMaintenanceMileage)
        // Insurers and owner are written inline through CustomerDto.writeToParcel, which is why
        // the reader calls CustomerDto.CREATOR directly after the marker instead of
        // readParcelable.
        commercialInsuranceCompany?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: apply { parcel.writeInt(0) }
        parcel.writeString(commercialInsuranceEndDate)
        compulsoryInsuranceCompany?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: apply { parcel.writeInt(0) }
        parcel.writeString(compulsoryInsuranceEndDate)
        parcel.writeString(annualInspectionDate)
        parcel.writeString(comment)
        owner?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: apply { parcel.writeInt(0) }
        // Booleans are stored as ints 1 or 0 and decoded with != 0 in the constructor.
        parcel.writeInt(if (flagStatus) 1 else 0)
        parcel.writeString(engineNumber)
        parcel.writeStringList(imgUrls)
        // Marker, size, then each service in list order; the constructor uses the size to build a
        // MutableList of the same length.
        services?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: apply { parcel.writeInt(0) }
        parcel.writeString(lastEnterDateTime)
        parcel.writeInt(consumeCount)
        parcel.writeString(frontTireModel)
        parcel.writeString(rearTireModel)
        parcel.writeString(lastServiceDate)
        // vehicleAccountHistories is non-nullable, so only its size is written, without a presence
        // marker, and each entry is restored through parcelableCreator.
        parcel.writeInt(vehicleAccountHistories.size)
        vehicleAccountHistories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(consumeAmount)
        parcel.writeString(accumulatedRewardPoint)
        parcel.writeString(remainingRewardPoint)
        parcel.writeParcelable(fuelCategory, flags)
        parcel.writeParcelable(useCategory, flags)
        parcel.writeInt(if (ignoreCheck) 1 else 0)
        // inMaintenance is a val set only at construction, so its parcelled value reaches the copy
        // solely through the constructor argument.
        parcel.writeParcelable(inMaintenance, flags)
        parcel.writeInt(if (isNeedEdit) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isNeedUpdateVehicle) 1 else 0)
        // Written as a non-null list, so the constructor's cast of createStringArrayList to
        // MutableList receives a list rather than null.
        parcel.writeStringList(vehicelTypes)
    }

    // Returns 0 because no field carries file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Creates instances through the private Parcel constructor, the only path for restoring a
    // VehicleDto from a Parcel.
    class Creator : Parcelable.Creator<VehicleDto> {
        override fun createFromParcel(parcel: Parcel): VehicleDto {
            return VehicleDto(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDto?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR by reflection; @JvmField exposes the companion
    // property as that static field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDto> = Creator()
    }
}
