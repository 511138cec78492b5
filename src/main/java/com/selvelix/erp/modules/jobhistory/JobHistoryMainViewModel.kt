/*
 * Fetches a single work order by id from the API and publishes it through LiveData. It shows a
 * loading indicator before the request and hides it on both the success path and the failure path.
 */
package com.selvelix.erp.modules.jobhistory

import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class JobHistoryMainViewModel : BaseViewModel<ErpRepository>() {
    val workOrderDto = MutableLiveData<WorkOrderDto>()

    /**
     * Null until a successful response has set workOrderDto.
     */
    fun getWorkOrderId() = workOrderDto.value?.id

    fun getWorkOrder(workOrderId: Long) {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getWorkOrder(workOrderId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WorkOrderDto>(rxManager) {
                override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                    super.onSuccess(data)
                    // The response is a list, and only its first element is kept. A null or empty
                    // list leaves the earlier value in place, so observers are not notified.
                    data?.firstOrNull()?.let {
                        workOrderDto.value = it
                    }
                    hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Only the loader is cleared on failure. workOrderDto keeps whatever value it
                    // had before.
                    hideProgressLoading()
                }
            })
    }
}
