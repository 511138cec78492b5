/*
 * Drives a formula detail screen through LiveData. getFormulaDetail loads a reference formula,
 * from either a reference formula or a paint sample, into formula, and for algorithmic colour or
 * paint-sample adjust formulas it chains getCloudFormula to fill adjustFormula. useFormula binds
 * the shown formula to the work order, and the lab request asks for a cloud formula and then
 * refreshes it. Every server call reads its id from workOrderDto, so that field must be set first;
 * each call quietly returns when the id is null or zero.
 */
package com.selvelix.erp.modules.common.formuladetail

import androidx.lifecycle.MutableLiveData

import com.selvelix.common.binding.command.BindingCommand
import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto
import com.selvelix.erp.bean.dto.SprayLabMessageDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.toSearchRequest
import com.selvelix.erp.bean.eventbus.SendLabResultEvent
import com.selvelix.erp.bean.eventbus.UseFormulaSuccessEvent
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bean.request.toSearchRequest
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.binding.command.BindingConsumer
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.DoubleUtils

import org.greenrobot.eventbus.EventBus

class FormulaDetailViewModel() :
    BaseViewModel<ErpRepository?>() {

    /**
     * Replaced on each successful detail load, and re-emitted with used set after binding
     * succeeds.
     */
    val formula = MutableLiveData<ReferenceFormulaDto?>()

    /**
     * 云端配方
     */
    val adjustFormula = MutableLiveData<SprayCloudFormulaDto>()

    /**
     * Set to true after a successful bind so the view can show its dialog; nothing here resets it.
     */
    val showAlertDialog = MutableLiveData<Boolean>(false)


    /**
     * Supplies the id for every request, and getFormulaDetail also passes it into the search
     * request.
     */
    var workOrderDto : WorkOrderDto ?= null

    var sampleHistory : PaintSampleHistoryDto? = null

    /**
     * 旋转
     */
    val rotateOrientation = SingleLiveEvent<Any?>()
    /**
     * Copied into each loaded formula when the response arrives, so it must be set before
     * getFormulaDetail is called.
     */
    val estimateTotalWeight = MutableLiveData<String?>()

    /**
     * 使用配方
     */
    fun useFormula() {
        val id: Long? = workOrderDto?.id
        // A missing or zero id ends the call before any loading indicator is shown.
        if (id.isNullOrZero()) {
            return
        }
        val requestDto = WorkOrderDto()
        requestDto.id = id
        // The request carries only the work order id and the formula currently on screen.
        requestDto.referenceFormula = formula.value
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .bindFormulaToWorkOrder(BaseRequest(requestDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(rxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    // apply changes the existing object, and the reassignment notifies observers
                    // of the change.
                    formula.value = formula.value?.apply {
                        used = true
                    }

                    // Posted after used is set, so subscribers receive the formula already marked
                    // as used.
                    EventBus.getDefault()
                        .post(UseFormulaSuccessEvent(formula.value))
                    hideProgressLoading()
                    showAlertDialog.value = true
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    fun getFormulaDetail(temp: ReferenceFormulaDto? = null, paintSample:PaintSampleHistoryDto?=null ,tourginSign: Boolean = true) {
        // temp takes priority, so if both temp and paintSample are given, temp builds the request;
        // if both are null, no request is made.
        val requestDto = when {
            temp != null -> temp.toSearchRequest(workOrderDto)
            paintSample == null ->  return
            else -> paintSample.toSearchRequest(workOrderDto)
        }
        // True only for a first attempt with no paint sample; for example, a paint-sample load
        // sends false even when tourginSign is true.
        requestDto.touringSign = tourginSign && paintSample ==null
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getAlgorithmicFormulaDetail(BaseRequest(requestDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ReferenceFormulaDto?>(rxManager) {
                override fun onSuccess(data: ArrayList<ReferenceFormulaDto?>?) {
                    super.onSuccess(data)
                    // Only the first result is used; an empty or null list leaves formula
                    // unchanged but still hides the loading indicator.
                    data?.firstOrNull()?.let {
                        // Taken from temp, so this is null when the detail was loaded from a paint
                        // sample.
                        it.matchType = temp?.matchType
                        it.estimateTotalWeight = estimateTotalWeight.value
                        // The original list formula is kept only for algorithmic results from the
                        // match-toning version.
                        if (it.isAlgorithicFormula && "match-toning" == temp?.algorithmVersion) {
                            it.matchListOriginFormula = temp
                        }
                        formula.value = it
                        if (it.isAlgorithmicColorFormula
                            || it.isPaintSampleAdjustFormula
                        ) {
                            // getCloudFormula shows no progress of its own, so the cloud request
                            // continues after the loading indicator is hidden below.
                            getCloudFormula()
                        }
                    }
                    hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    // The first failure retries once with tourginSign false, and super.onFailure
                    // is skipped; only a failure of that retry is reported.
                    if (tourginSign) {
                        getFormulaDetail(temp,paintSample ,false)
                    } else {
                        super.onFailure(code, message)
                        hideProgressLoading()
                    }
                }

            })
    }

    /**
     * Starts true, so the view treats cloud data as pending until the first cloud request succeeds
     * or fails.
     */
    val isCloudRequesting: MutableLiveData<Boolean> = MutableLiveData(true)

    fun getCloudFormula() {
        // The Elvis expression handles a null work order or id, and the check below also rejects
        // zero.
        val id: Long = workOrderDto?.id ?: return
        val jobId: String? = workOrderDto?.colorPanel?.jobId
        if (id.isNullOrZero()) {
            return
        }
        NetworkManager.create(ApiService::class.java)
            .getCloudFormula(id, jobId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayCloudFormulaDto?>(rxManager) {
                override fun onSuccess(data: ArrayList<SprayCloudFormulaDto?>?) {
                    super.onSuccess(data)
                    data?.firstOrNull()?.let {
                        adjustFormula.value = it
                    }
                    hideProgressLoading()
                    isCloudRequesting.value = false
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                    isCloudRequesting.value = false
                }

            })
    }

    val clickCommand: BindingCommand<Int?> = BindingCommand(null, BindingConsumer<Int?> {
        // Fast repeated clicks are dropped before dispatch.
        if (DoubleUtils.isFastDoubleClick()) {
            return@BindingConsumer
        }
        // Ids that are not listed here are ignored.
        when (it) {
            R.id.btnUse -> useFormula()
            R.id.btn_rotate -> rotateOrientation.call()
            R.id.btnRequestCloud -> toCreateCloudFormulaRequest()
        }
    })

    /**
     * 发浑送样
     */
    private fun toCreateCloudFormulaRequest() {
        val id: Long = workOrderDto?.id ?: return
        if (id.isNullOrZero()) {
            return
        }
        showProgressLoading()
        // Stays true after a successful send until the chained getCloudFormula sets it to false.
        isCloudRequesting.value = true
        val request = SprayLabMessageDto()
        request.workOrder = WorkOrderDto(id)
        request.cloudType = true
        NetworkManager.create(ApiService::class.java)
            .sendWorkOrderToLabor(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(rxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    hideProgressLoading()
                    ToastUtils.showToast("请求成功")
                    EventBus.getDefault().post(SendLabResultEvent(true))

                    // Fetches the cloud formula again now that the lab request has been accepted.
                    getCloudFormula()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                    isCloudRequesting.value = false
                }
            })

    }

    /**
     * Defaults to true, and no method in this class changes it.
     */
    val isNeedShowUsedButton: MutableLiveData<Boolean?> = MutableLiveData(true)
}
