/*
 * Decodes a QR code from one rotated camera frame and reports the result to ScanActivity, which is
 * marked as analysing first. A non-empty result sets a rotated frame bitmap as the gallery
 * thumbnail and is then passed on. An empty result or any exception reports failure with an empty
 * message.
 */
package com.selvelix.erp.modules.scan

import android.util.Log

import androidx.camera.core.ImageProxy

import com.selvelix.erp.RotatedImage
import com.selvelix.erp.bean.enum_.AnalysisStatus
import com.selvelix.erp.utils.BitmapUtils
import com.selvelix.erp.utils.Tools

suspend fun ScanActivity.analyzeImage(rotatedData: RotatedImage, imageProxy: ImageProxy) {
    try {
        mAnalysisStatus = AnalysisStatus.ANALYSING
        Log.d("ScanActivity", "imageAnalysis : state = ${mAnalysisStatus.toString()}")

        try {
            // 扫描二维码
            val result = Tools.decodeBitmapQR(rotatedData.byteArray, rotatedData.width, rotatedData.height, reader)

            if(result?.text.isNullOrEmpty()) {
                this@analyzeImage.analysisFail("")
            } else {
                // The thumbnail comes from the proxy's own bitmap, not rotatedData, and is turned
                // by the frame's rotation degrees.
                val bitmap = imageProxy.toBitmap()
                // 按拍摄角度旋转图片
                val image = BitmapUtils.rotationBitmap(bitmap, imageProxy.imageInfo.rotationDegrees)
                this@analyzeImage.setGalleryThumbnail(bitmap = image)

                // The result cannot be null here, because isNullOrEmpty treats a null result as
                // empty.
                this@analyzeImage.analysisSuccess(result!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this@analyzeImage.analysisFail("")
        }
    } finally {
        // The frame is released on every path, including after exceptions.
        imageProxy.close()
    }
}
