package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户
 */
@Parcelize
data class User(
    val id: Long? = null,
    val name: String? = null,
    val cellphone: String? = null
) : Parcelable
