/*
 * Shows a vertical list of stock-in goods in a RecyclerView with a DeliveryListAdapter. The first
 * items come from the "stocks" argument that newInstance stores. The host can replace the items
 * later through resetSprayStockInGoods.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.adapter.DeliveryListAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class DeliveryListFragment : VBaseFragment<FragmentRecyclerBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(sprayStockInGoodsDtos: ArrayList<SprayStockInGoodsDto>?) =
            DeliveryListFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in initUI.
                    putParcelableArrayList("stocks", sprayStockInGoodsDtos)
                }
            }
    }

    /**
     * Lazy, so initUI and resetSprayStockInGoods both work on the same adapter instance.
     */
    private val mAdapter: DeliveryListAdapter by lazy { DeliveryListAdapter() }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        // If the argument is absent or null, the adapter is left unfilled.
        arguments?.getParcelableArrayList<SprayStockInGoodsDto?>("stocks")?.let {
            mAdapter.setNewInstance(it)
        }
    }

    fun resetSprayStockInGoods(goods: List<SprayStockInGoodsDto>) {
        // toMutableList hands the adapter a new list, so later changes to goods do not reach it.
        mAdapter.setNewInstance(goods.toMutableList())
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRecyclerBinding =
        FragmentRecyclerBinding.inflate(inflater, container, false)
}
