package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 班组
 */
@Parcelize
data class WorkingTeam(
    val id: Long? = null,
    val name: String? = null
) : Parcelable
