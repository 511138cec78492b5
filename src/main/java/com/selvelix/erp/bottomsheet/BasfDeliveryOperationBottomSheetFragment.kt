/*
 * Shows a bottom sheet where the user sets how many units of each purchased goods item to deliver,
 * then submits them as one spray stock-in. `initDatas` reads the purchase from the arguments.
 * `initViews` turns each of its purchase goods into an editable row that starts at count "0". The
 * plus and minus buttons change a row's count through `addAndSubstractCount`, and the button sends
 * only rows whose count is not zero. On success it posts a fragment result and closes itself.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.BasfDeliveryOperationAdapter
import com.selvelix.erp.bean.dto.GoodsDto
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto
import com.selvelix.erp.databinding.FragmentDeliveryOperationBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.view.BottomSheetModel
import java.math.BigDecimal

class BasfDeliveryOperationBottomSheetFragment :
    CommonBottomSheetFragment<FragmentDeliveryOperationBottomSheetBinding>() {
    /**
     * Stays null unless the arguments hold a purchase; with no purchase no rows are built, so the
     * submit button only shows the prompt.
     */
    private var sprayPurchaseDto: SprayPurchaseDto? = null

    private val mAdapter by lazy {
        BasfDeliveryOperationAdapter()
    }

    override fun initDatas() {
        super.initDatas()
        // If the argument is absent, the earlier value is left unchanged.
        arguments?.run {
            getParcelable<SprayPurchaseDto?>("sprayPurchaseDto")?.let {
                sprayPurchaseDto = it
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding?.recyclerView?.adapter = mAdapter

        // Each purchase goods entry becomes one row, and each count starts at "0" so nothing is
        // sent until the user raises it.
        sprayPurchaseDto?.purchase?.purchaseGoods?.run {
            val list = this.map { service ->
                SprayStockInGoodsDto().apply {
                    count = "0"
                    comment = ""
                    // Copies the purchased, stocked and delivered counts of the purchase line onto
                    // the row.
                    purchaseCount = service.count
                    stockedCount = service.stockInCount
                    deliverCount = service.deliverCount
                    // Only the specification is set on a fresh `GoodsDto`.
                    goods = GoodsDto().apply {
                        storageGoodsSpecification = service.goodsSpecification
                    }
                }
            }

            mAdapter.setNewInstance(list.toMutableList())
        }

        binding?.btn?.setOnClickListener {
            // Rows left at zero are dropped: rows with counts 0, 2 and 0 send only the middle one.
            val listData = mAdapter.data.filter {
                !it.count.isZero()
            }

            if (listData.isEmpty()) {
                ToastUtils.showToast("请先填写发货数量！")
                return@setOnClickListener
            }

            sendDelivery(listData)
        }

        // These ids must be registered, or the child click listener below is never called for
        // them.
        mAdapter.addChildClickViewIds(R.id.ivAddCount, R.id.ivSubtractCount)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivAddCount -> {
                    // A plus click does nothing once the count has reached the remaining
                    // deliverable count.
                    if (data.count.string2Bigdecimal() >= data.getRemainDeliveryCountInt()) {
                        return@setOnItemChildClickListener
                    }
                    addAndSubstractCount(position)
                }

                R.id.ivSubtractCount -> {
                    // A minus click at zero does nothing, so counts never go below zero.
                    if (data.count.isZero()) {
                        return@setOnItemChildClickListener
                    }
                    addAndSubstractCount(
                        position, BigDecimal.ONE.negate()
                    )
                }


            }
        }
    }

    /**
     * The default step is +1, and the minus button passes -1. Example: a remaining count of 4.5
     * and a current count of 4 give a proposed 5, which is clamped to 4.5.
     */
    private fun addAndSubstractCount(position: Int, addCount: BigDecimal = BigDecimal.ONE) {
        val data = mAdapter.getItemOrNull(position) ?: return
        // The proposed new count: a current count of "3" with addCount 1 gives 4.
        val proposedCount = addCount + data.count.string2Bigdecimal()
        // Keep the count between zero and the remaining deliverable count
        val clampedCount = if (addCount > 0.toBigDecimal()) {
            proposedCount.min(data.getRemainDeliveryCount())
        } else {
            proposedCount.max(0.toBigDecimal())
        }
        // `toPlainString` keeps values like "5" out of exponent notation.
        data.count = clampedCount.toPlainString()
        // Redraws only the changed row.
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Sends the chosen rows together with the whole purchase in one request. Only the success
     * callback is overridden, and it triggers `sendDeliverySuccess`.
     */
    private fun sendDelivery(sprayStockInGoods: List<SprayStockInGoodsDto>) {
        NetworkManager.create(ApiService::class.java)
            .createSprayStockIn(BaseRequest(SprayStockInDto().apply {
                this.sprayStockInGoods = sprayStockInGoods.toMutableList()
                this.sprayPurchase = this@BasfDeliveryOperationBottomSheetFragment.sprayPurchaseDto
            }))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(t: ArrayList<Any>?) {
                    super.onSuccess(t)
                    sendDeliverySuccess()
                }
            })
    }

    private fun sendDeliverySuccess() {
        ToastUtils.showToast(context?.getString(R.string.send_delivery_success))
        val result = Bundle()
        result.putBoolean("success", true)
        // A listener on the parent fragment manager for this key receives success=true.
        parentFragmentManager.setFragmentResult("sendDeliverySuccessRequestKey", result)
        // Unlike `dismiss`, this does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun buildModel() = BottomSheetModel.EXACTLY

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDeliveryOperationBottomSheetBinding {
        return FragmentDeliveryOperationBottomSheetBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TAG = "BasfDeliveryOperationBo"

        @JvmStatic
        fun newInstance(sprayPurchaseDto: SprayPurchaseDto?) =
            BasfDeliveryOperationBottomSheetFragment().apply {
                // Uses the same "sprayPurchaseDto" key that `initDatas` reads.
                arguments = Bundle().apply {
                    putParcelable("sprayPurchaseDto", sprayPurchaseDto)
                }
            }
    }
}
