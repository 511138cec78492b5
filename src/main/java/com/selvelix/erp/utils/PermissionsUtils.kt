/*
 * Builds Android runtime-permission lists that depend on the API level, and checks or requests
 * them. The getXxx methods only assemble permission names. checkSelfPermissions and
 * handlePermissions filter a list down to the entries not yet granted and hand those to an
 * ActivityResultLauncher. Any grant result therefore arrives later in that launcher's callback,
 * not as a return value. checkSelfPermissions reports the current state, while handlePermissions
 * runs onGranted immediately only when nothing has to be requested.
 */
package com.selvelix.erp.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.luck.picture.lib.utils.SdkVersionUtils

/**
 * 类描述：权限工具类
 */
class PermissionsUtils {

    companion object {

        /**
         *  获取蓝牙扫描相关权限
         *
         *  [Manifest.permission.BLUETOOTH_SCAN]
         *  [Manifest.permission.BLUETOOTH_CONNECT]
         *  [Manifest.permission.ACCESS_FINE_LOCATION]
         */
        @JvmStatic
        @JvmName("getBluetoothPermissions")
        fun getBluetoothPermissions(): ArrayList<String> {
            val permissions = ArrayList<String>().apply {
                // Permissions are added only when SdkVersionUtils.isMinM() is false; otherwise the
                // list is returned empty. On API 31 (S) and above the two newer Bluetooth
                // permissions are used, and below that fine location is used for scanning instead.
                if (!SdkVersionUtils.isMinM()) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                        add(Manifest.permission.BLUETOOTH_SCAN)
                        add(Manifest.permission.BLUETOOTH_CONNECT)
                    } else {
                        add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
            return permissions;
        }

        /**
         * 检查权限是否都已授予
         *
         * @param permissionLauncher 注册了申请回调返回的收集者，如果为空则不主动申请权限
         * @return 全部已授予返回true
         */
        @JvmStatic
        @JvmName("checkSelfPermissions")
        fun checkSelfPermissions(
            context: Context,
            permissions: List<String>,
            permissionLauncher: ActivityResultLauncher<Array<String>>? = null,
        ): Boolean {
            // Only entries that are not granted are kept, in input order, and duplicates are not
            // removed. An empty input list yields true without any request.
            val requests =
                permissions.filter {
                    ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }
            if (requests.isEmpty())
                return true
            // Only the missing permissions are requested. False is returned even when a request
            // starts, because the outcome comes back asynchronously through the launcher.
            permissionLauncher?.launch(requests.toTypedArray())
            return false
        }


        /**
         * Runs onGranted right away when every permission is already granted or the device is
         * below API 24, and otherwise requests the missing ones. A null context or an empty list
         * returns without calling onGranted, so an empty list from getWritePermission leads to
         * nothing being called. When a request is launched, onGranted is not called here, and the
         * launcher's callback has to handle the result.
         */
        @JvmStatic
        @JvmName("handlePermissions")
        fun handlePermissions(
            context: Context?,
            list: List<String>,
            onGranted: () -> Unit,
            launcher: ActivityResultLauncher<Array<String>>,
        ) {
            if (context == null || list.isEmpty()) { //如果context为空或者传入的参数为空，直接返回，什么都不做
                return
            }
            //如果是android 24(安卓7)以下版本，直接回调
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                onGranted();
                return;
            }
            //检测权限
            val unGrantedPermissions: List<String> =
                list.filter {
                    ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }
            //如果这些权限都允许过，那直接回调
            if (unGrantedPermissions.isEmpty()) {
                onGranted();
                return;
            }
            //如果当前context是Activity
            (context as? Activity)?.let { activity ->
                //先进行判断，是否有权限应该展示提示弹框
                for (unGrantedPermission in unGrantedPermissions) {
                    val shouldShowRequestPermissionRationale: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            unGrantedPermission
                        )
                    //只要有一个权限为true，即要显示权限申请弹框，打断直接返回
                    if (shouldShowRequestPermissionRationale) {
                        // If any missing permission needs a rationale, nothing is requested and
                        // onGranted is not called, so the caller gets no signal from this method.
                        // A non-Activity context likewise skips both the request and the callback.
                        return
                    }
                }
                launcher.launch(unGrantedPermissions.toTypedArray())
            }

        }


        /**
         * 检查是否有定位权限
         */
        @JvmStatic
        @JvmName("checkFineLocationPermissionGranted")
        fun checkFineLocationPermissionGranted(context: Context): Boolean {
            // 检查定位权限
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * 检查是否有蓝牙扫描权限
         */
        @JvmStatic
        @JvmName("checkScanBluetoothPermissionGranted")
        fun checkScanBluetoothPermissionGranted(context: Context): Boolean {
            // No launcher is passed, so this only checks and never requests.
            return checkSelfPermissions(
                context, if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                    listOf(Manifest.permission.BLUETOOTH_SCAN)
                } else {
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            )
        }

        /**
         * 读存储权限
         */
        @JvmStatic
        @JvmName("getReadPermission")
        fun getReadPermission(): java.util.ArrayList<String> {
            val permissions: java.util.ArrayList<String> = java.util.ArrayList()
            // The API 34 branch is tested first, so it takes precedence when both conditions hold.
            // It adds partial media access on top of images and video.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else if (SdkVersionUtils.isTIRAMISU()) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            return permissions
        }

        /**
         * 写存储权限
         */
        @JvmStatic
        @JvmName("getWritePermission")
        fun getWritePermission(): java.util.ArrayList<String> {
            val permissions: java.util.ArrayList<String> = java.util.ArrayList()
            // Returns an empty list when SdkVersionUtils.isQ() is true.
            if (!SdkVersionUtils.isQ()) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            return permissions
        }

        /*==================================组合===========================================*/
        @JvmStatic
        @JvmName("getCameraScanPermissions")
        fun getCameraScanPermissions(): java.util.ArrayList<String> {
            val permissions: java.util.ArrayList<String> =
                arrayListOf(Manifest.permission.CAMERA)
            // CAMERA is always included, and write storage is added under the same isQ() condition
            // as in getWritePermission.
            if (!SdkVersionUtils.isQ()) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            return permissions
        }

    }
}
