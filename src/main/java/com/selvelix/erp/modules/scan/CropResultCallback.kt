/*
 * Handles the uCrop bitmap crop result for ScanActivity. On success it uploads the activity's
 * cropFile through its presenter and ignores resultUri. On failure it reports a scan error.
 */
package com.selvelix.erp.modules.scan

import android.net.Uri

import com.yalantis.ucrop.callback.BitmapCropCallback

class CropResultCallback(private val activity: ScanActivity): BitmapCropCallback {
    // 裁剪成功
    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // 裁剪成功，上传服务器
        (activity.mPresenter as ScanPresenter).uploadImage(activity.cropFile, activity.mCurrentState, activity.targetType)
    }

    // 裁剪失败
    override fun onCropFailure(t: Throwable) {
        t.printStackTrace()
        // The label depends on the scan state: 2 gives VIN code, 1 gives vehicle licence, and any
        // other value gives plate.
        val errorName = when(activity.mCurrentState) {
            2 -> "VIN码"
            1 -> "行驶证"
            else -> "车牌"
        }
        activity.scanFail("${errorName}扫描失败", "")
    }
}
