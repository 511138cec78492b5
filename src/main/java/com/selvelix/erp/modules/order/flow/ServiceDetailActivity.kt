/*
 * Hosts three pages (quality, settlement and more) over one ServiceDto that the presenter loads
 * when the activity starts. Each query result is stored in serviceDto and pushed to every live
 * page through bindService, and pages built later read serviceDto themselves. Saving runs the
 * other way: the quality and settlement pages copy their inputs into that same dto, then the
 * presenter sends it. The presenter also calls back here for failures, vehicle types and the
 * warranty QR code, and openAuditPage starts the discount approval.
 */
package com.selvelix.erp.modules.order.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.bean.dto.VehicleTypeApplyAuditDto
import com.selvelix.erp.bean.enum_.BusinessTaskType
import com.selvelix.erp.databinding.ActivityServiceDetailBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.common.audit.serviceDiscountRate.AuditDetailFragment
import com.selvelix.erp.modules.order.more.MoreFragment
import com.selvelix.erp.modules.order.quality.QualityFragment
import com.selvelix.erp.modules.order.settlement.SettlementFragment
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.ToastUtils
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 工单详情（质检 / 结算 / 更多）。Started with extra `serviceId`, and optionally the tab to open.
 * The pages edit one shared ServiceDto, which the save button sends back.
 */
class ServiceDetailActivity : VBaseMVPActivity<ActivityServiceDetailBinding, ServiceDetailPresenter>() {

    companion object {
        const val EXTRA_TAB = "tabIndex"
        const val TAB_QUALITY = 0
        const val TAB_SETTLEMENT = 1
        const val TAB_MORE = 2
        private val TITLES = arrayOf("质检", "结算", "更多")
    }

    /**
     * The last loaded order, the same object the pages bind from and collect into; null until a
     * query succeeds.
     */
    var serviceDto: ServiceDto? = null
        private set
    var vehicleTypes: ArrayList<VehicleModelTypeDto>? = null
        private set
    private var serviceId: Long? = null

    override fun initData() {
        super.initData()
        // A missing extra gives 0 rather than null.
        serviceId = intent?.getLongExtra("serviceId", 0L)
        mPresenter.getService(serviceId, isFirstQuery = true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TITLES.size
            override fun createFragment(position: Int): Fragment = when (position) {
                TAB_QUALITY -> QualityFragment()
                TAB_SETTLEMENT -> SettlementFragment()
                else -> MoreFragment()
            }
        }
        // With the limit at the page count all three fragments are kept alive, so pages() can
        // reach each one to bind or collect.
        binding.viewPager2.offscreenPageLimit = TITLES.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = TITLES[position]
        }.attach()
        val tab = intent?.getIntExtra(EXTRA_TAB, TAB_QUALITY) ?: TAB_QUALITY
        // An out-of-range tab is clamped, so 5 opens page 2 and -1 opens page 0.
        binding.viewPager2.setCurrentItem(tab.coerceIn(0, TITLES.size - 1), false)
        binding.btnSave.setOnClickListener {
            // Drops fast repeated taps so the order is not sent twice in a row.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            save()
        }
    }

    /**
     * Every fragment in the activity's manager; callers narrow the list by type.
     */
    private fun pages() = supportFragmentManager.fragments

    /**
     * Each page writes what was typed into the shared dto before it is sent.
     */
    fun save() {
        // Nothing is saved before an order has loaded.
        val dto = serviceDto ?: return
        // Only the quality and settlement pages take input, so the more page is not asked to
        // collect.
        pages().forEach {
            when (it) {
                is QualityFragment -> it.collect(dto)
                is SettlementFragment -> it.collect(dto)
            }
        }
        mPresenter.putService(dto)
    }

    fun queryServiceSuccess(dto: ServiceDto, isPutSuccess: Boolean, isFirstQuery: Boolean) {
        serviceDto = dto
        // When the result follows a save, the loader is closed and success is shown.
        if (isPutSuccess) {
            hideProgressLoading()
            ToastUtils.showToast("保存成功")
        }
        pages().forEach {
            when (it) {
                is QualityFragment -> it.bindService(dto)
                is SettlementFragment -> it.bindService(dto)
                is MoreFragment -> it.bindService(dto)
            }
        }
    }

    fun queryServiceFail() {
        hideProgressLoading()
        // The toast shows only when nothing has loaded yet; a failed reload keeps the earlier
        // order on screen.
        if (serviceDto == null) ToastUtils.showToast("工单查询失败")
    }

    fun putServiceFail() {
        hideProgressLoading()
    }

    fun resetCoverSpray(dto: ServiceDto) {
        // Only the more page shows cover data, so only it is rebound.
        pages().filterIsInstance<MoreFragment>().forEach { it.bindService(dto) }
    }

    fun resetVehicleAuditApplyInfo(audit: VehicleTypeApplyAuditDto?, surfaceType: String?) {
        pages().filterIsInstance<MoreFragment>().forEach { it.showVehicleTypeAudit(audit, surfaceType) }
    }

    fun updateVehicleTypes(data: ArrayList<VehicleModelTypeDto>?) {
        vehicleTypes = data
    }

    /**
     * The server asked for approval (discount below the allowed rate): open the discount
     * application for this order.
     */
    fun openAuditPage() {
        jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
            putString("type", BusinessTaskType.SERVICE_DISCOUNT_APPLY.code)
            // The id falls back from the loaded order to the serviceId read at start, then to 0.
            putLong("id", serviceDto?.id ?: serviceId ?: 0L)
            putString("targetType", AuditDetailFragment.TYPE_CREAT_OR_DISCARD)
        })
    }

    fun getWarrantQrcode() {
        // Null when the order has no spray work order; the more page hides the QR row in that
        // case.
        mPresenter.getWarrantQrcode(serviceDto?.enosprayWorkOrder?.id)
    }

    fun getEnosparyQrcodeSuccess(data: ArrayList<String>?) {
        // Only the first link is previewed; a null or empty list, or an empty first link, gives a
        // toast instead.
        val url = data?.firstOrNull()
        if (url.isNullOrEmpty()) {
            ToastUtils.showToast("暂无质保二维码")
            return
        }
        PictureSelectorUtils.openPreview(this, localMedias = arrayListOf(newLocalMedia(url)))
    }

    override fun getTitleString(): String = "工单详情"

    override fun initPresenter(): ServiceDetailPresenter = ServiceDetailPresenter()

    override fun createViewBinding(): ActivityServiceDetailBinding =
        ActivityServiceDetailBinding.inflate(layoutInflater)
}
