/*
 * Carries only the optional id of a spray tenant, linked from MicroSprayUserDto.
 */
package com.selvelix.erp.bean.dto.enoucenter

class MicroSprayTenantDto(
    val id: Long?
)
