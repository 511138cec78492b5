package com.selvelix.erp.modules.scan

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.view.scan.ScanCameraView
import com.selvelix.erp.view.scan.result.ScanResultView
import com.selvelix.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
 * from it and the vehicle it names is shown with its owner, with the old-car reminder it earns; 是
 * on the duplicate-VIN reminder opens the customer editor from the receive page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanPlateTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Robolectric has no camera: CameraX's start fails on the main looper; the test is the camera. */
    private fun idleWithoutCamera(done: () -> Boolean) = AppRobolectric.waitUntil {
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        done()
    }

    @Test
    fun capturedPlatesShowTheirVehicleAndTheRemindersTheyEarn() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()

        // The car tab's "扫一扫" opens the scanner (target ORDER, plate tab first).
        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, AccountScreens.fromCarMenu(main, "扫一扫")).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        val capture = ScanCameraView::class.java.getDeclaredField("mImageCaptureResultLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageCaptureResultLisenter
        val result = activity.findViewById<ScanResultView>(R.id.contaierMiddle).getChildAt(0) as TextView
        val popups = shadowOf(app)

        // The camera takes the picture and hands the cropped plate image to the screen; the reminder shows.
        fun captureAndRemind(plate: String, reminder: Int): View {
            val image = File(app.cacheDir, "plate.png").apply { writeBytes(StubServer.ocrImage(plate)) }
            capture.onImageCaptureStart()
            capture.onCaptureCropResult(image)
            idleWithoutCamera { result.text.contains(plate) && popups.latestPopupWindow?.isShowing == true }
            val popup = popups.latestPopupWindow.contentView
            assertEquals(app.getString(reminder), popup.findViewById<TextView>(R.id.tvTitle).text.toString())
            return popup
        }

        // 粤B12345 has an order in progress.
        AccountScreens.tap(captureAndRemind("粤B12345", R.string.alert_maintenance).findViewById(R.id.btn_left))
        assertTrue(result.text.toString(), result.text.contains("陈先生"))
        // 粤B67890's owner 刘女士 owes a receivable.
        AccountScreens.tap(captureAndRemind("粤B67890", R.string.alert_debt).findViewById(R.id.btn_left))
        // 粤S66666 carries the VIN of 粤S88888: 是 sends it to the receive page, which opens the customer editor.
        AccountScreens.tap(captureAndRemind("粤S66666", R.string.alert_vin).findViewById(R.id.btn_right))
        idleWithoutCamera { shadowOf(main).peekNextStartedActivity()?.component?.className == CustomerActivity::class.java.name }
        @Suppress("DEPRECATION")
        assertEquals("粤S66666", shadowOf(main).nextStartedActivity.getParcelableExtra<VehicleDto>("vehicle")?.plateNo)
    }
}
