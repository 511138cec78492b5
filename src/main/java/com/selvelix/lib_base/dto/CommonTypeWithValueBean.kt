/*
 * Parcels the six base strings through CommonTypeBean and then the value. createFromParcel reads
 * the strings back through CommonTypeBean.CREATOR in the same order, then reads the value and
 * copies the base fields into the new object.
 */
package com.selvelix.lib_base.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A yes/no flag as the server sends it: code "Y" or "N", its message, and the flag as a boolean.
 */
class CommonTypeWithValueBean(
    code: String? = null,
    message: String? = null,
    var value: Boolean? = null
) : CommonTypeBean(code, message) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeValue keeps null apart from false. It is read back right after the six base
        // strings.
        parcel.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonTypeWithValueBean> = object : Parcelable.Creator<CommonTypeWithValueBean> {
            override fun createFromParcel(parcel: Parcel): CommonTypeWithValueBean {
                // Reads exactly the six strings the base writeToParcel wrote, which leaves the
                // parcel positioned at the value.
                val base = CommonTypeBean.CREATOR.createFromParcel(parcel)
                return CommonTypeWithValueBean(base.code, base.message,
                    parcel.readValue(Boolean::class.java.classLoader) as Boolean?).apply {
                    // The constructor takes only code and message, so the other four base fields
                    // are copied here.
                    name = base.name
                    codeTypeId = base.codeTypeId
                    description = base.description
                    type = base.type
                }
            }

            override fun newArray(size: Int): Array<CommonTypeWithValueBean?> = arrayOfNulls(size)
        }
    }
}
