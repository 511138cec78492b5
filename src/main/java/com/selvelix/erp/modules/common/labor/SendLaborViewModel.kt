/*
 * Loads the job histories of a work order for the user to pick from, and sends a lab message for
 * the order. loadJobHistories reads the order id from the shared request DTO and keeps only
 * histories that have a color panel. It then sets showChooseJobHistoryDialog to true for the
 * screen to observe. sendLabor shows a progress indicator and posts the given DTO. On success it
 * broadcasts a SendLabResultEvent and finishes the screen; the indicator is hidden on success and
 * on failure.
 */
package com.selvelix.erp.modules.common.labor

import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.SprayLabMessageDto
import com.selvelix.erp.bean.eventbus.SendLabResultEvent
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import org.greenrobot.eventbus.EventBus

class SendLaborViewModel : BaseViewModel<ErpRepository>() {
    val request = SprayLabMessageDto()
    val jobHistories = ArrayList<PaintSampleHistoryDto>()

    val showChooseJobHistoryDialog = MutableLiveData(false)

    val alreadySendCount = MutableLiveData(0)

    fun loadJobHistories() {
        val workOrderId = request.workOrder?.id
        // A null or zero id stops here, so the non-null assertion below only sees a real id.
        if (isNullOrZero(workOrderId)) {
            return
        }

        NetworkManager.create(ApiService::class.java)
            .listJobHistories(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<PaintSampleHistoryDto>(rxManager) {
                override fun onSuccess(data: ArrayList<PaintSampleHistoryDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        val list = it.filter { it.colorPanel != null }
                        // Appends to whatever the list already holds rather than replacing it.
                        jobHistories.addAll(list)
                    }

                    // Set on every successful response, even when the data is null or nothing
                    // passed the filter, so the dialog can open with no entries.
                    showChooseJobHistoryDialog.value = true
                }

                // A failure leaves the dialog flag unchanged, so no chooser opens.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }

    /**
     * The parameter shadows the request field; whatever DTO the caller passes is what gets wrapped
     * in BaseRequest and sent.
     */
    fun sendLabor(request: SprayLabMessageDto) {
        showProgressLoading()

        NetworkManager.create(ApiService::class.java)
            .sendWorkOrderToLabor(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(rxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Subscribers to SendLabResultEvent on the default bus are told the send
                    // succeeded before this screen is finished.
                    EventBus.getDefault().post(SendLabResultEvent(true))
                    finish()
                    hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }
}
