package com.selvelix.erp.modules.warrant.maintenance

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.databinding.ActivityWarrantyMaintenanceBinding
import com.selvelix.erp.modules.maintenances.WarrantyServiceMaintenanceFragment
import com.selvelix.erp.modules.warrant.externalrework.WarrantyExternalReworkActivity

/**
 * 质保返修: the warranty maintenance of a paid spray service (extra "serviceDto", from
 * QRCodeScanV2Activity), shown by WarrantyServiceMaintenanceFragment; the button goes on to the
 * external rework.
 */
class WarrantyMaintenanceActivity : VBaseMVPActivity<ActivityWarrantyMaintenanceBinding, WarrantyMaintenancePresenter>() {

    private var serviceDto: ServiceDto? = null

    /** The vehicle models of the service's vehicle spec, as the server names them. */
    var vehicleTypes: List<VehicleModelTypeDto> = emptyList()
        private set

    override fun createViewBinding(): ActivityWarrantyMaintenanceBinding =
        ActivityWarrantyMaintenanceBinding.inflate(layoutInflater)

    override fun initPresenter(): WarrantyMaintenancePresenter = WarrantyMaintenancePresenter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        @Suppress("DEPRECATION")
        serviceDto = intent?.getParcelableExtra("serviceDto")
        binding.tvTitle.text = "质保返修"
        binding.toolbarBack.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, WarrantyServiceMaintenanceFragment.newInstance(serviceDto))
                .commit()
        }
        binding.btn.setOnClickListener {
            jumpToActivity(WarrantyExternalReworkActivity::class.java, Bundle().apply { putParcelable("serviceDto", serviceDto) })
        }
        mPresenter.vehicleTypes(serviceDto)
    }

    fun updateVehicleTypes(data: List<VehicleModelTypeDto>?) {
        vehicleTypes = data ?: emptyList()
    }
}
