/*
 * Holds one process's station configuration as a Parcelable record: tenant and platform ids,
 * create, update and delete markers, the process id and name, and its station and station-time
 * lists, which default to empty.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigProcessStationDto(
    val appCode: String?,
    val appTenantId: Long?,
    val appTenantName: String?,
    val createById: Long?,
    val createByName: String?,
    val createDatetime: String?,
    val delete: Boolean?,
    val deleteById: Long?,
    val deleteByName: String?,
    val deleteDatetime: String?,
    val id: Long?,
    val parentAppTenantId: Long?,
    val platformId: Long?,
    val processId: Long?,
    val processName: String?,
    val stationName: String?,
    val stations: List<ConfigStationDto> = ArrayList(),
    val updateById: Long?,
    val updateByName: String?,
    val updateDatetime: String?,
    val times: ArrayList<ConfigStationTimeDto> = ArrayList()
) : Parcelable
