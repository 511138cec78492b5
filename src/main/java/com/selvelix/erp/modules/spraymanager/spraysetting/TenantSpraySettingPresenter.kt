/*
 * Loads the lookup lists that the tenant spray settings fragment shows in its choosers. Every
 * method creates an ApiService through NetworkManager, applies RxHelper's schedulers and
 * subscribes with a BaseObserver built on mRxManager. On success each observer first runs the base
 * onSuccess, then passes the list, which may be null, to one matching callback on mIView; when no
 * view is attached, the safe call drops the result. The methods keep no state of their own, so
 * they can be called in any order. The title or type arguments are only carried through so the
 * view can tell which row a result is for.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CloudBranchDto
import com.selvelix.erp.bean.dto.EnosprayCustomerAgencyDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager
import java.util.HashMap

class TenantSpraySettingPresenter : BasePresenter<TenantSpraySettingFragment>() {

    /**
     * The path picks the lookup endpoint; the title is not sent and is only handed back with the
     * result.
     */
    fun commonHints(path: String, title: String) {
        NetworkManager.create(ApiService::class.java)
            .commonLookup(path)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.lookupSuccess(data, title)
                }
            })
    }

    fun customeAgency(type: String) {
        // Both values are sent as strings. The type also goes back to customerAgencySuccess so
        // that results for different types stay apart.
        val params = HashMap<String, String>()
        params["pageSize"] = "200"
        params["type"] = type
        NetworkManager.create(ApiService::class.java)
            .listCustomerAgencies(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<EnosprayCustomerAgencyDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<EnosprayCustomerAgencyDto>?) {
                    super.onSuccess(data)
                    mIView?.customerAgencySuccess(data, type)
                }
            })
    }

    fun listWarehouse() {
        NetworkManager.create(ApiService::class.java)
            .listWarehouses()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WarehouseDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<WarehouseDto>?) {
                    super.onSuccess(data)
                    mIView?.listWarehouseSuccess(data)
                }
            })
    }

    fun listUser(title: String) {
        val params = HashMap<String, String>()
        params["pageSize"] = "200"
        NetworkManager.create(ApiService::class.java)
            .listUsers(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<UserDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<UserDto>?) {
                    super.onSuccess(data)
                    mIView?.listUsersSuccess(data, title)
                }
            })
    }

    /**
     * A null tenantId is sent as an empty string, and the request is still made.
     */
    fun listBranches(tenantId: String?) {
        NetworkManager.create(ApiService::class.java)
            .listBranches(tenantId ?: "")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CloudBranchDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<CloudBranchDto>?) {
                    super.onSuccess(data)
                    mIView?.listBranchSuccess(data)
                }
            })
    }
}
