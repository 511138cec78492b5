/*
 * Shows a read-only list of title and value rows taken from a paint type's business charge policy
 * levels, in a bottom sheet that fills nearly the whole screen. `newInstance` stores the paint
 * type in the arguments. `initViews` reads it back, or uses an empty `SprayTenantPaintTypeDto` if
 * it is missing, and gives its `businessChargePolicyLevel` to `ListAdapter`. The button and the
 * close icon both dismiss the sheet through `onClick`.
 */
package com.selvelix.erp.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayTenantPaintTypeDto
import com.selvelix.erp.bean.dto.businessChargePolicyLevel
import com.selvelix.erp.bean.entity.GeneralListItem
import com.selvelix.erp.databinding.FragmentBusinessPolicyDetailSheetBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel

class BusinessPolicyDetailBottomSheetFragment :
    CommonBottomSheetFragment<FragmentBusinessPolicyDetailSheetBinding>(), View.OnClickListener {
    override fun initViews() {
        super.initViews()
        // API 33 and above use the typed `getParcelable` overload; older versions use the older
        // one that is deprecated from 33.
        val paintType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(EXTRA_SPRAY_PAINT_TYPE, SprayTenantPaintTypeDto::class.java)
        else
            arguments?.getParcelable<SprayTenantPaintTypeDto>(EXTRA_SPRAY_PAINT_TYPE))
                ?: SprayTenantPaintTypeDto()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@BusinessPolicyDetailBottomSheetFragment.context)
            adapter = mAdapter
        }
        mAdapter.setNewInstance(paintType.businessChargePolicyLevel)

        binding?.btn?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
    }

    /**
     * `btn` and `ivClose` both share this listener, so either one closes the sheet.
     */
    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Built when the fragment is constructed, so it already exists when `initViews` attaches it.
     */
    private val mAdapter = ListAdapter()


    override fun buildModel(): BottomSheetModel = BottomSheetModel.EXACTLY

    /**
     * Example: a 2000 px screen at 3x density gives 2000 - 264 = 1736 px.
     */
    override fun getPeekHeight() = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(88F).toInt()


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBusinessPolicyDetailSheetBinding {
        return FragmentBusinessPolicyDetailSheetBinding.inflate(inflater, container, false)
    }

    /**
     * Binds each item's title and value into its two text views.
     */
    private class ListAdapter :
        BaseQuickAdapter<GeneralListItem, BaseViewHolder>(R.layout.item_business_policy_detail_layout) {
        override fun convert(holder: BaseViewHolder, item: GeneralListItem) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.value)
        }
    }

    companion object {
        const val TAG = "BusinessPolicyDetailBot"

        private const val EXTRA_SPRAY_PAINT_TYPE = "extra_paint_type"

        @JvmStatic
        fun newInstance(paintType: SprayTenantPaintTypeDto?) =
            BusinessPolicyDetailBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // With a null paint type the bundle stays empty, which triggers the fallback
                    // in `initViews`.
                    paintType?.let {
                        putParcelable(EXTRA_SPRAY_PAINT_TYPE, paintType)
                    }
                }
            }
    }
}
