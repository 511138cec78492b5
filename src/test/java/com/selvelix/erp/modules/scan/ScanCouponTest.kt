package com.selvelix.erp.modules.scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.Tools
import com.selvelix.erp.view.scan.ScanCameraView
import com.selvelix.erp.view.scan.tabs.ScanBottomNavigationView
import com.selvelix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 16: the coupon tab decodes a coupon QR code with ZXing and checks it against the shop: a code
 * whose first part is not the logged-in tenant's id is refused as another shop's coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanCouponTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun otherShopsCouponIsRefused() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        AccountScreens.logIn("13800000001", "123456")

        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, Intent(app, ScanActivityV3::class.java)).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        activity.findViewById<ScanBottomNavigationView>(R.id.scanTabLayout).findViewWithTag<TextView>(ScanType.TYPE_COUPON_VERIFICATION).performClick()
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        val analysis = ScanCameraView::class.java.getDeclaredField("mImageAnalysisLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageAnalysisResultLisenter

        // The camera frames a QR code; the app's analyser decodes the frame's luminance and hands the text on.
        val matrix = QRCodeWriter().encode("AB_CD_123", BarcodeFormat.QR_CODE, 300, 300)
        val frame = ByteArray(300 * 300) { if (matrix[it % 300, it / 300]) 0 else -1 }
        analysis.onAnalysisResult(runBlocking { Tools.decodeBitmapQR(frame, 300, 300, Tools.getMultiFormReader()) }.text)

        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        assertEquals("非示例汽修卡券", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
