/*
 * Shows a checklist of the jobs passed to newInstance. The user can tick rows one at a time or all
 * at once; on confirm, the sheet dismisses itself and passes the ticked jobs to the callback. The
 * jobs travel as a parcelable list in the arguments, and initViews reads them back and unticks
 * each one before giving them to the adapter. Both the row clicks and the select-all click keep
 * the row ticks and the ivAllSelect icon in step.
 */
package com.selvelix.erp.bottomsheet.sprayflow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.handleProjectNameByJob
import com.selvelix.erp.databinding.FragmentSprayShopChoosePartBottomSheetBinding
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.view.BottomSheetModel

/**
 * 选择作业：从当前工单的作业中勾选要操作的作业（暂停、结束等），确认后交回选中的作业。
 */
class SprayFlowChooseJobBottomSheetFragment :
    CommonBottomSheetFragment<FragmentSprayShopChoosePartBottomSheetBinding>(),
    View.OnClickListener {

    /**
     * If no callback is set, confirming still dismisses the sheet, but the selection goes nowhere.
     */
    private var resultCallback: OnSprayFlowChooseJobResultCallback? = null
    /**
     * The callback is held only in this instance's field, so it must be set on the instance that
     * is shown.
     */
    fun setOnSprayShopChoosePartResultCallback(callback: OnSprayFlowChooseJobResultCallback) {
        this.resultCallback = callback
    }

    companion object {
        const val TAG = "SprayShopChoosePartBott"

        @JvmStatic
        fun newInstance(jobs: ArrayList<ServiceFlowProcessDto>): SprayFlowChooseJobBottomSheetFragment {
            return SprayFlowChooseJobBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("jobs", jobs) }
            }
        }
    }

    private val mAdapter by lazy { ChooseJobAdapter() }

    override fun initViews() {
        super.initViews()
        val jobs = arguments?.let {
            // From API 33 on, the typed overload is used; older versions fall back to the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("jobs", ServiceFlowProcessDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ServiceFlowProcessDto>("jobs")
            }
        }
        // 每次打开都从未勾选开始
        jobs?.forEach { it.isChecked = false }
        binding?.tvTitle?.text = "选择作业"
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        binding?.llAllQuery?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnSure?.setOnClickListener(this)
        mAdapter.setNewInstance(jobs)
        // Only the check icon of a row reacts to clicks.
        mAdapter.addChildClickViewIds(R.id.ivCheck)
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@OnItemChildClickListener
            item.isChecked = !item.isChecked
            mAdapter.notifyItemChanged(position)
            // The select-all icon lights only when every row is ticked; unticking one row turns it
            // off.
            binding?.ivAllSelect?.isSelected = mAdapter.data.all { it.isChecked }
        })
    }

    override fun onClick(v: View?) {
        // A second click arriving too soon after the first is dropped.
        if (DoubleUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.llAllQuery -> {
                // Works from the icon's current state. When every row is ticked, all rows are
                // unticked; otherwise all are ticked. For example, with 2 of 3 ticked, the icon is
                // off, isAll is true, and all 3 become ticked.
                val isAll = !(binding?.ivAllSelect?.isSelected ?: false)
                binding?.ivAllSelect?.isSelected = isAll
                mAdapter.data.forEach { it.isChecked = isAll }
                // Every row may have changed, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged()
            }
            R.id.btnCancel -> dismissAllowingStateLoss()
            R.id.btnSure -> {
                val selected = mAdapter.data.filter { it.isChecked }
                // With nothing ticked, the sheet stays open and shows a prompt.
                if (selected.isEmpty()) {
                    ToastUtils.showToast("请先选择作业")
                    return
                }
                // The sheet is dismissed before the selected jobs are handed over.
                dismissAllowingStateLoss()
                resultCallback?.onResultJobs(selected)
            }
        }
    }

    override fun buildModel(): BottomSheetModel = BottomSheetModel.EXACTLY

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayShopChoosePartBottomSheetBinding =
        FragmentSprayShopChoosePartBottomSheetBinding.inflate(inflater, container, false)

    private class ChooseJobAdapter :
        BaseQuickAdapter<ServiceFlowProcessDto, BaseViewHolder>(R.layout.item_spray_flow_dispatch_layout) {
        override fun convert(holder: BaseViewHolder, item: ServiceFlowProcessDto) {
            // The row label is projectName passed through handleProjectNameByJob with the job.
            holder.setText(R.id.tvJobName, item.projectName.handleProjectNameByJob(item))
            // The icon's selected state shows whether the job is ticked.
            holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = item.isChecked
        }
    }
}
