/*
 * Spot-repair variant of the spray maintenance screen. newInstance sets mServiceDto directly
 * rather than through arguments, and the surface type code depends on the logged-in user.
 */
package com.selvelix.erp.modules.maintenances

import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.spray.SurfaceNewType

class SpotServiceMaintenanceFragment : SprayServiceMaintenanceFragment() {

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?): SpotServiceMaintenanceFragment {
            return SpotServiceMaintenanceFragment().apply {
                mServiceDto = serviceDto
            }
        }
    }

    /**
     * Returns SELVELIX_SPOT_REPAIR when isSelvelixPointRepair is true. It returns SPOT_REPAIR when
     * that is false or no user is stored.
     */
    override fun getSurfaceType(): String {
        return if (UserManager.getInstance().userBean?.isSelvelixPointRepair() == true) {
            SurfaceNewType.SELVELIX_SPOT_REPAIR.code
        } else {
            SurfaceNewType.SPOT_REPAIR.code
        }
    }
}
