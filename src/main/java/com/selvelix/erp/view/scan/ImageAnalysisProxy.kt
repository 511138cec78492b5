/*
 * Feeds CameraX frames and picked local images to a QR decoder, and reports the decoded text and a
 * bitmap through a single callback. startAnalysis installs an analyzer that copies the luma plane
 * of each YUV frame, then launches a main-thread coroutine to rotate and decode it. An atomic
 * status flag lets only one frame decode at a time. After a successful decode the flag stays busy
 * until it is reset to idle. attach and setOnImageAnalyerLisenter must run before analysis or
 * decodeLocalMedia, since both fields are lateinit.
 */
package com.selvelix.erp.view.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import com.selvelix.erp.utils.BitmapUtils
import com.selvelix.erp.utils.Tools
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.toLumaArray
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ImageAnalysisProxy {


    companion object {
        private const val TAG = "ImageAnalysisDelegate"


        const val STATE_ANALYSIS_IDEL: Int = 0
        const val STATE_ANALYSING: Int = 1

    }


    private var decodeJob: Job? = null

    /**
     * Read on the camera executor and written on the main thread, hence atomic. While it is
     * ANALYSING, incoming frames are closed unread.
     */
    private var mAnalysisStatus = AtomicInteger(STATE_ANALYSIS_IDEL)

    /**
     * Only these formats pass, because plane 0 is read as luma.
     */
    private  val imageFormats = arrayOf(
        ImageFormat.YUV_420_888,
        ImageFormat.YUV_422_888,
        ImageFormat.YUV_444_888
    )

    private lateinit var mImageAnalysis: ImageAnalysis

    fun attach(imageAnalysis: ImageAnalysis) {


        mImageAnalysis = imageAnalysis

    }

     internal lateinit var mCallback: (text: String?, bitmap: Bitmap?) -> Unit

    fun setOnImageAnalyerLisenter(callback: (text: String?, bitmap: Bitmap?) -> Unit) {
        mCallback = callback
    }

    internal fun setAnalysisStatus(status: Int) {
        mAnalysisStatus.set(status)
    }

    /**
     * SupervisorJob keeps one failed decode from cancelling the scope for later launches.
     */
    private val coroutineScope =  CoroutineScope(SupervisorJob() + Dispatchers.Main )

    fun decodeLocalMedia(localMedia: LocalMedia?): Job {
        return  coroutineScope.launch(Dispatchers.Main) {

            // Marks the proxy busy so camera frames are dropped. Nothing here resets it to idle,
            // not even on an empty path.
            setAnalysisStatus(STATE_ANALYSING)
            val path = localMedia?.availablePath

            if (path.isNullOrEmpty()) {
                mCallback.invoke(null, null)

                return@launch
            }

            val result = Tools.decodeImage(path, reader)

            // The file is decoded a second time, into a bitmap for the callback.
            mCallback.invoke(result.text, BitmapFactory.decodeFile(path))
        }
    }


    internal val reader:MultiFormatReader by lazy { Tools.getMultiFormReader() }

    fun startAnalysis(cameraExecutor: ExecutorService) {
        setAnalysisStatus(STATE_ANALYSIS_IDEL)
        mImageAnalysis.setAnalyzer(
            cameraExecutor,
            ImageAnalysis.Analyzer { image ->

                val imageFormat = image.format

                // Checked before copying, so busy periods skip the buffer copy.
                if (mAnalysisStatus.get() != STATE_ANALYSIS_IDEL) {
                    image.close()

                    return@Analyzer
                }

                if (imageFormat !in imageFormats) {
                    image.close()

                    return@Analyzer
                }

                val yPlane = image.planes[0]
                val buffer =
                    yPlane.buffer
                // Copying the luma bytes row by row (stride-aware) gives the coroutine its own
                // data, separate from the camera buffer.
                val imageData = buffer.toLumaArray(yPlane.rowStride, image.width, image.height)

                val rotationDegrees = image.imageInfo.rotationDegrees
                val width = image.width
                val height = image.height

                // Rechecked because a decode launched from another frame may have started during
                // the copy.
                if (mAnalysisStatus.get() != STATE_ANALYSIS_IDEL) {
                    image.close()
                    return@Analyzer
                }

                // ATOMIC start runs the body even if cancelled before dispatch, so the finally
                // block still closes the image; the isActive check then skips the work.
                decodeJob =  coroutineScope.launch(Dispatchers.Main, CoroutineStart.ATOMIC) {
                    try {
                        if (!isActive) return@launch
                        setAnalysisStatus(STATE_ANALYSING)

                        val rotatedImage =
                            Tools.rotateImageArray(imageData, width, height, rotationDegrees)

                        val result =
                            Tools.decodeBitmapQR(rotatedImage.byteArray, rotatedImage.width, rotatedImage.height, reader)

                        val text = result?.text.orEmpty()
                        // On a hit the status stays ANALYSING, so no further frames are decoded
                        // until startAnalysis or setAnalysisStatus sets it back to idle.
                        if (text.isNotEmpty()) {

                            val inputBitmap = image.toBitmap()

                            val outputBitmap =
                                BitmapUtils.rotationBitmap(inputBitmap, rotationDegrees.toFloat())

                            mCallback.invoke(text, outputBitmap)
                        } else {
                            // A frame with no text frees the flag for the next frame.
                            setAnalysisStatus(STATE_ANALYSIS_IDEL)
                        }

                    } catch (e: NotFoundException) {
                        e.printStackTrace()

                        setAnalysisStatus(STATE_ANALYSIS_IDEL)
                    } catch (e: Exception) {
                        e.printStackTrace()

                        setAnalysisStatus(STATE_ANALYSIS_IDEL)
                    } finally {
                        // Once launched, the image is closed only here, after toBitmap has used
                        // it; CameraX waits for this before sending more frames.
                        image.close()
                    }
                }
            })
    }

    fun stopAnalysis() {
        mImageAnalysis.clearAnalyzer()
        mAnalysisStatus.set(STATE_ANALYSIS_IDEL)
        // The finally block of the cancelled decode still closes its image.
        decodeJob?.cancel()
    }


    /**
     * 释放所有资源
     */
    fun onDestory() {
        // Cancels every launch made by this proxy, including local-media decodes.
        coroutineScope.cancel()
    }


}
