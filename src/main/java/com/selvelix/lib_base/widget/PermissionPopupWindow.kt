/*
 * Builds a popup that explains why a group of Android permissions is requested. The Builder
 * collects permission names. build() then inflates the layout and sizes it to 90% of the screen
 * width. It fills the title and body by mapping each known permission to a category label and a
 * use-case phrase, with repeats merged in first-seen order. When the popup is dismissed, every
 * collected permission name is written to SharedPreferenceUtils as a key set to true.
 */
package com.selvelix.lib_base.widget

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.selvelix.lib_base.R
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.utils.SharedPreferenceUtils

/**
 * Uses the CustomDialogStyle style; build() passes null attrs.
 */
class PermissionPopupWindow constructor(context: Context, attrs: AttributeSet?):
    PopupWindow(context, attrs, 0, R.style.CustomDialogStyle){

    class Builder(val context: Context) {

        /**
         * Kept in add order and may hold duplicates; the title, the body and the dismiss handler
         * all iterate it.
         */
        private val permissions = ArrayList<String>()

        fun addPermission(permission: String):Builder {
            permissions.add(permission)
            return this
        }

        fun  addPermissions(permis: List<String>):Builder {
            permissions.addAll(permis)
            return this
        }

        fun build():PermissionPopupWindow{
            val window = PermissionPopupWindow(context, null)
            window.contentView = View.inflate(context, R.layout.permission_popup_window_layout, null)
            // 90% of ScreenUtils' width, truncated; a 1080 px screen gives 972.
            window.width = (ScreenUtils.getScreenWidth() * 0.90).toInt()
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Focusable together with outside-touchable lets a tap outside dismiss the window,
            // which also runs the dismiss listener below.
            window.isFocusable = true
            window.isOutsideTouchable = true

            // Because of ?., a layout lacking either id simply leaves that text unset.
            val titleView = window.contentView.findViewById<TextView>(R.id.tvTitle)
            val contentView = window.contentView.findViewById<TextView>(R.id.tvContent)
            titleView?.text = handlePermissionTitleString()
            contentView?.text = handlePermissionContentString()

            // Runs on every dismissal, including outside taps; a duplicate permission just
            // rewrites the same key.
            window.setOnDismissListener {
                for (string in permissions){
                    SharedPreferenceUtils.getInstance().putBoolean(string, true)
                }
            }

            return window
        }

        /**
         * Maps each permission to a category label, and the LinkedHashSet merges repeats such as
         * the storage and media permissions into one label. For example, CAMERA then
         * WRITE_EXTERNAL_STORAGE gives two labels joined by 、 and followed by the fixed suffix.
         * Unlisted permissions add nothing, so with none recognised the title is only the suffix.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        private fun handlePermissionTitleString():StringBuilder{
            val tSB = StringBuilder()
            val set = LinkedHashSet<String>()
            for (perStr in permissions){
                when(perStr){
                    Manifest.permission.CAMERA -> {
                        set.add("相机")
                    }
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        set.add("存储")
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        set.add("存储")
                    }
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        set.add("位置")
                    }
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        set.add("位置")
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        set.add("录音")
                    }
                    Manifest.permission.BLUETOOTH_SCAN -> {
                        set.add("蓝牙")
                    }
                    Manifest.permission.BLUETOOTH_CONNECT -> {
                        set.add("蓝牙")
                    }
                    Manifest.permission.READ_MEDIA_AUDIO -> {
                        set.add("存储")
                    }
                    Manifest.permission.READ_MEDIA_VIDEO -> {
                        set.add("存储")
                    }
                    Manifest.permission.READ_MEDIA_IMAGES -> {
                        set.add("存储")
                    }
                    else -> {}
                }
            }
            tSB.append(set.joinToString("、"))
            tSB.append("权限使用说明")
            return tSB
        }

        /**
         * Same scheme for the body: each permission maps to a use-case phrase, and the phrases sit
         * between a fixed prefix and suffix. CAMERA and WRITE_EXTERNAL_STORAGE share a phrase and
         * yield one entry, so an empty set leaves only the prefix and suffix.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        private fun handlePermissionContentString():StringBuilder{
            val cSB = StringBuilder()
            val set = LinkedHashSet<String>()
            for (perStr in permissions){
                when(perStr) {
                    Manifest.permission.CAMERA -> {
                        set.add("拍照")
                    }
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        set.add("拍照")
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        set.add("选择相册")
                    }
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        set.add("蓝牙扫描")
                    }
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        set.add("蓝牙扫描")
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        set.add("录制视频")
                    }
                    Manifest.permission.BLUETOOTH_SCAN -> {
                        set.add("蓝牙扫描")
                    }
                    Manifest.permission.BLUETOOTH_CONNECT -> {
                        set.add("蓝牙连接")
                    }
                    Manifest.permission.READ_MEDIA_AUDIO -> {
                        set.add("选择相册")
                    }
                    Manifest.permission.READ_MEDIA_VIDEO -> {
                        set.add("选择相册")
                    }
                    Manifest.permission.READ_MEDIA_IMAGES -> {
                        set.add("选择相册")
                    }
                    else -> {}
                }
            }
            cSB.append("用于")
            cSB.append(set.joinToString("、"))
            cSB.append("等场景")
            return cSB
        }

        private fun StringBuilder.appendMore(text: String){
            append(if (isNullOrEmpty()) text else "、$text")
        }
    }
}
