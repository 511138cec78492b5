/*
 * Parcelable data class where only code can be reassigned; all four properties default to null.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValuationMethod(
    var code: String? = null,
    val description: String? = null,
    val message: String? = null,
    val type: String? = null
) : Parcelable
