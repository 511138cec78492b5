/*
 * Loads the pick-lists for the customer vehicle form: gearbox types, fuel categories and use
 * categories from commonLookup codes, and a company list from the customer query. Every call runs
 * independently through the shared scheduler transform. Each call passes its list, possibly null,
 * to a matching VehicleFragment callback, and the calls can be fired in any order.
 */
package com.selvelix.erp.modules.customer.vehicle

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class VehiclePresenter : BasePresenter<VehicleFragment>() {

    /**
     * The three lookup methods differ only in the code string and the fragment callback they feed,
     * so a new lookup list can be added by copying one.
     */
    fun getGearTypeList() {
        NetworkManager.create(ApiService::class.java).commonLookup("GRBOXTYPE")
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                    override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                        super.onSuccess(data)
                        mIView?.getGearTypeList(data)
                    }
                })
    }

    fun getCompanyList() {
        // The query asks for page 1 with a page size of 200, an empty name and type "I", so
        // customers beyond the 200th are not requested by this call. Other keys are passed as they
        // stand.
        val map = HashMap<String, String>()
        map["name"] = ""
        map["type"] = "I"
        map["pageIndex"] = "1"
        map["pageSize"] = "200"
        map["rsexp"] = "id,name"
        NetworkManager.create(ApiService::class.java).getCustomer(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CustomerDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<CustomerDto>?) {
                        super.onSuccess(data)
                        mIView?.getCommpanyListSuccess(data)
                    }
                })
    }

    fun getFuelCategoryList() {
        NetworkManager.create(ApiService::class.java).commonLookup("FLCTGY")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getFuelCategoryListSuccess(data)
                }
            })
    }

    fun getUseCategoryList() {
        NetworkManager.create(ApiService::class.java).commonLookup("VHUSECTGY")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getUseCategoryListSuccess(data)
                }
            })
    }
}
