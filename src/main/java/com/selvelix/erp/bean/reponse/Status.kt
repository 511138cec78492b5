package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 是/否等通用状态字典项
 */
@Parcelize
data class Status(
    val code: String? = null,
    val message: String? = null,
    val description: String? = null,
    val type: String? = null
) : Parcelable
