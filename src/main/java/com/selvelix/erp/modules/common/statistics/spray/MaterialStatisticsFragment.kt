/*
 * Shows usage summaries, grouped by general category, in a vertical list. newInstance copies the
 * given summaries into a field before the fragment is attached. initUI later hands that same list
 * to the adapter, so the data must be supplied through newInstance before the view is built.
 */
package com.selvelix.erp.modules.common.statistics.spray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.SprayGoodsUsageGeneralCategorySummaryAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.GoodsUsageGeneralCategorySummaryDto
import com.selvelix.lib_base.databinding.CommonRecyclerviewBinding

class MaterialStatisticsFragment : VBaseFragment<CommonRecyclerviewBinding>() {
    /**
     * This list is filled only by newInstance. It is created lazily, so it exists as soon as the
     * apply block touches it.
     */
    private val usageSummary by lazy { arrayListOf<GoodsUsageGeneralCategorySummaryDto>() }

    private val mAdapter by lazy { SprayGoodsUsageGeneralCategorySummaryAdapter() }


    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        // The adapter receives the field itself, not a copy.
        mAdapter.setNewInstance(usageSummary)
    }

    companion object {
        @JvmStatic
        fun newInstance( summary:List<GoodsUsageGeneralCategorySummaryDto>): MaterialStatisticsFragment {
            return MaterialStatisticsFragment().apply {
                usageSummary.addAll(summary)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonRecyclerviewBinding {
        return CommonRecyclerviewBinding.inflate(inflater, container, false)
    }

}
