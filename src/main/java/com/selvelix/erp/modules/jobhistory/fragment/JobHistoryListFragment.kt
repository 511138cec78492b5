/*
 * Shows a work order's job history in a RecyclerView and sends taps on its rows to detail, formula
 * or color-panel screens. The view model holds the work order taken from the arguments and the
 * entity list that the adapter is built from. initData stores the order and calls list on the view
 * model, and initUI wires up the adapter and the listeners. Rows come in three entity types
 * (sample, work-order formula and reference formula), and each click branch checks the type before
 * reading its payload. Results come back through two LiveData observers and an EventBus event,
 * which change one row in place and refresh only that position.
 */
package com.selvelix.erp.modules.jobhistory.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.JobHistoryListAdapter
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.sameAs
import com.selvelix.erp.bean.entity.RefercenceFormulaJobHistoryEntity
import com.selvelix.erp.bean.entity.SampleJobHistoryEntity
import com.selvelix.erp.bean.entity.WorkOrderJobHistoryEntity
import com.selvelix.erp.bean.eventbus.UseFormulaSuccessEvent
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bottomsheet.ble.OnItemClickColorPanelLisenter
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListBottomSheetFragment
import com.selvelix.erp.bindAdapter
import com.selvelix.erp.databinding.FragmentJobHistoryListBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.view.CommonAlertDialog
import org.greenrobot.eventbus.Subscribe

/**
 *  @Description:    历史记录页面
 */
class JobHistoryListFragment :
    VMBaseFragment<FragmentJobHistoryListBinding, JobHistoryListViewModel>() {

    /**
     * Built lazily from the view model's entites on first access. It falls back to a new empty
     * list when the view model is null.
     */
    private val mAdapter by lazy { JobHistoryListAdapter(viewModel?.entites ?: arrayListOf()) }

    companion object {
        @JvmStatic
        fun newInstance(workOrder: WorkOrderDto?): JobHistoryListFragment =
            JobHistoryListFragment().apply {
                // The work order is stored under the same key that initData reads back and that
                // the click handlers pass on to CommonDialogActivity.
                arguments = Bundle().apply {
                    putParcelable("extra_work_order", workOrder)
                }
            }
    }

    override fun initViewModel(): JobHistoryListViewModel =
        getViewModels(JobHistoryListViewModel::class)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentJobHistoryListBinding = FragmentJobHistoryListBinding.inflate(layoutInflater)

    override fun initVariableId(): Int = 14

    /**
     * Returning true opts this fragment into EventBus registration, which onSubscribeUseFormula
     * depends on.
     */
    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initData() {
        super.initData()
        arguments?.let {
            // From API 33 the typed getParcelable overload is used, because older releases only
            // have the untyped one.
            val workOrder = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("extra_work_order", WorkOrderDto::class.java)
            else it.getParcelable<WorkOrderDto>("extra_work_order")

            // If no order is found, the view model keeps whatever work order it already holds.
            workOrder?.let {
                viewModel?.workOrder = it
            }
        }
        viewModel?.list()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@JobHistoryListFragment.context)
            adapter = mAdapter
        }
        viewModel?.entites?.let { bindAdapter(it, mAdapter) }
        // Gives the adapter the work order the view model holds at this moment, which may be null.
        mAdapter.setWorkOrder(viewModel?.workOrder)

        initLisenters()

    }

    private fun initLisenters() {

        // 色板绑定，调节按钮点击监听
        mAdapter.addChildClickViewIds(R.id.btnBindColorPanel, R.id.btnAdjust)
        // Both child buttons act only on sample rows that carry a plate. On other row types, or
        // when the plate is null, the tap does nothing.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // 绑定色板
                R.id.btnBindColorPanel -> {
                    if (entity !is SampleJobHistoryEntity) return@setOnItemChildClickListener
                    val historyDto =
                        entity.plate ?: return@setOnItemChildClickListener
                    ColorPanelListBottomSheetFragment.navColorPanelListPage(
                        childFragmentManager,
                        object : OnItemClickColorPanelLisenter {
                            override fun onItemClickColorPanel(colorPanel: ColorPanelDto) {
                                // The result of the bind comes back through bindedHistory, which
                                // is observed further down.
                                viewModel?.bindColorPanelToJobHistory(colorPanel, historyDto)
                            }
                        })
                }
                // 跳转到调节页面
                R.id.btnAdjust -> {
                    if (entity !is SampleJobHistoryEntity) return@setOnItemChildClickListener
                    val history =
                        entity.plate ?: return@setOnItemChildClickListener
                    // Opens the formula detail screen and passes the sample's plate as the job
                    // history to adjust.
                    val bundle = Bundle().apply {
                        putParcelable("extra_work_order", viewModel?.workOrder)
                        putString("type", "FormulaDetailFragment")
                        putParcelable("extra_job_history", history)
                    }
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
            }
        }

        // item点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // The "type" string tells CommonDialogActivity which screen to host for the tapped
            // row.
            when (entity) {
                // 样板形式的记录，跳转到记录详情页面
                is SampleJobHistoryEntity -> {
                    val bundle = Bundle().apply {
                        putParcelable("extra_job_history", entity.plate)
                        putString("type", "JobHistoryDetailFragmen")
                    }
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
                // 关联配方形式的记录，跳转到配方详情，并可以使用
                is WorkOrderJobHistoryEntity -> {
                    // Unlike the reference branch below, this branch passes the formula even when
                    // it is null.
                    val bundle = Bundle().apply {
                        putParcelable("extra_formula", entity.formula)
                        putParcelable("extra_work_order", viewModel?.workOrder)
                        putString("type", "FormulaDetailFragment")
                    }
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
                // 参考配方，跳转到详情页面，但是不能使用，所以隐藏按钮
                is RefercenceFormulaJobHistoryEntity -> {

                    val formula = entity.formula ?: return@setOnItemClickListener
                    val bundle = Bundle().apply {
                        putParcelable("extra_formula", formula)
                        putParcelable("extra_work_order", viewModel?.workOrder)
                        putString("type", "FormulaDetailFragment")
                        // Passing false hides the use button, because reference formulas can be
                        // viewed but not used.
                        putBoolean("extra_need_show_used_button", false)
                    }
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
            }
        }

        // 色板绑定成功，通知界面更新
        viewModel?.bindedHistory?.observe(this, {
            val historyDto = it ?: return@observe
            // Finds the sample row by plate id, copies the new colorPanel onto that plate and
            // redraws only that row. If no row matches, indexOfFirst gives -1 and the observer
            // returns.
            val position =
                mAdapter.data.indexOfFirst { it is SampleJobHistoryEntity && it.plate?.id == historyDto.id }
            if (position < 0 || position > mAdapter.data.size - 1) return@observe
            val entity =
                mAdapter.getItemOrNull(position) ?: return@observe
            if (entity !is SampleJobHistoryEntity) return@observe
            entity.plate?.colorPanel = historyDto.colorPanel
            mAdapter.notifyItemChanged(position)
        })

        // 通知使用配方成功
        viewModel?.usedFormula?.observe(this, {
            // The dialog is built the first time it is shown and reused after that.
            useFormulaDialog?.show()
            updateUseButtonState(it)
        })
    }

    fun getLastestJobHistory(): PaintSampleHistoryDto? {
        // Returns the plate of the first sample entry in entites order. It returns null when there
        // is no such entry or when that entry has no plate.
        return (viewModel?.entites?.find { return@find it is SampleJobHistoryEntity } as? SampleJobHistoryEntity)?.plate
    }

    @Subscribe
    fun onSubscribeUseFormula(event: UseFormulaSuccessEvent) {
        val formula = event.formula
        // Events that carry no formula are ignored.
        formula ?: return
        updateUseButtonState(formula)
    }

    /**
     * Sets used on the first work-order row whose formula sameAs the given one, changing that
     * formula object in place, then refreshes only that row. If nothing matches, indexOfFirst
     * gives -1, getItemOrNull returns null and the method exits.
     */
    private fun updateUseButtonState(formula: ReferenceFormulaDto) {
        val position =
            mAdapter.data.indexOfFirst { it is WorkOrderJobHistoryEntity && it.formula.sameAs(formula) }
        val entity = mAdapter.getItemOrNull(position) ?: return
        if (entity !is WorkOrderJobHistoryEntity) return
        entity.formula?.used = true
        mAdapter.notifyItemChanged(position)
    }

    private val useFormulaDialog by lazy {
        CommonAlertDialog.Builder(context)
            .setTitle("使用说明")
            .setMessage(getString(R.string.used_formula_alert_message))
            .setRightButtonTextAndLisenter("知道了") {}
            .create()
    }

}
