/*
 * Lets the user pick a spray car-cover type from a list and returns that choice to the caller. The
 * starting choice comes from the "lookup" extra, or is CHANGE_COLOR when none is given, and it
 * lives in the view model's selectedLiveData. Tapping a row replaces that value. Its observer then
 * rebuilds the step list from generateFlows, while each cover-type row compares itself to the same
 * value to draw its check mark. The toolbar button returns the current choice under the same
 * "lookup" key.
 */
package com.selvelix.erp.modules.order.subtype

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderSubType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.databinding.ActivitySprayWorkOrderSubTypeBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.utils.ToastUtils

class SprayWorkOrderSubTypeActivity :
    VMBaseActivity<ActivitySprayWorkOrderSubTypeBinding, SprayWorkOrderSubTypeViewModel>() {
    override fun getTitleString(): String = "喷涂车衣类型"

    override fun initVariableId(): Int = 26

    private val coverTypeAdapter by lazy {
        CoverTypeAdapter()
    }

    private val flowAdapter by lazy {
        SprayFlowAdapter()
    }

    override fun initViewModel(): SprayWorkOrderSubTypeViewModel =
        getViewModels(SprayWorkOrderSubTypeViewModel::class)

    override fun createViewBinding(): ActivitySprayWorkOrderSubTypeBinding =
        ActivitySprayWorkOrderSubTypeBinding.inflate(layoutInflater)

    @Suppress("DEPRECATION")
    override fun initData() {
        super.initData()
        val extras = intent?.extras
        // Android 13+ requires the typed getParcelable overload
        val lookup: LookupDto? = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable("lookup", LookupDto::class.java)
        } else {
            extras?.getParcelable("lookup")
        }
        // Falls back to CHANGE_COLOR so that a fresh start still has a selection and the confirm
        // button has something to return.
        viewModel.selectedLiveData.value = lookup
            ?: SprayWorkOrderSubType.CHANGE_COLOR.toLookup()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolBarRightTextWithBackground(
            getString(R.string.sure),
            R.drawable.app_bg_5469d4_radius_4
        ) {
            if (viewModel.selectedValue == null) {
                ToastUtils.showToast("请先选择车衣类型")
                return@setToolBarRightTextWithBackground
            }

            // The result uses the same "lookup" key that initData reads, so a caller can pass a
            // previous result straight back in to preselect it.
            Intent().apply {
                putExtra("lookup", viewModel.selectedValue)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }

        binding.rvCoverTypes.adapter = coverTypeAdapter
        // The flow list had its adapter but was never given it, so no steps showed.
        binding.rvFlow.adapter = flowAdapter
        // There is one row for each SprayWorkOrderSubType entry, in the order the enum declares
        // them.
        coverTypeAdapter.setNewInstance(SprayWorkOrderSubType.entries.map { it.toLookup() }
            .toMutableList())
        coverTypeAdapter.setOnItemClickListener { _, view, position ->
            val item = coverTypeAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Tapping the type that is already chosen returns early, so the value is not set again
            // and the step list is not rebuilt.
            if (item.code == viewModel.selectedValue?.code) {
                return@setOnItemClickListener
            }

            viewModel.selectedLiveData.value = item
            // A full refresh is needed because both the old and the new row change their check
            // state, and each row reads the selection in convert.
            coverTypeAdapter.notifyDataSetChanged()

        }
    }

    override fun initViewObservables() {
        super.initViewObservables()
        // Each choice redraws the spray steps it needs (the observer was left empty, so they never showed).
        viewModel.selectedLiveData.observe(this) {
            flowAdapter.setNewInstance(viewModel.generateFlows())
        }
    }

    private inner class CoverTypeAdapter :
        BaseQuickAdapter<LookupDto, BaseViewHolder>(R.layout.item_cover_type_layout) {
        override fun convert(
            holder: BaseViewHolder,
            item: LookupDto
        ) {
            holder.setText(R.id.tvName, item.message)
            holder.setText(R.id.tvDescription, item.description)
            // The check icon's selected state marks the chosen row, and the match is made by code
            // rather than by object identity.
            holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected =
                item.code == viewModel.selectedValue?.code
        }

    }

    /**
     * Nested rather than inner, because each SprayFlowData carries its own title and image name
     * and nothing is needed from the activity.
     */
    class SprayFlowAdapter : BaseQuickAdapter<
            SprayWorkOrderSubTypeViewModel.SprayFlowData,
            BaseViewHolder>(R.layout.item_spray_process_layout) {
        override fun convert(
            holder: BaseViewHolder,
            item: SprayWorkOrderSubTypeViewModel.SprayFlowData
        ) {
            // Step numbers come from the row position, so row 0 with the title 清洗 is shown as
            // "1.清洗".
            val index = holder.bindingAdapterPosition

            holder.setImageResource(
                R.id.imageview,
                context.resources.getIdentifier(
                    item.imgResourceName,
                    "drawable",
                    context.packageName
                )
            )
            holder.setText(R.id.tvStep, "${index + 1}.${item.title}")
        }
    }

}
