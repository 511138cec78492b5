/*
 * Pairs a Bluetooth error code with a user-facing message. Each factory in the companion fixes one
 * of the code constants and reads the matching message from string resources through ResUtils.
 * toCustomError passes any code and message through unchanged, nulls included.
 */
package com.selvelix.erp.ble

import com.selvelix.erp.R
import com.selvelix.erp.utils.ResUtils

class BluetoothErrorType(val errorCode:String?, val errorMessage:String?){

    companion object{
        const val BLUETOOTH_NOT_OPEND = "BLUETOOTH_NOT_OPEND"
        const val BLUETOOTH_NOT_SUPPORTED = "BLUETOOTH_NOT_SUPPORTED"
        const val BLUETOOTH_NOT_ALLOW_PERMISSION = "BLUETOOTH_NOT_ALLOW_PERMISSION"
        const val BLUETOOTH_DISCONNECT = "BLUETOOTH_DISCONNECT" /* 通用-蓝牙异常 */
        const val BLUTOOTH_DEVICE_NOT_FOUND = "BLUTOOTH_DEVICE_NOT_FOUND"   /* 蓝牙设备未找到 */

        @JvmStatic
        fun toNoSupported():BluetoothErrorType{
            return BluetoothErrorType(BLUETOOTH_NOT_SUPPORTED, ResUtils.getString(com.selvelix.erp.R.string.device_not_support_bluetooth))
        }

        @JvmStatic
        fun toNotOpened():BluetoothErrorType{
            return BluetoothErrorType(BLUETOOTH_NOT_OPEND, ResUtils.getString(com.selvelix.erp.R.string.bluetooth_not_open))
        }

        @JvmStatic
        fun toNotAllowPermission():BluetoothErrorType{
            return BluetoothErrorType(BLUETOOTH_NOT_ALLOW_PERMISSION, ResUtils.getString(com.selvelix.erp.R.string.bluetooth_permission_deined))
        }

        @JvmStatic
        fun toDisconnect():BluetoothErrorType{
            // BluetoothLEService.onStateChange compares errorCode against the literal text of
            // BLUETOOTH_DISCONNECT, so the value this factory sets is what triggers its disconnect
            // handling.
            return BluetoothErrorType(BLUETOOTH_DISCONNECT, ResUtils.getString(com.selvelix.erp.R.string.bluetooth_general_error))
        }

        @JvmStatic
        fun toNotFound():BluetoothErrorType{
            // Unlike the other factories, this message comes from the scan_empty resource, because
            // the same error is posted when a scan ends with no devices.
            return BluetoothErrorType(BLUTOOTH_DEVICE_NOT_FOUND, ResUtils.getString(R.string.scan_empty))
        }

        @JvmStatic
        fun toCustomError(errorCode:String?, errorMessage:String?):BluetoothErrorType{
            return BluetoothErrorType(errorCode, errorMessage)
        }
    }
}
