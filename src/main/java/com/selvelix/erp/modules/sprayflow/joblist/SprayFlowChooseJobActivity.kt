/*
 * Shows the jobs of a work order that arrives as a parcelable extra and runs start, restart or
 * detail actions on them. The order is stored in viewModel.workOrder, and the observer on
 * workOrder rebuilds the adapter's sectioned list from it. Row taps decide the action in operate.
 * The outcome comes back through viewModel.uiState into handleSprayFlowUiState from
 * ISprayFlowStateHandleInterface. The interface's callbacks for start, restart and internal return
 * are forwarded to the view model. A SprayFlowChooseJobRefreshEvent on the event bus makes the
 * view model reload the jobs.
 */
package com.selvelix.erp.modules.sprayflow.joblist

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvelix.erp.BR
import com.selvelix.erp.R
import com.selvelix.erp.adapter.sprayflow.part.SprayShopChoosePartAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartBatchOperateEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartItemEntity
import com.selvelix.erp.bean.entity.sprayshop.toCreatePartEntities
import com.selvelix.erp.bean.eventbus.SprayFlowChooseJobRefreshEvent
import com.selvelix.erp.databinding.ActivitySprayShopChoosePartBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.sprayflow.ISprayFlowStateHandleInterface
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.utils.DoubleUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 选择作业：按作业状态分组列出工单某工序下的作业，可单个或批量开始、重新开始，施工中的作业进入作业详情。
 */
class SprayFlowChooseJobActivity :
    VMBaseActivity<ActivitySprayShopChoosePartBinding, SprayFlowChooseJobViewModel>(),
    ISprayFlowStateHandleInterface, OnItemChildClickListener {

    companion object {
        /**
         * Intent key under which the caller puts the FlowWorkOrderDto parcelable.
         */
        const val EXTRA_ORDER = "extra_order"
    }

    private val mAdapter = SprayShopChoosePartAdapter()

    /**
     * These two overrides give ISprayFlowStateHandleInterface the fragment manager and context it
     * uses to show its dialogs for a SprayFlowUiState.
     */
    override val mfragmentManager: FragmentManager get() = supportFragmentManager
    override val mContext: Context? get() = this

    override fun createViewBinding(): ActivitySprayShopChoosePartBinding =
        ActivitySprayShopChoosePartBinding.inflate(layoutInflater)

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): SprayFlowChooseJobViewModel =
        getViewModels(SprayFlowChooseJobViewModel::class)

    override fun getTitleString(): String = "选择作业"

    /**
     * Registration is needed so that onJobRefresh receives refresh events.
     */
    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Only these four child views reach onItemChildClick; a new clickable view must be added
        // here as well.
        mAdapter.addChildClickViewIds(R.id.llAllQuery, R.id.ivCheck, R.id.btnOperate, R.id.btnBatchOperate)
        mAdapter.setOnItemChildClickListener(this)
        // When the intent has no extras or no order, workOrder stays unset, so the list stays
        // empty and no action can run.
        val extras = intent?.extras ?: return
        // API 33 and later use the typed getParcelable; older versions fall back to the deprecated
        // untyped call.
        val order = if (Build.VERSION.SDK_INT >= 33) extras.getParcelable(EXTRA_ORDER, FlowWorkOrderDto::class.java) else extras.getParcelable(EXTRA_ORDER)
        order ?: return
        viewModel.workOrder.value = order
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel.workOrder.observe(this, Observer {
            // Each new workOrder value replaces the whole list, so any checks made earlier are
            // lost when it changes.
            mAdapter.setNewInstance(it.toCreatePartEntities())
        })
        viewModel.uiState.observe(this, Observer {
            handleSprayFlowUiState(it)
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        when (view.id) {
            R.id.llAllQuery -> mAdapter.onChangedAllSection(item, position)
            R.id.ivCheck -> {
                // Disabled jobs cannot be checked, which also keeps them out of batch operations.
                if ((item as? SprayFlowChoosePartItemEntity)?.job?.disable == true) return
                mAdapter.onChangedItem(item, position)
            }
            R.id.btnOperate -> {
                if (DoubleUtils.isFastDoubleClick()) return
                val job = (item as? SprayFlowChoosePartItemEntity)?.job ?: return
                operate(listOf(job))
            }
            R.id.btnBatchOperate -> {
                if (DoubleUtils.isFastDoubleClick()) return
                // A batch row carries the status it acts on. Only checked jobs with that same
                // status code are collected. For example, with two checked waiting jobs and one
                // checked paused job, the waiting batch row collects the two waiting jobs.
                val status = (item as? SprayFlowChoosePartBatchOperateEntity)?.type ?: return
                val jobs = mAdapter.data.filterIsInstance<SprayFlowChoosePartItemEntity>()
                    .map { it.job }
                    .filter { it.isChecked && it.processStatus?.code == status.code }
                if (jobs.isEmpty()) {
                    ToastUtils.showToast("请先选择作业")
                    return
                }
                operate(jobs)
            }
        }
    }

    /**
     * 等待中的作业先查上一工序的预警再开始，暂停的作业确认后重新开始，施工中的作业直接进入详情。
     */
    private fun operate(jobs: List<ServiceFlowProcessDto>) {
        // The action is chosen from the first job only. This is sound because a batch contains
        // only jobs of one status and a single operation has one job. An empty list would throw,
        // and both callers prevent that. Any status other than these three does nothing.
        when (jobs.first().processStatus?.code) {
            ProcessStatus.Waiting.code -> {
                viewModel.showProgressLoading()
                // Warnings are loaded for the whole list; the view model then starts the jobs
                // through uiState.
                viewModel.queryWarns(jobs)
            }
            // Paused jobs go straight to the start dialog, with restart set, so confirming it ends
            // in restartJobs.
            ProcessStatus.Pause.code -> onSprayFlowStateChanged(SprayFlowUiState.SprayFlowStartDialog(jobs, restart = true))
            ProcessStatus.Doing.code -> {
                val order = viewModel.workOrder.value ?: return
                // The detail screen receives a copy of the order whose job list is replaced by
                // only the chosen jobs.
                onSprayFlowStateChanged(SprayFlowUiState.SprayFlowJobDetail(order.copy(job = jobs)))
            }
        }
    }

    @Subscribe
    fun onJobRefresh(event: SprayFlowChooseJobRefreshEvent) {
        // Reloads the jobs from the server, and workOrder then rebuilds the list.
        viewModel.getJobs()
    }

    /**
     * Routes state changes raised here and by the interface's dialogs into the view model's
     * uiState.
     */
    override fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {
        viewModel.onSprayFlowStateChanged(uiState)
    }

    override fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        viewModel.startJobs(jobs)
    }

    override fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        // Forwards to restartJob in the view model, with the whole list.
        viewModel.restartJob(jobs)
    }

    override fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        viewModel.toInternalReturn(jobs, info)
    }
}
