/*
 * Shows the goods of a stock transfer out as a vertical list. newInstance stores the dto in the
 * arguments, and initUI binds the RecyclerView to the adapter and fills it from that dto.
 * resetStockTransferOut swaps in the goods of a newer dto without rebuilding the fragment.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.StockTransferOutGoodsAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class StockTransferOutGoodsFragment : VBaseFragment<FragmentRecyclerBinding>() {

    private val mAdapter by lazy { StockTransferOutGoodsAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(stockTransferOutDto: EnocloudStockTransferOutDto): StockTransferOutGoodsFragment =
            StockTransferOutGoodsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("stockTransferOutDto", stockTransferOutDto)
                }
            }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        arguments?.getParcelable<EnocloudStockTransferOutDto>("stockTransferOutDto")?.let {
            // toMutableList gives the adapter a new list, so changes the adapter makes to its data
            // leave the dto's goods list as it was.
            mAdapter.setNewInstance(it.stockTransferOutGoods.toMutableList())
        }
    }

    /**
     * Only the adapter changes here. The arguments still hold the dto from newInstance, and initUI
     * loads that dto again if the view is rebuilt.
     */
    fun resetStockTransferOut(stockTransferOutDto: EnocloudStockTransferOutDto) {
        mAdapter.setNewInstance(stockTransferOutDto.stockTransferOutGoods.toMutableList())
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }
}
