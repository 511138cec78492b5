/*
 * Lists the goods of a spray purchase in a vertical RecyclerView. The order arrives through the
 * arguments bundle set by newInstance and is read once in initData. Later refreshes from the
 * activity call resetSprayPurchaseDataToUI, which replaces the adapter's list with the new order's
 * goods.
 */
package com.selvelix.erp.modules.sprayoa.purchase.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.BasfPurchaseGoodsListAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class BasfPurchaseGoodsListFragment: VBaseFragment<FragmentRecyclerBinding>() {

    /**
     * Lazy, so initData and resetSprayPurchaseDataToUI share one adapter whichever of them runs
     * first.
     */
    private val mAdapter : BasfPurchaseGoodsListAdapter by lazy {
        BasfPurchaseGoodsListAdapter()
    }

    override fun initData() {
        super.initData()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@BasfPurchaseGoodsListFragment.context)
            adapter = mAdapter
        }
        arguments?.apply {
            getParcelable<SprayPurchaseDto>("sprayPurchaseDto")?.let {
                mAdapter.setNewInstance(it.purchase?.purchaseGoods)
            }
        }
    }

    fun resetSprayPurchaseDataToUI(sprayPurchaseDto: SprayPurchaseDto) {
        mAdapter.setNewInstance(sprayPurchaseDto.purchase?.purchaseGoods)
    }

    companion object {
        @JvmStatic
        fun newInstance(sprayPurchaseDto: SprayPurchaseDto): BasfPurchaseGoodsListFragment {
            return BasfPurchaseGoodsListFragment().apply {
                val bundle = Bundle()
                // This key must match the one read in initData, or initData loads no goods.
                bundle.putParcelable("sprayPurchaseDto", sprayPurchaseDto)
                arguments = bundle
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }
}
