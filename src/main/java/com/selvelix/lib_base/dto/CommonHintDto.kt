package com.selvelix.lib_base.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One suggestion of a common-hint list (banks, invoice types, introducers...): its name and type. It travels
 * in fragment arguments (payment methods), so it is Parcelable.
 */
@Parcelize
data class CommonHintDto(
    var id: Long? = null,
    var name: String? = null,
    var type: CommonTypeBean? = null
) : Parcelable
