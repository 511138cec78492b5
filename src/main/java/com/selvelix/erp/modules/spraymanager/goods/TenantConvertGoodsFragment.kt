/*
 * Shows the goods schedules of one tenant conversion in a list, under a collapsible header that
 * names the salesman. The list is fed from tenantConvertDto.goodsSchedules, both in initUI and
 * whenever resetTenantConvertDto supplies new data. Adding and editing open CommonDialogActivity
 * with the DTO in a bundle. Deleting removes the entry locally first, then asks
 * TenantConvertGoodsPresenter to save the whole DTO. The presenter answers through
 * updateGoodsSchedulesSuccess, which broadcasts an UpdateTenantConvertEvent, or through
 * updateGoodsSchedulesFail, which puts the removed entry back.
 */
package com.selvelix.erp.modules.spraymanager.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantConvertGoodsAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantConvertGoodsScheduleDto
import com.selvelix.erp.bean.eventbus.UpdateTenantConvertEvent
import com.selvelix.erp.databinding.FragmentTenantConvertGoodsBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DividerItemDecoration
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus

/**
 * Presentation：租售转化-商品计划
 */
class TenantConvertGoodsFragment :
    VBaseMVPFragment<FragmentTenantConvertGoodsBinding, TenantConvertGoodsPresenter>() {

    /**
     * Set by newInstance or resetTenantConvertDto. It is both the list source and the payload sent
     * to the presenter, so a removal from goodsSchedules is what the save request carries.
     */
    var tenantConvertDto: TenantConvertDto? = null
    internal val mAdapter: TenantConvertGoodsAdapter by lazy {
        TenantConvertGoodsAdapter()
    }
    /**
     * Position of the last tapped row. It stays -1 until the first tap, and at -1 both popup
     * actions do nothing.
     */
    var lastClickPosition: Int = -1
    private val operationDailog by lazy {
        ChooseWindowUtils.create(
            context,
            null,
            arrayListOf(context?.getString(R.string.edit_goods_schedule), context?.getString(R.string.delete)),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String?> {
                // The chosen text is matched against the same string resources that build the
                // popup list, so the two must stay in step.
                override fun clickItem(t: String?) {
                    if (t == context?.getString(R.string.edit_goods_schedule)) {//编辑
                        val tempTenantGoodsScheduleDto = mAdapter.getItemOrNull(lastClickPosition)
                            ?: return
                        val bundle = Bundle().apply {
                            putString("type", "AddTenantGoodsFragment")
                            putParcelable("tenantConvertDto", tenantConvertDto)
                            putParcelable("tenantGoodsScheduleDto", tempTenantGoodsScheduleDto)
                        }
                        jumpToActivity(CommonDialogActivity::class.java, bundle)
                    } else if (t == context?.getString(R.string.delete)) {//删除
                        if (lastClickPosition < 0) return
                        // Finds the entry by id rather than by position. For example, with ids [7,
                        // 9], tapping row 1 gives id 9 and deleteIndex 1. A result of -1 or null
                        // means nothing is removed or sent.
                        val deleteIndex = tenantConvertDto?.goodsSchedules?.indexOfFirst {
                            it.id == mAdapter.getItemOrNull(lastClickPosition)?.id
                        }
                        var deleteGoodsScheduleDto: TenantConvertGoodsScheduleDto? = null
                        if (deleteIndex!=null && deleteIndex != -1) {//删除
                            // The removed entry is kept so that a failed save can restore it.
                            deleteGoodsScheduleDto = tenantConvertDto?.goodsSchedules?.removeAt(deleteIndex)
                            mAdapter.notifyDataSetChanged()
                            mPresenter.updateTenantGoodsSchedule(tenantConvertDto, deleteGoodsScheduleDto)
                        }
                    }
                }

            })
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Only Selvelix tenants can add goods, and the same check gates the edit/delete popup below.
        binding?.addGoodsBtn?.visibility = if (UserManager.getInstance().userBean?.isSelvelixTenant == true) View.VISIBLE else View.GONE
        // The two leading full-width spaces indent the first line of the alert text.
        binding?.tvInfo?.text = "　　${getImportantAlertString()}"
        binding?.recyclerView?.adapter = mAdapter
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(ScreenUtils.dp2px(12f).toInt()))

        mAdapter.setNewInstance(tenantConvertDto?.goodsSchedules)
        binding?.llTopContainer?.setOnClickListener {
            // The selected flag on ivExpand holds the expanded state: selected means the info
            // panel is shown, so a tap flips the flag and then hides or shows llInfoContainer.
            val isExpanded = binding?.ivExpand?.isSelected ?: false
            binding?.ivExpand?.isSelected = !isExpanded
            binding?.llInfoContainer?.visibility =
                if (isExpanded) View.GONE else View.VISIBLE
        }
        binding?.viewMark?.setOnClickListener {
            binding?.llTopContainer?.performClick()
        }

        binding?.addGoodsBtn?.setOnClickListener {
            //增加商品计划
            val bundle = Bundle().apply {
                putString("type", "AddTenantGoodsFragment")
                putParcelable("tenantConvertDto", tenantConvertDto)
            }
            jumpToActivity(CommonDialogActivity::class.java, bundle)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.getInstance().userBean?.isSelvelixTenant == true)
                operationDailog?.show()
            // The position is stored on every tap, even when the popup is not shown.
            lastClickPosition = position
        }
    }

    /**
     * Replaces the DTO and reloads the list from its goodsSchedules. The header text set in initUI
     * is not rebuilt here.
     */
    fun resetTenantConvertDto(tempTenantConvertDto: TenantConvertDto?) {
        this.tenantConvertDto = tempTenantConvertDto
        mAdapter.setNewInstance(tenantConvertDto?.goodsSchedules)
    }

    fun updateGoodsSchedulesSuccess() {
        // Posts on the default EventBus so that subscribers elsewhere learn the schedules were
        // saved.
        EventBus.getDefault().post(UpdateTenantConvertEvent(true))
    }

    fun updateGoodsSchedulesFail(deleteGoodsScheduleDto: TenantConvertGoodsScheduleDto?) {
        if (deleteGoodsScheduleDto != null) {
            // Appends the restored entry to the end of the list, not at its former index.
            tenantConvertDto?.goodsSchedules?.add(deleteGoodsScheduleDto)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the header from the prefix string, then the salesman's name or nothing, then the
     * phone in parentheses only if it is non-empty, then "。". For example, name A and phone 123
     * give prefix + "A(123)。", while no salesman gives prefix + "。".
     */
    private fun getImportantAlertString(): String =
        "${getString(R.string.tenant_convert_goods_schedule)}${tenantConvertDto?.salesman?.name ?: ""}${
            if (tenantConvertDto?.salesman?.cellphone.isNullOrEmpty()) "" else "(${tenantConvertDto?.salesman?.cellphone ?: ""})"
        }。"

    companion object {
        /**
         * Tenant goods fragment
         * @param tenantConvertDto TenantConvertDto? 租售转化详情
         * @return TenantConvertGoodsFragment
         */
        @JvmStatic
        fun newInstance(
            tenantConvertDto: TenantConvertDto?
        ): TenantConvertGoodsFragment {
            return TenantConvertGoodsFragment().apply {
                this.tenantConvertDto = tenantConvertDto

            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTenantConvertGoodsBinding =
        FragmentTenantConvertGoodsBinding.inflate(inflater, container, false)

    override fun initPresenter(): TenantConvertGoodsPresenter = TenantConvertGoodsPresenter()
}
