/*
 * Saves the edited order and reports back to ProjectsAndPartsActivity through mIView. putService
 * submits the order; on success it posts an event, refetches the order in getService and passes
 * the fresh copy to putServiceSuccess. Each failure path ends in putServiceFail, which hides the
 * loader. vehicleTypes loads model types for the order's vehicle specs.
 */
package com.selvelix.erp.modules.projectsAndParts

import android.app.Activity
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.http.NetworkManager

class ProjectsAndPartsPresenter : BasePresenter<ProjectsAndPartsActivity>() {
    /**
     * A null order is ignored. confirm is the ConfirmationDto the user accepted; it is attached to
     * the resubmitted request.
     */
    fun putService(serviceDto: ServiceDto?, confirm: ConfirmationDto? = null) {
        serviceDto ?: return
        serviceDto.ignoreCheck = true
        val request = BaseRequest(serviceDto)
        if (confirm != null) {
            val confirmations = arrayListOf(confirm)
            request.confirmations = confirmations
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).putService(request)
            .compose(RxHelper.applySchedulers()).subscribe(
                object : BaseObserver<Any>(mRxManager) {
                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)

                        // The event is posted before the refetch, so it goes out even if the
                        // refetch fails.
                        mIView?.putServiceToPostEvent()

                        getService(serviceDto.id.toString())
                    }

                    override fun onFailure(code: String?, message: String?) {
                        mIView?.let {
                            CommonAlertDialog.Builder(it).setTitle(ResUtils.getString(R.string.order_update_fail))
                                .setMessage(message)
                                .setLeftButtonTextAndLisenter(ResUtils.getString(R.string.know), null)
                                .create()?.show()
                            mIView?.putServiceFail()
                        }
                    }


                    // Passes mIView instead of the activity argument to the base handling. It then
                    // hides the loader through putServiceFail.
                    override fun onConfirm(confirm: ConfirmationDto?, activity: Activity?) {
                        super.onConfirm(confirm, mIView)
                        mIView?.putServiceFail()
                    }

                    // Resubmits the same order with the accepted confirmation attached. The new
                    // request gets its own observer like this one, so any further confirmation
                    // repeats the cycle.
                    override fun clickConfirmContinueOperation(confirm: ConfirmationDto?) {
                        super.clickConfirmContinueOperation(confirm)
                        mIView?.showProgressLoading()
                        putService(serviceDto, confirm)
                    }
                }
            )
    }

    private fun getService(id: String) {
        NetworkManager.create(ApiService::class.java).getOrder(id)
            .compose(RxHelper.applySchedulers()).subscribe(
                object : BaseObserver<ServiceDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<ServiceDto>?) {
                        super.onSuccess(data)
                        // A null or empty reply counts as failure. Otherwise the first element
                        // becomes the activity's order.
                        if (data.isNullOrEmpty()) {
                            mIView?.putServiceFail()
                        } else {
                            mIView?.putServiceSuccess(data[0])
                        }
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        mIView?.putServiceFail()
                    }
                }
            )
    }

    fun vehicleTypes(service: ServiceDto?) {
        val vehicle = service?.vehicle
        // Spec codes are joined with "^", so [X, Y] becomes "X^Y". A missing service, vehicle or
        // spec list sends an empty string.
        val codes = vehicle?.vehicleSpec?.joinToString("^")
        NetworkManager.create(ApiService::class.java).vehicleTypes(codes.orEmpty())
            .compose(RxHelper.applySchedulers()).subscribe(
                object : BaseObserver<VehicleModelTypeDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<VehicleModelTypeDto>?) {
                        super.onSuccess(data)
                        mIView?.updateVehicleTypes(data)
                    }

                    // Only the base handling runs, so the activity's vehicle types are not
                    // updated.
                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                    }
                }
            )
    }
}
