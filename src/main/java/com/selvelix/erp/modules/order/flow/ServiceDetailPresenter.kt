/*
 * Loads, updates and enriches a single service order for ServiceDetailActivity, reporting each
 * result back through the mIView callbacks. getService fetches the order and copies
 * surfaceModifying from the matching spray work order onto each maintenance. It then fires
 * independent follow-up requests for vehicle-type audit info, cover colour details and, on the
 * first query only, vehicle types. putService fills in default next-maintenance mileage and date
 * before saving, then re-runs getService so the screen shows the stored state. All subscriptions
 * go through BaseObserver with mRxManager.
 */
package com.selvelix.erp.modules.order.flow

import android.app.Activity
import android.content.Context
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.AttributeType
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceCategory
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.bean.dto.VehicleTypeApplyAuditDto
import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.bean.dto.SprayFormulaDto
import com.selvelix.erp.bean.eventbus.ServiceChangedEvent
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.http.NetworkManager
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class ServiceDetailPresenter : BasePresenter<ServiceDetailActivity>() {

    /**
     * Only a first query (isFirstQuery) shows and hides the progress dialog and loads vehicle
     * types, so later refreshes such as the one after putService stay silent. isPutSuccess is
     * passed through unchanged to queryServiceSuccess.
     */
    fun getService(id: Long?, isPutSuccess: Boolean = false, isFirstQuery: Boolean = false) {
        if (isFirstQuery) mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getOrder(id.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceDto>?) {
                    super.onSuccess(data)
                    if (isFirstQuery) {
                        mIView?.hideProgressLoading()
                        // Uses only the first element of the response list. A null or empty list
                        // still hides the progress dialog and requests vehicle types with a null
                        // service.
                        vehicleTypes(data?.firstOrNull())
                    }
                    data?.firstOrNull()?.let { serviceDto ->
                        mIView?.apply {
                            // Each maintenance picks its work order by surface code: cover paint
                            // and spot repair have their own orders, and any other code, including
                            // null, falls back to enosprayWorkOrder. surfaceModifying is assigned
                            // before queryServiceSuccess so the view renders the values already
                            // set.
                            for (it in serviceDto.maintenances) {
                                val enosprayWorkOrder = when (it.surfaceType?.code) {
                                    SurfaceNewType.COVER_PAINT.code -> serviceDto.enosprayCoverWorkOrder
                                    SurfaceNewType.SELVELIX_SPOT_REPAIR.code -> serviceDto.enospraySpotWorkOrder
                                    else -> serviceDto.enosprayWorkOrder
                                }
                                it.surfaceModifying = enosprayWorkOrder?.surfaceModifying
                            }
                            queryServiceSuccess(serviceDto, isPutSuccess, isFirstQuery)
                        }
                        // Audit info is requested only for the paint and cover-paint work orders,
                        // each tagged with its surface code so the view can tell the two replies
                        // apart. The spot-repair order gets no request here.
                        getVehicleTypeApplyInfo(serviceDto.enosprayWorkOrder?.id, SurfaceNewType.PAINT.code)
                        getVehicleTypeApplyInfo(
                            serviceDto.enosprayCoverWorkOrder?.id,
                            SurfaceNewType.COVER_PAINT.code
                        )
                        // Colour details arrive asynchronously after queryServiceSuccess, and
                        // resetCoverSpray redraws the cover section when they land.
                        getColorName(serviceDto)
                    } ?: kotlin.run {
                        // Runs when the response list is null or empty, so an empty result is
                        // shown the same way as a failed request.
                        mIView?.queryServiceFail()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    if (isFirstQuery) {
                        mIView?.hideProgressLoading()
                    }
                    mIView?.queryServiceFail()
                }
            })
    }

    /**
     * Dispatches on purposeType code: "C" loads a cover card and "F" loads a formula. Any other
     * code, or a missing cover work order, does nothing.
     */
    fun getColorName(serviceDto: ServiceDto) {
        if (serviceDto.enosprayCoverWorkOrder?.purposeId.isNullOrZero()) {
            return
        }
        when (serviceDto.enosprayCoverWorkOrder?.purposeType?.code) {
            "C" -> {
                getColorCard(serviceDto)
            }

            "F" -> {
                getFormula(serviceDto)
            }
        }
    }

    /**
     * Writes the fetched card onto the same ServiceDto instance the view already holds, then asks
     * the view to redraw it. An empty response leaves the card untouched and triggers no redraw.
     */
    private fun getColorCard(serviceDto: ServiceDto) {
        serviceDto.enosprayCoverWorkOrder?.purposeId?.let {
            NetworkManager.create(ApiService::class.java)
                .getCoverCardDetail(it)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<SprayCoverCardDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<SprayCoverCardDto>?) {
                        super.onSuccess(data)
                        data?.firstOrNull()?.also {
                            serviceDto.enosprayCoverWorkOrder?.coverCard = it
                            mIView?.resetCoverSpray(serviceDto)
                        }
                    }
                })
        }
    }

    /**
     * Mirrors getColorCard but stores the result in colorFormula instead of coverCard.
     */
    private fun getFormula(serviceDto: ServiceDto) {
        serviceDto.enosprayCoverWorkOrder?.purposeId?.let {
            NetworkManager.create(ApiService::class.java)
                .getFormula(it)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<SprayFormulaDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<SprayFormulaDto>?) {
                        super.onSuccess(data)
                        data?.firstOrNull()?.also {
                            serviceDto.enosprayCoverWorkOrder?.colorFormula = it
                            mIView?.resetCoverSpray(serviceDto)
                        }
                    }
                })
        }
    }

    /**
     * Returns early when isNullOrZero holds for workOrderId, which makes the later !! depend on
     * that check. The first audit record, or null when the list is empty, is forwarded together
     * with surfaceType.
     */
    fun getVehicleTypeApplyInfo(workOrderId: Long?, surfaceType: String?) {
        if (workOrderId.isNullOrZero()) return
        NetworkManager.create(ApiService::class.java)
            .getVehicleTypeChangeInfo(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleTypeApplyAuditDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<VehicleTypeApplyAuditDto>?) {
                    super.onSuccess(data)
                    mIView?.resetVehicleAuditApplyInfo(data?.firstOrNull(), surfaceType)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }

            })
    }

    /**
     * A non-empty warning from checkThirdChannelImageAlert aborts the save with a toast before any
     * loading dialog appears. confirmationDto is set only when the call is re-issued after the
     * user confirms a server prompt.
     */
    fun putService(dto: ServiceDto?, confirmationDto: ConfirmationDto? = null) {
        val warningAlert = dto?.checkThirdChannelImageAlert()
        if (!warningAlert.isNullOrEmpty()) {
            ToastUtils.showToast(warningAlert)
            return
        }
        mIView?.showProgressLoading("")

        dto?.apply {
            // isMaintain means the service category is MAINTAIN. For a maintenance service the
            // vehicle's stored schedule is ignored and a fresh interval is always computed.
            val isMaintain = serviceCategory?.type?.code == ServiceMaintenanceCategory.MAINTAIN.code

            // When no next mileage is set, a non-maintain service still short of the vehicle's
            // target keeps that target. Example: current 10000 and vehicle 15000 give 15000.
            // Otherwise the result is current mileage plus the DEFAULT_MAINTENANCE_MILEAGE
            // setting, so 10000 plus 5000 gives 15000.
            if (nextMaintenanceMileage.isZero()) {
                nextMaintenanceMileage = if (!isMaintain && currentMileage.string2Bigdecimal() < vehicle?.nextMaintenanceMileage.string2Bigdecimal()) {
                    vehicle?.nextMaintenanceMileage ?: "0"
                } else {
                    StringUtils.handleStringToBigDecimal(currentMileage).add(
                        StringUtils.handleStringToBigDecimal(
                            UserManager.getInstance().systemAttribute?.filter {
                                it.id?.code == AttributeType.DEFAULT_MAINTENANCE_MILEAGE.code
                            }?.firstOrNull()?.value
                        )
                    ).toPlainString()
                }
            } else if (currentMileage.string2Bigdecimal() >= nextMaintenanceMileage.string2Bigdecimal()) {
                // An existing target that the current mileage has reached or passed is pushed
                // forward. Example: current 12000 and stored 11000 with setting 5000 give 17000.
                nextMaintenanceMileage = StringUtils.handleStringToBigDecimal(currentMileage).add(
                    StringUtils.handleStringToBigDecimal(
                        UserManager.getInstance().systemAttribute?.filter {
                            it.id?.code == AttributeType.DEFAULT_MAINTENANCE_MILEAGE.code
                        }?.firstOrNull()?.value
                    )
                ).toPlainString()
            }
            // If the next maintenance date is missing or already reached, take it from the vehicle or add the maintenance interval to the current date
            val currentDate = DatesUtils.parseISOToCalander(enterDatetime)
            if (nextMaintenanceDate.isNullOrEmpty()) {
                // A blank date is recomputed for maintenance services, when the vehicle has no
                // date, or when the entry datetime is on or after the vehicle's date. Otherwise
                // the vehicle's date is copied as is.
                if (isMaintain || vehicle?.nextMaintenanceDate.isNullOrEmpty()
                    || (!enterDatetime.isNullOrEmpty()
                            && currentDate >= DatesUtils.parseTime(vehicle?.nextMaintenanceDate, "yyyy-MM-dd"))) {
                    //add the next maintenance date after adding the maintenance interval month
                    //根据系统设置中的维保间隔的时间来计算下一次维保时间
                    val abortTime = UserManager.getInstance().systemAttribute?.filter {
                        it?.id?.code == AttributeType.DEFAULT_MAINTENANCE_INTERVAL.code
                    }?.firstOrNull()?.value
                    // The interval setting is read as whole months. A setting of "6" moves the
                    // date six months ahead.
                    val intervalTime = StringUtils.handleStringToBigDecimal(abortTime).toInt()
                    // The calendar starts from the device's current time, not from currentDate,
                    // before the months are added.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.MONTH, intervalTime) // add interval time
                    nextMaintenanceDate = DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
                } else {
                    // Falls back to an empty string when the vehicle has no date.
                    nextMaintenanceDate = vehicle?.nextMaintenanceDate ?: ""
                }
            } else {
                // An existing date on or before the entry datetime is replaced with today plus the
                // interval. A blank enterDatetime leaves the date unchanged.
                if (!enterDatetime.isNullOrEmpty()
                    && currentDate >= DatesUtils.parseTime(nextMaintenanceDate, "yyyy-MM-dd")) {
                    val abortTime = UserManager.getInstance().systemAttribute?.filter {
                            it?.id?.code == AttributeType.DEFAULT_MAINTENANCE_INTERVAL.code
                        }?.firstOrNull()?.value
                    val intervalTime = StringUtils.handleStringToBigDecimal(abortTime).toInt()
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.MONTH, intervalTime) // add interval time
                    nextMaintenanceDate = DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
                }
            }
        }
        val request = BaseRequest(dto)
        // Sends at most one confirmation, the one the user just accepted.
        confirmationDto?.let { request.confirmations = arrayListOf(it) }
        NetworkManager.create(ApiService::class.java)
            .putService(request)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(response: BaseReponse<Any>?) {
                    super.onSuccess(response)
                    // A warning code of INVALID_SERVICE_NEED_TO_APPROVAL opens the audit page. Any
                    // other first warning is shown through onFailure, which means the failure
                    // dialog and putServiceFail. In both cases execution continues below.
                    if (!response?.warnings.isNullOrEmpty()) {
                        val firstOrNull = response?.warnings?.getOrNull(0)
                        if (firstOrNull?.code == "INVALID_SERVICE_NEED_TO_APPROVAL") {
                            mIView?.openAuditPage()
                        } else {
                            onFailure(firstOrNull?.code, firstOrNull?.message)
                        }
                    }
                    // The change event is posted and the order re-fetched even when a warning was
                    // returned. isPutSuccess is true only when there were no warnings.
                    EventBus.getDefault().post(ServiceChangedEvent(false))
                    getService(dto?.id, response?.warnings.isNullOrEmpty(), false)
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.apply {
                        // The view is cast to Context to build the dialog, which relies on the
                        // presenter's view being an Activity.
                        val commonAlertDialog = CommonAlertDialog.Builder(this as Context)
                            .setTitle(ResUtils.getString(R.string.order_update_fail))
                            .setMessage(message)
                            .setLeftButtonTextAndLisenter(
                                ResUtils.getString(R.string.know),
                                null
                            )
                            .create()
                        commonAlertDialog?.show()
                    }
                    mIView?.putServiceFail()
                }

                override fun onConfirm(confirm: ConfirmationDto?, activity: Activity?) {
                    super.onConfirm(confirm, mIView)
                    mIView?.putServiceFail()
                }

                override fun clickConfirmContinueOperation(confirm: ConfirmationDto?) {
                    super.clickConfirmContinueOperation(confirm)
                    // Re-submits the same dto with the accepted confirmation. The defaults filled
                    // in on the first pass are already set, so the mileage and date branches see
                    // the updated values.
                    putService(dto, confirm)
                }

            })
    }

    /**
     * Shows the loading dialog and hides it on both success and failure. The received string list
     * is passed to the view unchanged.
     */
    fun getWarrantQrcode(workeOrderServiceId: Long?) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .enosparyWorkerOrderQrcode(workeOrderServiceId)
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

    fun vehicleTypes(service: ServiceDto?) {
        // Joins the vehicle's spec entries with "^", so specs A and B become "A^B". A missing
        // vehicle or spec list yields null.
        val specIds = service?.vehicle?.vehicleSpec?.joinToString("^")
        NetworkManager.create(ApiService::class.java)
            .vehicleTypes(specIds)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleModelTypeDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<VehicleModelTypeDto>?) {
                    super.onSuccess(data)
                    // Passes the raw list, possibly null, to the view. Failures only reach the
                    // base observer.
                    mIView?.updateVehicleTypes(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }

            })
    }
}
