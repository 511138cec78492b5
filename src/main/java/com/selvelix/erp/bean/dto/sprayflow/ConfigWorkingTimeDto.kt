/*
 * Holds one working-time configuration record as an immutable value: per-step time fields, the
 * config, process and project it belongs to, tenant identifiers, and create, update and delete
 * audit fields; every property is nullable, so readers must handle absent values.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.bean.dto.LookupDto

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * audit fields.
 */
data class ConfigWorkingTimeDto(
    val appCode: String?,
    val appTenantId: Int?,
    val appTenantName: String?,
    val baseTime: Int?,
    //检验
    val checkTime: Int?,
    val colourMixingTime: Int?,
    //配置id
    val configId: Int?,
    val configName: String?,
    val createById: Int?,
    val createByName: String?,
    val createDatetime: String?,
    val delete: Boolean?,
    val deleteById: Int?,
    val deleteByName: String?,
    val deleteDatetime: String?,
    //前检验工时
    val frontCheckTime:Int?,
    val id: Int?,
    //漏气检查工时
    val lossTime:Int?,
    //上机工时
    val machineTime: Int?,
    val metalTime: Int?,
    val parentAppTenantId: Int?,
    val plasticTime: Int?,
    val plateTime: Int?,
    val platformId: Int?,
    val polishingTime: Int?,
    //工艺id
    val processId: Int?,
    val processName: String?,
    val projectId: Int?,
    val projectName: String?,
    val projectType: LookupDto?,
    val sprayTime: Int?,
    val technicianKind: LookupDto?,
    val updateById: Int?,
    val updateByName: String?,
    val updateDatetime: String?,
    val workingTime: Int?,
)
