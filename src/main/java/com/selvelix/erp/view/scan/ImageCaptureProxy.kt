/*
 * Takes a photo with CameraX into a timestamped JPEG, then crops it to the area under an on-screen
 * frame and reports each stage through the callback. attach must run before takeCapture, because
 * the capture object is lateinit. takeCapture sets the state to capturing. The saved-file listener
 * then switches to the main thread, reports the saved uri and calls cropImage. cropImage maps the
 * preview-space rectangle into bitmap pixels and runs a uCrop BitmapCropTask on a thread pool.
 * Success, failure and cancel each set the state back to idle, and cancel also deletes both files.
 */
package com.selvelix.erp.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.Size

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

import com.selvelix.erp.utils.FileUtils
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.utils.AppUtils
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ImageState
import com.yalantis.ucrop.task.BitmapCropTask

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ImageCaptureProxy {
	/**
	 * Read and written from both the camera executor and the main thread; onImageSaved uses it to
	 * drop a result once cancel has reset it to idle.
	 */
	internal val mState = AtomicInteger(STATE_IDEL)
	private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
	private var lastCropTask: BitmapCropTask? = null
	private var cropJob: Job? = null
	internal var callback: OnImageCaptureResultCallback? = null
	private lateinit var mImageCapture: ImageCapture
	private var mContext: Context? = null
	interface OnImageCaptureResultCallback {
		fun onCaptureResult(uri: Uri);
		fun onCropResult(cropFile: File)
		fun onCaptureFailure(error: String?)
	}

	internal var mSavedFile: File? = null
	internal var mCropFile: File? = null
	/**
	 * Resolved once on first use, so the context given to attach before the first capture picks
	 * the directory; a null context falls back to the app context.
	 */
	private val outputDirectory: File by lazy {
		FileUtils.getOutputDiretory(mContext?:AppUtils.getContext())
	}

	companion object {
		private const val TAG = "ScanCameraView"
		const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
		private const val PHOTO_EXTENSION = ".jpg"
		private const val STATE_IDEL = 0
		private const val STATE_CAPTURING = 1
		private const val RATIO_4_3_VALUE = 4.0 / 3.0
		private const val RATIO_16_9_VALUE = 16.0 / 9.0
		private fun createFile(baseFolder: File, format: String, extension: String) =
			File(
				baseFolder,
				SimpleDateFormat(format, Locale.CHINA)
					.format(System.currentTimeMillis()) + extension
			)

		private fun createCropFile(baseFolder: File, format: String, extension: String) =
			File(
				baseFolder,
				"IMG_CROP_${SimpleDateFormat(format, Locale.CHINA)
					.format(System.currentTimeMillis())}$extension"
			)
	}

	fun attach(context: Context?, imageCapture: ImageCapture) {
		mContext = context
		mImageCapture = imageCapture
	}

	fun setImageCaptureResultCallback(c: OnImageCaptureResultCallback) {
		this.callback = c
	}

	/**
	 * Clears the previous capture's original and cropped files; any exception is only printed.
	 */
	private fun deleteSavedFile() {
		try {
			mSavedFile?.delete()
			mSavedFile = null
			mCropFile?.delete()
			mCropFile = null
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun takeCapture(
		cameraExecutor: ExecutorService,
		lensFacing: Int,
		size: Size,
		cropRect: RectF
	) {
		deleteSavedFile()
		mSavedFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
		mCropFile = createCropFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
		// Set before takePicture, so capturing() reports true while CameraX is working and
		// onImageSaved can tell whether cancel ran in between.
		mState.set(STATE_CAPTURING)

		val metadata = ImageCapture.Metadata().apply {
			// Mirror image when using the front camera
			isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
		}
		// Setup image capture output options with the metadata
		val outputOptions = ImageCapture.OutputFileOptions.Builder(mSavedFile!!)
			.setMetadata(metadata)
			.build()

		// Setup image capture listener which is triggered after photo has been taken
		mImageCapture.takePicture(
			outputOptions,
			cameraExecutor,
			object : ImageCapture.OnImageSavedCallback {

				// Runs on cameraExecutor; the message is read there, while the state reset and
				// callback run on the main thread.
				override fun onError(exc: ImageCaptureException) {
					val msg = exc.message
					coroutineScope.launch(Dispatchers.Main) {
						mState.set(STATE_IDEL)
						callback?.onCaptureFailure(msg)
					}
				}

				override fun onImageSaved(output: ImageCapture.OutputFileResults) {
					cropJob = coroutineScope.launch(Dispatchers.Main) {
						// A cancel between saving and this point has set the state to idle, so no
						// result is reported and no crop starts.
						if (mState.get() == STATE_IDEL) {
							return@launch
						}
						// savedUri can be null for file outputs, so the uri of mSavedFile is used
						// instead.
						callback?.onCaptureResult(output.savedUri?:Uri.fromFile(mSavedFile))
						cropImage(size.width, size.height, cropRect)
					}
				}
			}
		)
	}

	fun capturing(): Boolean {
		return mState.get() == STATE_CAPTURING
	}

	suspend fun cropImage(
		previewWidth: Int,//预览宽度
		previewHeight: Int,//预览高度
		cropRect: RectF//裁切框位置
	) {
		// If no bitmap comes back, the crop ends here with no callback.
		val bitmap: Bitmap = Tools.rotateSavedImage(mSavedFile?.path) ?: return
		// Scales map preview coordinates to bitmap pixels, e.g. a preview 1080 wide over a bitmap
		// 3240 wide gives 0.333, so a crop left of 100 becomes 300.
		val widthScale = previewWidth / bitmap.width.toFloat()
		val heightScale = previewHeight / bitmap.height.toFloat()
		val imgCropRectF = RectF(
			cropRect.left / widthScale,
			cropRect.top / heightScale,
			cropRect.width() / widthScale + cropRect.left / widthScale,
			cropRect.height() / heightScale + cropRect.top / heightScale
		)
		val imgContentRectF =
			RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
		// Scale 1 and angle 0 make uCrop use the mapped rectangle as it is, with no extra zoom or
		// rotation.
		val imgState = ImageState(imgCropRectF,
			imgContentRectF,
			1f,
			0f)
		// The preview size is the maximum result size, and the output is JPEG at quality 80.
		val cropParameters = CropParameters(
			previewWidth,
			previewHeight,
			Bitmap.CompressFormat.JPEG,
			80,
			mSavedFile?.path,
			mSavedFile?.path,
			null)
		// The uris set the source and the destination, so the crop goes to mCropFile and the
		// original is kept.
		cropParameters.contentImageInputUri = Uri.fromFile(mSavedFile)
		cropParameters.contentImageOutputUri = Uri.fromFile(mCropFile)
		lastCropTask = BitmapCropTask(mContext!!,
			bitmap,
			imgState,
			cropParameters,
			object : BitmapCropCallback {
				override fun onBitmapCropped(
					resultUri: Uri,
					offsetX: Int,
					offsetY: Int,
					imageWidth: Int,
					imageHeight: Int,
				) {
					mState.set(STATE_IDEL)
					// If cancel has already cleared mCropFile, a failure with an empty message is
					// reported instead of a result.
					mCropFile?.let {
						callback?.onCropResult(it)
					}?: kotlin.run {
						callback?.onCaptureFailure("")
					}
				}

				override fun onCropFailure(t: Throwable) {
					t.printStackTrace()
					mState.set(STATE_IDEL)
					callback?.onCaptureFailure(t.message)
				}
			}).apply {
			// Each crop creates a new cached thread pool.
			executeOnExecutor(Executors.newCachedThreadPool())
		}
	}

	/**
	 * Deletes the files, cancels the pending main-thread job and interrupts the crop task, then
	 * sets the state to idle.
	 */
	fun cancel() {
		deleteSavedFile()
		cropJob?.cancel()
		lastCropTask?.cancel(true)
		mState.set(STATE_IDEL)
	}

	fun onDestory() {
		cancel()
		// Once the scope is cancelled, later launches from capture listeners do not run, so the
		// proxy cannot be reused.
		coroutineScope.cancel()
	}

}
