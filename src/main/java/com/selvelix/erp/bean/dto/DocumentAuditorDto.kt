/*
 * An auditor entry pairing a UserDto with a LookupDto type and parcelled by @Parcelize. Its
 * selection flags stay out of the parcel, so a rebuilt copy starts unchecked and enabled.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import com.selvelix.erp.view.MultiChooseItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 单据审核人
 */
@Parcelize
class DocumentAuditorDto(
    var id: Long? = null,
    var user: UserDto? = null,
    var type: LookupDto? = null
) : Parcelable, MultiChooseItemType {
    @IgnoredOnParcel
    override var isChecked: Boolean = false
    @IgnoredOnParcel
    override var disable: Boolean = false
}
