package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 车型
 */
@Parcelize
data class VehicleTypeBean(
    val id: Long? = null,
    val name: String? = null
) : Parcelable
