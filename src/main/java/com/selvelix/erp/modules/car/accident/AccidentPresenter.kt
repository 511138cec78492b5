/*
 * Fetches five lookup lists for the accident screen and passes each one to AccidentFragment. Every
 * method takes the same path: it builds an ApiService through NetworkManager, requests a list by a
 * fixed code, applies RxHelper's schedulers, and subscribes with a BaseObserver whose onSuccess
 * forwards the list to the view. The methods share no state apart from the view reference, so they
 * can be called in any order or all at once.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class AccidentPresenter :BasePresenter<AccidentFragment>(){

    fun getClaimsCompanys(){//理赔公司列表
        // commonHint yields CommonHintDto rows, while the commonLookup calls below yield
        // CommonTypeBean.
        NetworkManager.create(ApiService::class.java)
            .commonHint("SASCMC")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>(){
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    // super.onSuccess runs first, so the base observer's handling comes before the
                    // view callback, and a null list is forwarded unchanged.
                    super.onSuccess(data)
                    // The safe call drops the result if mIView is null when the response arrives.
                    mIView?.getClainmCompanysSuccess(data)
                }
            })
    }

    fun getProve(){//获取单据类型
        NetworkManager.create(ApiService::class.java)
            .commonLookup("ACSTPRV")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(){
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getProveSuccess(data)
                }
            })
    }

    fun getType(){//事故类型
        NetworkManager.create(ApiService::class.java)
            .commonLookup("ACSTDTTP")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(){
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getTypeSuccess(data)
                }
            })
    }

    fun getDirect(){//是否直赔
        NetworkManager.create(ApiService::class.java)
            .commonLookupWithValue("FLAG")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeWithValueBean>(){
                override fun onSuccess(data: ArrayList<CommonTypeWithValueBean>?) {
                    super.onSuccess(data)
                    mIView?.getDirectSuccess(data)
                }
            })
    }

    /**
     * 获取定损人员
     */
    fun getSettingPersion(){
        NetworkManager.create(ApiService::class.java)
            .commonHint("SASSTP")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>(){
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    // The result goes to getSettlePerson rather than to a ...Success callback like
                    // the other four.
                    mIView?.getSettlePerson(data)
                }
            })
    }

}
