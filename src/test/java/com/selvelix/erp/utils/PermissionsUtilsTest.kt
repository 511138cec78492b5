/*
 * Grants the application shadow only BLUETOOTH_SCAN and checks that PermissionsUtils treats that
 * single permission as enough for a Bluetooth scan.
 */
package com.selvelix.erp.utils

import android.Manifest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsUtilsTest {

    @Test
    fun bluetoothScanIsGrantedByTheScanPermissionFromAndroid12() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertTrue(PermissionsUtils.checkScanBluetoothPermissionGranted(app))
    }
}
