/*
 * Describes a named process group with creation, update and deletion audit fields; its processes
 * are reached through relation entries in the mutable process list.
 */
package com.selvelix.erp.bean.dto.sprayflow

/**
 * Only process and isUse have defaults, an empty list and false, so callers may omit them.
 */
data class ConfigProcessGroupDto(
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
    val groupName: String?,
    val id: Long?,
    val isAcquiesce: Boolean?,
    val isAuto: Boolean?,
    val parentAppTenantId: Long?,
    val platformId: Long?,
    val process: MutableList<ConfigProcessGroupRelationDto> = mutableListOf<ConfigProcessGroupRelationDto>(),
    val updateById: Long?,
    val updateByName: String?,
    val updateDatetime: String?,
    val isUse:Boolean = false,
)
