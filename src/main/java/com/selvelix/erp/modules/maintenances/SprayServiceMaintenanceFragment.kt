package com.selvelix.erp.modules.maintenances

import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.modules.spray.SurfaceNewType

/**
 * 钣喷项目 tab of the service-items editor: the spray rows of one surface type (whole paint here;
 * spot repair, cover and warranty in the subclasses).
 */
open class SprayServiceMaintenanceFragment : VServiceMaintenanceFragment() {

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?) = SprayServiceMaintenanceFragment().apply {
            mServiceDto = serviceDto
        }
    }

    open fun getSurfaceType(): String = SurfaceNewType.PAINT.code

    /** Lets a page veto the editor's save; the whole-paint page never does. */
    open fun onInterceptedToSaved(): Boolean = false

    override fun serviceMaintenceFilterPredicate(maintenance: ServiceMaintenanceDto): Boolean =
        maintenance.isSprayMaintence && (maintenance.surfaceType?.code ?: SurfaceNewType.PAINT.code) == getSurfaceType()

    override fun createType(): String = TYPE_SPARY_MAINTENANCE

    override fun onClickTopItem1() = openOneKey("oneKeyAssign")

    override fun onClickTopItem2() = openOneKey("oneKeyChargeMethod")
}
