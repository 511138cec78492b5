/*
 * Shows a spray-flow work order's process groups as tabs, lets the user check processes in the
 * selected group, and saves or dispatches the checked ones. navToDispatchPage puts the order id,
 * project ids and statistic id into Intent extras. initData copies them into the view model and
 * calls fetchData. configGroups supplies the tab titles. Each curIndex value rebuilds the adapter
 * list for that group. Tab clicks write back into curIndex. The all-select icon is recomputed
 * after each rebuild, item toggle or bulk toggle.
 */
package com.selvelix.erp.modules.sprayflow.dispatchdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvelix.erp.R
import com.selvelix.erp.adapter.sprayflow.SprayFlowDispatchAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDispatchDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.databinding.ActivitySprayFlowOrderDispatchDetailBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.TabViewLayout
import com.selvelix.lib_base.utils.DoubleUtils

class SprayFlowOrderDispatchDetailActivity : VMBaseActivity<ActivitySprayFlowOrderDispatchDetailBinding,SprayFlowOrderDispatchDetailViewModel>(), TabViewLayout.OnTabChangedLisenter,OnItemChildClickListener,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun navToDispatchPage(context: Context?, orderId: Long?, projectIds: List<Long>, statisticId: Long?){
            // A null context makes the call a no-op, so nothing is launched.
            if (context == null) return
            context.startActivity(Intent(context,SprayFlowOrderDispatchDetailActivity::class.java).apply {
                putExtra("orderId",orderId)
                // The list is stored as a LongArray because an Intent extra cannot carry a
                // List<Long> directly; initData turns it back into a list.
                putExtra("projectIds",projectIds.toLongArray())
                putExtra("statisticId",statisticId)
            })
        }
    }

    override fun getTitleString(): String {
        return "选择工序组"
    }

    // Data binding variable id of the view model
    override fun initVariableId(): Int {
        return 8
    }

    override fun initViewModel(): SprayFlowOrderDispatchDetailViewModel {
        return getViewModels(SprayFlowOrderDispatchDetailViewModel::class)
    }

    override fun createViewBinding(): ActivitySprayFlowOrderDispatchDetailBinding {
        return ActivitySprayFlowOrderDispatchDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing extra reads as 0L, so the view model never gets null from a present intent.
        val orderId = intent?.getLongExtra("orderId", 0L)
        val projectIds = intent?.getLongArrayExtra("projectIds")?.toList() ?: emptyList<Long>()
        // projectIds is appended to, not replaced, and must be filled before fetchData runs.
        viewModel.projectIds.addAll(projectIds)
        viewModel.orderId = orderId
        viewModel.statisticId = intent?.getLongExtra("statisticId", 0L)
        viewModel?.fetchData()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.btnSave.setOnClickListener(this)
        binding.btnDispatcher.setOnClickListener(this)
    }

    private val mAdapter = SprayFlowDispatchAdapter()
    /**
     * Counts curIndex emissions. Once it exceeds 1, every rebuilt list starts fully checked.
     */
    private var toggleTabCount = 0

    override fun initViewObservables() {
        super.initViewObservables()
        binding.tabView.setOnTabChangedLisenter(this)

        viewModel.configGroups.observe(this){
            binding.tabView.setTabs(it.mapNotNull { it.groupName })
        }

        viewModel.curIndex.observe(this){
            binding.tabView.onTabChanged(it,false)
            toggleTabCount++

            viewModel.configGroups.value?.getOrNull(it)?.also{ group ->
                group.process.also { processlist ->
                    if (processlist.size > 1){
                        // Sorts the group's own process list in place by process sort, so the
                        // stored group keeps the new order.
                        processlist.sortBy { it.process?.sort }
                    }

                    val list = processlist.map {
                        // An item counts as previously chosen when dataSource has an entry with
                        // the same groupId and process id.
                        val item = viewModel.dataSource.firstOrNull { datasource -> datasource.groupId == it.groupId && datasource.process?.id == it.process?.id }
                        val isShop = listOf(ProcessType.GeneralShopInspect, ProcessType.ReceptionCheckAndAccept, ProcessType.DoneAndWaitingDelivered).any { process -> process.code == it.processName }
                        // Example: on the first emission toggleTabCount is 1, so only matched or
                        // shop-type processes are checked. From the second emission on the count
                        // is at least 2, so all items are checked.
                        FlowWorkOrderDispatchDto(groupId = it.groupId, process = it.process, processId = it.process?.id, processName = it.processName, isChecked = item != null || isShop || toggleTabCount > 1, isGeneralShop = isShop)
                    }
                    mAdapter.setNewInstance(list.toMutableList())

                    // all returns true for an empty list, so a group with no processes shows the
                    // all-select icon as selected.
                    binding.ivAllSelect.isSelected = list.all { it.isChecked }
                }
            }
        }

        binding.llAllQuery.setOnClickListener {
            // Fast repeated taps are ignored so the state cannot flip twice.
            if (DoubleUtils.isFastDoubleClick())return@setOnClickListener
            val selected = !binding.ivAllSelect.isSelected
            binding.ivAllSelect.isSelected = selected
            mAdapter.toggleAllCheck(selected)
        }

        mAdapter.addChildClickViewIds(R.id.ivCheck)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.notifyItemToggleChecked(position)
        // After one item toggles, the all-select icon is recomputed from the full adapter data.
        binding.ivAllSelect.isSelected = mAdapter.data.all { it.isChecked }
    }

    override fun onTabChanged(index: Int) {
        // Writing only a different index avoids a redundant emission that would bump
        // toggleTabCount and rebuild the list.
        if (index != viewModel.curIndex.value){
            viewModel.curIndex.value = index
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnSave ->{
                // Only checked items are sent. An empty selection shows a toast and stops.
                val data = mAdapter.data.filter { it.isChecked }
                if (data.isEmpty()){
                    ToastUtils.showToast("请先选择工序")
                    return
                }
                viewModel.toSave(data)
            }
            R.id.btnDispatcher ->{
                val listCacheBean = mAdapter.data.filter { it.isChecked }
                if (listCacheBean.isEmpty()){
                    ToastUtils.showToast("请先选择工序")
                    return
                }
                val dialog = CommonAlertDialog.Builder(this)
                    .setTitle("是否派工提交？")
                    .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                    .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                        // startOrder runs only inside the toSave callback, so dispatch happens
                        // after the save finishes.
                        viewModel.toSave(listCacheBean){
                            viewModel.startOrder()
                        }
                    }.create()
                dialog?.show()
            }
        }
    }
}
