/*
 * Loads the receivable for one service document and hands it back to OperationFragment through
 * receivableSuccess, together with the chosen action.
 */
package com.selvelix.erp.modules.cooperation.operation

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class OperationPresenter : BasePresenter<OperationFragment>() {


    /**
     * Holds the subscription of the latest request so that a new call can cancel one still
     * running.
     */
    private var disposable: Disposable? = null
    fun receivableDetail(detailId: Long?, type: String?) {
        // Cancelling first means only the newest menu choice goes on to reach receivableSuccess.
        disposable?.dispose()
        val param = HashMap<String, String>()
        param["typeCode"] = "SRV"
        param["documentId"] = detailId.toString()
        // The loading indicator shown here is hidden in both onSuccess and onFailure.
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).receivableDetail(param)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ReceivableDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onSuccess(data: ArrayList<ReceivableDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // Only the first receivable is used. An empty or null list is routed to
                    // onFailure with its own message, which also hides the loading indicator.
                    data?.getOrNull(0)?.let {
                        mIView?.receivableSuccess(it, type)
                    } ?: run {
                        onFailure("", "该单据不存在")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })

    }
}
