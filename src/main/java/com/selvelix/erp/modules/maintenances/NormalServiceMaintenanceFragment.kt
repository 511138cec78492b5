/*
 * Shows the service's non-spray maintenance rows and adds rows picked in SearchProjectsActivity.
 * Each picked item becomes a row through createServiceMaintenanceDto. After that the tab count is
 * refreshed and the change is posted, the same order the spray tab follows.
 */
package com.selvelix.erp.modules.maintenances

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.modules.search.projects.SearchProjectsActivity

/**
 * 普通维修项目 tab of the service-items editor: the rows without spray surfaces; adding one picks a
 * maintenance item from the catalogue (SearchProjectsActivity).
 */
class NormalServiceMaintenanceFragment : VServiceMaintenanceFragment() {

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?) = NormalServiceMaintenanceFragment().apply {
            mServiceDto = serviceDto
        }
    }

    /**
     * Registered as a field initializer, because a result launcher must be registered before the
     * fragment starts.
     */
    private val searchProjectsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A result without the "maintenance" extra adds nothing.
            val maintenance = result.data?.getParcelableExtra<MaintenanceDto>("maintenance") ?: return@registerForActivityResult
            mAdapter.addData(createServiceMaintenanceDto(maintenance))
            resetServiceMaintencesTabCount()
            postServiceChanged()
        }

    override fun onClickAddMaintenances() {
        jumpToActivity(SearchProjectsActivity::class.java, null, searchProjectsLauncher)
    }

    /**
     * Every row not flagged as spray belongs on this tab, whatever its surface type.
     */
    override fun serviceMaintenceFilterPredicate(maintenance: ServiceMaintenanceDto): Boolean =
        !maintenance.isSprayMaintence

    override fun createType(): String = TYPE_NORMAL_MAINTENANCE

    override fun onClickTopItem1() = openOneKey("oneKeyAssign")

    override fun onClickTopItem2() = openOneKey("oneKeyChargeMethod")
}
