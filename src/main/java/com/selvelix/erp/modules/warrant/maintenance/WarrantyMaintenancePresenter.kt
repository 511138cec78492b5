/*
 * Backs the warranty maintenance screen with two requests: the vehicle types that match the
 * service's vehicle spec, and the creation of a rework for the service. Results go to the attached
 * WarrantyMaintenanceActivity, and the rework call brackets its request with the progress loader.
 */
package com.selvelix.erp.modules.warrant.maintenance

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class WarrantyMaintenancePresenter : BasePresenter<WarrantyMaintenanceActivity>() {

    fun vehicleTypes(service: ServiceDto?) {
        // Spec levels are sent as one caret-joined string, so ["A", "B", "C"] becomes "A^B^C". A
        // missing service, vehicle or spec sends an empty string.
        var levels = service?.vehicle?.vehicleSpec?.joinToString("^")

        NetworkManager.create(ApiService::class.java).vehicleTypes(levels.orEmpty()).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleModelTypeDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<VehicleModelTypeDto>?) {
                    super.onSuccess(data)
                    mIView?.updateVehicleTypes(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)

                }

            })
    }

    /** Creates the rework of the service for the reasons (lookup RWKTP codes) chosen on the rework screen. */
    fun rework(service: ServiceDto?, reasons: List<String>) {
        // With no service, nothing is sent and no loader shows. The reasons are written into the
        // caller's own ServiceDto, replacing any earlier reworkTypes, before it is wrapped in
        // BaseRequest.
        val dto = service ?: return
        dto.reworkTypes = reasons.mapTo(mutableListOf()) { CommonTypeBean(it) }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).createServiceRework(BaseRequest(dto)).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.reworkSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // The loader is hidden on both paths, but only success calls reworkSuccess.
                    mIView?.hideProgressLoading()
                }
            })
    }
}
