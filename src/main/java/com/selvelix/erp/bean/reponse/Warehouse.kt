package com.selvelix.erp.bean.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 仓库
 */
@Parcelize
data class Warehouse(
    val id: Long? = null,
    val name: String? = null
) : Parcelable
