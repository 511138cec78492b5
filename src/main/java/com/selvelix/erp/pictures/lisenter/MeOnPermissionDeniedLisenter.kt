/*
 * Shows a reminder dialog when the picture selector reports a refused permission, with a button
 * that leads to the system settings page. Only the first entry of permissionArray picks the
 * message: the camera permission, then audio recording, and anything else falls back to a storage
 * message.
 */
package com.selvelix.erp.pictures.lisenter

import android.Manifest
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil

class MeOnPermissionDeniedLisenter : OnPermissionDeniedListener {

    override fun onDenied(
        fragment: Fragment?,
        permissionArray: Array<String?>?,
        requestCode: Int,
        call: OnCallbackListener<Boolean?>?
    ) {
        // For example, an array that starts with RECORD_AUDIO and also holds a camera entry still
        // gets the recording text, because later entries are never read.
        val content = if (TextUtils.equals(
                permissionArray!![0],
                PermissionConfig.CAMERA.get(0)
            )
        ) {
            "缺少相机权限\n可能会导致不能使用摄像头功能"
        } else if (TextUtils.equals(
                permissionArray[0],
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
        } else {
            "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
        }
        val dialog: RemindDialog = RemindDialog.buildDialog(fragment!!.context, content)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(-0x828201)
        dialog.setContentTextColor(-0xcccccd)
        dialog.setOnDialogClickListener(object : RemindDialog.OnDialogClickListener {
            override fun onClick(view: View?) {
                // 跳转到权限设置
                PermissionUtil.goIntentSetting(fragment, requestCode)
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
