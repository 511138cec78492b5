/*
 * Fetches the final-inspector records through ApiService and passes them to QualityFragment. The
 * request runs on RxHelper's schedulers. Only the success path is overridden, so failures get
 * BaseObserver's default handling.
 */
package com.selvelix.erp.modules.order.quality

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.FinalInspectorDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class QualityPresenter : BasePresenter<QualityFragment>() {

    fun finalInspector() {
        NetworkManager.create(ApiService::class.java)
            .finalinspector()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FinalInspectorDto>() {
                override fun onSuccess(data: ArrayList<FinalInspectorDto>?) {
                    super.onSuccess(data)
                    // Skipped when no fragment is attached, and the list passed on may itself be
                    // null.
                    mIView?.finalInspectorSuccess(data)
                }
            })
    }

}
