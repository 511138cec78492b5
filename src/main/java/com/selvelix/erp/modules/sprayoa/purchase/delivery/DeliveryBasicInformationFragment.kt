/*
 * Shows the basic information of a spray stock in as a vertical list built from
 * getDeliveryDetailList. newInstance stores the dto in the arguments, and initUI binds the
 * RecyclerView and fills it from them. The detail activity calls resetSprayStockIn when it loads
 * the record again.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.BasicInformationAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class DeliveryBasicInformationFragment :
    VBaseFragment<FragmentRecyclerBinding>() {

    private val mAdapter by lazy { BasicInformationAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(sprayStockInGoods: SprayStockInDto?): DeliveryBasicInformationFragment {
            val fragment = DeliveryBasicInformationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("stockInGoods", sprayStockInGoods)
            }
            return fragment
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        arguments?.getParcelable<SprayStockInDto>("stockInGoods")?.let {
            mAdapter.setNewInstance(it.getDeliveryDetailList())
        }
    }

    /**
     * A null dto is ignored and the current rows stay. The arguments are not updated, so a rebuilt
     * view shows the dto from newInstance again.
     */
    fun resetSprayStockIn(sprayStockInDto: SprayStockInDto?) {
        sprayStockInDto?.let {
            mAdapter.setNewInstance(it.getDeliveryDetailList())
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }
}
