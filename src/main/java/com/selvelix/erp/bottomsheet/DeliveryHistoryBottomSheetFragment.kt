/*
 * Shows a bottom sheet listing the stock-in records of one purchase serial number, loaded 20 at a
 * time. initDatas reads the serial number from the arguments and requests the first page.
 * initViews wires the list, the adapter's load-more trigger and a tap handler that opens
 * DeliveryDetailActivity with the tapped record's id. loadData and its success callback share the
 * page counter: the callback uses the returned paging data to choose between replacing and
 * appending, and advances page only while more pages remain.
 */
package com.selvelix.erp.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.BasfDeliveryHistoryAdapter
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.databinding.FragmentDeliveryHistoryBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.modules.sprayoa.purchase.delivery.DeliveryDetailActivity
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.view.BottomSheetModel
import java.util.HashMap

class DeliveryHistoryBottomSheetFragment : CommonBottomSheetFragment<FragmentDeliveryHistoryBottomSheetBinding>() {

    companion object {

        const val TAG = "DeliveryHistoryBottomSh"

        @JvmStatic
        fun newInstance(purchaseSerialNo: String?): DeliveryHistoryBottomSheetFragment =
            DeliveryHistoryBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    this.putString("purchaseSerialNo", purchaseSerialNo)
                }
            }
    }

    private var purchaseSerialNo: String? = null
    private val mAdapter by lazy { BasfDeliveryHistoryAdapter() }
    /**
     * The pageIndex for the next request. It starts at 1 and changes only in onSuccess, so a
     * failed request leaves it on the same page.
     */
    private var page = 1

    override fun initDatas() {
        super.initDatas()
        purchaseSerialNo = arguments?.getString("purchaseSerialNo")
        loadData(purchaseSerialNo)
    }
    override fun initViews() {
        super.initViews()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // Load-more also runs when the first page does not fill the screen, and it fires two items
        // before the end of the list.
        mAdapter.loadMoreModule.preLoadNumber = 2
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItemOrNull(position)?: return@setOnItemClickListener
            startActivity(
                Intent(context, DeliveryDetailActivity::class.java).apply {
                    this.putExtra("id", data.id)

                }
            )
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Reads the stored field rather than the arguments, so it uses the serial number saved
            // by initDatas.
            loadData(this.purchaseSerialNo)
        }
    }

    private fun loadData (purchaseSerialNo: String?){
        // With no serial number there is nothing to query, so the method returns without a
        // request.
        if (purchaseSerialNo.isNullOrEmpty())return
        val params = HashMap<String,String>()
        params["purchaseSerialNo"] = purchaseSerialNo
        params["pageSize"] = "20"
        params["pageIndex"] = this.page.toString()
        NetworkManager.create(ApiService::class.java)
            .listSprayStockIns(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayStockInDto>(mRxManager) {
                override fun onSuccess(response: BaseReponse<SprayStockInDto>?) {
                    super.onSuccess(response)
                    // If paging metadata is missing, both currPage and pageCount fall back to 1,
                    // so the data replaces the list and load-more ends.
                    val currPage = response?.meta?.paging?.pageIndex?: 1
                    val pageCount = response?.meta?.paging?.pageCount?: 1
                    response?.data?.run {
                        // Example with pageCount 3: page 1 replaces the list and page becomes 2.
                        // Page 2 appends and page becomes 3. Page 3 appends and calls loadMoreEnd.
                        if (currPage == 1) {
                            mAdapter.setNewInstance(this)
                        } else {
                            mAdapter.addData(this)
                        }
                    }
                    if (currPage < pageCount) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                        page++
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Marks load-more as failed; page is unchanged, so the next load-more attempt
                    // requests the same pageIndex again.
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDeliveryHistoryBottomSheetBinding.inflate(inflater, container, false)
}
