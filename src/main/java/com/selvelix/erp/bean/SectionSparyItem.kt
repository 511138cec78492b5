/*
 * Either a section header or a row with an optional maintenance record; header text defaults to
 * empty.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

class SectionSparyItem(override val isHeader: Boolean, val header: String? = "", val maintenance: ServiceMaintenanceDto? = null)
    : SectionEntity
