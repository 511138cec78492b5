package com.selvelix.erp.modules.scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.view.scan.ScanCameraView
import com.selvelix.erp.view.scan.result.ScanResultView
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Job 15: the scanner captures a plate; the picture goes to OSS, the server's OCR reads the plate
 * from it and the vehicle it names is shown with its owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanPlateTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Robolectric has no camera: CameraX's start fails on the main looper; the test is the camera. */
    private fun idleWithoutCamera(done: () -> Boolean) = AppRobolectric.waitUntil {
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        done()
    }

    @Test
    fun capturedPlateShowsItsVehicle() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        AccountScreens.logIn("13800000001", "123456")

        // CarHomeFragment's "扫一扫" opens the scanner with no extras (target ORDER, plate tab first).
        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, Intent(app, ScanActivityV3::class.java)).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        val capture = ScanCameraView::class.java.getDeclaredField("mImageCaptureResultLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageCaptureResultLisenter

        // The camera takes the picture and hands the cropped plate image to the screen.
        val plate = File(app.cacheDir, "plate.png").apply { writeBytes(StubServer.ocrImage("粤B12345")) }
        capture.onImageCaptureStart()
        capture.onCaptureCropResult(plate)

        val result = activity.findViewById<ScanResultView>(R.id.contaierMiddle).getChildAt(0) as TextView
        idleWithoutCamera { result.text.contains("粤B12345") }
        assertTrue(result.text.toString(), result.text.contains("陈先生"))
    }
}
