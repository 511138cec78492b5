/*
 * Runs a camera scan screen whose tabs come from a ScanTargetType read from the launching intent.
 * Camera and vibrate permissions are requested before ScanCameraView is wired up. Captured crops
 * and gallery picks go to ScanViewModel for OCR or QR-code analysis. The results come back through
 * the uiState LiveData, whose observer picks a reaction for each state variant and returns to
 * NoneScanUiState to rearm the camera. Spray-flow interface calls are passed on to the view model,
 * and horizontal swipes caught in dispatchTouchEvent switch tabs and vibrate.
 */
package com.selvelix.erp.modules.scan.v3

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.selvelix.erp.R
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.eventbus.BindCameraAgainEvent
import com.selvelix.erp.bean.eventbus.ScanRefreshEvent
import com.selvelix.erp.bottomsheet.ServiceHistoryFragment
import com.selvelix.erp.databinding.ActivityScanV3Binding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.PermissionsFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.scan.list.ScanListActivity
import com.selvelix.erp.modules.scan.v3.usecases.OcrError
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.sprayflow.ISprayFlowStateHandleInterface
import com.selvelix.erp.pictures.engine.GlideEngine
import com.selvelix.erp.pictures.engine.MeCropEngine
import com.selvelix.erp.pictures.engine.MeSandboxFileEngine
import com.selvelix.erp.utils.MobclickAgentUtils
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StatusBarUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.CommonPopupWindow
import com.selvelix.erp.view.scan.CameraOverlayerView
import com.selvelix.erp.view.scan.ScanCameraView
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.utils.SdkVersionUtils
import org.greenrobot.eventbus.Subscribe
import java.io.File

@SuppressLint("ClickableViewAccessibility")
class ScanActivityV3: VMBaseActivity<ActivityScanV3Binding, ScanViewModel>(), View.OnClickListener, ISprayFlowStateHandleInterface {
    companion object {
        /**
         * KEY_TARGET_TYPE is the extras key read in both initData and onNewIntent, and it must
         * hold a serializable ScanTargetType.
         */
        private const val TAG: String = "ScanActivityV3"
        const val KEY_TARGET_TYPE = "targetType"
    }

    /**
     * These overrides hand the activity itself and its supportFragmentManager to the inherited
     * ISprayFlowStateHandleInterface contract.
     */
    override val mContext: Context get() = this
    override val mfragmentManager: FragmentManager get() = supportFragmentManager

    private val toolbarHeight by lazy {
        ScreenUtils.dp2px(44f)
    }
    private val mCropPadding by lazy {
        ScreenUtils.dp2px(35f)
    }

    /**
     * The crop area is two thirds of the screen width less 20dp on each side, plus mCropPadding
     * above and below. For example, at density 3 on a 1080px screen it is (1080 - 120) / 3 * 2 +
     * 105 * 2 = 850px.
     */
    private val mCropHeight by lazy {
        (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20f) * 2 ) / 3f * 2 + mCropPadding * 2
    }

    /**
     * ScanListActivity reports back here. Only RESULT_OK with a non-null "vin" extra passes that
     * VIN on as this activity's own result and closes it; anything else leaves the scan screen
     * open.
     */
    private val vinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("vin")?.let { vin ->
                val data = Intent()
                data.putExtra("vin", vin)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * The target type falls back to ORDER when there are no extras. It is written only when it
     * differs from the current value, and the tab list is not rebuilt here. The refresh tap and
     * the dismissal of the last reminder popup happen on every new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var targetType: ScanTargetType? = ScanTargetType.ORDER
        intent?.extras?.let { bundle ->
            targetType = when {
                // The typed getSerializable overload exists only from API 33, so older devices use
                // the untyped call with a safe cast.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getSerializable(KEY_TARGET_TYPE) as? ScanTargetType
                }
                else -> {
                    bundle.getSerializable(KEY_TARGET_TYPE, ScanTargetType::class.java) as? ScanTargetType
                }
            }
            // A bundle that lacks the key, or holds another type under it, yields null, which is
            // reset to ORDER.
            if (targetType == null) targetType = ScanTargetType.ORDER
        }
        if (targetType != viewModel.targetType.value) {
            viewModel.targetType.value = targetType
            // Only a switch to ORDER moves the tab selection back to the first tab.
            if (targetType == ScanTargetType.ORDER) {
                binding.scanTabLayout.setSelectedTab(binding.scanTabLayout.tabs.first())
            }
        }
        // Simulates a tap so that whatever click handler ivRefresh has runs.
        binding.ivRefresh.performClick()
        lastAlertDialog?.dismiss()
    }

    /**
     * The status bar is made translucent over the toolbar before the base initialisation runs. The
     * tabs are then generated from the target type, and the first tab becomes the selected one.
     */
    override fun initData() {
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.toolbarLayout)
        super.initData()
        val targetType = intent?.extras?.let { bundle ->
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getSerializable(KEY_TARGET_TYPE) as? ScanTargetType
                }
                else -> {
                    bundle.getSerializable(KEY_TARGET_TYPE, ScanTargetType::class.java) as? ScanTargetType
                }
            }
        } ?: ScanTargetType.ORDER
        viewModel.targetType.value = targetType
        val list = viewModel.targetType.value?.generateTabsByTargetType() ?: listOf(ScanType.TYPE_PLATE)
        binding.scanTabLayout.tabs = list
        // list[0] requires the generated tab list to be non-empty. Setting selectedTabType fires
        // its observer, which resets the scan state.
        viewModel.selectedTabType.value = list[0]
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // VIBRATE is appended to the camera permission list. A denial shows a toast and closes the
        // screen. Only a grant calls initScanCameraView, so the camera stays unconfigured until
        // then.
        PermissionsFragment.requestPermissions(this, PermissionsUtils.getCameraScanPermissions().also {
            it.add(Manifest.permission.VIBRATE)
        }, object : PermissionsFragment.PermissionResultLisenter{
            override fun onDenied() {
                ToastUtils.showToast("请设置相关权限")
                finish()
            }

            override fun onGranted() {
                initScanCameraView()
            }
        })

        (binding.contaierMiddle.layoutParams as ConstraintLayout.LayoutParams).let {
            // Pushes the middle container below the status bar, toolbar and crop area. For
            // example, 72 + 132 + 850 gives a top margin of 1054px.
            it.topMargin = (ScreenUtils.getStatusHeight(this) + toolbarHeight + mCropHeight).toInt()
            binding.contaierMiddle.layoutParams = it
        }
    }

    override fun initViewObservables() {
        super.initViewObservables()
        //切换Fragment Tab
        viewModel.selectedTabType.observe(this) {
            // Any tab change, including the first value, drops the screen back to NoneScanUiState
            // so the camera rearms for the new tab type.
            Log.d("ScanActivity", it.toString())
            ///重新扫描状态
            viewModel.onStateChanged(ScanUiState.NoneScanUiState)
        }
        //UI状态监听
        viewModel.uiState.observe(this) { state ->
            state ?: return@observe
            // The camera view is idle only in NoneScanUiState, so capture is held off while a
            // result is being shown or verified.
            binding.scanCameraView.setIdleState(state == ScanUiState.NoneScanUiState)
            when(state) {
                is ScanUiState.OcrScanUiState -> {
                    val ocrState = state.ocrUiState
                    // Nothing happens while verification is still running. An old vehicle starts
                    // the reminder chain through judgementToRemind. A failure with neither a VIN
                    // nor a vehicle is logged as a scan_fail event.
                    if (!ocrState.verifying) {
                        //OCR验证完成后状态
                        if (ocrState.vehicle != null) {
                            //验证成功，并包含验证数据
                            if (ocrState.vehicle.isOld) {
                                //老车
                                viewModel.judgementToRemind(ocrState.vehicle)
                            }
                        } else if (ocrState.vin == null && ocrState.error != null) {
                            //识别失败
                            val error = ocrState.error.error
                            val imageUrl = ocrState.error.imageUrl
                            // orEmpty keeps every map value non-null; the scanType value is the
                            // selected tab's toString.
                            MobclickAgentUtils.onEventObject(
                                this, "scan_fail", mapOf(
                                    "failReason" to error.orEmpty(),
                                    "imageUrl" to imageUrl.orEmpty(),
                                    "scanType" to viewModel.selectedTabType.value.toString()
                                )
                            )
                        }
                    }
                }
                is ScanUiState.CouponScanUiState -> {
                    val couponUiState = state.couponUiState
                    val error = couponUiState.error
                    // A non-empty error shows a dialog whose button resets the state. An empty
                    // error string resets at once without a dialog. A null error means the lookup
                    // produced data instead.
                    if (error != null) {
                        if (error.isNotEmpty()) {
                            CommonAlertDialog.Builder(this)
                                .setTitle(error)
                                .setRightButtonTextAndLisenter("我知道了"){
                                    viewModel.onStateChanged(ScanUiState.NoneScanUiState)
                                }
                                .create()?.show()
                        } else {
                            viewModel.onStateChanged(ScanUiState.NoneScanUiState)
                        }
                    } else {
                        val couponInstance = couponUiState.mallCouponInstanceDto
                        // A found coupon asks for confirmation: cancel resets the state and
                        // confirm starts verification. A later state with verifySuccess true shows
                        // a toast and resets.
                        if (couponInstance != null) {
                            //二维码扫描解析查询成功
                            CommonAlertDialog.Builder(this)
                                .setTitle(couponInstance.mallCoupon?.type?.message)   //提示文字
                                .setMessage(couponInstance.mallCoupon?.name)
                                .setLeftButtonTextAndLisenter(getString(R.string.cancel)){
                                    viewModel.onStateChanged(ScanUiState.NoneScanUiState)
                                }
                                .setRightButtonTextAndLisenter(getString(R.string.sure_verify)) {
                                    viewModel.toVerifyCoupon(couponInstance)
                                }
                                .create(false)?.show()
                        } else if (couponUiState.verifySuccess == true) {
                            ToastUtils.showToast(getString(R.string.verify_success))
                            viewModel.onStateChanged(ScanUiState.NoneScanUiState)
                        }
                    }
                }
                is ScanUiState.SprayShopScanUiState -> {
                    // Spray-shop states go to the inherited handleSprayFlowUiState from
                    // ISprayFlowStateHandleInterface.
                    handleSprayFlowUiState(state.shopUiState)
                }
                is ScanUiState.NoneScanUiState -> {
                    // Clears the view model data and hides loading. The camera use case is
                    // reapplied only when the permissions are held, because the camera view is set
                    // up only after a grant.
                    viewModel.clearData()
                    hideProgressLoading()
                    if (PermissionsUtils.checkSelfPermissions(this, PermissionsUtils.getCameraScanPermissions())) {
                        binding.scanCameraView.setCurrentUseCaseMode(viewModel.currentCameraCase)
                        binding.scanCameraView.updateUseCaseRequest()
                        changePreviewSize()
                    }
                }
            }
        }
        //弹框提示监听
        viewModel.remindAlertDialog.observe(this) {
            it ?: return@observe
            // Each emitted index is turned into a reminder popup by showAlertDialog.
            showAlertDialog(it)
        }
        binding.ivAlbum.setOnClickListener(this)
        binding.ivScanList.setOnClickListener(this)
        //车牌信息长按事件
        binding.contaierMiddle.setOnLongClickLisenter {
            val value = viewModel.uiState.value
            if (value !is ScanUiState.OcrScanUiState) {
                return@setOnLongClickLisenter false
            }
            val vehicle = value.ocrUiState.vehicle ?: return@setOnLongClickLisenter false
            if (!vehicle.isOld) {
                val bundle = Bundle()
                bundle.putString("type", "searchCustomer")
                bundle.putParcelable("vehicle", vehicle)
                jumpToActivity(CommonDialogActivity::class.java, bundle)
            }
            true
        }
    }

    /**
     * The idle spray-flow state maps to a full scan reset. Every other state is stored in the view
     * model.
     */
    override fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {
        super.onSprayFlowStateChanged(uiState)
        if (uiState == SprayFlowUiState.IdleSprayFlowUiState) {
            viewModel.onStateChanged(ScanUiState.NoneScanUiState)
        } else {
            viewModel.onSprayFlowStateChanged(uiState)
        }
    }

    /**
     * Each override below first calls the interface's default implementation and then delegates
     * the same arguments to the view model.
     */
    override fun queryProcess(order: FlowWorkOrderDto) {
        super.queryProcess(order)
        viewModel.queryProcess(order)
    }

    override fun queryJobs(orderId: Long?, processDto: ProcessDto) {
        super.queryJobs(orderId, processDto)
        viewModel.queryJobs(orderId, processDto)
    }

    override fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        super.startJobs(jobs)
        viewModel.startJobs(jobs)
    }

    override fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        super.restartJobs(jobs)
        viewModel.restartJobs(jobs)
    }

    override fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        super.toInternalReturn(jobs, info)
        viewModel.toInternalReturn(jobs, info)
    }

    /**
     * The scan list opens through vinLauncher so a returned VIN can close this screen. The album
     * branch depends on whether the selected tab is an analysis (QR-code) tab.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivScanList -> {
                val bundle = Bundle()
                bundle.putSerializable("type", viewModel.targetType.value)
                jumpToActivity(ScanListActivity::class.java, bundle, vinLauncher)
            }
            R.id.ivAlbum -> {
                // For OCR tabs, the picked image is cropped through MeCropEngine with 3f and
                // either 2f (TYPE_LICENSE) or 1f. The view model is marked as verifying before the
                // file is sent for OCR. Cancelling leaves the state unchanged.
                if (viewModel.selectedTabType.value?.isAnalysis != true) {
                    //获取相册
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.getInstance())
                        .setSandboxFileEngine(MeSandboxFileEngine()).isPageStrategy(true).isDisplayCamera(false).setSelectionMode(
                            SelectModeConfig.SINGLE).isDirectReturnSingle(true).setCropEngine(MeCropEngine(
                            3f, if (viewModel.selectedTabType.value == ScanType.TYPE_LICENSE) 2f else 1f)
                        ).forResult(object : OnResultCallbackListener<LocalMedia?> {
                            //处理图片
                            override fun onResult(result: ArrayList<LocalMedia?>?) {
                                result?.firstOrNull()?.let { media ->
                                    val file = File(media.availablePath)
                                    viewModel.onOcrStateChanged(true)
                                    viewModel.toOcrVerifyImage(file)
                                }
                            }

                            override fun onCancel() {}
                        })
                } else {
                    //二维码扫描解析
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.getInstance())
                        .setSandboxFileEngine(MeSandboxFileEngine()).isPageStrategy(true).isDisplayCamera(false).setSelectionMode(
                            SelectModeConfig.SINGLE).isDirectReturnSingle(true).forResult(object : OnResultCallbackListener<LocalMedia?> {
                            //处理图片
                            override fun onResult(result: ArrayList<LocalMedia?>?) {
                                // For analysis tabs, no crop is applied and the picked image is
                                // decoded by the camera view. Cancelling reports a failure with an
                                // empty message.
                                result?.firstOrNull()?.let { media ->
                                    //二维码分析
                                    binding.scanCameraView.setLocalMedia(media)
                                }
                            }

                            override fun onCancel() {
                                viewModel.qrcodeAnalysisFailure("")
                            }
                        })
                }
            }
        }
    }

    private fun initScanCameraView() {
        // Registering the camera view as a lifecycle observer lets it follow the activity's
        // lifecycle.
        lifecycle.addObserver(binding.scanCameraView)
        val padding = ScreenUtils.dp2px(20f).toInt()
        // The baseline is the vertical centre of the crop frame measured from the top of the
        // screen. For example, (1080 - 120) / 1.5 / 2 = 320, plus 105 padding, 72 status bar and
        // 132 toolbar, gives 629px.
        val baseline = (ScreenUtils.getScreenWidth() - padding * 2) / 1.5f / 2f +
                mCropPadding + ScreenUtils.getStatusHeight(this) + toolbarHeight
        binding.scanCameraView.setOverlayerViewUIConfig(
            CameraOverlayerView.UIConfig().setHorizontalPadding(padding).setTargetAspectRatio(
                viewModel.cropRectRatio
            ).setTargetCropFrameBaseline(baseline)
        )
        binding.scanCameraView.setImageCaptureResultLisenter(object : ScanCameraView.OnImageCaptureResultLisenter {
            // A null crop becomes a failure titled "<tab title>扫描失败". Otherwise the cropped file
            // goes to OCR; verifying was already set in onImageCaptureStart.
            override fun onCaptureCropResult(croppedSuccessFile: File?) {
                croppedSuccessFile ?: let {
                    val scanFailText = "${viewModel.selectedTabType.value?.title}扫描失败"
                    viewModel.onOcrStateChanged(false, null, null, OcrError(scanFailText, null))
                    return
                }
                viewModel.toOcrVerifyImage(croppedSuccessFile)
            }

            override fun onImageCaptureStart() {
                viewModel.onOcrStateChanged(true)
            }

            // A non-empty camera message is shown as a toast. A failure state is raised either
            // way.
            override fun onImageCaptureFailure(failMessage: String?) {
                if (!failMessage.isNullOrEmpty()) {
                    ToastUtils.showToast(failMessage)
                }
                val scanFailText = "${viewModel.selectedTabType.value?.title}扫描失败"
                viewModel.onOcrStateChanged(false, null, null, OcrError(scanFailText))
            }
        })

        binding.scanCameraView.setImageAnalysisResultLisenter {
            // Live frame analysis results, QR codes, are reported straight to the view model.
            viewModel.qrcodeAnalysisSuccess(it)
        }
        //初始化业务类型
        binding.scanCameraView.setCurrentUseCaseMode(viewModel.currentCameraCase)
    }

    /**
     * The button's current label picks the action, so changing any of these string resources
     * changes which branch runs. An invisible button does nothing, and the start label deletes the
     * previously saved file before capturing.
     */
    fun onScanButtonClick(view: View) {
        if (view.visibility != View.VISIBLE) return
        val btnText = binding.btn.text
        if (btnText == getString(R.string.start_scan)) {
            viewModel.deleteSavedFile()
            binding.scanCameraView.takeCapture()
        } else if (btnText == getString(R.string.go_order)) {
            viewModel.goOrder()
        } else if (btnText == getString(R.string.go_create)) {
            viewModel.goCreate()
        } else if (btnText == getString(R.string.retry_scan)) {
            viewModel.onStateChanged(ScanUiState.NoneScanUiState)
        } else if (btnText == getString(R.string.addition)) {
            //跳转详情页提交VIN码
            viewModel.goAddition()
        }
    }

    /**
     * Kept so that onNewIntent can dismiss a reminder that is still showing.
     */
    private var lastAlertDialog: CommonPopupWindow? = null
    /**
     * An index of -1 means there is no reminder. Indexes 0, 1 and 2 choose the text, button labels
     * and confirm action; any other index gives empty texts and no action. A vehicle in the OCR
     * state is required.
     */
    private fun showAlertDialog(index: Int) {
        if (index == -1) return
        val value = viewModel.uiState.value
        if (value !is ScanUiState.OcrScanUiState) {
            return
        }
        val vehicle = value.ocrUiState.vehicle ?: return
        //展示疑似维修弹框
        val text = when(index) {
            0 -> ResUtils.getString(R.string.alert_debt)
            1 -> ResUtils.getString(R.string.alert_maintenance)
            2 -> ResUtils.getString(R.string.alert_vin)
            else -> ""
        } //提示文案
        // 按钮文案
        val leftBtnText = when(index) {
            0-> ResUtils.getString(R.string.ignore)
            1-> ResUtils.getString(R.string.ignore)
            2->"否"
            else -> ""
        }
        // 按钮文案
        val rightBtnText = when (index) {
            0 -> ResUtils.getString(R.string.look_at)
            1 -> ResUtils.getString(R.string.look_at)
            2 -> "是"
            else -> ""
        }
        val dialogWidth = ScreenUtils.getScreenWidth()
        val deafaultHeight = ScreenUtils.dp2px(320f)
        val dialogHeight = ScreenUtils.dp2px(80f)

        // The lazily built shared builder is reused for every reminder, and each call sets its
        // title, buttons and dismiss listener again.
        lastAlertDialog = commonAlertDialogBuilder.setTitle(text).setLeftButtonTextAndLisenter(leftBtnText, null)
            .setRightButtonTextAndLisenter(rightBtnText) {
            //确定按钮点击事件
            when(index) {
                0-> {
                    //债务
                    ServiceHistoryFragment.newInstance(vehicle.plateNo, vehicle.id).show(supportFragmentManager, "history")
                }
                1-> {
                    //疑似维修
                    viewModel.callBackResultToActivity(vehicle)
                }
                2-> {
                    //VIN疑似重复
                    vehicle.isNeedEdit = true
                    viewModel.callBackResultToActivity(vehicle)
                }
            }
        }.setOnDismissLisenter {
            // Marking this index as shown and calling judgementToRemind again chains the
            // reminders, so the next pending one appears after each dismissal. The index must lie
            // within flagArrayList.
            viewModel.flagArrayList[index] = true
            viewModel.judgementToRemind(vehicle)
        }.create()
        // Anchored to the bottom of the window and lifted by 80dp.
        lastAlertDialog?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, dialogHeight.toInt())
    }

    private fun changePreviewSize() {
        //根据当前扫码类型调整预览界面
        if (viewModel.selectedTabType.value?.isAnalysis == true) {
            //二维码解析不需要处理
        } else {
            val aspectRatio = viewModel.cropRectRatio
            binding.scanCameraView.setTargetAspectRatio(aspectRatio)
        }
    }

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initViewModel(): ScanViewModel {
        return getViewModels(ScanViewModel::class)
    }

    override fun createViewBinding(): ActivityScanV3Binding {
        return ActivityScanV3Binding.inflate(layoutInflater)
    }

    override fun initVariableId(): Int {
        // data binding variable id
        return 19
    }

    private val mTouchSlop: Int by lazy {
        // The system's minimum distance before finger movement counts as a drag.
        ViewConfiguration.get(this).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Swipe tracking applies only while the tab layout is slideable. Only the DOWN and UP
        // points are compared, and MOVE events are ignored.
        if (!binding.scanTabLayout.getSlideable()) {
            return super.dispatchTouchEvent(ev)
        }
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                //handle DOWN!
                mLastX = ev.x
                mLastY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                //handle UP!
                val currentX = ev.x
                val currentY = ev.y
                val dx = currentX - mLastX
                val dy = currentY - mLastY
                val xMoveDistance = Math.abs(dx)
                val yMoveDistance = Math.abs(dy)
                // A swipe must be mostly horizontal and longer than the touch slop. For example,
                // DOWN at (100, 500) and UP at (300, 540) give dx 200 against dy 40, so with a
                // 24px slop the tabs slide by 200.
                val isXMoved = xMoveDistance > yMoveDistance
                if (xMoveDistance > mTouchSlop && isXMoved) {
                    binding.scanTabLayout.postHorizontalSliding(dx)
                    sendVibration()
                }
            }
        }
        // The event is always passed on, so child views still receive every touch even after a
        // swipe slides the tabs.
        return super.dispatchTouchEvent(ev)
    }

    private val commonAlertDialogBuilder by lazy {
        CommonPopupWindow.Builder(this)
    }

    private var mLastX = 0f

    private var mLastY = 0f

    private val vibrator by lazy {
        // From API 31 the default vibrator comes from VibratorManager; earlier versions use the
        // deprecated VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).getDefaultVibrator()
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

    }

    private fun sendVibration() {
        // Devices without a vibrator are skipped. The branch guarded by isO uses VibrationEffect,
        // which needs API 26, and older devices use the plain 50ms call.
        if (!vibrator.hasVibrator()) return
        if (SdkVersionUtils.isO()) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }

    @Subscribe
    fun handleRefreshEvent(event: ScanRefreshEvent) {
        // Only events with isRefresh set trigger a refresh tap.
        if (event.isRefresh) {
            binding.ivRefresh.performClick()
        }
    }

    @Subscribe
    fun retryBindCamera(event: BindCameraAgainEvent) {
        // Rebinds the camera when an event asks for it.
        if (event.isNeedAgainBindCamera) {
            binding.scanCameraView.setUpCamera()
        }
    }

    override fun onDestroy() {
        // Removes the saved capture file and the picture selector cache files, and stops any
        // running vibration, before the base teardown.
        viewModel.deleteSavedFile()
        PictureCacheManager.deleteAllCacheDirFile(this)
        vibrator.cancel()
        super.onDestroy()
    }
}
