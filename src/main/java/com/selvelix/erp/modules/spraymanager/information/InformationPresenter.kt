/*
 * Fetches a lookup list from a caller-supplied API path and hands the result, tagged with the
 * caller's title, back to the fragment view.
 */
package com.selvelix.erp.modules.spraymanager.information

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class InformationPresenter : BasePresenter<TenantConvertInformationFragment>() {

    fun commonHints(path: String, title: String) {
        NetworkManager.create(ApiService::class.java).commonLookup(path)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :
                BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    // The null-safe call skips delivery when no view is set, and the title lets
                    // the view tell apart several lookups.
                    mIView?.lookupSuccess(data, title)
                }

                // A failure goes only to the base handling, so the view gets no callback.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }
}
