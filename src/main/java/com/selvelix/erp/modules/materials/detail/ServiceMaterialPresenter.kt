/*
 * Requests the operator names for hint code "MTRPKR" through ApiService, using the schedulers from
 * RxHelper, and passes the list to the fragment's getPickBysSuccess. Subscriptions are registered
 * with mRxManager.
 */
package com.selvelix.erp.modules.materials.detail

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.http.NetworkManager

class ServiceMaterialPresenter : BasePresenter<ServiceMaterialFragment>() {
    fun getPickBys() {
        NetworkManager.create(ApiService::class.java)
            .commonHint("MTRPKR")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    mIView?.getPickBysSuccess(data)
                }
            })
    }
}
