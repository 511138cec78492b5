/*
 * Maintenance item data that Android can pass between components by flattening it into a Parcel.
 * writeToParcel writes the fields in a fixed order, and the CREATOR companion reads them back in
 * exactly that order, so both sides must change together. The charging standard list is written
 * inline through ChargingStandard's own write and create methods, preceded by a presence flag and
 * a count.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

data class MaintenanceBean(
    val category: Category?,
    val chargingStandards: List<ChargingStandard>?,
    val defaultCost: Double,
    val fixedPrice: Double,
    val id: Long,
    val laborHour: Double,
    val name: String?,
    val nameHint: String?,
    val onlineReservation: CommonTypeBean?,
    val serialNo: String?,
    val status: Status?,
    val unitPrice: Double,
    val valuationMethod: CommonTypeBean?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; reading any field out of order shifts every later value
     * and corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
        // A leading 0/1 flag marks whether the list is null
        if (chargingStandards == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count precedes the elements so the reader can size its list and knows how many
            // entries to consume; an empty list writes 1 then 0.
            parcel.writeInt(chargingStandards.size)
            chargingStandards.forEach {
                // Each element is written without a class-name header, so the reader must call
                // ChargingStandard.CREATOR directly rather than readParcelable.
                it.writeToParcel(parcel,flags)
            }

        }
        parcel.writeDouble(defaultCost)
        parcel.writeDouble(fixedPrice)
        parcel.writeLong(id)
        parcel.writeDouble(laborHour)
        parcel.writeString(name)
        parcel.writeString(nameHint)
        parcel.writeParcelable(onlineReservation, flags)
        parcel.writeString(serialNo)
        parcel.writeParcelable(status, flags)
        parcel.writeDouble(unitPrice)
        parcel.writeParcelable(valuationMethod, flags)
    }
    companion object CREATOR : Parcelable.Creator<MaintenanceBean> {
        override fun createFromParcel(parcel: Parcel): MaintenanceBean {
            val category: Category? = parcel.readParcelable(MaintenanceBean::class.java.classLoader)
            var chargingStandards: MutableList<ChargingStandard>?=null
            // A 0 flag restores null, keeping null distinct from an empty list; for example, flag
            // 1 then count 2 reads exactly two ChargingStandard entries.
            if (parcel.readInt() == 0) {
                chargingStandards = null
            }else{
                val num: Int = parcel.readInt()
                chargingStandards =
                    ArrayList<ChargingStandard>(num)
                for (i in 0 until num){
                    chargingStandards.add(ChargingStandard.CREATOR.createFromParcel(parcel))
                }
            }
            val defaultCost = parcel.readDouble()
            val fixedPrice = parcel.readDouble()
            val id = parcel.readLong()
            val laborHour = parcel.readDouble()
            val name = parcel.readString()
            val nameHint = parcel.readString()
            val onlineReservation: CommonTypeBean? = parcel.readParcelable(MaintenanceBean::class.java.classLoader)
            val serialNo = parcel.readString()
            val status: Status? = parcel.readParcelable(MaintenanceBean::class.java.classLoader)
            val unitPrice = parcel.readDouble()
            val valuationMethod: CommonTypeBean? = parcel.readParcelable(MaintenanceBean::class.java.classLoader)
            return MaintenanceBean(
                category,
                chargingStandards,
                defaultCost,
                fixedPrice,
                id,
                laborHour,
                name,
                nameHint,
                onlineReservation,
                serialNo,
                status,
                unitPrice,
                valuationMethod
            )
        }

        /**
         * Supplies an all-null array of the requested size, as Parcelable array support requires.
         */
        override fun newArray(size: Int): Array<MaintenanceBean?> {
            return arrayOfNulls(size)
        }
    }

}
