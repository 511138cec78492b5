package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 工位（烤房）可选的作业时长，单位分钟
 */
@Parcelize
data class ConfigStationTimeDto(
    val id: Long? = null,
    val workTime: Int = 0
) : Parcelable
