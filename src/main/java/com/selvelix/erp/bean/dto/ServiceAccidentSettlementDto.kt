/*
 * Carries the settlement details of an accident-handling item (claim, incident, settlement and
 * evidence fields) and lets them pass between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed sequence, and CREATOR.createFromParcel reads them back in that
 * same sequence as positional constructor arguments. Both methods depend on that shared order, so
 * adding, removing or reordering a field means changing both together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

/**
 * 出险处理item的结算数据
 */
class ServiceAccidentSettlementDto(
    var id:Long? = null,
    // 索赔单位
    var claimsCompany:String? = null,
    // 出险时间
    var riskDatetime:String? = null,
    // 出险地点
    var riskSpot:String? = null,
    // 驾驶员
    var riskDriver:String? = null,
    // 损失证明
    var prove:CommonTypeBean? = null,
    // 结算时间
    var settlingDatetime:String? = null,
    // 交接人
    var settlingPerson:String? = null,
    // 类别
    var type:CommonTypeBean? = null,
    // 事故责任
    var direct:CommonTypeWithValueBean? = null,
    // 事故说明
    var accidentComment:String? = null,
    // 结算金额
    var amount:String? = "",
    // 车辆说明
    var vehicleComment:String? = null,
    // 事故书凭证
    var accidentBookImgUrl:String? = null,
    // 定损单凭证
    var damageOrderImgUrl:String? = null,
    var ignoreCheck:Boolean = true
) : Parcelable {

    /**
     * The write order here must match, field for field, the argument order in createFromParcel,
     * because Parcel stores no field names and reads are purely sequential.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value
        val id = this.id
        if (id == null) {
            // A null id writes only the 0 flag and no long, so the reader must check the flag
            // before reading a long.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(claimsCompany)
        parcel.writeString(riskDatetime)
        parcel.writeString(riskSpot)
        parcel.writeString(riskDriver)
        // The nested beans are written through their own Parcelable code, and the reader loads
        // them with this class's class loader.
        parcel.writeParcelable(prove, flags)
        parcel.writeString(settlingDatetime)
        parcel.writeString(settlingPerson)
        parcel.writeParcelable(type, flags)
        parcel.writeParcelable(direct, flags)
        parcel.writeString(accidentComment)
        // amount defaults to an empty string but can still be set to null, and writeString accepts
        // null, so null survives the round trip.
        parcel.writeString(amount)
        parcel.writeString(vehicleComment)
        parcel.writeString(accidentBookImgUrl)
        parcel.writeString(damageOrderImgUrl)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the reader treats
        // any nonzero value as true.
        parcel.writeInt(if (ignoreCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceAccidentSettlementDto> {
        override fun createFromParcel(parcel: Parcel): ServiceAccidentSettlementDto {
            // The arguments are read positionally in constructor order; for example, id 42 was
            // written as 1 then 42, so the flag read gives 1 and readLong returns 42, while a
            // written 0 yields null with no long read.
            return ServiceAccidentSettlementDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceAccidentSettlementDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceAccidentSettlementDto::class.java.classLoader),
                parcel.readParcelable(ServiceAccidentSettlementDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Gives the framework an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<ServiceAccidentSettlementDto?> {
            return arrayOfNulls(size)
        }
    }
}
