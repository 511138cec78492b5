/*
 * Shows the logistics entries of a stock transfer out, built on the shared logistics fragment
 * base. The dto arrives through the arguments, initUI loads its logistics into the inherited
 * adapter, and resetStockTransferDto swaps in a newer one. The overrides report changes to the
 * parent fragment manager as a fragment result, and they allow image deletion unless the status is
 * closed.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.bean.enum_.StockTransferOutStatus
import com.selvelix.erp.databinding.FragmentRecyclerBinding
import com.selvelix.erp.modules.sprayoa.BaseLogisticsFragment

class StockTransferOutLogisticsFragment : BaseLogisticsFragment() {

    /**
     * Read back from the arguments in initUI, which newInstance and resetStockTransferDto fill.
     * While it is null, initUI leaves the list as it is and image deletion stays allowed.
     */
    private var stockTransferOutDto: EnocloudStockTransferOutDto? = null

    companion object {
        @JvmStatic
        fun newInstance(stockTransferOutDto: EnocloudStockTransferOutDto): StockTransferOutLogisticsFragment {
            val fragment = StockTransferOutLogisticsFragment()
            fragment.arguments = Bundle().apply { putParcelable("stockTransferOutDto", stockTransferOutDto) }
            return fragment
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        stockTransferOutDto = arguments?.getParcelable("stockTransferOutDto")
        stockTransferOutDto?.let {
            mAdapter.setNewInstance(it.getStockTransferOutLogistics())
        }
    }

    fun resetStockTransferDto(stockTransferOutDto: EnocloudStockTransferOutDto) {
        this.stockTransferOutDto = stockTransferOutDto
        // Storing the dto in the arguments as well lets a later initUI, after the view is rebuilt,
        // read this dto and not the one from newInstance. If there are no arguments, only the
        // field and the list change.
        arguments?.putParcelable("stockTransferOutDto", stockTransferOutDto)
        mAdapter.setNewInstance(stockTransferOutDto.getStockTransferOutLogistics())
    }

    override fun sendNotifyToHost() {
        // The parent fragment manager passes this to a listener registered for
        // updateLogisticsRequestKey. The fragment gets no answer back.
        parentFragmentManager.setFragmentResult(
            "updateLogisticsRequestKey",
            Bundle().apply {
                putBoolean("update", true)
            })
    }

    override fun isCanableDeleteLogisticsImage(): Boolean {
        // A null status also gives true. Only a status code equal to CLOSED's code blocks
        // deletion.
        return stockTransferOutDto?.status?.code != StockTransferOutStatus.CLOSED.code
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }
}
