/*
 * Sends the cashier screen's receivable, payment-method and receipt requests and passes each
 * result back to the attached CashierFragment through mIView. Every method follows the same path.
 * It builds parameters or a request body, creates the ApiService through NetworkManager, applies
 * RxHelper's schedulers, and subscribes with a BaseObserver whose callbacks call the view. Three
 * of the four methods show a progress indicator first and hide it in both their success and
 * failure callbacks.
 */
package com.selvelix.erp.modules.common.receive

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ReceiptDto
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.ReceivableExportDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.http.NetworkManager
import java.util.ArrayList
import java.util.HashMap

class CashierPresenter:BasePresenter<CashierFragment>() {
    /**
     * Loads service-type receivables for one payer with paging turned off and hands the raw list
     * to receivableQueryDebeListSuccess. A null or zero playerId returns without any request or
     * view callback.
     */
    fun getDebtServiceList(playerId:Long?){
        playerId?.let {
            if (it!=0L){
                val params=HashMap<String, String>()
                params.put("payerId",playerId.toString())
                params.put("statusCode","P")
                params.put("typeCode","SRV")
                params.put("pagingEnabled","0")
                // Unlike the other methods, this one shows no progress indicator and builds its
                // observer without mRxManager.
                NetworkManager.create(ApiService::class.java)
                        .receivableQuery(params)
                        .compose(RxHelper.applySchedulers())
                        .subscribe(object :BaseObserver<ReceivableExportDto>(){
                            override fun onSuccess(data: ArrayList<ReceivableExportDto>?) {
                                super.onSuccess(data)
                                mIView?.receivableQueryDebeListSuccess(data)
                            }
                            // Failure only runs the base handling, so the view gets no callback
                            // here.
                            override fun onFailure(code: String?, message: String?) {
                                super.onFailure(code, message)
                            }
                        })
            }
        }


    }
    /**
     * Fetches one SRV receivable document by its id and passes its first record to the view.
     */
    fun receivableDetail(detailId:Long?){
        mIView?.showProgressLoading()

        val params=HashMap<String,String>()
        params["typeCode"]="SRV"
        params["documentId"]=detailId.toString()
        NetworkManager.create(ApiService::class.java)
            .receivableDetail(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : com.selvelix.erp.http.BaseObserver<ReceivableDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ReceivableDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // getOrNull keeps an empty or null list from throwing and gives the view null
                    // instead. For example, data = [] gives dto = null.
                    val dto=data?.getOrNull(0)
                    mIView?.receivableSuccess(dto)

                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })






    }

    /**
     * Loads the common hint list under the PAMTMTD code and hands the whole list, which may be
     * null, to paymentMethodsSuccess.
     */
    fun getPaymentMethod(){
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .commonHint("PAMTMTD")
            .compose(RxHelper.applySchedulers())
            .subscribe(object :com.selvelix.erp.http.BaseObserver<CommonHintDto>(mRxManager){
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.paymentMethodsSuccess(data)
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Sends all receipt entries in one request, so three ReceiptDto items become three elements of
     * request.data.
     */
    fun receipt(list:List<ReceiptDto>){
        mIView?.showProgressLoading()

        val request=BaseRequest<ReceiptDto>()
            request.data.addAll(list)

        NetworkManager.create(ApiService::class.java)
            .receipt(request)
            .compose(RxHelper.applySchedulers())
            .subscribe(object:com.selvelix.erp.http.BaseObserver<Long>(mRxManager){
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()

                    // The returned Long list is not read, and success is signalled without data.
                    mIView?.receiptSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()

                }
            })
    }










}
