/*
 * Saves a tenant conversion's goods schedules by sending the whole DTO to the server, with a
 * loading indicator shown for the duration of the call. It then reports the result back to
 * TenantConvertGoodsFragment through updateGoodsSchedulesSuccess or updateGoodsSchedulesFail.
 */
package com.selvelix.erp.modules.spraymanager.goods

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantConvertGoodsScheduleDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

/**
 * Presentation: 租售转化 商品档案
 */
class TenantConvertGoodsPresenter : BasePresenter<TenantConvertGoodsFragment>() {


    /**
     * update tenant goods schedule
     * @param tempTenantConvertDto TenantConvertDto?
     */
    fun updateTenantGoodsSchedule(
        tempTenantConvertDto: TenantConvertDto?,
        deleteGoodsScheduleDto: TenantConvertGoodsScheduleDto?
    ) {
        // A null DTO returns without showing the loading indicator and without calling back the
        // view.
        if (tempTenantConvertDto == null) return
        mIView?.showProgressLoading()
        val observer = NetworkManager.create(ApiService::class.java)
            .updateTenantGoodsSchedule(BaseRequest(tempTenantConvertDto))
            .compose(RxHelper.applySchedulers())
        // deleteGoodsScheduleDto is not sent to the server. It is only carried into onFailure so
        // that the view can re-add the entry after a failed save.
        observer.subscribe(object : BaseObserver<Any>(mRxManager) {
            override fun onSuccess(data: ArrayList<Any>?) {
                super.onSuccess(data)
                // The view is told of success before the loading indicator is hidden.
                mIView?.updateGoodsSchedulesSuccess()
                mIView?.hideProgressLoading()
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                mIView?.updateGoodsSchedulesFail(deleteGoodsScheduleDto)
                mIView?.hideProgressLoading()
            }
        })
    }

}
