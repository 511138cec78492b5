package com.selvelix.erp.modules.maintenances

import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.spray.SurfaceNewType

/**
 * 喷涂车衣 tab of the service-items editor: the spray rows of the cover-paint surface type.
 */
class CoverServiceMaintenanceFragment : SprayServiceMaintenanceFragment() {

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?) = CoverServiceMaintenanceFragment().apply {
            mServiceDto = serviceDto
        }
    }

    override fun getSurfaceType(): String = SurfaceNewType.COVER_PAINT.code
}
