/*
 * Sends the color panel binding request for a work order to the server and reports the outcome to
 * the fragment. The order is wrapped in BaseRequest and the call runs on the schedulers from
 * RxHelper. A progress indicator is shown for the duration of the call.
 */
package com.selvelix.erp.modules.common.colorpanelsure

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import java.util.ArrayList

class ColorPanelSurePresenter : BasePresenter<ColorPanelSureFragment>() {

    fun bindColorPanelToFormula(request: WorkOrderDto) {
        mIView?.showProgressLoading()
        // Calls on mIView are null-safe, so a response after the view is gone touches nothing.
        NetworkManager.create(ApiService::class.java).bindFormulaColorPanel(BaseRequest(request))
            .compose(RxHelper.applySchedulers()).subscribe(object : BaseObserver<Any>(mRxManager) {

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.onBindColorPanelSuccess()
                    mIView?.hideProgressLoading()
                }

                // On failure the fragment is not notified; only the loading indicator is hidden,
                // after the base observer's own handling.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }

            })
    }
}
