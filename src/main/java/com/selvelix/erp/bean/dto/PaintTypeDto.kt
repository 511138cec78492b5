/*
 * Models one entry in the paint brand list that a multi-choose view can check or disable, and
 * parcels it by hand. The custom Parceler writes the brand, the inherited text fields and the
 * charging standards, and create reads them back in that same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel

import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.lib_base.dto.CommonTypeBean

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * 对应接口：油漆品牌列表
 */
@Parcelize
class PaintTypeDto(
    val brand: CommonTypeBean? = null,
    var chargingStandards: MutableList<ChargingStandard> = arrayListOf()
) : CommonTypeBean(), MultiChooseItemType {
    override var isChecked: Boolean = false
    override var disable: Boolean = false
    /**
     * The setter is renamed on the JVM because isChecked already produces a setChecked method.
     */
    var checked: Boolean
        get() = isChecked
        @JvmName("setCheckedProperty") set(value) { isChecked = value }

    /**
     * write and create must stay in the same field order, or values land in the wrong fields.
     */
    private companion object : Parceler<PaintTypeDto> {
        override fun PaintTypeDto.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(brand, flags)
            parcel.writeString(code)
            parcel.writeString(description)
            parcel.writeString(message)
            parcel.writeString(type)
            parcel.writeList(chargingStandards)
        }

        override fun create(parcel: Parcel): PaintTypeDto {
            // brand is read first because write puts it first.
            return PaintTypeDto(parcel.readParcelable(CommonTypeBean::class.java.classLoader)).apply {
                code = parcel.readString()
                description = parcel.readString()
                message = parcel.readString()
                type = parcel.readString()
                // Fills the empty list that the constructor default supplies.
                parcel.readList(this.chargingStandards, ChargingStandard::class.java.classLoader)
            }
        }

    }
}
