/*
 * Displays the basic-information rows of a stock transfer-out record in a list and can refresh
 * them in place. newInstance puts the record into the arguments bundle. initUI binds the
 * RecyclerView to the lazy adapter and loads the rows built from that record.
 * resetStockTransferOut replaces the rows with ones from a newer record without recreating the
 * fragment.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.BasicInformationAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class StockTransferOutBasicInformationFragment: VBaseFragment<FragmentRecyclerBinding>() {

    companion object{
        @JvmStatic
        fun newInstance(stockTransferOutDto: EnocloudStockTransferOutDto):StockTransferOutBasicInformationFragment{
            val basicInformationFragment = StockTransferOutBasicInformationFragment()
            val bundle = Bundle()
            bundle.putParcelable("stockTransferOutDto", stockTransferOutDto)
            basicInformationFragment.arguments = bundle
            return basicInformationFragment
        }
    }
    private val mAdapter by lazy { BasicInformationAdapter() }
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }
        arguments?.getParcelable<EnocloudStockTransferOutDto>("stockTransferOutDto")?.apply {
            mAdapter.setNewInstance(getStockTransferOutBasicInformationList())
        }
    }
    /**
     * The detail activity calls this after each reload. Because mAdapter is lazy, a call made
     * before initUI creates the adapter instead of failing.
     */
    fun resetStockTransferOut(stockTransferOutDto: EnocloudStockTransferOutDto) {
        mAdapter.setNewInstance(stockTransferOutDto.getStockTransferOutBasicInformationList())
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }

}
