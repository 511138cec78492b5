/*
 * Parcelable pair of brand and models text, both optional and null by default.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleAnalysisDto(
    val Brand: String? = null,
    val Models: String? = null
) : Parcelable
