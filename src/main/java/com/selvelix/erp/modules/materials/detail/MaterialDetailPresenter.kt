/*
 * Loads a service record and saves material changes for the material detail screen, driving a
 * MaterialDetailActivity view. getService fetches the record by id, drops goods whose inflatedFlag
 * code is "Y", fills in missing inventory and returned-goods objects, and then hands the record to
 * the view. putMaterial sends the edited record and, on success, calls getService with loading
 * already shown, so the screen reloads from the server. On failure, both requests hide the
 * progress indicator.
 */
package com.selvelix.erp.modules.materials.detail

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class MaterialDetailPresenter : BasePresenter<MaterialDetailActivity>() {
    fun getService(serviceId: Long?, isShowingLoading: Boolean = false) {
        // A null or 0 id returns before any indicator is shown or any request is made.
        if (serviceId == null || serviceId == 0L) {
            return
        }
        // True when the caller has already shown the indicator, as putMaterial's reload has, so it
        // is not shown a second time.
        if (!isShowingLoading) {
            mIView?.showProgressLoading()
        }
        NetworkManager.create(ApiService::class.java)
            .getOrder(serviceId.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceDto>?) {
                    super.onSuccess(data)
                    // Only the first element of the response list is used; a null or empty list
                    // goes to onFailure.
                    val result = data?.getOrNull(0)
                    if (result != null) {
                        mIView?.hideProgressLoading()
                        // A null goods list becomes an empty mutable list, so the loop below and
                        // the view always get a non-null list.
                        result.goods = result.goods
                            ?.filter { it.inflatedFlag?.code != "Y" }
                            ?.toMutableList() ?: mutableListOf()
                        result.goods?.forEach { item ->
                            if (item.inventory?.id == null || item.inventory?.id == 0L) {
                                item.inventory = item.goodsSpecification?.goods?.batches?.firstOrNull()
                            }
                            // Missing returned goods get an empty ServiceGoodsDto, so later code
                            // can write into it without null checks.
                            if (item.returnedServiceGoods == null) {
                                item.returnedServiceGoods = ServiceGoodsDto()
                            }
                        }
                        // Maintenance goods get the same filter and defaults, except that a null
                        // maintenanceGoods list stays null here.
                        result.maintenances?.forEach { item ->
                            item.maintenanceGoods = item.maintenanceGoods
                                ?.filter { it.inflatedFlag?.code != "Y" }
                                ?.toMutableList()
                            item.maintenanceGoods?.forEach { maintenanceGood ->
                                if (maintenanceGood.inventory?.id == null || maintenanceGood.inventory?.id == 0L) {
                                    maintenanceGood.inventory = maintenanceGood.goodsSpecification?.goods?.batches?.firstOrNull()
                                }
                                if (maintenanceGood.returnedServiceGoods == null) {
                                    maintenanceGood.returnedServiceGoods = ServiceGoodsDto()
                                }
                            }
                        }
                        // With no view attached, this takes the failure path with an empty code
                        // and message.
                        mIView?.getServiceSuccess(result) ?: onFailure("", "")
                    } else {
                        onFailure("", "")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun putMaterial(request: ServiceDto?) {
        request ?: return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .putMaterial(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Reloads the saved record with isShowingLoading true, so the indicator shown
                    // above stays until the reload hides it.
                    getService(request.id, true)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
