package com.selvelix.erp.modules.scan.v3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseModel
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.eventbus.CarHomeToggleEvent
import com.selvelix.erp.bean.eventbus.VehicleInfoEvent
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.modules.scan.v3.usecases.CouponVerifyUiState
import com.selvelix.erp.modules.scan.v3.usecases.CouponVerifyUseCase
import com.selvelix.erp.modules.scan.v3.usecases.OcrError
import com.selvelix.erp.modules.scan.v3.usecases.OcrImageVerifyUseCase
import com.selvelix.erp.modules.scan.v3.usecases.OcrVerifyUiState
import com.selvelix.erp.modules.scan.v3.usecases.OssUploadUseCase
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUseCase
import com.selvelix.erp.modules.scan.v3.usecases.TargetOrderUseCase
import com.selvelix.erp.view.scan.CameraUserCaseMode
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * State of the scan screen (ScanActivityV3): the target, the selected tab and one ScanUiState that
 * the activity and its data binding render. OCR tabs capture an image that is uploaded and
 * recognised by the server, then looked up as a vehicle; code tabs decode a QR text that is a
 * coupon (ORDER) or a spray-flow order (SPRAY_FLOW).
 */
class ScanViewModel(
    private val ocrImageVerifyUseCase: OcrImageVerifyUseCase = OcrImageVerifyUseCase(),
    private val targetOrderUseCase: TargetOrderUseCase = TargetOrderUseCase(),
    private val couponVerifyUseCase: CouponVerifyUseCase = CouponVerifyUseCase(),
    private val sprayFlowUseCase: SprayFlowUseCase = SprayFlowUseCase(),
    private val ossUploadUseCase: OssUploadUseCase = OssUploadUseCase(),
) : BaseViewModel<BaseModel>() {

    val targetType = MutableLiveData<ScanTargetType>(ScanTargetType.ORDER)
    val selectedTabType = MutableLiveData<ScanType>()
    val uiState = MutableLiveData<ScanUiState>(ScanUiState.NoneScanUiState)

    /**
     * Index of the old-car reminder to show: 0 debt, 1 suspected maintenance, 2 suspected
     * duplicate VIN, -1 nothing left to remind.
     */
    val remindAlertDialog = MutableLiveData<Int>()

    /**
     * One entry per reminder index, set once the reminder has been shown for the current vehicle.
     */
    val flagArrayList = arrayListOf(false, false, false)

    /** The image last handed to OCR (a capture or a cropped album image). */
    private var savedFile: File? = null

    init {
        ocrImageVerifyUseCase.inject(rxManager)
        targetOrderUseCase.inject(rxManager)
        couponVerifyUseCase.inject(rxManager)
        sprayFlowUseCase.inject(rxManager)
    }

    /** Code tabs analyse frames; OCR tabs take a picture. */
    val currentCameraCase: CameraUserCaseMode
        get() = if (selectedTabType.value?.isAnalysis == true) CameraUserCaseMode.ANALYSIS else CameraUserCaseMode.CAPTURE

    /** Width / height of the crop frame: 3:2 for the driving licence, 3:1 for plate and VIN. */
    val cropRectRatio: Float
        get() = if (selectedTabType.value == ScanType.TYPE_LICENSE) 3f / 2f else 3f

    fun onClickView(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.ivRefresh -> onStateChanged(ScanUiState.NoneScanUiState)
        }
    }

    fun onStateChanged(state: ScanUiState) {
        uiState.value = state
    }

    fun onOcrStateChanged(
        verifying: Boolean,
        vehicle: VehicleDto? = null,
        vin: String? = null,
        error: OcrError? = null
    ) {
        onStateChanged(ScanUiState.OcrScanUiState(OcrVerifyUiState(verifying, vehicle, vin, error)))
    }

    /**
     * Uploads the image for OCR of the selected tab, then looks the result up: a plate, licence
     * or VIN becomes a vehicle (or, in SPRAY_FLOW, the orders of that vehicle); in VIN_VERIFY the
     * VIN alone is shown.
     */
    fun toOcrVerifyImage(file: File) {
        val type = selectedTabType.value ?: return
        savedFile = file
        onOcrStateChanged(true)
        val sprayFlow = targetType.value == ScanTargetType.SPRAY_FLOW
        ocrImageVerifyUseCase.uploadImage(file, type,
            onPlateCallback = { plate ->
                if (sprayFlow) {
                    queryFlowOrders(plateNo = plate.PlateNumber)
                } else {
                    targetOrderUseCase.queryVehicleByPlateOrLicenseOrVin(plateNo = plate.PlateNumber) {
                        onOcrStateChanged(false, it)
                    }
                }
            },
            onVinCallback = { vin ->
                when (targetType.value) {
                    ScanTargetType.VIN_VERIFY -> onOcrStateChanged(false, null, vin)
                    ScanTargetType.SPRAY_FLOW -> queryFlowOrders(vin = vin)
                    else -> targetOrderUseCase.queryVehicleByPlateOrLicenseOrVin(vin = vin) {
                        onOcrStateChanged(false, it)
                    }
                }
            },
            onLicenseCallback = { license ->
                targetOrderUseCase.queryVehicleByPlateOrLicenseOrVin(drivingLicenseDto = license) { vehicle ->
                    // The licence photo is kept with the vehicle; a failed upload still shows it.
                    ossUploadUseCase.uploadDriverLicenseToOss(file, {}, { url ->
                        vehicle.driverLicenceFirstUrls = listOf(url)
                        onOcrStateChanged(false, vehicle)
                    }, {
                        onOcrStateChanged(false, vehicle)
                    })
                }
            },
            onFailure = { message, imageUrl ->
                onOcrStateChanged(false, null, null, OcrError(message ?: "${type.title}扫描失败", imageUrl))
            })
    }

    private fun queryFlowOrders(plateNo: String? = null, vin: String? = null) {
        sprayFlowUseCase.queryOrders(plateNo = plateNo, vin = vin) {
            onSprayFlowStateChanged(it)
        }
    }

    fun qrcodeAnalysisSuccess(result: String?) {
        when (selectedTabType.value) {
            ScanType.TYPE_COUPON_VERIFICATION -> {
                showProgressLoading()
                couponVerifyUseCase.analysisResult(result, {
                    hideProgressLoading()
                    onStateChanged(ScanUiState.CouponScanUiState(CouponVerifyUiState(mallCouponInstanceDto = it)))
                }, {
                    hideProgressLoading()
                    qrcodeAnalysisFailure(it)
                })
            }
            ScanType.TYPE_QRCODE -> {
                showProgressLoading()
                sprayFlowUseCase.analysisResult(result) {
                    hideProgressLoading()
                    onSprayFlowStateChanged(it)
                }
            }
            else -> Unit
        }
    }

    fun qrcodeAnalysisFailure(message: String?) {
        if (selectedTabType.value == ScanType.TYPE_QRCODE) {
            if (message.isNullOrEmpty()) {
                onStateChanged(ScanUiState.NoneScanUiState)
            } else {
                onSprayFlowStateChanged(SprayFlowUiState.SprayFlowCommonDialog(message))
            }
        } else {
            onStateChanged(ScanUiState.CouponScanUiState(CouponVerifyUiState(error = message.orEmpty())))
        }
    }

    fun toVerifyCoupon(coupon: MallCouponInstanceDto) {
        showProgressLoading()
        couponVerifyUseCase.verifyCouponInstanceFromBusinessWechat(coupon, {
            hideProgressLoading()
            onStateChanged(ScanUiState.CouponScanUiState(CouponVerifyUiState(error = it)))
        }, {
            hideProgressLoading()
            onStateChanged(ScanUiState.CouponScanUiState(CouponVerifyUiState(verifySuccess = true)))
        })
    }

    /**
     * Posts the first reminder that applies to this old vehicle and has not been shown yet, or -1.
     */
    fun judgementToRemind(vehicle: VehicleDto) {
        val applies = listOf(
            vehicle.owner?.overdue?.value == true,
            vehicle.inMaintenance?.code == "Y",
            vehicle.flagStatus
        )
        remindAlertDialog.value = applies.indices.firstOrNull { applies[it] && !flagArrayList[it] } ?: -1
    }

    /**
     * Hands the vehicle on: in VIN_VERIFY its VIN goes back to the caller, otherwise it goes to
     * the receive-car page of the car tab.
     */
    fun callBackResultToActivity(vehicle: VehicleDto) {
        if (targetType.value == ScanTargetType.VIN_VERIFY) {
            finish(Bundle().apply { putString("vin", vehicle.vin) })
            return
        }
        EventBus.getDefault().postSticky(VehicleInfoEvent(vehicle))
        EventBus.getDefault().post(CarHomeToggleEvent(0))
        finish()
    }

    fun goOrder() {
        currentVehicle()?.let { callBackResultToActivity(it) }
    }

    fun goCreate() {
        val vehicle = currentVehicle() ?: return
        startActivity(CustomerActivity::class.java, Bundle().apply {
            putParcelable("vehicle", vehicle)
            putBoolean("isFromScanPage", true)
            putBoolean("isNeedToOrder", true)
        })
        finish()
    }

    /** Returns the recognised VIN to the form that asked for it. */
    fun goAddition() {
        val state = uiState.value as? ScanUiState.OcrScanUiState ?: return
        val vin = state.ocrUiState.vin ?: state.ocrUiState.vehicle?.vin ?: return
        finish(Bundle().apply { putString("vin", vin) })
    }

    private fun currentVehicle(): VehicleDto? =
        (uiState.value as? ScanUiState.OcrScanUiState)?.ocrUiState?.vehicle

    fun deleteSavedFile() {
        savedFile?.takeIf { it.exists() }?.delete()
        savedFile = null
    }

    /** Cancels running requests and forgets the reminders of the last vehicle. */
    fun clearData() {
        ocrImageVerifyUseCase.disposedLastRequset()
        targetOrderUseCase.disposedLastRequset()
        couponVerifyUseCase.disposedLastRequset()
        sprayFlowUseCase.disposedLastRequset()
        flagArrayList.indices.forEach { flagArrayList[it] = false }
        remindAlertDialog.value = -1
    }

    fun onSprayFlowStateChanged(state: SprayFlowUiState) {
        onStateChanged(ScanUiState.SprayShopScanUiState(state))
    }

    fun queryProcess(order: FlowWorkOrderDto) {
        showProgressLoading()
        sprayFlowUseCase.queryProcess(order.id) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun queryJobs(orderId: Long?, process: ProcessDto) {
        showProgressLoading()
        sprayFlowUseCase.queryJobs(orderId, process) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.startJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.restartJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        showProgressLoading()
        sprayFlowUseCase.internalReturnJob(jobs, info) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }
}
