/*
 * Holds a user's access-right codes and optional tenant links. Each flag is recomputed on every
 * read and is true only on an exact code match, so an empty list gives false.
 */
package com.selvelix.erp.bean.dto.enoucenter

class MicroSprayUserDto(
    // 微喷权限
    val accessRights: List<String> = mutableListOf(),
    val appTenantUser: AppTenantUserDto? = null,
    val sprayTenant: MicroSprayTenantDto? = null
) {
    val hasLookManagerStatisticBoard: Boolean
        get() = accessRights.any { it == "COMFLOW^FLOW_BOARD_SEARCH" }

    // 是否具有技师权限
    val hasTechnicianAccessRight: Boolean
        get() = accessRights.any { it == "COMFLOW^APP_SEARCH" }
}
