package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 类型字典项
 */
@Parcelize
data class Type(
    val code: String? = null,
    val message: String? = null,
    val description: String? = null,
    val type: String? = null
) : Parcelable
