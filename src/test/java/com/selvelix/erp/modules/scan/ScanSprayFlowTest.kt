/*
 * Opens the spray-flow board as a second account, taps its right icon and checks that the scanner
 * intent carries the SPRAY_FLOW target. The scanner is then built from that same intent. The test
 * switches to the plate tab and plays the camera by calling the scan view's private capture
 * listener with a plate image for the stub server's OCR. It then waits for the scanner to start
 * the next screen and checks that the screen is the service chooser holding that vehicle's flow
 * orders.
 */
package com.selvelix.erp.modules.scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.chooseservice.SprayFlowChooseServiceListActivity
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.view.scan.ScanCameraView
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

/**
 * Job 64: the spray-flow scanner (喷漆流转登记) on its plate tab; the server's OCR reads the captured
 * plate and the flow orders of that vehicle open for choosing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanSprayFlowTest {

    private lateinit var server: StubServer

    @After
    fun stop() {
        // Only the server is stopped; the erp.server property set by startServer stays for the
        // next test, which sets its own.
        server.stop()
    }

    @Test
    fun capturedPlateOpensTheVehiclesFlowOrders() {
        // startServer also clears the double-tap guards and, after a first test, evicts the pooled
        // connections that lead to an earlier server.
        server = AccountScreens.startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        // logIn returns once the log-in screen has started its next screen; that screen isn't
        // built, and the board is built directly below.
        AccountScreens.logInTo("13800000002", "123456")

        // SprayFlowHomeActivity's right icon opens the scanner with target SPRAY_FLOW.
        val home = Robolectric.buildActivity(SprayFlowHomeActivity::class.java).setup().get()
        AccountScreens.tap(home.findViewById(R.id.right_icon))
        // nextStartedActivity removes the intent from the board's queue; it is reused unchanged,
        // so the scanner sees the target exactly as the board set it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ScanTargetType.SPRAY_FLOW, intent.getSerializableExtra(ScanActivityV3.KEY_TARGET_TYPE))
        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, intent).create().start()
        // Resuming may fail because CameraX can't start here; the failure is swallowed and the
        // created, started activity is used.
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        // Tabs are found by their tag, the ScanType constant.
        activity.findViewById<View>(R.id.scanTabLayout).findViewWithTag<View>(ScanType.TYPE_PLATE).performClick()

        // Robolectric has no camera: the test takes the picture and hands the cropped plate image over.
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        // The field name is read by reflection with its spelling as it stands; a renamed field
        // fails here with NoSuchFieldException.
        val capture = ScanCameraView::class.java.getDeclaredField("mImageCaptureResultLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageCaptureResultLisenter
        // ocrImage gives image bytes that the stub server's OCR reads as this plate.
        val plate = File(app.cacheDir, "plate.png").apply { writeBytes(StubServer.ocrImage("粤B67890")) }
        // Start is called before the crop result, in the same order the camera view would use.
        capture.onImageCaptureStart()
        capture.onCaptureCropResult(plate)

        // Main-looper idling is wrapped because it can rethrow the camera's failure; the wait ends
        // as soon as the scanner starts any screen.
        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val next = shadowOf(activity).nextStartedActivity
        // The started screen's class is checked before its extras are read.
        assertEquals(SprayFlowChooseServiceListActivity::class.java.name, next.component!!.className)
        // The typed overload of getParcelableArrayListExtra exists from API 33 and runs here under
        // sdk 35.
        val orders = next.getParcelableArrayListExtra(SprayFlowChooseServiceListActivity.EXTRA_ORDERS, FlowWorkOrderDto::class.java)!!
        // The seed has exactly one flow order for 粤B67890, so the list must be exactly
        // ["SF202501001"].
        assertEquals(listOf("SF202501001"), orders.map { it.workOrderNumber })
    }
}
