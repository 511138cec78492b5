/*
 * Shows one page inside a bottom sheet. The "type" extra chooses the page, and the remaining
 * intent extras go to that page's newInstance. After layout, the sheet opens expanded, and
 * whenever it reaches the hidden state, whether dragged away, closed by tapping outside, by back
 * or by closeActivity, bottomSheetCallback finishes the activity. An unknown type finishes at
 * once. finish drops the window transition, and onDestroy removes the sheet callback.
 */
package com.selvelix.erp.modules.common

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantConvertGoodsScheduleDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.BusinessTaskType
import com.selvelix.erp.bean.enum_.InventoryQueryType
import com.selvelix.erp.bean.request.MatchAnalysisRequest
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.databinding.ActivityCommonDialogBinding
import com.selvelix.erp.modules.common.addTenantGoods.AddTenantGoodsFragment
import com.selvelix.erp.modules.common.advisorteam.CreateOrEditAdvisorTeamFragment
import com.selvelix.erp.modules.common.audit.modifySurface.ModifySurfaceAuditDetailFragment
import com.selvelix.erp.modules.common.audit.serviceDiscountRate.AuditDetailFragment
import com.selvelix.erp.modules.common.colorpanelsure.ColorPanelSureFragment
import com.selvelix.erp.modules.common.formulaCompare.FormulaCompareFragment
import com.selvelix.erp.modules.common.formuladetail.FormulaDetailFragment
import com.selvelix.erp.modules.common.jobhistorydetail.JobHistoryDetailFragment
import com.selvelix.erp.modules.common.labor.SendLaboratoryFragment
import com.selvelix.erp.modules.common.receive.CashierFragment
import com.selvelix.erp.modules.common.searchCustomer.SearchCustomerFragment
import com.selvelix.erp.modules.common.searchInventory.SearchGoodsInventoryFragment
import com.selvelix.erp.modules.common.searchStorage.SearchSprayInventoryStorageFragment
import com.selvelix.erp.modules.common.searchTenant.SearchTenantFragment
import com.selvelix.erp.modules.common.searchVehicle.SearchVehicleFragment
import com.selvelix.erp.modules.common.searchVehicle.SpraySearchVehicleFragment
import com.selvelix.erp.modules.common.workingtam.CreateOrEditWorkingTeamFragment
import com.selvelix.erp.modules.coupon.send.SendCouponFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 底部弹出的通用页面：根据 "type" 选择要显示的页面，其余参数交给该页面
 */
class CommonDialogActivity : VBaseActivtiy<ActivityCommonDialogBinding>(), View.OnClickListener {

    companion object {
        const val EXTRA_TYPE = "type"
    }

    /**
     * Stays null until the posted setup runs, so closeActivity finishes directly before then.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    override fun createViewBinding(): ActivityCommonDialogBinding {
        return ActivityCommonDialogBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Posting waits for layout so the coordinator's height is measured. Peek height equals
        // that height, so a collapsed sheet still shows as much as the coordinator can.
        binding.coordinator.post {
            behavior = BottomSheetBehavior.from<View>(binding.bottomSheetBehavior).apply {
                peekHeight = binding.coordinator.height
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                // Added here and removed in onDestroy.
                addBottomSheetCallback(bottomSheetCallback)
            }
        }
        binding.touchOutside.setOnClickListener(this)
        // 重建时页面由 FragmentManager 恢复
        if (savedInstanceState == null) {
            val type = intent?.getStringExtra(EXTRA_TYPE)
            // A page is built only on the first creation; on recreation the FragmentManager
            // restores the existing one.
            val fragment = createFragment(type)
            if (fragment == null) {
                finish()
                return
            }
            // The type also serves as the page's tag, so the page can later be found by the same
            // string.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, type)
                .commit()
        }
    }

    /**
     * 按 type 选择页面，并把 intent 中的参数交给该页面
     */
    private fun createFragment(type: String?): Fragment? {
        // Most keys are string literals or page TAG constants, and callers must pass the same
        // value. Extras that are missing or of the wrong type arrive as null, except that
        // searchInventory falls back to TYPE_BATCH, the estimate-weight button flag defaults to
        // true and the laboratory count defaults to 0.
        return when (type) {
            "searchVehicle" -> SearchVehicleFragment.newInstance()
            SpraySearchVehicleFragment.TAG -> SpraySearchVehicleFragment.newInstance()
            "searchCustomer" -> SearchCustomerFragment.newInstance(parcelable<VehicleDto>("vehicle"))
            "searchInventory" -> SearchGoodsInventoryFragment.newInstance(
                (intent?.getSerializableExtra("targetType") as? InventoryQueryType)
                    ?: InventoryQueryType.TYPE_BATCH
            )
            "basicInformation" -> InventoryInformationFragment.newInstance(
                parcelable<Parcelable>("inventoryDto") as? IInventoryQueryDto
            )
            "receivable" -> CashierFragment.newInstance(longExtra("id"), parcelable<ReceivableDto>("receivableDto"))
            // Audit pages are chosen by the code of their BusinessTaskType.
            BusinessTaskType.SERVICE_DISCOUNT_APPLY.code -> AuditDetailFragment.newInstance(
                longExtra("id"), intent?.getStringExtra("targetType")
            )
            BusinessTaskType.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY.code ->
                ModifySurfaceAuditDetailFragment.newInstance(parcelable<DocumentDto>("item"))
            FormulaCompareFragment.TAG -> FormulaCompareFragment.newInstance(
                parcelable<MatchAnalysisRequest>("extra_formula")
            )
            ColorPanelSureFragment.TAG -> ColorPanelSureFragment.newInstance(
                parcelable<WorkOrderDto>("extra_work_order"), parcelable<ColorPanelDto>("extra_color_panel")
            )
            FormulaDetailFragment.TAG -> FormulaDetailFragment.newInstance(
                parcelable<WorkOrderDto>("extra_work_order"),
                parcelable<ReferenceFormulaDto>("extra_formula"),
                intent?.getStringExtra(FormulaDetailFragment.EXTAR_ESTIMATE_TOTAL_WEIGHT),
                intent?.getBooleanExtra(FormulaDetailFragment.EXTAR_NEED_SHOW_USED_BUTTON, true) ?: true,
                parcelable<PaintSampleHistoryDto>("extra_job_history")
            )
            SendLaboratoryFragment.TAG -> SendLaboratoryFragment.newInstance(
                parcelable<WorkOrderDto>("extra_work_order"), intent?.getIntExtra("count", 0) ?: 0
            )
            // Without a job history the result is null, so the activity finishes instead of
            // showing an empty page.
            JobHistoryDetailFragment.TAG -> parcelable<PaintSampleHistoryDto>("extra_job_history")?.let {
                JobHistoryDetailFragment.newInstance(it)
            }
            "createOrEditAdvisorTeam" -> CreateOrEditAdvisorTeamFragment.newInstance(longExtra("id"))
            "createOrEditWorkingTeam" -> CreateOrEditWorkingTeamFragment.newInstance(longExtra("id"), "")
            AddTenantGoodsFragment.TAG -> AddTenantGoodsFragment.newInstance(
                parcelable<TenantConvertDto>("tenantConvertDto"),
                parcelable<TenantConvertGoodsScheduleDto>("tenantGoodsScheduleDto")
            )
            SearchSprayInventoryStorageFragment.TAG -> SearchSprayInventoryStorageFragment.newInstance()
            SearchTenantFragment.TAG -> SearchTenantFragment.newInstance()
            "sendCoupon" -> SendCouponFragment.newInstance(longExtra("serviceId"), longExtra("customerId"), intent?.getStringExtra("plateNo"))
            else -> null
        }
    }

    /**
     * The deprecated untyped getParcelableExtra is used, and its deprecation warning is suppressed
     * here.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> parcelable(key: String): T? {
        // Reading as Parcelable and then casting with as? turns a missing value or one of another
        // type into null instead of throwing.
        return intent?.getParcelableExtra<Parcelable>(key) as? T
    }

    private fun longExtra(key: String): Long? {
        // An absent key gives null rather than 0. For example, with no "id" extra the page gets
        // null, and with id 0 put in it gets 0.
        return intent?.takeIf { it.hasExtra(key) }?.getLongExtra(key, 0L)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // 页面滑出后关闭
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                finish()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * 先隐藏底部页面，隐藏后再关闭
     */
    fun closeActivity() {
        val sheet = behavior
        if (sheet == null) {
            finish()
        } else {
            // Hiding animates the sheet out, and bottomSheetCallback then calls finish when the
            // hidden state is reached.
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun handleOnBackPressed() {
        closeActivity()
    }

    override fun onClick(v: View?) {
        // A second tap that arrives too soon is ignored, so closing does not run twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (v?.id == R.id.touch_outside) {
            closeActivity()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the closing activity plays no window animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Removing the callback first keeps a late state change from calling finish on a destroyed
        // activity.
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroy()
    }
}
