package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 版本更新配置
 */
@Parcelize
data class UpdateConfigDto(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val releaseNote: String? = null,
    val isForce: Boolean = false,
    val downloadUrl: String? = null
) : Parcelable
