/*
 * Logs in, then starts the scanner directly with the VIN_VERIFY target under the "targetType"
 * extra. The test feeds a VIN image to the scan view's private capture listener, as the camera
 * would. Once the scanner's button reads the "addition" string, it taps that button. It then
 * expects the scanner to finish with RESULT_OK and the VIN in the "vin" extra.
 */
package com.selvelix.erp.modules.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.view.scan.ScanCameraView
import com.selvelix.erp.view.scan.button.ScanButtonView
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Job 18: in VIN-verify mode the scanner reads a VIN and hands it back to the form that asked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanVinVerifyTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        // Clearing the property leaves no stale server address for a later test.
        System.clearProperty("erp.server")
    }

    @Test
    fun scannedVinGoesBackToTheCaller() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        // Only the signed-in state matters; the screen that log-in starts is left unbuilt.
        AccountScreens.logIn("13800000001", "123456")

        // The customer form's VIN field opens the scanner this way (MustOptionsFragment).
        val intent = Intent(app, ScanActivityV3::class.java).putExtra("targetType", ScanTargetType.VIN_VERIFY)
        // Create and start are separate from resume so that resume's camera failure can be caught
        // without losing the activity.
        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, intent).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        // The listener is taken from the scan view by reflection, using the field's spelling as it
        // stands.
        val capture = ScanCameraView::class.java.getDeclaredField("mImageCaptureResultLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageCaptureResultLisenter

        // ocrImage makes bytes the stub server's OCR reads as this VIN.
        val vin = File(app.cacheDir, "vin.png").apply { writeBytes(StubServer.ocrImage("LSVAB4187E2123456")) }
        capture.onImageCaptureStart()
        capture.onCaptureCropResult(vin)

        val button = activity.findViewById<ScanButtonView>(R.id.btn)
        // The button text turning to the "addition" string is the sign that the VIN was read and
        // accepted.
        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            button.text == activity.getString(R.string.addition)
        }
        button.performClick()
        // No looper idling happens here; the wait only polls until finish has been called.
        AppRobolectric.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The VIN must come back character for character as it was encoded in the image.
        assertEquals("LSVAB4187E2123456", shadowOf(activity).resultIntent.getStringExtra("vin"))
    }
}
