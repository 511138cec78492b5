/*
 * Shows a back-camera CameraX preview with a scan-line animation and decodes QR codes from its
 * frames or from an image file. Lifecycle callbacks drive the flow: onCreate checks permissions,
 * setUpCamera gets the provider, bindCameraUseCases binds preview and analysis, and the analyzer
 * sends frames to a shared reader. Frames are read on a single-thread executor, while decoding and
 * view updates run in a main-thread coroutine scope. The shared mAnalysisStatus field allows only
 * one decode at a time, and onStateChanged moves between states while attaching or clearing the
 * analyzer and animation. The context must be both an Activity and a LifecycleOwner, because both
 * casts are made.
 */
package com.selvelix.erp.view

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.selvelix.erp.R
import com.selvelix.erp.databinding.QrcodeScanCameraViewBinding
import com.selvelix.erp.toLumaArray
import com.selvelix.erp.utils.BitmapUtils
import com.selvelix.erp.utils.FileUtils
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.utils.PermissionHelper
import com.selvelix.lib_base.widget.PermissionPopupWindow
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*****************************
 *
 *扫码页面中的CameraView及相关控制,简单实现动画。
 *
 ******************************/
class QRCodeScanCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = QrcodeScanCameraViewBinding.inflate(LayoutInflater.from(context), this, true)
    
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    internal var lisenter: QRCodeScanAnalysisLisenter? = null
    private var outputDirectory: File? = null
    private lateinit var cameraExecutor: ExecutorService
    private var permissionDialog: PermissionPopupWindow? = null
    /**
     * Read by the analyzer on the executor thread and written from main-thread code. While it is
     * QRCodeAnalysing, incoming frames are closed unread and restartAnalyzerAndAnimation does
     * nothing.
     */
    private var mAnalysisStatus: QRCodeScanStatus = QRCodeScanning
    
    /**
     * CAMERA is always requested, and WRITE_EXTERNAL_STORAGE only when SdkVersionUtils.isQ()
     * returns false.
     */
    private val permissions: ArrayList<String> by lazy {
        java.util.ArrayList<String>().apply {
            add(Manifest.permission.CAMERA)
            if (!SdkVersionUtils.isQ()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
    
    /**
     * Cancelled in onDestroy, which also cancels any decode or file analysis still running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val reader: MultiFormatReader by lazy { Tools.getMultiFormReader() }
    private val myImageAnalyzer by lazy {
        // A frame is decoded only if it is YUV_420_888 and no decode is in progress. Every other
        // frame is closed at once so CameraX can deliver the next one.
        ImageAnalysis.Analyzer { imageProxy ->
            if (ImageFormat.YUV_420_888 == imageProxy.format && mAnalysisStatus !is QRCodeAnalysing) {
                imageProxy.let {
                    val plane = it.planes[0]
                    val width = it.width
                    val height = it.height
                    // Only the Y plane is used, and rowStride is passed so that row padding in the
                    // buffer can be skipped when building a width×height luma array.
                    val array = plane.buffer.toLumaArray(plane.rowStride, width, height)
                    // 旋转图像
                    val rotationDegrees = it.imageInfo.rotationDegrees
                    // Rotating the luma data by the frame's rotation gives the decoder an upright
                    // image. The wrapper carries its own width and height, which can differ from
                    // the frame's after rotation.
                    val imageWrapper = Tools.rotateImageArray(array, width, height, rotationDegrees)
                    // 检查 mAnalysisStatus 是否已经是 QRCodeAnalysing，如果是，则跳过此次分析
                    if (mAnalysisStatus is QRCodeAnalysing) {
                        imageProxy.close()
                        return@let
                    }
                    
                    // The proxy stays open until the finally block so that toBitmap can still read
                    // it after a successful decode. Closing it in finally releases the frame
                    // whatever the outcome.
                    coroutineScope.launch(Dispatchers.Main) {
                        // Setting QRCodeAnalysing before decoding makes later frames skip the
                        // decode branch.
                        onStateChanged(QRCodeAnalysing)
                        try {
                            val result = Tools.decodeBitmapQR(
                                imageWrapper.byteArray, imageWrapper.width, imageWrapper.height, reader
                            )
                            if (result == null || result.text.isNullOrEmpty()) {
                                // An empty message with restartScan false only stores the fail
                                // state. Because the status is no longer QRCodeAnalysing, the
                                // analyzer, which is still attached, starts decoding new frames
                                // again.
                                onStateChanged(QRCodeAnalysisFail(""))
                            } else {
                                // The frame bitmap is built and rotated on the IO dispatcher. The
                                // status stays QRCodeAnalysing after success, so frames are
                                // ignored until someone calls onStateChanged again.
                                val bitmap = withContext(Dispatchers.IO) {
                                    BitmapUtils.rotationBitmap(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees.toFloat())
                                }
                                setPreview(bitmap = bitmap)
                                lisenter?.analysisSuccess(result)
                            }
                        } catch (e: Exception) {
                            onStateChanged(QRCodeAnalysisFail(""))
                        } finally {
                            imageProxy.close()
                        }
                    }
                }
            } else {
                imageProxy.close()
            }
        }
    }
    
    private val animation: ValueAnimator by lazy {
        Tools.getScanLineAnimation(binding.ivScanLine)
    }
    
    companion object {
        private const val TAG = "QRCodeScanCameraView"
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
    
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Created here, so any use of cameraExecutor, including onDestroy, depends on onCreate
        // having run first.
        cameraExecutor = Executors.newSingleThreadExecutor()
        outputDirectory = FileUtils.getOutputDiretory(context)
        
        val needRequestPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (needRequestPermissions.isEmpty()) {
            // Posting defers camera setup to a later main-thread pass, where bindCameraUseCases
            // reads the viewFinder's size and display.
            binding.viewFinder.post { setUpCamera() }
        } else {
            post {
                permissionDialog = PermissionHelper.showRequestExplainDialog(this, needRequestPermissions, false)
            }
            // Request code 1001 must match the check in onRequestPermissionsResult, which the host
            // has to forward to this view.
            ActivityCompat.requestPermissions(context as Activity, needRequestPermissions.toTypedArray(), 1001)
        }
    }
    
    fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor because binding touches views and the lifecycle
        // owner.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }
    
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        val viewWidth = binding.viewFinder.width
        val viewHeight = binding.viewFinder.height
        // Argument order does not matter, since aspectRatio uses max and min. For example,
        // 1080×2340 gives about 2.17, which is closer to 16/9 than to 4/3, so the result is
        // RATIO_16_9.
        val screenAspectRatio = aspectRatio(viewHeight, viewWidth)
        val rotation = binding.viewFinder.display.rotation
        val cameraProviderLocal = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        // CameraSelector
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Preview
        preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        // Unbinding first keeps a second call, for example after a permission grant, from binding
        // use cases twice.
        cameraProviderLocal.unbindAll()
        // ImageAnalysis
        imageAnalysis = ImageAnalysis.Builder().setTargetRotation(rotation)
            .build()
        try {
            // Preview and analysis are bound together to the context as LifecycleOwner. If binding
            // throws, the error is only logged and no analyzer is attached.
            val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview!!).addUseCase(imageAnalysis!!).build()
            camera = cameraProviderLocal.bindToLifecycle(
                context as LifecycleOwner, cameraSelector, useCaseGroup
            )
            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            restartAnalyzerAndAnimation(true)
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
        }
    }
    
    
    fun setQRCodeAnalysisLisenter(li: QRCodeScanAnalysisLisenter) {
        lisenter = li
    }
    
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Before the use cases are bound, imageAnalysis is null, so this call can only start the
        // animation.
        restartAnalyzerAndAnimation(true)
    }
    
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        clearAnalyzerAndAnimation(true)
    }
    
    /**
     * Decodes an image file on the main thread and shows that file in the preview. Setting the
     * status directly, not through onStateChanged, stops frame decoding without clearing the
     * analyzer or animation. A failure opens an alert whose button returns to scanning.
     */
    fun analysisBitmap(filePath: String) {
        coroutineScope.launch(Dispatchers.Main) {
            mAnalysisStatus = QRCodeAnalysing
            setPreview(filePath = filePath)
            try {
                val result = Tools.decodeImage(filePath, reader)
                lisenter?.analysisSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
                showCommonAlertDialog(
                    context.getString(R.string.not_identified_qrcode)
                )
            }
        }
    }
    
    /**
     * @param restartScan 扫码失败且允许重新扫码
     */
    class QRCodeAnalysisFail(val failMessage: String?, val restartScan: Boolean = false) : QRCodeScanStatus()
    
    /**
     * 扫码（模拟动画中）
     */
    object QRCodeScanning : QRCodeScanStatus()
    
    /**
     * 解码中
     */
    object QRCodeAnalysing : QRCodeScanStatus()
    
    /**
     * 扫码成功
     */
    object QRCOdeAnalySuccess : QRCodeScanStatus()
    
    /**
     * With no bitmap and a null or empty path, the preview is hidden. The no-argument call in
     * restartAnalyzerAndAnimation relies on this.
     */
    private fun setPreview(bitmap: Bitmap? = null, filePath: String? = null) {
        binding.ivPreview.visibility = if (bitmap == null && (filePath ?: "").isEmpty()) View.GONE else View.VISIBLE
        bitmap?.let {
            binding.ivPreview.setImageBitmap(it)
        }
        filePath?.let {
            Glide.with(binding.ivPreview).load(it).into(binding.ivPreview)
        }
    }
    
    /**
     * The status is stored before the when block, so the restart check inside sees the new state.
     * A failure with a message stops scanning and shows an alert. A failure without a message
     * restarts scanning only when restartScan is true, by calling this method again with
     * QRCodeScanning.
     */
    fun onStateChanged(state: QRCodeScanStatus) {
        Log.d(TAG, "onStateChanged: $state")
        mAnalysisStatus = state
        when (state) {
            is QRCodeScanning -> restartAnalyzerAndAnimation(true)
            is QRCodeAnalysing -> {}
            is QRCOdeAnalySuccess -> clearAnalyzerAndAnimation(true)
            is QRCodeAnalysisFail -> {
                val message = state.failMessage ?: ""
                if (message.isNotEmpty()) {
                    clearAnalyzerAndAnimation(true)
                    showCommonAlertDialog(message)
                } else {
                    if (state.restartScan) {
                        onStateChanged(QRCodeScanning)
                    }
                }
            }
        }
    }
    
    /**
     * Nothing happens while a decode is running. The preview is hidden only when the animation is
     * actually started here, not when it was already running.
     */
    private fun restartAnalyzerAndAnimation(startAnimation: Boolean = false) {
        // 检查当前状态，确保只有在非 QRCodeAnalysing 状态下才能重新设置 Analyzer
        if (mAnalysisStatus !is QRCodeAnalysing) {
            // 设置 Analyzer 开始分析
            imageAnalysis?.setAnalyzer(cameraExecutor, myImageAnalyzer)
            // 如果需要开启动画
            if (startAnimation && !animation.isRunning) {
                animation.start()
                binding.ivScanLine.visibility = VISIBLE
                setPreview()
            }
        }
    }
    
    /**
     * @param clearAnimation 是否同时清除动画
     */
    @SuppressLint("RestrictedApi")
    private fun clearAnalyzerAndAnimation(clearAnimation: Boolean = false) {
        // Stops frame delivery but leaves mAnalysisStatus unchanged, so scanning resumes only
        // through restartAnalyzerAndAnimation or onStateChanged(QRCodeScanning).
        imageAnalysis?.clearAnalyzer()
        if (clearAnimation) {
            animation.cancel()
            binding.ivScanLine.visibility = INVISIBLE
        }
    }
    
    /**
     * The left button has empty text and no listener. The right button puts the view back into
     * QRCodeScanning, which reattaches the analyzer and restarts the animation.
     */
    private fun showCommonAlertDialog(title: String) {
        CommonAlertDialog.Builder(context)
            .setTitle(title)
            .setLeftButtonTextAndLisenter("", null)
            .setRightButtonTextAndLisenter(
                context.getString(R.string.know)
            ) {
                onStateChanged(QRCodeScanning)
            }.create(false)?.show()
    }
    
    
    /**
     * analysisSuccess is called on the main thread, both from the frame analyzer and from
     * analysisBitmap.
     */
    interface QRCodeScanAnalysisLisenter {
        fun analysisSuccess(result: Result)
        fun analysisFail(failMessage: String?)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Shut down our background executor
        cameraExecutor.shutdown()
        // Cancelling the scope drops decode coroutines still waiting, so they never touch views
        // after destruction.
        coroutineScope.cancel()
        super.onDestroy(owner)
    }
    
    sealed class QRCodeScanStatus {}
    
    /**
     * When the ratio is equally close to both targets, 4:3 is chosen. A 1:1 view gives 1.0, which
     * is nearer 4/3, so the result is RATIO_4_3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }
    
    /**
     * Only the camera grant is checked, so a denied storage permission does not stop camera setup.
     * The explanation popup is dismissed whatever the result.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionDialog?.dismiss()
        val cameraIndex = permissions.indexOf(Manifest.permission.CAMERA)
        if (requestCode == 1001 && cameraIndex >= 0 &&
            grantResults.getOrNull(cameraIndex) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.viewFinder.post { setUpCamera() }
        }
    }
}
