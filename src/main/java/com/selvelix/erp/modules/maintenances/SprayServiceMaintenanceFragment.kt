package com.selvelix.erp.modules.maintenances

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.modules.spray.v2.SprayActivityV2
import com.selvelix.erp.utils.EConfigs
import com.selvelix.lib_base.isNullOrZero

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

    // The surface chooser gives back the whole choice: saved rows as they went, new surfaces as
    // rows with this page's defaults.
    private val sprayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val chosen = result.data?.getParcelableArrayListExtra<ServiceMaintenanceDto>(EConfigs.EXTRA_MAINTENANCES)
                ?: return@registerForActivityResult
            mAdapter.setList(chosen.map { if (it.id.isNullOrZero()) createServiceMaintenanceDto(serviceMaintenanceDto = it) else it })
            resetServiceMaintencesTabCount()
            postServiceChanged()
        }

    /** Opens the surface chooser with this page's rows, car type and surface type. */
    override fun onClickAddMaintenances() {
        jumpToActivity(SprayActivityV2::class.java, Bundle().apply {
            mAdapter.data.firstNotNullOfOrNull { it.vehicle?.code }?.let { putString(EConfigs.EXTRA_TYPE, it) }
            putString("surfaceType", getSurfaceType())
            putParcelableArrayList(EConfigs.EXTRA_MAINTENANCES, ArrayList(mAdapter.data))
            putParcelable(EConfigs.EXTRA_VEHICLE, mServiceDto?.vehicle)
            putParcelable("businessChannel", mServiceDto?.businessChannel)
            putLong("vehicleTypeId", mServiceDto?.vehicle?.type?.id ?: 0L)
            putString(SprayActivityV2.EXTAR_FROM_PAGE,
                if (createType() == "warranty") SprayActivityV2.PAGE_FROM_WARRANT else SprayActivityV2.PAGE_FROM_ORDER)
        }, sprayLauncher)
    }

    override fun onClickTopItem1() = openOneKey("oneKeyAssign")

    override fun onClickTopItem2() = openOneKey("oneKeyChargeMethod")
}
