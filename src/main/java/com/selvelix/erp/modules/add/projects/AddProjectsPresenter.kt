/*
 * Handles the two network calls for AddProjectsActivity: loading the category list and creating a
 * project. Both calls show a loading indicator and hide it on success or failure. Saving checks
 * the category first and then the name, so with neither filled in, only the category message
 * appears. A successful create calls saveSuccess after the indicator is hidden, which closes the
 * screen.
 */
package com.selvelix.erp.modules.add.projects

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.reponse.MaintenanceCategoryBean
import com.selvelix.erp.bean.request.CreateMaintenanceRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class AddProjectsPresenter : BasePresenter<AddProjectsActivity>() {

    fun getMaintenanceCategoryList() {
        mIView?.showProgressLoading()
        val api: ApiService = NetworkManager.create(ApiService::class.java)
        // The category list is requested with the flag set to false.
        api.maintenanceCategoryList(false)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MaintenanceCategoryBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<MaintenanceCategoryBean>?) {
                    super.onSuccess(data)
                    // The activity's callback runs before the indicator is hidden, so the popup
                    // can open while loading is still briefly visible.
                    mIView?.getCategoryListSuccess(data)
                    mIView?.hideProgressLoading()
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun saveMaintenanceCategory(
        name: String?,
        selectedCategoryBean: MaintenanceCategoryBean?
    ) {
        if (selectedCategoryBean == null) {
            ToastUtils.showToast("请先选择项目类别")
            return
        }
        // The activity trims the name before passing it, so a name of only spaces arrives empty
        // and is rejected here.
        if (!name.isNullOrEmpty()) {
            mIView?.showProgressLoading()
            val api: ApiService = NetworkManager.create(ApiService::class.java)
            // The request wraps the name and a one-element id list in BaseRequest. A null category
            // id is sent as an empty string rather than left out.
            api.createMaintenance(BaseRequest(CreateMaintenanceRequest(name, arrayListOf(selectedCategoryBean.id.orEmpty()))))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {
                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                        mIView?.hideProgressLoading()
                        mIView?.saveSuccess()
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        mIView?.hideProgressLoading()
                    }
                })
        } else {
            ToastUtils.showToast("项目名称不可为空")
        }

    }
}
