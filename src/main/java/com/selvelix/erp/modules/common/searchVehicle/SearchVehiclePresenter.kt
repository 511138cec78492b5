/*
 * Serves the vehicle search fragment by sending top-up requests and driving spray-flow queries and
 * job actions. Each public method first shows the fragment's progress loading. It then calls
 * either the API directly or the shared SprayFlowUseCase, whose callbacks hide the loading and
 * pass the result to the view. onStart injects mRxManager into the use case, so the flow calls and
 * the top-up observer are tied to the same manager.
 */
package com.selvelix.erp.modules.common.searchVehicle

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.request.RechargeRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUseCase
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class SearchVehiclePresenter : BasePresenter<SearchVehicleFragment>() {
    /**
     * One use case per presenter, shared by all the flow methods below.
     */
    private val flowUseCase = SprayFlowUseCase()

    override fun onStart() {
        super.onStart()
        flowUseCase.inject(mRxManager)
    }

    fun recharge(amount: String?, customerId: Long?) {
        val params = RechargeRequest().also {
            // A null amount goes out as "0.0" for both the chargeable and the payment amount. The
            // request is typed TOP and is wrapped in BaseRequest before sending.
            it.chargeableAmount = amount ?: "0.0"
            it.paymentAmount = amount ?: "0.0"
            it.type = CommonTypeBean("TOP")
            it.customer = CustomerDto(customerId)
        }
        mIView?.showProgressLoading()
        val ob = NetworkManager.create(ApiService::class.java).topup(BaseRequest(params))
        ob.compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // A successful call that returns a null or empty list still counts as a failed
                    // top-up.
                    if (data.isNullOrEmpty()){
                        rechargeFail()
                    } else {
                        rechargeSuccess()
                    }
                }

                override fun onFailure(errCode: String?, msg: String?) {
                    rechargeFail()
                }
            })
    }

    /**
     * Both outcomes hide the loading before showing their toast, so the view does not keep
     * spinning after a top-up ends.
     */
    private fun rechargeSuccess() {
        mIView?.hideProgressLoading()
        ToastUtils.showToast("提交成功，请到PC端收款")
    }

    private fun rechargeFail() {
        mIView?.hideProgressLoading()
        ToastUtils.showToast(ResUtils.getString(R.string.recharge_fail))
    }

    /**
     * Passes the fixed "wait" argument with the keyword. The first callback updates the flow
     * state. The second one opens the dispatcher page and hides the loading only after navigating.
     */
    fun queryStatisticWorkOrders(keyword: String?) {
        mIView?.showProgressLoading()
        flowUseCase.queryStatisticWorkOrders("wait", keyword, {
            mIView?.hideProgressLoading()
            mIView?.onChangedSprayFlowState(it)
        },{
            mIView?.toDispatcherPage(it)
            mIView?.hideProgressLoading()
        })
    }

    fun queryOrders(vehicle: VehicleDto) {
        mIView?.showProgressLoading()
        // Only the vehicle's plateNo is used, and the loading is hidden after the state update.
        flowUseCase.queryOrders(vehicle.plateNo) {
            mIView?.onChangedSprayFlowState(it)
            mIView?.hideProgressLoading()
        }
    }

    fun queryProcess(workOrder: FlowWorkOrderDto) {
        mIView?.showProgressLoading()
        flowUseCase.queryProcess(workOrder.id, {
            mIView?.hideProgressLoading()
            mIView?.onChangedSprayFlowState(it)
        })
    }

    /**
     * The work order id may be null and is passed through unchecked.
     */
    fun queryJobs(workOrder: Long?, processDto: ProcessDto) {
        mIView?.showProgressLoading()
        flowUseCase.queryJobs(workOrder, processDto, {
            mIView?.hideProgressLoading()
            mIView?.onChangedSprayFlowState(it)
        })
    }

    fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        mIView?.showProgressLoading()
        // Reports through onSprayFlowStateChanged, as toInternalReturn does. The queries and
        // restartJobs use onChangedSprayFlowState instead.
        flowUseCase.startJobs(jobs, {
            mIView?.hideProgressLoading()
            mIView?.onSprayFlowStateChanged(it)
        })
    }

    fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        mIView?.showProgressLoading()
        flowUseCase.restartJobs(jobs, {
            mIView?.hideProgressLoading()
            mIView?.onChangedSprayFlowState(it)
        })
    }

    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        mIView?.showProgressLoading()
        flowUseCase.internalReturnJob(jobs, info) {
            mIView?.hideProgressLoading()
            mIView?.onSprayFlowStateChanged(it)
        }
    }
}
