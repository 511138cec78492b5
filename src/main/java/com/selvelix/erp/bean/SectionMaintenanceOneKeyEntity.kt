package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

/**
 * A row of the one-key assign list: either a section header (its title and how many items follow)
 * or one maintenance item, which the user can check.
 */
class SectionMaintenanceOneKeyEntity private constructor(
    val header: String?,
    val count: Int,
    val serviceMaintenceDto: ServiceMaintenanceDto?
) : SectionEntity {

    var isChecked: Boolean = false

    constructor(header: String?, count: Int) : this(header, count, null)

    constructor(serviceMaintenceDto: ServiceMaintenanceDto?) : this(null, 0, serviceMaintenceDto)

    override val isHeader: Boolean
        get() = serviceMaintenceDto == null && header != null
}
