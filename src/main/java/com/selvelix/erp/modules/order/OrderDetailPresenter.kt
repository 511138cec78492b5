/*
 * Presenter for the order detail screen. It loads a service order along with its spray, spot and
 * cover work orders and their formula history, and it sends service updates, images, top-ups and
 * color-panel bindings to the server. Each method builds a request, sends it through an ApiService
 * from NetworkManager with RxHelper schedulers, and subscribes a BaseObserver tied to mRxManager.
 * Results go to the attached OrderDetailFragment through mIView, which may be null, so every call
 * is null-safe. Calls chain: a loaded service triggers work-order and formula loads, a service
 * update or image upload reloads the service, and a work-order color-panel binding triggers the
 * cloud switch, which reloads that work order.
 */
package com.selvelix.erp.modules.order

import android.app.Activity

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.EnosprayWorkOrderDto
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.bean.dto.WorkOrderDeviceModelDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderType
import com.selvelix.erp.bean.request.RechargeRequest
import com.selvelix.erp.bean.request.SwitchoverGaugeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.selvelix.lib_base.http.NetworkManager

class OrderDetailPresenter : BasePresenter<OrderDetailFragment>() {

    /**
     * The id is sent as id.toString(), so a null id goes out as the text "null". If the list is
     * null or empty the view is told the query failed. Otherwise the first element goes to the
     * view, and the same element then drives the follow-up loads below.
     */
    fun getService(id: Long?) {
        NetworkManager.create(ApiService::class.java).getOrder(id.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceDto>?) {

                    super.onSuccess(data)
                    // isNullOrEmpty smart-casts data to non-null, which is what lets data.get(0)
                    // compile in the else branch.
                    if (data.isNullOrEmpty()) {
                        mIView?.queryServiceFail()
                    } else {
                        mIView?.queryServiceSuccess(data.get(0))
                    }
                    // This runs whether or not the view was updated. Both getWorkOrder and
                    // getWorkOrderHistoryFormula return early when their id is null or zero. A
                    // service that has only a spray work order therefore sends one work-order
                    // request and one formula request, not three of each.
                    data?.getOrNull(0)?.let {
                        getWorkOrder(it.enosprayWorkOrder?.id)
                        getWorkOrder(it.enospraySpotWorkOrder?.id)
                        getWorkOrder(it.enosprayCoverWorkOrder?.id)
                        // The throwaway WorkOrderDto carries only the id and the spray type. That
                        // same object comes back in the formula callback, so the view can tell
                        // which of the three work orders a history list belongs to.
                        getWorkOrderHistoryFormula(WorkOrderDto().apply {
                            this.id = it.enosprayWorkOrder?.id
                            this.sprayWorkOrderType =
                                SprayWorkOrderType.SPRAY.toLookup()
                        }, it.vehicle?.vin)
                        getWorkOrderHistoryFormula(WorkOrderDto().apply {
                            this.id = it.enospraySpotWorkOrder?.id
                            this.sprayWorkOrderType =
                                SprayWorkOrderType.SPOT.toLookup()
                        }, it.vehicle?.vin)
                        getWorkOrderHistoryFormula(WorkOrderDto().apply {

                            this.id = it.enosprayCoverWorkOrder?.id
                            this.sprayWorkOrderType =
                                SprayWorkOrderType.COVER.toLookup()
                        }, it.vehicle?.vin)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.queryServiceFail()

                }
            })
    }

    /**
     * The type argument is never sent to the server. It is only echoed to putServiceSuccess so the
     * view knows which action caused the update. confirmationDto is null on the first attempt and
     * is filled in when clickConfirmContinueOperation retries.
     */
    fun putService(dto: ServiceDto?, type: String = "", confirmationDto: ConfirmationDto? = null) {
        mIView?.showProgressLoading("")
        val baseRequest = BaseRequest<ServiceDto>(dto)
        // When a confirmation is given, it becomes the request's only confirmation, replacing any
        // list the request had.
        confirmationDto?.let {
            baseRequest.confirmations = arrayListOf(it)
        }
        NetworkManager.create(ApiService::class.java).putService(baseRequest)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.putServiceSuccess(type)
                    // After a successful update the service is reloaded by the DTO's id, so the
                    // screen shows what the server stored. If dto is null, the reload request
                    // carries "null".
                    getService(dto?.id)

                }

                override fun onFailure(code: String?, message: String?) {
                    // The server message is shown in an alert with a single acknowledge button and
                    // no click listener. The view is then told the update failed.
                    mIView?.let {
                        CommonAlertDialog.Builder(it.activity)
                            .setTitle(ResUtils.getString(R.string.order_update_fail))
                            .setMessage(message)
                            .setLeftButtonTextAndLisenter(ResUtils.getString(R.string.know), null)
                            .create()?.show()

                    }
                    mIView?.putServiceFail()
                }

                // When the server asks for confirmation, the base class handles the prompt using
                // the fragment's activity instead of the activity argument. Until the user
                // answers, the update counts as failed.
                override fun onConfirm(confirm: ConfirmationDto?, activity: Activity?) {
                    super.onConfirm(confirm, mIView?.activity)
                    mIView?.putServiceFail()
                }

                // Once the user confirms, the same DTO and type are sent again with the server's
                // confirmation attached. Each round can prompt again, so this can repeat.
                override fun clickConfirmContinueOperation(confirm: ConfirmationDto?) {
                    super.clickConfirmContinueOperation(confirm)
                    putService(dto, type, confirm)
                }
            })
    }

    /**
     * Fetches page 1 of up to 10 coupons with status code "A" for the customer. This observer
     * overrides the full-response onSuccess so the view receives both data and meta. Failures get
     * only the base handling.
     */
    fun getCustomerCoupons(customerId: Long?) {
        mutableMapOf<String, String>().apply {
            put("customerId", customerId.toString())
            put("statusCode", "A")
            put("pageIndex", "1")
            put("pageSize", "10")
        }.let { map ->
            NetworkManager.create(ApiService::class.java).mallInstanceCoupons(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<MallCouponInstanceDto>(mRxManager) {
                    override fun onSuccess(response: BaseReponse<MallCouponInstanceDto>?) {
                        super.onSuccess(response)
                        mIView?.getCustomerCouponsSuccess(response?.data, response?.meta)
                    }
                })
        }
    }


    /**
     * Ids that are null or zero are skipped before any loading indicator is shown. The
     * getWorkOrder(workOrderId!!) call relies on that early return having ruled out null.
     */
    fun getWorkOrder(workOrderId: Long?) {
        if (workOrderId.isNullOrZero()) {
            return
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getWorkOrder(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WorkOrderDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                    super.onSuccess(data)
                    // An empty result leaves the view untouched, but the loading indicator is
                    // still hidden.
                    data?.firstOrNull()?.let {
                        mIView?.getWorkOrderDetailSuccess(it)
                    }
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Requests formula history for one work order id and the VIN, with page 1 and page size 1. A
     * null VIN is sent as "null". The result, possibly null, goes to the view together with the
     * caller's WorkOrderDto. The !! there holds only because the id check above returned early for
     * a null workOrder.
     */
    private fun getWorkOrderHistoryFormula(workOrder: WorkOrderDto?, vin: String?) {
        if (workOrder?.id.isNullOrZero()) {
            return
        }
        hashMapOf<String, String>().apply {
            put("ids", workOrder?.id.toString())
            put("vin", vin.toString())
            put("pageIndex", "1")
            put("pageSize", "1")
        }.let { map ->
            NetworkManager.create(ApiService::class.java).listWorkOrderHistoryFormulas(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<ReferenceFormulaDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<ReferenceFormulaDto>?) {
                        super.onSuccess(data)
                        mIView?.getWorkOrderHistories(workOrder!!, data)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                    }
                })
        }
    }

    /**
     * A successful response with a null or empty list is still reported as a failed top-up. The
     * server must return at least one item for rechargeSuccess.
     */
    fun recharge(request: RechargeRequest) {
        NetworkManager.create(ApiService::class.java).topup(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        mIView?.rechargeFail()
                    } else {

                        mIView?.rechargeSuccess()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.rechargeFail()
                }
            })
    }

    /**
     * The QR code list is passed to the view as is, even when null or empty. Failures only hide
     * the indicator after the base handling.
     */
    fun getWarrantQrcode(workeOrderServiceId: Long?) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).enosparyWorkerOrderQrcode(workeOrderServiceId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getEnosparyQrcodeSuccess(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * The images are appended to the BaseRequest's own data list; a null list sends an empty body.
     * On success the service is reloaded and the indicator is left to that flow, which does not
     * hide it. Only the failure path hides it here.
     */
    fun putServiceImages(serviceId: Long?, images: List<ServiceVehicleImgUrlDto>?) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).putServiceImages(serviceId,
            BaseRequest<ServiceVehicleImgUrlDto>().apply {
                images?.let { this.data.addAll(it) }
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    getService(serviceId)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun deleteServiceImages(serviceId: Long?, images: List<ServiceVehicleImgUrlDto>?) {
        // Only non-null image ids are sent, and a null list sends an empty one. Success does
        // nothing beyond the base handling.
        NetworkManager.create(ApiService::class.java).deleteServiceImages(serviceId, images?.mapNotNull { it.id } ?: emptyList())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                }

                // Failures get the base handling and reload the service so the view matches the
                // server.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    getService(serviceId)
                }
            })
    }

    /**
     * Fetches the "SVCVHIMTP" lookup list. Only entries whose code matches the maintain-inspection
     * or maintain-finished image type are kept. Elements may be null, so each is checked with ?.
     * before comparing codes.
     */
    fun lookup() {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).commonLookup("SVCVHIMTP")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {

                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.queryLookup(data?.filter { it?.code == ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code || it?.code == ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code })
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Does nothing when workorder or its id is null. The nested isNullOrZero check also stops a
     * zero id, and its return leaves the whole method. The request copies the panel's serial
     * number, and maps the panel's deviceModel code and type into code and typeCode.
     */
    fun bindColorPanelToWorkOrder(
        workorder: EnosprayWorkOrderDto?,
        colorPanelDto: ColorPanelDto
    ) {
        workorder?.id?.let { workOrderId ->
            if (workOrderId.isNullOrZero()) {
                return
            }
            WorkOrderDto().apply {
                this.id = workOrderId
                this.colorPanel = colorPanelDto
                this.deviceSerialNo = colorPanelDto.deviceSerialNo
                this.deviceModel = WorkOrderDeviceModelDto().apply {
                    this.code = colorPanelDto.deviceModel?.code
                    this.typeCode = colorPanelDto.deviceModel?.type
                }
            }.let {
                mIView?.showProgressLoading()
                NetworkManager.create(ApiService::class.java).bindColorPanelToWorkerOrder(
                    BaseRequest(it)
                )
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any>(mRxManager) {

                        override fun onSuccess(data: ArrayList<Any>?) {
                            super.onSuccess(data)
                            ToastUtils.showToast("绑定成功")
                            mIView?.hideProgressLoading()
                            // The cloud switch starts only after the binding succeeds. It receives
                            // the same work order id and panel, so its jobId and token come from
                            // the panel just bound.
                            toggleCloudAlgorithmicColorPanel(workOrderId, colorPanelDto)
                        }

                        override fun onFailure(code: String?, message: String?) {
                            super.onFailure(code, message)
                            mIView?.hideProgressLoading()
                        }
                    })
            }
        }
    }

    /**
     * Sends the panel's jobId and token with the work order id. Success and failure both reload
     * the work order. The failure path skips the base onFailure handling. The reload shows its own
     * indicator and hides it in its callbacks.
     */
    fun toggleCloudAlgorithmicColorPanel(workerOrderId: Long, colorPanelDto: ColorPanelDto) {
        SwitchoverGaugeDto().apply {
            this.jobId = colorPanelDto.jobId
            this.token = colorPanelDto.token
            this.workOrderId = workerOrderId
        }.let {
            mIView?.showProgressLoading()
            NetworkManager.create(ApiService::class.java).toggleCloudAlgorithmicColorPanel(
                BaseRequest(it)
            )
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {

                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                        getWorkOrder(workerOrderId)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        getWorkOrder(workerOrderId)
                    }
                })
        }
    }

    fun bindColorPanelToFormula(workorder: EnosprayWorkOrderDto?, colorPanelDto: ColorPanelDto) {
        // Null or zero ids stop here before any request is made. Unlike the work-order binding,
        // this sends only the id and panel and reloads nothing afterwards.
        if (workorder?.id.isNullOrZero()) {
            return
        }
        WorkOrderDto().apply {
            this.id = workorder?.id
            this.colorPanel = colorPanelDto

        }.let {
            mIView?.showProgressLoading()
            NetworkManager.create(ApiService::class.java).bindFormulaColorPanel(
                BaseRequest(it)
            )
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {

                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                        ToastUtils.showToast("光谱已上传")
                        mIView?.hideProgressLoading()
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        mIView?.hideProgressLoading()
                    }
                })
        }
    }

}
