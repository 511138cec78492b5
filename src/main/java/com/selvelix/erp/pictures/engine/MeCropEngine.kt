package com.selvelix.erp.pictures.engine

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class MeCropEngine(
    val aspectRatioX: Float,
    val aspectRatioY: Float
) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment?, srcUri: Uri?, destinationUri: Uri?,
        dataSource: ArrayList<String>?, requestCode: Int
    ) {
        // Any missing argument ends the call silently, and no crop is started.
        if (srcUri == null || destinationUri == null || fragment == null) return
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        val options = UCrop.Options()
        options.setShowCropFrame(true) // 是否显示裁剪边框 Show cropping border or not
        options.setShowCropGrid(false) // 是否显示裁剪网格 Show cropping grid lines or not
        options.setHideBottomControls(true) // 是否显示底部工具栏 Show bottom controls or not
        // 裁剪框比例 Crop ratio
        options.withAspectRatio(aspectRatioX, aspectRatioY)
        options.isDragCropImages(true)
        // 图片质量 Set image quality
        options.setCompressionQuality(80)
        // 裁剪框是否可拖拽 Can the crop box be dragged
        options.setFreeStyleCropEnabled(true)
        // Options must be attached before start. The compression quality of 80 is on a 0–100
        // scale.
        uCrop.withOptions(options)
        // Starting through the fragment sends the crop result back to it under requestCode.
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }
}
