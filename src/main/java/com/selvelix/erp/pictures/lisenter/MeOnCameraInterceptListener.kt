/*
 * Intercepts the picture selector's camera request and opens a CameraX capture screen set up for
 * this app instead. Audio mode gets a short toast and no capture. Every other mode is passed on as
 * the camera mode. Permission refusals inside that screen go to
 * MeOnSimpleXPermissionDeniedListener, and Glide loads its images.
 */
package com.selvelix.erp.pictures.lisenter

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.selvelix.erp.utils.FileUtils
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnCameraInterceptListener

class MeOnCameraInterceptListener: OnCameraInterceptListener {
    override fun openCamera(fragment: Fragment?, cameraMode: Int, requestCode: Int) {
        // Audio is handled before the builder exists, so SimpleCameraX is only configured for the
        // remaining modes.
        if (cameraMode == SelectMimeType.ofAudio()) {
            Toast.makeText(
                fragment?.context, "自定义录音功能，请自行扩展",
                Toast.LENGTH_SHORT)
                .show();
            return
        }

        with(
            SimpleCameraX.of()
                .isAutoRotation(true)
                .setCameraMode(cameraMode)
                .setVideoFrameRate(25)
                .setVideoBitRate(3 * 1024 * 1024).isDisplayRecordChangeTime(true)
                .isManualFocusCameraPreview(true)
                .isZoomCameraPreview(false)
                .setRecordVideoMaxSecond(15)
                .setRecordVideoMinSecond(2)
                .setOutputPathDir(FileUtils.getSandboxCameraOutputPath())
                .setPermissionDeniedListener(MeOnSimpleXPermissionDeniedListener())
                .setImageEngine { context, url, imageView ->
                    Glide.with(context)
                        .load(url)
                        .into(imageView)
                }
        ) {
            // With a null fragment the configured builder is dropped and nothing starts.
            if (fragment != null) {
                start(fragment.requireActivity(), fragment, requestCode)
            }
        }
    }
}
