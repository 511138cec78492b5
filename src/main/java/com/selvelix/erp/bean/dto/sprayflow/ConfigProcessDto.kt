/*
 * Describes one configured process; every field except isSelected is nullable and read-only.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigProcessDto(
    val id: Long? = null,
    val processName: String? = null,
    val sort: Int? = null,
    val isChoose: Boolean? = null,
    val isAll:Boolean? = null,
    val stationName:String? = null,
    val processGroup:String? = null,
    var isSelected: Boolean = false // 用于记录是否被选中
) : Parcelable
