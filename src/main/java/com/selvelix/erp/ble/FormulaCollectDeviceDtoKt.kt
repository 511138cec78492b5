/*
 * Converts between Android BluetoothDevice and FormulaCollectDeviceDto. A scanned device becomes a
 * 3nh record of model EC_7, and a stored record is resolved back to a remote device by its
 * address.
 */
package com.selvelix.erp.ble

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.selvelix.erp.bean.toLookup
import com.selvelix.lib_base.utils.AppUtils
import android.os.Build

fun BluetoothDevice.to3nhDevice(): FormulaCollectDeviceDto {
    return FormulaCollectDeviceDto().apply {
        // BLUETOOTH_CONNECT is only a runtime permission from Android 12 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(AppUtils.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            name = this@to3nhDevice.name
            serialNo = this@to3nhDevice.name
        }
        // The address is copied even without permission, so only name and serialNo can stay null.
        setAddress(this@to3nhDevice.address)
        type = FormulaCollectDeviceType.THREENH.toLookup()
        model = FormulaCollectDeviceModel.EC_7.toLookup()
    }
}


fun FormulaCollectDeviceDto.findBluetoothDevice(): BluetoothDevice? {
    // Returns null when no adapter is available. A non-3nh, non-X-Rite record yields an empty
    // address, which getRemoteDevice rejects with IllegalArgumentException.
    return AppUtils.getContext().getBluetoothAdapter()?.getRemoteDevice(this.getAddress())
}
