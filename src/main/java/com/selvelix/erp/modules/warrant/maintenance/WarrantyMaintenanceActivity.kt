/*
 * Hosts the maintenance fragment for the service taken from the "serviceDto" extra and starts the
 * external rework picker from the button. The picker's result comes back through reworkLauncher,
 * which asks the presenter to create the rework. reworkSuccess then closes the page. The service's
 * vehicle types are queried at start and stored in vehicleTypes for readers outside the activity.
 */
package com.selvelix.erp.modules.warrant.maintenance

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.databinding.ActivityWarrantyMaintenanceBinding
import com.selvelix.erp.modules.maintenances.WarrantyServiceMaintenanceFragment
import com.selvelix.erp.modules.warrant.externalrework.WarrantyExternalReworkActivity
import com.selvelix.erp.utils.ToastUtils

/**
 * 质保返修: the warranty maintenance of a paid spray service (extra "serviceDto", from
 * QRCodeScanV2Activity), shown by WarrantyServiceMaintenanceFragment; the button goes on to the
 * external rework, whose chosen reasons create the service's rework.
 */
class WarrantyMaintenanceActivity : VBaseMVPActivity<ActivityWarrantyMaintenanceBinding, WarrantyMaintenancePresenter>() {

    /**
     * Read from the intent once in initView. It is later sent both to the rework picker and to the
     * rework request.
     */
    private var serviceDto: ServiceDto? = null

    /** The vehicle models of the service's vehicle spec, as the server names them. */
    var vehicleTypes: List<VehicleModelTypeDto> = emptyList()
        private set

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private val reworkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val reasons = result.data?.getStringArrayListExtra("reasons")
        // A rework is created only when the result is OK and it carries at least one reason;
        // cancelling or an empty list does nothing.
        if (result.resultCode == Activity.RESULT_OK && !reasons.isNullOrEmpty()) mPresenter.rework(serviceDto, reasons)
    }

    override fun createViewBinding(): ActivityWarrantyMaintenanceBinding =
        ActivityWarrantyMaintenanceBinding.inflate(layoutInflater)

    override fun initPresenter(): WarrantyMaintenancePresenter = WarrantyMaintenancePresenter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        @Suppress("DEPRECATION")
        serviceDto = intent?.getParcelableExtra("serviceDto")
        binding.tvTitle.text = "质保返修"
        binding.toolbarBack.setOnClickListener { finish() }
        // After a recreation the fragment manager restores the fragment itself, so it is added
        // only on the first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, WarrantyServiceMaintenanceFragment.newInstance(serviceDto))
                .commit()
        }
        binding.btn.setOnClickListener {
            jumpToActivity(WarrantyExternalReworkActivity::class.java, Bundle().apply { putParcelable("serviceDto", serviceDto) }, reworkLauncher)
        }
        // The result is expected in updateVehicleTypes; until then vehicleTypes is empty.
        mPresenter.vehicleTypes(serviceDto)
    }

    fun updateVehicleTypes(data: List<VehicleModelTypeDto>?) {
        // A null result is stored as an empty list, so readers never see null.
        vehicleTypes = data ?: emptyList()
    }

    fun reworkSuccess() {
        ToastUtils.showToast(getString(R.string.create_success))
        finish()
    }
}
