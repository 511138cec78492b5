/*
 * Shows the goods lines of a spray inventory stock-in record as a vertical list. newInstance
 * stores the record in the arguments bundle. initUI later binds the RecyclerView to a lazily
 * created adapter and fills it from that stored record, so the data is read back from the
 * arguments rather than held in a field.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.SprayInventoryInGoodsAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class SprayInventoryInGoodsFragment: VBaseFragment<FragmentRecyclerBinding>() {

    companion object{
        @JvmStatic
        fun newInstance(sprayInventoryInDto: SprayInventoryInDto):SprayInventoryInGoodsFragment{
            val sprayInventoryInGoodsFragment = SprayInventoryInGoodsFragment()
            val bundle = Bundle()
            bundle.putParcelable("sprayInventoryInDto", sprayInventoryInDto)
            sprayInventoryInGoodsFragment.arguments = bundle
            return sprayInventoryInGoodsFragment
        }
    }
    private val mAdapter by lazy { SprayInventoryInGoodsAdapter() }
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }
        val sprayInventoryInDto = arguments?.getParcelable<SprayInventoryInDto>("sprayInventoryInDto")
        // When the record or its goods list is null, the adapter gets no data. Otherwise the goods
        // are copied into a new mutable list before being handed to the adapter.
        sprayInventoryInDto?.sprayInventoryInGoods?.let {
            mAdapter.setNewInstance(it.toMutableList())
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }

}
