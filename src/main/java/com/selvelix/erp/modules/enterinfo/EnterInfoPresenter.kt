/*
 * Submits a service order, then reloads it so the activity receives the stored version. putService
 * marks the dto and sends it. On success it tells the view the submission went through and then
 * calls getService with the same id; on failure it shows an alert and reports the failure.
 * getService fetches the order and hands the first result to the view, treating an empty reply or
 * a failed request as a failed submission.
 */
package com.selvelix.erp.modules.enterinfo

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class EnterInfoPresenter :
    BasePresenter<EnterInfoActivity>() {

    fun putService(serviceDto: ServiceDto?) {
        // The dto is changed in place before sending, so the caller's object keeps these values. A
        // null dto skips this step and is still wrapped and sent.
        serviceDto?.apply {
            ignoreCheck = true
            nextStep = CommonTypeBean("")
        }
        NetworkManager.create(ApiService::class.java).putService(
            BaseRequest(
                serviceDto
            )
        )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.putServiceToPostEvent()//进件成功
                    getService(serviceDto?.id)
                }

                override fun onFailure(code: String?, message: String?) {
                    // The view is the activity, which serves as the dialog's context. If the view
                    // is already gone, no dialog is shown and the failure callback below is
                    // skipped as well.
                    mIView?.let {
                        CommonAlertDialog.Builder(it)
                            .setTitle(ResUtils.getString(R.string.order_update_fail))
                            .setMessage(message)
                            .setLeftButtonTextAndLisenter(
                                ResUtils.getString(R.string.know),
                                null
                            )
                            .create()
                            ?.show()
                    }
                    mIView?.putServiceFailt()
                }
            })
    }

    fun getService(id: Long?) {
        NetworkManager.create(ApiService::class.java).getOrder(id.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceDto>?) {
                    super.onSuccess(data)
                    // A reply with no items counts as a failure. Otherwise only the first item is
                    // passed on, so a two-item list delivers data[0].
                    if (null == data || data.isEmpty()) {
                        mIView?.putServiceFailt()
                    } else {
                        data?.let {
                            mIView?.putServiceSuccess(data[0])
                        }
                    }

                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.putServiceFailt()
                }
            })
    }
}
