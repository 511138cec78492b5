/*
 * Loads tenant categories for TenantListFragment. It makes one lookup call with a fixed code,
 * applies the shared schedulers and passes the resulting list to the view. No failure callback is
 * overridden, so errors get only the base observer's handling.
 */
package com.selvelix.erp.modules.sprayoa.tenant.list

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class TenantListPresenter : BasePresenter<TenantListFragment>() {

    fun getTenantCategory() {
        NetworkManager.create(ApiService::class.java)
            .commonLookup("SRYTNTCGY")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {

                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    // The list, possibly null, is passed as is. If the view has detached, the safe
                    // call drops the result.
                    mIView?.getTenantCategorySuccess(data)
                }
            })
    }
}
