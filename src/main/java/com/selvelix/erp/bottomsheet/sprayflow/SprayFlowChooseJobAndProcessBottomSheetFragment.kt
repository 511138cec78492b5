/*
 * Shows a bottom sheet of spray-flow projects, each with a check mark and a row of process chips,
 * and returns the checked projects with their chosen processes. The job list comes in through the
 * fragment arguments set by newInstance, and initViews loads it into the adapter. Every control
 * changes the isChecked and isSelected flags directly on those row objects. Row checks, the
 * all-select row and chip taps keep project checks and the all-select indicator in step, and
 * confirm validates the flags, fills backProcess and passes the list to the registered callback.
 */
package com.selvelix.erp.bottomsheet.sprayflow

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceBackProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.databinding.FragmentSprayFlowChooseJobProcessBottomSheetBinding
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel
import com.google.android.flexbox.FlexboxLayout

/**
 * 选择项目与工序
 */
class SprayFlowChooseJobAndProcessBottomSheetFragment :
    CommonBottomSheetFragment<FragmentSprayFlowChooseJobProcessBottomSheetBinding>(),
    View.OnClickListener {

    /**
     * Only receiver of the result; if it is unset, confirm still validates and writes backProcess
     * but delivers nothing.
     */
    private var onSprayFlowChooseJobResultCallback: OnSprayFlowChooseJobResultCallback? = null
    fun setSprayFlowChooseJobResultCallback(callback: OnSprayFlowChooseJobResultCallback) {
        this.onSprayFlowChooseJobResultCallback = callback
    }

    companion object {
        const val TAG = "SprayFlowChooseJobAndPr"

        @JvmStatic
        fun newInstance(jobs: List<ServiceFlowProcessDto>): SprayFlowChooseJobAndProcessBottomSheetFragment {
            val result = SprayFlowChooseJobAndProcessBottomSheetFragment()
            val args = Bundle().apply {
                putParcelableArrayList(
                    "jobs",
                    jobs.toCollection(ArrayList())
                )
            }
            result.arguments = args
            return result
        }
    }

    private val mAdapter: SprayFlowChooseJobAndProcessAdapter by lazy { SprayFlowChooseJobAndProcessAdapter() }

    private val flowRepository: SprayFlowRepository by lazy { SprayFlowRepository() }

    override fun initViews() {
        super.initViews()

        val dataList = arguments?.let {
            // Android 13 and later use the typed overload; older versions fall back to the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("jobs", ServiceFlowProcessDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ServiceFlowProcessDto>("jobs")
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        binding?.llAllQuery?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnSure?.setOnClickListener(this)

        mAdapter.setNewInstance(dataList)

        // Registering ivCheck is what routes its taps, and the synthetic taps from process chips,
        // to the listener below.
        mAdapter.addChildClickViewIds(R.id.ivCheck)
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@OnItemChildClickListener
            when (view.id) {
                R.id.ivCheck -> {
                    item.isChecked = !item.isChecked
                    mAdapter.notifyItemChanged(position)
                    // Recomputed after every toggle, so unchecking any one project also clears the
                    // all-select indicator.
                    val isAllChecked = mAdapter.data.all { job -> job.isChecked }
                    binding?.ivAllSelect?.isSelected = isAllChecked
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Clicks that DoubleUtils reports as fast repeats are dropped before any handling.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }

        when (v?.id) {
            R.id.llAllQuery -> {
                // A null binding counts as not selected, so the tap selects all.
                onChangedAll(!(binding?.ivAllSelect?.isSelected ?: false))
            }
            R.id.btnCancel -> {
                dismissAllowingStateLoss()
            }
            R.id.btnSure -> {
                val selectedDtoList = mAdapter.data.filter { it.isChecked }
                if (selectedDtoList.isEmpty()) {
                    ToastUtils.showToast("请先选择项目")
                    return
                }
                // Holds the first checked project with no selected process. It looks at every
                // entry of dispatchProcess, including those the adapter hides by sort.
                val emptyJobIndex = selectedDtoList.find { dto ->
                    dto.dispatchProcess.none { it.isSelected }
                }
                if (emptyJobIndex != null) {
                    ToastUtils.showToast("请选择工序")
                    return
                }
                // Mutates the adapter's own row objects. For example, project id 7 with processes
                // 11 and 12 selected gets two ServiceBackProcessDto entries, each with projectId
                // 7.
                selectedDtoList.forEach {
                    val selectedProcesses = it.dispatchProcess.filter { it.isSelected }.map { item ->
                        val backProcess = ServiceBackProcessDto(
                            processName = item.processName,
                            processId = item.id,
                            projectId = it.id,
                        )
                        backProcess
                    }
                    it.backProcess = selectedProcesses

                }
                // Nothing here dismisses the sheet after the result is delivered.
                onSprayFlowChooseJobResultCallback?.onResultJobs(selectedDtoList)
            }
        }
    }

    /**
     * Only project checks change; process selections stay as they are. So after select-all,
     * confirm can still stop with the process toast.
     */
    private fun onChangedAll(isAll: Boolean) {
        binding?.ivAllSelect?.isSelected = isAll
        mAdapter.data.forEach {
            it.isChecked = isAll
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayFlowChooseJobProcessBottomSheetBinding {
        return FragmentSprayFlowChooseJobProcessBottomSheetBinding.inflate(inflater, container, false)
    }

    private class SprayFlowChooseJobAndProcessAdapter :
        BaseQuickAdapter<ServiceFlowProcessDto, BaseViewHolder>(
            R.layout.item_spray_flow_job_and_process_layout
        ) {
        /**
         * Rows are recycled, so the chip container is cleared and rebuilt on every bind to avoid
         * duplicate chips.
         */
        override fun convert(holder: BaseViewHolder, item: ServiceFlowProcessDto) {
            holder.setText(R.id.tvJobName, item.projectName)
            holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = item.isChecked
            holder.getViewOrNull<FlexboxLayout>(R.id.flexboxLayout)?.let { flexboxLayout ->
                flexboxLayout.removeAllViews()
                // 只展示排序在当前流程工序之前的工序
                val filterList = item.dispatchProcess.filter { (it.sort ?: 0).toLong() < (item.flowProcessId ?: 0L) }
                // Each chip's callback closes over this row's filterList and item, so it only
                // checks the visible chips of its own project.
                filterList.forEach { process ->
                    val textView = createTextView(process, flexboxLayout.context) { selected ->
                        val isAnySelected = filterList.any { it.isSelected }
                        // 工序选中状态与项目勾选状态不一致时，同步切换项目勾选
                        if (!item.isChecked && isAnySelected || item.isChecked && !isAnySelected) {
                            // Reuses the ivCheck handler, which toggles isChecked, rebinds the row
                            // and refreshes the all-select indicator. A stale position makes
                            // getItemOrNull return null, so nothing happens.
                            getOnItemChildClickListener()?.onItemChildClick(this, holder.getView(R.id.ivCheck), holder.bindingAdapterPosition)
                        }
                    }
                    // These wrap-content params replace the fixed 50 by 36 dp size that
                    // createTextView sets.
                    flexboxLayout.addView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }

        /**
         * Builds one chip for a process. Its selected state drives both the color state list and
         * the background selector.
         */
        private fun createTextView(process: ConfigProcessDto, context: Context, onSelectedChanged: (Boolean) -> Unit): TextView {
            return TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ScreenUtils.dp2px(50f).toInt(),
                    ScreenUtils.dp2px(36f).toInt()
                )
                val horizontalPadding = ScreenUtils.dp2px(12f).toInt()
                val verticalPadding = ScreenUtils.dp2px(8f).toInt()
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                text = process.processName
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(ResUtils.getColorStateList(R.color.selector_process_choose))
                setBackgroundResource(R.drawable.selector_process_choose_background)
                isSelected = process.isSelected

                setOnClickListener {
                    // The flag is flipped on the model before the view, so the callback's any
                    // check already sees the new state.
                    process.isSelected = !process.isSelected
                    it.isSelected = process.isSelected
                    onSelectedChanged(process.isSelected)
                }
            }
        }
    }

}
