/*
 * Drives the tenant conversion detail screen by fetching and saving the tenant conversion record
 * and the tenant record through ApiService, then reporting results to TenantConvertDetailActivity.
 * Each save method re-fetches its record on success with isPutSuccess set. That follow-up fetch
 * reuses the save's progress indicator and shows the save-success toast. In these save paths,
 * isAutoSave suppresses the indicator, the toasts and the base failure handling, so background
 * saves stay silent. A fetch that returns no first element is handled as a failure.
 */
package com.selvelix.erp.modules.spraymanager

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class SprayTogglePresenter: BasePresenter<TenantConvertDetailActivity>()  {

    /**
     * 获取租户转化信息
     */
    fun getTenantCovert(isPutSuccess : Boolean = false, isAutoSave : Boolean = false){
        // Skipped after a save, because the save's own call already showed the indicator; with
        // isAutoSave the save showed none, so none is shown here either.
        if (!isPutSuccess){
            getMIView()?.showProgressLoading()
        }

        NetworkManager.create(ApiService::class.java)
            .getTenantCovert()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<TenantConvertDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<TenantConvertDto>?) {
                    super.onSuccess(data)
                    // Only a fetch that follows a non-automatic save reports success; a plain
                    // refresh or an auto-save stays quiet.
                    if (isPutSuccess && !isAutoSave){
                        ToastUtils.showToast(ResUtils.getString(R.string.save_success))
                    }

                    // Only the first element is used; a null or empty list falls through to run
                    // and is treated as a failure.
                    data?.getOrNull(0)?.let {
                        getMIView()?.hideProgressLoading()
                        getMIView()?.getTenantCovertSuccess(it)
                    }?: run{
                        onFailure("", "")
                    }
                }

                // Auto-saves skip the base failure handling, but the indicator is hidden in every
                // case.
                override fun onFailure(code: String?, message: String?) {
                    if (!isAutoSave){
                        super.onFailure(code, message)
                    }
                    getMIView()?.hideProgressLoading()
                }
            })
    }

    /**
     * 修改转化公司名称
     */
    fun putInforamtion(request: TenantConvertDto?, isAutoSave: Boolean = false) {
        if (request == null) {
            return
        }

        // A missing or empty company name stops the save before any request; the prompt asking for
        // the full name is shown only for a manual save.
        if (request.name.isNullOrEmpty()){
            if (!isAutoSave){
                ToastUtils.showToast("请填写公司全称")
            }

            return
        }

        if (!isAutoSave){
            getMIView()?.showProgressLoading()
        }

        NetworkManager.create(ApiService::class.java)
            .updateTenantConvertInformation(BaseRequest<TenantConvertDto>(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: BaseReponse<Any>?) {
                    super.onSuccess(data)
                    // Re-reads the record instead of using the response body, so the follow-up
                    // fetch delivers the stored state and shows the success toast.
                    getTenantCovert(true, isAutoSave)
                }

                override fun onFailure(code: String?, message: String?) {
                    if (!isAutoSave){
                        super.onFailure(code, message)
                    }
                    getMIView()?.hideProgressLoading()
                }
            })
    }


    /**
     * 获取租户消息
     */
    fun getTenant(tenantId: Long?, isPutSuccess : Boolean = false, isAutoSave : Boolean = false){
        // A null or zero id returns with no request and no change to the indicator.
        if (tenantId.isNullOrZero()){
            return
        }

        if (!isPutSuccess && !isAutoSave){
            getMIView()?.showProgressLoading()
        }

        NetworkManager.create(ApiService::class.java)
            .getTenant(tenantId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<TenantDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<TenantDto>?) {
                    super.onSuccess(data)
                    if (isPutSuccess && !isAutoSave){
                        ToastUtils.showToast(ResUtils.getString(R.string.save_success))
                    }

                    data?.getOrNull(0)?.let {
                        getMIView()?.hideProgressLoading()
                        // Delivers the tenant through the same view callback that getTenantCovert
                        // uses.
                        getMIView()?.getTenantCovertSuccess(it as TenantConvertDto)
                    }?: run{
                        onFailure("", "")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    if (!isAutoSave){
                        super.onFailure(code, message)
                    }
                    getMIView()?.hideProgressLoading()
                }
            })
    }


    /**
     * 更新租户信息
     */
    fun updateTenant(tenantDto: TenantDto?, isAutoSave : Boolean = false){
        if (!isAutoSave){
            getMIView()?.showProgressLoading()
        }

        NetworkManager.create(ApiService::class.java)
            .updateTenant(BaseRequest(tenantDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Example: a manual save of a tenant with id 5 calls getTenant(5, true,
                    // false). That call skips showing the indicator again, then shows the
                    // save-success toast and hides the indicator.
                    getTenant(tenantDto?.id, true, isAutoSave)
                }

                override fun onFailure(code: String?, message: String?) {
                    if (!isAutoSave){
                        super.onFailure(code, message)
                    }
                    getMIView()?.hideProgressLoading()
                }
            })
    }
}
