/*
 * Requests maintenance data filtered by one spray surface. The observer overrides nothing and gets
 * no mRxManager, so no code here passes the response to CarSprayFragment.
 */
package com.selvelix.erp.modules.spray.fragment

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class CarSparyPresenter : BasePresenter<CarSprayFragment>() {

    /**
     * 按喷漆面查询
     * @param type 喷漆面
     */
    fun maintenance(type: String) {
        // A capacity of 2 leaves room for the single spraySurface entry.
        val map = HashMap<String, String>(2)
        map["spraySurface"] = type
        NetworkManager.create(ApiService::class.java)
            .maintenance(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MaintenanceDto>() {})
    }
}
