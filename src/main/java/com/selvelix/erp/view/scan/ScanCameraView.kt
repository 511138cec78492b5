/*
 * Wraps CameraX in a FrameLayout that stacks a preview surface, a still-image view and, depending
 * on the useCaseMode attribute, a crop overlay and a scanning line. The lifecycle callbacks run
 * only once the view is added as an observer of a lifecycle. onCreate creates the single-thread
 * executor, then posts the UI refresh and the camera-provider lookup, which binds preview plus
 * capture and/or analysis use cases to the view-tree lifecycle owner. mUseCaseMode, fixed at
 * inflation, decides which use cases and overlays exist, and mCurrentMode decides which of them is
 * active. Capture and analysis results come back through proxy callbacks, update the still-image
 * view and are passed on to the registered listeners.
 */
package com.selvelix.erp.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.selvelix.erp.R
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 扫码相机控件：封装 CameraX 的预览、拍照与图像分析
 */
class ScanCameraView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), DefaultLifecycleObserver {

    /**
     * Called from the analysis proxy callback after the thumbnail update has been launched and
     * analysis has been stopped, so each startAnalysis yields at most one result here.
     */
    fun interface OnImageAnalysisResultLisenter {
        fun onAnalysisResult(result: String?)
    }

    /**
     * takeCapture calls onImageCaptureStart before it requests a capture, and the capture proxy
     * callbacks forward the cropped file or the error text to the other two methods.
     */
    interface OnImageCaptureResultLisenter {
        fun onImageCaptureStart()

        /**
         * @param result 裁剪后的结果文件
         */
        fun onCaptureCropResult(result: File?)

        fun onImageCaptureFailure(failMessage: String?)
    }


    /**
     * Read only in onResume. Setting it to false keeps analysis stopped when the lifecycle
     * resumes.
     */
    private var isIdle = true

    public fun setIdleState(value: Boolean) {
        this.isIdle = value
    }

    companion object {
        private const val TAG = "ScanCameraView"

        /**
         * aspectRatio compares the preview's long-side to short-side ratio against these two
         * values.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK // 0 为前置摄像头，1为后置摄像头
    private var mCamera: Camera? = null

    /**
     * Set once in init and never changed afterwards. It decides which overlay views are added and
     * which use cases bindCameraUseCases builds.
     */
    private var mUseCaseMode: CameraUserCaseMode = CameraUserCaseMode.CAPTURE
    /**
     * The mode that is active at the moment. BOTH is collapsed to CAPTURE here, so a BOTH view
     * starts in capture mode.
     */
    private var mCurrentMode: CameraUserCaseMode = CameraUserCaseMode.CAPTURE
    private var mImageAnalysisLisenter: OnImageAnalysisResultLisenter? = null
    private var mImageCaptureResultLisenter: OnImageCaptureResultLisenter? = null

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ScanCameraView)
        // The attribute is used as an ordinal into CameraUserCaseMode.values(), so it must be a
        // valid index. The default 0 selects the first constant.
        mUseCaseMode = CameraUserCaseMode.values()[a.getInt(R.styleable.ScanCameraView_useCaseMode,
            0)]
        mCurrentMode = if (mUseCaseMode == CameraUserCaseMode.BOTH) {
            CameraUserCaseMode.CAPTURE
        } else {
            mUseCaseMode
        }
        // Must come after the attribute read; the attributes cannot be read once recycled.
        a.recycle()

        // FrameLayout draws later children on top, so the order here places the preview at the
        // bottom, the still image above it and the overlays last.
        addPreviewView()
        addOneFrameView()
        addOtherView()
    }


    constructor(context: Context) : this(context, null)


    /**
     * Only stores the mode. Nothing changes on screen until updateUseCaseRequest or onResume reads
     * it.
     */
    public fun setCurrentUseCaseMode(mode: CameraUserCaseMode) {
        this.mCurrentMode = mode
    }

    /**
     * Switches modes without rebinding. If mCurrentMode asks for analysis but no analysis use case
     * was built at bind time, the proxy is null and startAnalysis does nothing.
     */
    public fun updateUseCaseRequest() {
        cancelTakePicture() // 如果在拍照将拍照过程取消
        stopAnalysis() // 如果正在分析，将分析先取消
        if (mCurrentMode == CameraUserCaseMode.ANALYSIS) {
            startAnalysis()
        }
        updateCameraUi()
    }

    public fun setImageAnalysisResultLisenter(li: OnImageAnalysisResultLisenter) {
        this.mImageAnalysisLisenter = li
    }

    public fun setImageCaptureResultLisenter(li: OnImageCaptureResultLisenter) {
        this.mImageCaptureResultLisenter = li
    }


    /**
     * Created in onCreate and shut down in onDestroy; startAnalysis and takeCapture may only be
     * called between those two calls.
     */
    private lateinit var mCameraExecutor: ExecutorService

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        mCameraExecutor = Executors.newSingleThreadExecutor()

        // Deferred to the message queue, so bindCameraUseCases reads the preview's size and
        // display rotation later rather than inside onCreate.
        post {
            updateCameraUi()
            setUpCamera()
        }
    }


    /**
     * CAPTURE shows only the crop overlay and ANALYSIS shows only the scan line; any other mode
     * hides both. The still image is hidden in every mode.
     */
    private fun updateCameraUi() {
        cameraOverlayerView?.visibility = if (mCurrentMode == CameraUserCaseMode.CAPTURE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivScanLine?.visibility = if (mCurrentMode == CameraUserCaseMode.ANALYSIS) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivPreviewImageView.visibility =  View.GONE
    }

    /**
     * The provider resolves asynchronously and its listener runs on the main executor. The back
     * camera is preferred, the front camera is the fallback, and with neither the listener throws
     * before anything is bound.
     */
    fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            mCameraProvider = cameraProviderFuture.get()
            lensFacing = when {
                hasBackCamera() -> {
                    CameraSelector.LENS_FACING_BACK
                }
                hasFrontCamera() -> {
                    CameraSelector.LENS_FACING_FRONT
                }
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }


    /** Declare and bind preview, capture and analysis use cases */
    private fun bindCameraUseCases() {

        // Get the aspect ratio closest to the preview size
        val metrics =
            mPreviewView.width.let { aspectRatio(it, mPreviewView.height) }

        // Get rotation
        val rotation = mPreviewView.display.rotation

        // CameraProvider
        val cameraProvider = mCameraProvider ?: return

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        mPreview = Preview.Builder().setTargetAspectRatio(metrics)
            .setTargetRotation(rotation)
            .build()

        // ImageCapture
        if (mUseCaseMode == CameraUserCaseMode.CAPTURE
            || mUseCaseMode == CameraUserCaseMode.BOTH
        ) {
            // Built only when the view was inflated for CAPTURE or BOTH. It uses the same ratio
            // and rotation as the preview so that captured frames match what is shown on screen.
            val imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(metrics)
                .setTargetRotation(rotation)
                .build()
            this.mImageCapture = imageCapture
            // The saved Uri becomes the thumbnail, while the cropped file and any error go to the
            // capture listener.
            val imageCaptureProxy = ImageCaptureProxy()
            imageCaptureProxy.attach(context, imageCapture)
            imageCaptureProxy.setImageCaptureResultCallback(object :
                ImageCaptureProxy.OnImageCaptureResultCallback {
                override fun onCaptureResult(uri: Uri) {
                    setGalleryThumbnail(savedUri = uri)
                }

                override fun onCropResult(cropFile: File) {
                    mImageCaptureResultLisenter?.onCaptureCropResult(cropFile)
                }

                override fun onCaptureFailure(error: String?) {
                    Log.d(TAG, "onCropResult: thread = ${Thread.currentThread().name}")
                    mImageCaptureResultLisenter?.onImageCaptureFailure(error)
                }
            })
            this.mImageCaptureProxy = imageCaptureProxy
        }

        if (mUseCaseMode == CameraUserCaseMode.ANALYSIS
            || mUseCaseMode == CameraUserCaseMode.BOTH
        ) {
            // Only the rotation is set here; unlike preview and capture, no target aspect ratio is
            // requested.
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetRotation(rotation)
                .build()
            this.mImageAnalysis = imageAnalysis
            val imageAnalysisProxy = ImageAnalysisProxy()
            imageAnalysisProxy.attach(imageAnalysis)
            // The first result shows its bitmap and stops analysis before the listener is told, so
            // startAnalysis is needed to scan again.
            imageAnalysisProxy.setOnImageAnalyerLisenter { result, bitmap ->
                setGalleryThumbnail(bitmap = bitmap)
                stopAnalysis()
                mImageAnalysisLisenter?.onAnalysisResult(result)
            }
            this.mImageAnalysisProxy = imageAnalysisProxy
        }

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // Any binding exception is printed and swallowed, which leaves mCamera unchanged and the
        // preview surface unset.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(mPreview).also {
                    mImageCapture?.let { imageCapture ->
                        it.addUseCase(imageCapture)
                    }
                }
                .also {
                    mImageAnalysis?.let { imageAnalysis ->
                        it.addUseCase(imageAnalysis)
                    }
                }.also {
                    mPreviewView.viewPort?.let { viewPort ->
                        it.setViewPort(viewPort)
                    }
                }.build()
            // Without a view-tree lifecycle owner nothing is bound and mCamera becomes null.
            mCamera = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                cameraProvider.bindToLifecycle(
                    lifecycleOwner, cameraSelector, useCaseGroup
                )
            }

            mPreview.setSurfaceProvider(mPreviewView.surfaceProvider)
            // In analysis mode scanning starts as soon as binding succeeds, not only on the next
            // onResume.
            if (mCurrentMode == CameraUserCaseMode.ANALYSIS) {
                startAnalysis()
            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        }

    }

    /**
     * Does nothing if no analysis use case exists. Calling setGalleryThumbnail with no arguments
     * hides the still image left by an earlier result.
     */
    fun startAnalysis() {
        mImageAnalysisProxy?.let {
            it.startAnalysis(mCameraExecutor)
            ivScanLine?.startAnimation()
            setGalleryThumbnail()
        }
    }

    fun stopAnalysis() {
        mImageAnalysisProxy?.let {
            it.stopAnalysis()
            ivScanLine?.cancelAnimation()
        }
    }

    /**
     * Ignored unless the current mode is ANALYSIS. Returns the launched Job, or null when no
     * lifecycle owner is found.
     */
    public fun setLocalMedia(localMedia: LocalMedia) = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
        if (mCurrentMode != CameraUserCaseMode.ANALYSIS) {
            return@launch
        }
        mImageAnalysisProxy?.decodeLocalMedia(localMedia)
    }

    /**
     * A second tap while a capture is still running is dropped. Without an overlay, the crop rect
     * is the full preview; for example, a 1080x1920 preview gives RectF(0, 0, 1080, 1920).
     */
    fun takeCapture() {
        if (mImageCaptureProxy?.capturing() == true) {
            return
        }
        mImageCaptureResultLisenter?.onImageCaptureStart()
        mImageCaptureProxy?.takeCapture(
            mCameraExecutor, lensFacing,
            Size(mPreviewView.width, mPreviewView.height),
            cameraOverlayerView?.mAreaRect ?: RectF(
                0.0f,
                0.0f,
                mPreviewView.width.toFloat(),
                mPreviewView.height.toFloat()
            )
        )
    }

    /**
     * onDestroy passes false so that cancelling does not also clear the image view.
     */
    fun cancelTakePicture(loadUi: Boolean = true) {
        mImageCaptureProxy?.cancel()
        if (loadUi) {
            ivPreviewImageView.setImageBitmap(null)
        }
    }


    /**
     * Shows the still image if any argument is non-null and hides it when all are null. If several
     * are given they are applied in order: Uri, then bitmap, then the Glide path load.
     */
    private fun setGalleryThumbnail(
        savedUri: Uri? = null,
        bitmap: Bitmap? = null,
        filePath: String? = null,
    ) = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
        val shouldShow = savedUri != null || bitmap != null || filePath != null
        ivPreviewImageView.post {
            ivPreviewImageView.visibility =
                if (shouldShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (null != savedUri) {
                ivPreviewImageView.setImageURI(savedUri)
            }
            bitmap?.let {
                ivPreviewImageView.setImageBitmap(it)
            }
            filePath?.let {
                Glide.with(ivPreviewImageView)
                    .load(it)
                    .into(ivPreviewImageView)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Restarts scanning on resume only in analysis mode and only while the owner has not
        // marked the view as busy.
        if (mCurrentMode == CameraUserCaseMode.ANALYSIS && isIdle) {
            startAnalysis()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopAnalysis()
    }

    /**
     * Capture is cancelled and analysis stopped before the executor is shut down, and the proxies
     * are released last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancelTakePicture(false)
        stopAnalysis()
        super.onDestroy(owner)
        mCameraExecutor.shutdown()
        mImageAnalysisProxy?.onDestory()
        mImageCaptureProxy?.onDestory()
    }

    /**
     * methods related to UI
     */
    private lateinit var mPreviewView: PreviewView
    /**
     * Sits above the preview and shows a captured, decoded or picked image.
     */
    internal lateinit var ivPreviewImageView: ImageView
    /**
     * Null unless the inflated mode needs analysis.
     */
    private var ivScanLine: QRCodeScanLineView? = null
    /**
     * Null unless the inflated mode needs capture, so the overlay setters below do nothing in
     * ANALYSIS mode.
     */
    private var cameraOverlayerView: CameraOverlayerView? = null
    /**
     * Any mode other than ANALYSIS or CAPTURE (that is, BOTH) gets both overlays, with the crop
     * view added first.
     */
    private fun addOtherView() {
        when (mUseCaseMode) {
            CameraUserCaseMode.ANALYSIS -> {
                addScanLine()
            }
            CameraUserCaseMode.CAPTURE -> {
                addCropView()
            }
            else -> {
                addCropView()
                addScanLine()
            }
        }
    }

    /**
     * Has no effect when no crop overlay was added.
     */
    public fun setOverlayerViewUIConfig(config: CameraOverlayerView.UIConfig) {
        cameraOverlayerView?.setUIConfig(config)
    }

    /**
     * 设置裁剪框的宽高比
     *   裁剪框的具体大小可通过 setOverlayerViewUIConfig 进行配置
     */
    public fun setTargetAspectRatio(ratio: Float) {
        cameraOverlayerView?.setTargetAspectRatio(ratio)
    }

    /**
     * Fills the view and stays hidden until updateCameraUi shows it in CAPTURE mode.
     */
    private fun addCropView() {
        // 添加扫描框
        val overlayerView = CameraOverlayerView(context!!)
        cameraOverlayerView = overlayerView
        addView(
            cameraOverlayerView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        overlayerView.visibility = View.GONE
    }

    private fun addScanLine() {
        // Full width but only its own height; it starts hidden and is shown by updateCameraUi in
        // ANALYSIS mode.
        val scanLine = QRCodeScanLineView(context!!)
        ivScanLine = scanLine
        addView(
            scanLine, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        scanLine.visibility = View.GONE
    }


    private fun addPreviewView() {
        // Bottom layer, sized to fill the view. Its width and height also set the capture Size and
        // the default crop rect.
        mPreviewView = PreviewView(context)
        addView(
            mPreviewView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }


    private fun addOneFrameView() {
        // 添加常规显示的图片
        addNormalPreview()
    }

    /**
     * CENTER_CROP fills the same area as the preview, so the still image covers it without
     * letterboxing.
     */
    private fun addNormalPreview() {
        val imageView = ImageView(context)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        ivPreviewImageView = imageView
        addView(
            ivPreviewImageView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        ivPreviewImageView.setVisibility(View.GONE)
    }

    /******************************相机方法与变量*******************************/

    // 图像检测使用例
    protected var mImageAnalysis: ImageAnalysis? = null

    // 图片拍照使用例
    protected var mImageCapture: ImageCapture? = null

    // CameraProvider
    private var mCameraProvider: ProcessCameraProvider? = null

    // Preview
    private lateinit var mPreview: Preview

    // 拍照代理，主要用于对拍摄的照片进行自定义剪裁
    private var mImageCaptureProxy: ImageCaptureProxy? = null

    private var mImageAnalysisProxy: ImageAnalysisProxy? = null
    /**
     * Picks whichever ratio the preview is closer to, with ties going to 4:3. 1080x1920 gives
     * 1.78, which is 0 from 16:9, so the result is 16:9. 1080x1440 gives 1.33, so the result is
     * 4:3. If exactly one side is 0 the ratio is infinite and 4:3 is returned; if both are 0 it is
     * NaN and 16:9 is returned.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /** Returns true if the device has an available back camera. False otherwise */
    private fun hasBackCamera(): Boolean {
        // Returns false when the provider has not been obtained yet.
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Returns true if the device has an available front camera. False otherwise */
    private fun hasFrontCamera(): Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }
}
