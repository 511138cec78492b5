/*
 * Shows a reminder dialog when the CameraX capture screen reports a refused permission, with a
 * button that opens system settings through SimpleXPermissionUtil. A RECORD_AUDIO refusal gets a
 * microphone message. Any other permission, null included, gets the camera message.
 */
package com.selvelix.erp.pictures.lisenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.picture.lib.dialog.RemindDialog

class MeOnSimpleXPermissionDeniedListener: OnSimpleXPermissionDeniedListener {
    override fun onDenied(context: Context?, permission: String?, requestCode: Int) {
        val content = if (TextUtils.equals(
                permission,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            "缺少麦克风权限\n可能会导致录视频无法采集声音"
        } else {
            "缺少相机权限\n可能会导致不能使用摄像头功能"
        }
        val dialog: RemindDialog = RemindDialog.buildDialog(context, content)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(Color.parseColor("#FF7D7DFF"))
        dialog.setContentTextColor(Color.parseColor("#FF333333"))
        dialog.setOnDialogClickListener(object : RemindDialog.OnDialogClickListener {
            override fun onClick(view: View?) {
                // The captured context is cast to Activity here, so the context given to onDenied
                // must be an Activity for the settings jump to run.
                SimpleXPermissionUtil.goIntentSetting(context as Activity, requestCode)
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
