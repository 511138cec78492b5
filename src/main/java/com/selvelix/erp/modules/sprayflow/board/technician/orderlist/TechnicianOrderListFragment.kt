/*
 * Lists the flow work orders of one tab for a technician, reloading them each time the fragment
 * returns to the front. newInstance stores the tab code in the arguments, and initData copies it
 * into the view model's type. Tapping an order asks the view model for its processes. Each uiState
 * then goes to handleSprayFlowUiState, and the later steps it triggers come back through the
 * interface methods below, each passed on to the view model.
 */
package com.selvelix.erp.modules.sprayflow.board.technician.orderlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.adapter.sprayflow.TechnicianServiceListAdapter
import com.selvelix.erp.base.BaseRecyclerViewFragment
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.sprayflow.ISprayFlowStateHandleInterface
import com.selvelix.lib_base.utils.DoubleUtils

/**
 * 车间技师的工单列表（待派车辆工单 / 我的施工 / 我的暂停 / 我的等待），按 tab code 查询。
 * 点击工单后依次选择工序与作业，再开始、重新开始或内部退回，各步由 ISprayFlowStateHandleInterface 处理。
 */
class TechnicianOrderListFragment :
    BaseRecyclerViewFragment<FlowWorkOrderDto, TechnicianOrderListViewModel>(),
    ISprayFlowStateHandleInterface {

    companion object {
        private const val EXTRA_TAB_CODE = "extra_tab_code"

        @JvmStatic
        fun newInstance(tabCode: String) = TechnicianOrderListFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_TAB_CODE, tabCode) }
        }
    }

    /**
     * Without the argument the tab code is empty.
     */
    private val tabCode: String get() = arguments?.getString(EXTRA_TAB_CODE) ?: ""

    /**
     * Dialogs of the interface are shown with the child fragment manager.
     */
    override val mfragmentManager: FragmentManager get() = childFragmentManager
    override val mContext: Context? get() = context

    override fun initViewModel(): TechnicianOrderListViewModel =
        getViewModels(TechnicianOrderListViewModel::class)

    override fun initData() {
        super.initData()
        // The type is set before any load, so the first query already uses the tab.
        viewModel?.type = tabCode
    }

    // The adapter shows the view model's own list, which bindAdapter tells it of each change.
    override fun getAdapter(): BaseQuickAdapter<FlowWorkOrderDto, BaseViewHolder> =
        TechnicianServiceListAdapter(viewModel?.list ?: arrayListOf(), tabCode)

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel?.uiState?.observe(this, Observer {
            handleSprayFlowUiState(it)
        })
    }

    // 每次切到前台（首次显示、切换 tab、从作业页面返回）都重新加载：工单的状态可能已改变
    override fun isInitlizedLoad(): Boolean = false

    override fun onResume() {
        super.onResume()
        // This is where loading starts, instead of at creation.
        startRefreshingImmediatly()
    }

    override fun onItemClick(view: View, position: Int) {
        // A fast second tap is dropped, so one order queries its processes once.
        if (DoubleUtils.isFastDoubleClick()) return
        // A position that no longer has an item is ignored.
        val order = mAdapter.getItemOrNull(position) ?: return
        viewModel?.queryProcesss(order)
    }

    override fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {
        viewModel?.onSprayFlowStateChanged(uiState)
    }

    /**
     * This method and those below only pass the step on to the view model; restarting calls its
     * restartJob.
     */
    override fun queryProcess(order: FlowWorkOrderDto) {
        viewModel?.queryProcesss(order)
    }

    override fun queryJobs(orderId: Long?, processDto: ProcessDto) {
        viewModel?.queryJobs(orderId, processDto)
    }

    override fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        viewModel?.startJobs(jobs)
    }

    override fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        viewModel?.restartJob(jobs)
    }

    override fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        viewModel?.toInternalReturn(jobs, info)
    }
}
