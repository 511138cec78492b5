/*
 * Backs SprayActivity with spray-part lookups and a vehicle update. maintenances fetches the
 * maintenance items for one spray surface and vehicle type, then returns them to the view together
 * with the surface type. vehicleDetail fetches a vehicle, replaces its body and passes it to
 * putVehicle, which writes it back. The update chain gives the view no callback on either outcome.
 */
package com.selvelix.erp.modules.spray

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class SprayPresenter : BasePresenter<SprayActivity>() {

    // 获取喷涂部位明细
    fun maintenances(type: String, vehicleTypeId: Long?, isPointRepair: Boolean = true) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .maintenance(HashMap<String, String>(2).apply {
                // The surface key gets a _P suffix only when isPointRepair is false: type A gives
                // A by default and A_P otherwise.
                put("spraySurface", "$type${if (isPointRepair) "" else "_P"}")
                // A null vehicleTypeId is sent as an empty string, and 12 is sent as "12".
                put("vehicleTypeId", if (vehicleTypeId == null) "" else "$vehicleTypeId")
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<MaintenanceDto>(mRxManager) {

                    override fun onSuccess(data: ArrayList<MaintenanceDto>?) {
                        super.onSuccess(data)
                        mIView?.hideProgressLoading()
                        mIView?.maintenancesSuccess(data, type)
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        mIView?.hideProgressLoading()
                    }
                })
    }

    // 更新车辆详情
    fun vehicleDetail(vehicleId: Long?, body: String?) {
        // A null body returns before any request, so the vehicle is left as it is.
        if (body == null) {
            return
        }
        NetworkManager.create(ApiService::class.java)
            .vehicleDetail(vehicleId)
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<VehicleDto>(mRxManager) {

                    override fun onSuccess(data: ArrayList<VehicleDto>?) {
                        super.onSuccess(data)
                        // Only the first vehicle in the reply is updated; an empty or null list
                        // sends no update.
                        data?.getOrNull(0)?.let {
                            it.body = body
                            putVehicle(it)
                        }
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                    }
                })
    }

    fun putVehicle(vehicleDto: VehicleDto) {
        // Sets ignoreCheck on the caller's own object before wrapping it in BaseRequest, so the
        // flag stays set on that object afterwards.
        vehicleDto.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .putVehicle(BaseRequest(vehicleDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<Any>(mRxManager) {

                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                    }
                })
    }
}
