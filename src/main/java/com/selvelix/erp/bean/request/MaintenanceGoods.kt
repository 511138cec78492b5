/*
 * Holds one maintenance line item (charge method, planned count, price string, three typed values,
 * a specification, a part and an expand flag) and makes it Parcelable. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them, so a new field has to go at the same
 * position in both.
 */
package com.selvelix.erp.bean.request

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.PartsBean
import com.selvelix.erp.bean.reponse.Specification
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

/**
 * Price is a string that defaults to "0", and the three typed values default to new
 * CommonTypeWithValueBean instances rather than null.
 */
data class MaintenanceGoods(
    var chargingMethod: ChargeMethod? = null,   //计费类型
    var planCount: Int = 0,   //数量
    var price: String? = "0",   //价格
    var fromQuotation: CommonTypeWithValueBean? = CommonTypeWithValueBean(),   //费用来源
    var inflatedFlag: CommonTypeWithValueBean? = CommonTypeWithValueBean(),   //是否虚开
    var returnFinished: CommonTypeWithValueBean? = CommonTypeWithValueBean(),   //是否拆回
    var goodsSpecification: Specification ? = null,   //零件的规格信息
    var goods: PartsBean? = null,  //零件
    var isExpand : Boolean = false
)  : Parcelable {
    /**
     * Reads the fields back in writeToParcel order, and any nonzero byte restores isExpand as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChargeMethod::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readParcelable(Specification::class.java.classLoader),
        parcel.readParcelable(PartsBean::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chargingMethod, flags)
        parcel.writeInt(planCount)
        parcel.writeString(price)
        parcel.writeParcelable(fromQuotation, flags)
        parcel.writeParcelable(inflatedFlag, flags)
        parcel.writeParcelable(returnFinished, flags)
        parcel.writeParcelable(goodsSpecification, flags)
        parcel.writeParcelable(goods, flags)
        // Writes the Boolean as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isExpand) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static creator, and newArray
     * returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MaintenanceGoods> {
        override fun createFromParcel(parcel: Parcel): MaintenanceGoods {
            return MaintenanceGoods(parcel)
        }

        override fun newArray(size: Int): Array<MaintenanceGoods?> {
            return arrayOfNulls(size)
        }
    }
}
