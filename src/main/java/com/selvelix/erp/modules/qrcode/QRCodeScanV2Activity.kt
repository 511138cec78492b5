/*
 * Scans a warranty QR code with the camera or from one album image, pulls a work order id out of
 * the decoded text and hands it to the presenter. The answer returns through getServiceSuccess,
 * which opens warranty maintenance, through moreThanWorkOrderAlert, or through analysisFail. The
 * camera view leaves its idle state while a code is handled. Only a failure or closing the alert
 * sets it back.
 */
package com.selvelix.erp.modules.qrcode

import android.os.Bundle
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivityQrcodeScanV2Binding
import com.selvelix.erp.modules.PermissionsFragment
import com.selvelix.erp.modules.warrant.maintenance.WarrantyMaintenanceActivity
import com.selvelix.erp.pictures.engine.GlideEngine
import com.selvelix.erp.pictures.engine.MeSandboxFileEngine
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.QRCodeBottomNavigationView
import com.selvelix.erp.view.scan.CameraUserCaseMode
import com.selvelix.erp.view.scan.ScanCameraView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 质保返修: scans the warranty QR code of a spray work order (camera or album), looks the work
 * order and its service up (QRCodeScanPresenterV2) and opens the warranty maintenance of a paid
 * service.
 */
class QRCodeScanV2Activity : VBaseMVPActivity<ActivityQrcodeScanV2Binding, QRCodeScanPresenterV2>() {

    override fun createViewBinding(): ActivityQrcodeScanV2Binding = ActivityQrcodeScanV2Binding.inflate(layoutInflater)

    override fun initPresenter(): QRCodeScanPresenterV2 = QRCodeScanPresenterV2()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only the warranty scan type is offered in the bottom bar.
        binding.bottomNavigationView.setDatas(arrayListOf(QRCodeBottomNavigationView.QRCodeType.TYPE_WARRANTY))
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAlbum.setOnClickListener {
            // Album picking takes a single image, returns at once and hides the camera tile. The
            // chosen image is handed to the scan view to decode, and a cancel does nothing.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.getInstance())
                .setSandboxFileEngine(MeSandboxFileEngine()).isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        result?.firstOrNull()?.let { binding.qrcodeScanCameraView.setLocalMedia(it) }
                    }

                    override fun onCancel() {}
                })
        }
        binding.qrcodeScanCameraView.setImageAnalysisResultLisenter(object : ScanCameraView.OnImageAnalysisResultLisenter {
            override fun onAnalysisResult(result: String?) {
                // A null result becomes an empty string, which fails the id match below.
                analysisResult(result.orEmpty())
            }
        })
        // The camera is bound to the lifecycle, and analysis starts only after permissions are
        // granted. Refusing them shows a toast and closes the screen.
        PermissionsFragment.requestPermissions(this, PermissionsUtils.getCameraScanPermissions(),
            object : PermissionsFragment.PermissionResultLisenter {
                override fun onDenied() {
                    ToastUtils.showToast("请设置相关权限")
                    finish()
                }

                override fun onGranted() {
                    lifecycle.addObserver(binding.qrcodeScanCameraView)
                    binding.qrcodeScanCameraView.setCurrentUseCaseMode(CameraUserCaseMode.ANALYSIS)
                }
            })
    }

    /** The warranty code ends with the work order id, e.g. ".../workorder?id=1024" gives 1024. */
    private fun analysisResult(result: String) {
        // Leaves idle before the lookup; analysisFail or the alert's button is what sets it back.
        binding.qrcodeScanCameraView.setIdleState(false)
        // Takes the last run of digits that is followed only by non-digits up to the end.
        // "order-12-x" gives 12, while text with no digit gives null.
        val workOrderId = Regex("(\\d+)\\D*$").find(result)?.groupValues?.get(1)
        if (workOrderId == null) {
            analysisFail("无效二维码")
        } else {
            mPresenter.getWorkerService(workOrderId)
        }
    }

    fun getServiceSuccess(service: ServiceDto) {
        hideProgressLoading()
        // The service travels as a Parcelable under "serviceDto", and the scanner closes so that
        // going back does not return to it.
        jumpToActivity(WarrantyMaintenanceActivity::class.java, Bundle().apply { putParcelable("serviceDto", service) })
        finish()
    }

    fun moreThanWorkOrderAlert(service: ServiceDto) {
        hideProgressLoading()
        // Scanning returns to idle only when the dialog's button is pressed.
        CommonAlertDialog.Builder(this)
            .setTitle("该工单含点修或覆盖件工单，请在电脑端处理质保返修")
            .setRightButtonTextAndLisenter("我知道了") { binding.qrcodeScanCameraView.setIdleState(true) }
            .create(false)?.show()
    }

    fun analysisFail(message: String?) {
        // An empty or null message resets the camera without a toast.
        if (!message.isNullOrEmpty()) ToastUtils.showToast(message)
        binding.qrcodeScanCameraView.setIdleState(true)
    }
}
