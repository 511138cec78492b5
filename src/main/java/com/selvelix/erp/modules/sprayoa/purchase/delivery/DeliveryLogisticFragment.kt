/*
 * Shows a stock-in record's logistic images, using the adapter inherited from
 * BaseLogisticsFragment. The images come from the "sprayStockInDto" argument in initData, and
 * resetSprayStockIn can replace them. The fragment supplies the upload type "basfStockIn" and
 * tells its parent about changes through a fragment result.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import android.os.Bundle
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.modules.sprayoa.BaseLogisticsFragment

class DeliveryLogisticFragment : BaseLogisticsFragment() {

    companion object {
        @JvmStatic
        fun newInstance(sprayStockInDto: SprayStockInDto?) =
            DeliveryLogisticFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("sprayStockInDto", sprayStockInDto)
                }
            }
    }

    override fun initData() {
        super.initData()
        // The key matches the one newInstance writes.
        arguments?.getParcelable<SprayStockInDto>("sprayStockInDto")?.let {
            mAdapter.setNewInstance(it.getLogisticImagesList())
        }
    }

    fun resetSprayStockIn(sprayStockInDto: SprayStockInDto?) {
        // A null record keeps the current images.
        sprayStockInDto?.let {
            mAdapter.setNewInstance(it.getLogisticImagesList())
        }
    }

    /**
     * A listener registered on parentFragmentManager under "updateSprayStockInKey" receives update
     * = true.
     */
    override fun sendNotifyToHost() =
        parentFragmentManager.setFragmentResult("updateSprayStockInKey", Bundle().apply {
            putBoolean("update", true)
        })

    override fun uploadImageType(): String = "basfStockIn"
}
