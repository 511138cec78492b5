/*
 * A branch record parcelled by @Parcelize from its three constructor fields. The
 * MultiChooseItemType flags are excluded, so a rebuilt copy starts unchecked and enabled.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import com.selvelix.erp.view.MultiChooseItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 云端门店分店
 */
@Parcelize
class CloudBranchDto(
    var id: Long? = null,
    var name: String? = null,
    var shortName: String? = null
) : Parcelable, MultiChooseItemType {
    @IgnoredOnParcel
    override var isChecked: Boolean = false
    @IgnoredOnParcel
    override var disable: Boolean = false
    /**
     * checked is an alias for isChecked; the JvmName keeps its setter from clashing with
     * isChecked's setChecked.
     */
    var checked: Boolean
        get() = isChecked
        @JvmName("setCheckedProperty") set(value) { isChecked = value }
}
