/*
 * Loads the option lists for CheckCarFragment and passes each one to the view. Each method builds
 * an ApiService through NetworkManager, issues one request, applies RxHelper's schedulers, and
 * subscribes with a BaseObserver whose onSuccess forwards the list. Oil, fault description and
 * fault reason lists have their own endpoints. Old parts and salesmen go through the generic
 * commonLookup and commonHint calls with a fixed code. No state is shared between the methods, so
 * they may run in any order.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.reponse.FaultDescriptionBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class CheckCarPresenter : BasePresenter<CheckCarFragment>() {

    fun getOilList(){
        NetworkManager.create(ApiService::class.java)
            .getOilList()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    // Calling super first keeps the base observer's handling ahead of the view
                    // callback, and data may be null and is forwarded as is.
                    super.onSuccess(data)
                    mIView?.getOilList(data)
                }
            })
    }

    fun getFaultDescriptionList(){
        NetworkManager.create(ApiService::class.java)
            .getFaultDescriptionList()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FaultDescriptionBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<FaultDescriptionBean>?) {
                    super.onSuccess(data)
                    mIView?.getFaultDescriptionList(data)
                }
            })
    }


    fun getFaultReasonList(){
        NetworkManager.create(ApiService::class.java)
            .getFaultReasonList()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FaultDescriptionBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<FaultDescriptionBean>?) {
                    super.onSuccess(data)
                    mIView?.getFaultReasonList(data)
                }
            })
    }

    fun getOldParts(){
        NetworkManager.create(ApiService::class.java)
            .commonLookup("ODPSPRC")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(){
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getOldPartsListSuccess(data)
                }
            })
    }

    fun getSalemans(){
        NetworkManager.create(ApiService::class.java)
            .commonHint("SALSMAN")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>(mRxManager){
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    // Nothing happens if mIView is null when the response arrives.
                    mIView?.getSalemansSuccess(data)
                }
            })
    }

}
