package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 是否涡轮增压（字典项）
 */
@Parcelize
data class TurboCharged(
    val code: String? = null,
    val message: String? = null,
    val description: String? = null,
    val type: String? = null
) : Parcelable
