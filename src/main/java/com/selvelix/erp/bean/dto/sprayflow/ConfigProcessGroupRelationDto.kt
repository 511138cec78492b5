/*
 * Links a group, through groupId, to one process it contains.
 */
package com.selvelix.erp.bean.dto.sprayflow

data class ConfigProcessGroupRelationDto(
    val groupId: Long?,
    val id: Long? ,
    val process: ConfigProcessDto? ,
    val processName: String?
) {
}
