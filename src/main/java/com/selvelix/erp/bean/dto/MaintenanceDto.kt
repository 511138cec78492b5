/*
 * Describes one project entry with pricing fields, category, status, vehicle-type charging
 * standards and a selection flag, and copies it by hand through a Parcel. writeToParcel and
 * createFromParcel must walk the fields in exactly the same order. The id and the nullable nested
 * objects are preceded by an int flag, 0 for null and 1 for present, before the value itself.
 * Category, valuation method and charging standards are written by their own writeToParcel and
 * read by their creators, while status and onlineReservation go through writeParcelable and
 * readParcelable.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import kotlinx.parcelize.parcelableCreator

/**
 * 项目目录
 * @param serialNo 编码
 * @param valuationMethod 计价方式
 * @param nameHint 別名
 * @param category 项目目录分类
 * @param categoryIds 项目目录分类
 * @param defaultCost 材料费
 * @param laborHour 工时费
 * @param unitPrice 工时费单价
 * @param fixedPrice 定价
 * @param status 状态
 */
 data class MaintenanceDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var valuationMethod: ValuationMethod? = null,
    var name: String? = null,
    var nameHint: String? = null,
    var category: MaintenanceCategoryDto? = null,
    var categoryIds: List<Long>? = null,
    var defaultCost: String? = null,
    var laborHour: String? = null,
    var unitPrice: String? = null,
    var fixedPrice: String? = null,
    var status: Status? = null,
    var spraySurface: String? = null,
    var square: String? = null,
    var onlineReservation: CommonTypeWithValueBean? = null,
    var chargingStandards: MutableList<MaintenanceVehicleTypeDto> = mutableListOf(),
    var isSelected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MaintenanceDto> {
        override fun createFromParcel(parcel: Parcel): MaintenanceDto {
            return MaintenanceDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ValuationMethod>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MaintenanceCategoryDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList()) { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(MaintenanceDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(MaintenanceDto::class.java.classLoader),
                (0 until parcel.readInt()).mapTo(ArrayList()) { MaintenanceVehicleTypeDto.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MaintenanceDto>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The double-bang is needed because id is a mutable property, which the compiler
            // cannot smart-cast after the null check.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(serialNo)
            if (valuationMethod == null) writeInt(0) else {
                writeInt(1)
                valuationMethod!!.writeToParcel(this, flags)
            }
            writeString(name)
            writeString(nameHint)
            if (category == null) writeInt(0) else {
                writeInt(1)
                category!!.writeToParcel(this, flags)
            }
            if (categoryIds == null) writeInt(0) else {
                writeInt(1)
                writeInt(categoryIds!!.size)
                categoryIds!!.forEach { writeLong(it) }
            }
            writeString(defaultCost)
            writeString(laborHour)
            writeString(unitPrice)
            writeString(fixedPrice)
            writeParcelable(status, flags)
            writeString(spraySurface)
            writeString(square)
            writeParcelable(onlineReservation, flags)
            // The size goes first so the reader knows how many entries to create before reading
            // them.
            writeInt(chargingStandards.size)
            chargingStandards.forEach { it.writeToParcel(this, flags) }
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents() = 0
}
