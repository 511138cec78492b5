/*
 * Loads the choice lists for the external rework screen. Each call makes one ApiService request on
 * RxHelper's schedulers, tied to mRxManager, and on success hands the list to the attached
 * WarrantyExternalReworkActivity. Failures only run the base handling and the view gets no
 * callback, so it keeps whatever it showed before.
 */
package com.selvelix.erp.modules.warrant.externalrework

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class WarrantyExternalReworkPresenter : BasePresenter<WarrantyExternalReworkActivity>() {

    fun lookup() {
        // RWKTP is the lookup group of rework reasons, and the raw list goes to
        // getReturnReasonType, which may receive null.
        NetworkManager.create(ApiService::class.java).commonLookup("RWKTP").compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getReturnReasonType(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)

                }

            })
    }

    fun vehicelTypes(branchMode: String?) {
        NetworkManager.create(ApiService::class.java).vehicleTypes(branchMode.orEmpty()).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleModelTypeDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<VehicleModelTypeDto>?) {
                    super.onSuccess(data)
                    // A null body becomes an empty list, so vehicleTypesSuccess never receives
                    // null, and a null branchMode is sent as an empty string.
                    mIView?.vehicleTypesSuccess(data ?: arrayListOf())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)

                }

            })
    }
}
