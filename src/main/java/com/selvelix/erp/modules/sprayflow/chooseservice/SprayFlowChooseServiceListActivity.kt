/*
 * Lists the flow work orders found for one plate, order number or VIN, and lets the user take one
 * on to choosing its processes and jobs. The caller passes the orders it already found together
 * with the search keys. The orders are shown as they are, and the keys go to the view model so it
 * can repeat the lookup. Every time the screen comes back to the front the query runs again. A
 * choose-orders state from that query refreshes this list in place; every other state goes to
 * handleSprayFlowUiState, whose steps come back through the interface methods below.
 */
package com.selvelix.erp.modules.sprayflow.chooseservice

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selvelix.erp.BR
import com.selvelix.erp.adapter.sprayflow.SprayShopServiceListAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.databinding.ActivitySprayShopChooseServiceListBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.sprayflow.ISprayFlowStateHandleInterface
import com.selvelix.lib_base.utils.DoubleUtils

/**
 * 选择工单：同一车牌（或单号、VIN）下有多张流转工单时列出它们，选中后再选择工序与作业。
 */
class SprayFlowChooseServiceListActivity :
    VMBaseActivity<ActivitySprayShopChooseServiceListBinding, SprayFlowChooseServiceListViewModel>(),
    ISprayFlowStateHandleInterface, OnItemClickListener {

    companion object {
        const val EXTRA_ORDERS = "extra_orders"
        const val EXTRA_PLATE_NO = "extra_plate_no"
        const val EXTRA_ORDER_NUMBER = "extra_order_number"
        const val EXTRA_VIN = "extra_vin"

        @JvmStatic
        fun navToChooseServiceListPage(
            context: Context?,
            orders: ArrayList<FlowWorkOrderDto>,
            plateNo: String?,
            orderNumber: String?,
            vin: String?
        ) {
            // With no context nothing is opened.
            if (context == null) return
            context.startActivity(Intent(context, SprayFlowChooseServiceListActivity::class.java).apply {
                // The orders travel as Parcelables in the intent.
                putParcelableArrayListExtra(EXTRA_ORDERS, orders)
                putExtra(EXTRA_PLATE_NO, plateNo)
                putExtra(EXTRA_ORDER_NUMBER, orderNumber)
                putExtra(EXTRA_VIN, vin)
            })
        }
    }

    private val mAdapter = SprayShopServiceListAdapter()
    /**
     * The first onResume skips the query because the orders from the intent are already shown;
     * every later resume, e.g. after returning from the job screen, queries again.
     */
    private var loadedOnce = false

    override val mfragmentManager: FragmentManager get() = supportFragmentManager
    override val mContext: Context? get() = this

    override fun createViewBinding(): ActivitySprayShopChooseServiceListBinding =
        ActivitySprayShopChooseServiceListBinding.inflate(layoutInflater)

    override fun initVariableId(): Int = BR.chooseOrderViewModel

    override fun initViewModel(): SprayFlowChooseServiceListViewModel =
        getViewModels(SprayFlowChooseServiceListViewModel::class)

    override fun getTitleString(): String = "选择工单"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // The search keys are stored so that queryOrders can repeat the lookup.
        viewModel.carNumber = intent?.getStringExtra(EXTRA_PLATE_NO)
        viewModel.orderNumber = intent?.getStringExtra(EXTRA_ORDER_NUMBER)
        viewModel.vin = intent?.getStringExtra(EXTRA_VIN)
        // API 33 and above use the typed overload; older versions use the untyped one.
        val orders = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra(EXTRA_ORDERS, FlowWorkOrderDto::class.java)
        } else {
            intent?.getParcelableArrayListExtra(EXTRA_ORDERS)
        }
        // Without the extra the list starts empty.
        mAdapter.setNewInstance(orders ?: arrayListOf())
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel.uiState.observe(this, Observer {
            // 重新查询到的工单留在本页刷新列表，而不是再打开一个选择页
            if (it is SprayFlowUiState.SprayFlowChooseWorkOrders) {
                // The orders are copied into a new list, which the adapter then holds.
                mAdapter.setNewInstance(ArrayList(it.orders))
            } else {
                handleSprayFlowUiState(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (loadedOnce) viewModel.queryOrders()
        // The flag is set after the check, so the first resume never queries.
        loadedOnce = true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A fast second tap is dropped, so one order queries its processes once.
        if (DoubleUtils.isFastDoubleClick()) return
        // A position that no longer has an item is ignored.
        val order = mAdapter.getItemOrNull(position) ?: return
        viewModel.queryProcess(order)
    }

    override fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {
        viewModel.onSprayFlowStateChanged(uiState)
    }

    /**
     * This method and those below only pass the step on to the view model.
     */
    override fun queryProcess(order: FlowWorkOrderDto) {
        viewModel.queryProcess(order)
    }

    override fun queryJobs(orderId: Long?, processDto: ProcessDto) {
        viewModel.queryJobs(orderId, processDto)
    }

    override fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        viewModel.startJobs(jobs)
    }

    override fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        viewModel.restartJobs(jobs)
    }

    override fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        viewModel.toInternalReturn(jobs, info)
    }
}
