/*
 * Lists work orders for one dashboard statistic type, with a keyword search and a dispatch button
 * on each row. Each query goes through the view model, whose dataSource fills the adapter and the
 * empty view. A dispatch tap queries the order's operations; the result in operations either opens
 * the dispatch page or asks to submit the order directly. A SprayFlowDispatcherRefreshEvent runs
 * the query again.
 */
package com.selvelix.erp.modules.sprayflow.servicelist

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvelix.erp.BR
import com.selvelix.erp.R
import com.selvelix.erp.adapter.sprayflow.StatisticDetailAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.eventbus.SprayFlowDispatcherRefreshEvent
import com.selvelix.erp.databinding.ActivitySprayShopServiceListBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.sprayflow.dispatchdetail.SprayFlowOrderDispatchDetailActivity
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.utils.DoubleUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 调度看板的工单列表：按统计类型（extra "type"）列出工单，待派工的工单可进入派工页。
 * 带车牌号（extra "keyword"，SearchVehicleFragment.toDispatcherPage 传入）打开时以车牌搜索，只有一张工单时直接进入它的派工。
 */
class SprayShopServiceListActivity :
    VMBaseActivity<ActivitySprayShopServiceListBinding, SprayShopServiceListViewModel>(),
    OnItemChildClickListener {

    companion object {
        /**
         * Intent keys; the plate number is read under "keyword".
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_PLATE_NO = "keyword"
    }

    private val mAdapter = StatisticDetailAdapter()

    override fun createViewBinding(): ActivitySprayShopServiceListBinding =
        ActivitySprayShopServiceListBinding.inflate(layoutInflater)

    override fun initVariableId(): Int = BR.serviceViewModel

    override fun initViewModel(): SprayShopServiceListViewModel =
        getViewModels(SprayShopServiceListViewModel::class)

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initData() {
        super.initData()
        // A missing type becomes "", which gives the fallback title from titleOfType.
        viewModel.type = intent?.getStringExtra(EXTRA_TYPE) ?: ""
        viewModel.plateNo = intent?.getStringExtra(EXTRA_PLATE_NO)
        // When autoDispatcher() holds, the plate number becomes the search keyword for the first
        // query.
        if (viewModel.autoDispatcher()) {
            viewModel.keyword.value = viewModel.plateNo
        }
        binding.tvTitle.text = titleOfType(viewModel.type)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btnDispatcher)
        mAdapter.setOnItemChildClickListener(this)
        // Clearing resets the keyword to "" and queries again at once.
        binding.ivClear.setOnClickListener {
            viewModel.keyword.value = ""
            viewModel.queryStatisticWorkOrders()
        }
        viewModel.queryStatisticWorkOrders()
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel.dataSource.observe(this, Observer {
            // Each result replaces the whole list, and the empty view shows only for zero rows.
            mAdapter.setNewInstance(it)
            binding.layoutEmptyView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // 按车牌打开时只自动派工一次
            if (viewModel.autoDispatcher()) {
                // plateNo is cleared on the first result. With exactly one work order its
                // operations are queried; with zero or several, the user picks a row.
                viewModel.plateNo = null
                if (it.size == 1) viewModel.queryOperations(it[0])
            }
        })
        viewModel.operations.observe(this, Observer { pair ->
            pair ?: return@Observer
            val (item, operations) = pair
            if (operations.isEmpty()) {
                // 没有可派工的项目时直接提交工单
                CommonAlertDialog.Builder(this)
                    .setTitle("是否派工提交？")
                    .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                    .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                        // Confirming submits the order without opening the dispatch page.
                        viewModel.startOrder(item)
                    }.create()?.show()
                return@Observer
            }
            SprayFlowOrderDispatchDetailActivity.navToDispatchPage(
                this,
                item.flowWorkOrderDto?.id,
                operations.mapNotNull { it.projectId }.distinct(),
                item.id
            )
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only btnDispatcher is registered, so each accepted click is a dispatch request; fast
        // repeat taps are dropped.
        if (DoubleUtils.isFastDoubleClick()) return
        val item = mAdapter.getItemOrNull(position) ?: return
        viewModel.queryOperations(item)
    }

    @Subscribe
    fun onDispatcherRefresh(event: SprayFlowDispatcherRefreshEvent) {
        // Requeries with the current type and keyword.
        viewModel.queryStatisticWorkOrders()
    }

    /**
     * Maps each known type code to its title; any other code, including "", gives "工单列表".
     */
    private fun titleOfType(type: String): String = when (type) {
        "inFactory" -> "在厂车辆"
        "doing" -> "施工中车辆"
        "wait" -> "待派工车辆"
        "deliveryTimeout" -> "交车超时"
        "timeOutWarning" -> "超时预警"
        "lateDelivery" -> "延期交车"
        "pauseWork" -> "暂停施工"
        "back" -> "返工车辆"
        "inFactoryToday" -> "今日进厂"
        "deliveryToday" -> "今日交车"
        "expectDeliveryToday" -> "预计今日交车"
        "expectDeliveryTomorrow" -> "预计明日交车"
        else -> "工单列表"
    }
}
