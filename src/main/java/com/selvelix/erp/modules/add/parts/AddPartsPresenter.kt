/*
 * Does the network work for the add-part screen. getGoodsCategoryList fetches categories and hands
 * them to the view. saveParts validates the form, then posts a create-parts request wrapped in a
 * BaseRequest. Results go back through mIView, which is null-checked at every call.
 */
package com.selvelix.erp.modules.add.parts

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.reponse.GoodsCategoryBean
import com.selvelix.erp.bean.request.CreatePartsRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class AddPartsPresenter : BasePresenter<AddPartsActivity>() {

    fun getGoodsCategoryList() {
        NetworkManager.create(ApiService::class.java).getGoodsCatgeoryList("")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<GoodsCategoryBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<GoodsCategoryBean>?) {
                    super.onSuccess(data)
                    mIView?.getCategoryListSuccess(data)
                }
            })
    }

    fun saveParts(name: String, category: GoodsCategoryBean?, unit: String?) {
        // Checks run in this order and only the first failure is toasted. For example, an empty
        // name with no category shows only the name message, and no request is sent.
        when {
            name.isEmpty() -> ToastUtils.showToast("配件名称不可为空")
            category == null -> ToastUtils.showToast("请先选择配件类别")
            unit.isNullOrEmpty() -> ToastUtils.showToast("请先选择单位")
            else -> {
                // The progress indicator appears only after validation passes, and it is hidden in
                // both the success and the failure callbacks.
                mIView?.showProgressLoading()
                NetworkManager.create(ApiService::class.java)
                    .createParts(BaseRequest(CreatePartsRequest(name, category, unit)))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any>(mRxManager) {
                        override fun onSuccess(data: ArrayList<Any>?) {
                            super.onSuccess(data)
                            mIView?.hideProgressLoading()
                            // Loading is hidden before saveSuccess, which closes the screen.
                            mIView?.saveSuccess()
                        }

                        override fun onFailure(code: String?, message: String?) {
                            super.onFailure(code, message)
                            mIView?.hideProgressLoading()
                        }
                    })
            }
        }
    }
}
