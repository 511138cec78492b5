/*
 * Loads the surface list through the view model and shows it. Each dataSource emission replaces
 * the rows and recomputes both totals in the header from the whole list.
 */
package com.selvelix.erp.modules.sprayflow.surfacelist

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.BR
import com.selvelix.erp.adapter.sprayflow.SurfaceListAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.databinding.ActivitySprayShopSurfaceListBinding
import com.selvelix.erp.getViewModels
import com.selvelix.lib_base.toDecimal2

/**
 * 我的看板 → 面漆列表：列出技师名下的工单及其喷涂块数、面积，顶部显示合计。
 */
class SprayShopSurfaceListActivity :
    VMBaseActivity<ActivitySprayShopSurfaceListBinding, SprayShopSurfaceViewModel>() {

    private val mAdapter = SurfaceListAdapter()

    override fun createViewBinding(): ActivitySprayShopSurfaceListBinding =
        ActivitySprayShopSurfaceListBinding.inflate(layoutInflater)

    override fun initVariableId(): Int = BR.surfaceViewModel

    override fun initViewModel(): SprayShopSurfaceViewModel =
        getViewModels(SprayShopSurfaceViewModel::class)

    override fun getTitleString(): String = "面漆列表"

    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The loading indicator is shown before the query starts.
        viewModel.showProgressLoading()
        viewModel.querySurfaces()
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel.dataSource.observe(this, Observer { list ->
            mAdapter.setNewInstance(list)
            // The block total is the sum of plateCount over all rows; an empty list shows 0.
            binding.tvTotalCount.text = list.sumOf { it.plateCount }.toString()
            val square = list.sumOf { it.surfaceCount }
            // Areas are summed first and then formatted; for example, 1.5 and 2.25 give 3.75
            // before toDecimal2. toPlainString keeps the text free of exponent notation.
            binding.tvTotalSquare.text = "${square.toBigDecimal().toDecimal2().toPlainString()}m²"
        })
    }
}
