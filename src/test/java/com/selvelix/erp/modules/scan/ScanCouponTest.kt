package com.selvelix.erp.modules.scan

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.home.MainActivity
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 16: the coupon tab decodes a coupon QR code with ZXing and checks it against the shop: a code
 * of the logged-in tenant is looked up and written off on the server; one whose first part is
 * another tenant's id is refused as another shop's coupon.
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
    fun shopsCouponIsWrittenOffAndAnotherShopsRefused() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getCameraScanPermissions() + Manifest.permission.VIBRATE).toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()

        val scan = Robolectric.buildActivity(ScanActivityV3::class.java, AccountScreens.fromCarMenu(main, "扫一扫")).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        activity.findViewById<ScanBottomNavigationView>(R.id.scanTabLayout).findViewWithTag<TextView>(ScanType.TYPE_COUPON_VERIFICATION).performClick()
        val camera = activity.findViewById<ScanCameraView>(R.id.scanCameraView)
        val analysis = ScanCameraView::class.java.getDeclaredField("mImageAnalysisLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageAnalysisResultLisenter

        // The camera frames a QR code; the app's analyser decodes the frame's luminance and hands the text on.
        fun frame(code: String, title: String): Dialog {
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
            val frame = ByteArray(300 * 300) { if (matrix[it % 300, it / 300]) 0 else -1 }
            analysis.onAnalysisResult(runBlocking { Tools.decodeBitmapQR(frame, 300, 300, Tools.getMultiFormReader()) }.text)
            AppRobolectric.waitUntil {
                runCatching { shadowOf(Looper.getMainLooper()).idle() }
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title
            }
            return ShadowDialog.getLatestDialog()
        }

        // The shop's (tenant SLX) coupon 20250002: shown, and written off on the server once confirmed.
        val coupon = frame("SLX_MC_20250002", "代金券")
        assertEquals("保养 50 元券", coupon.findViewById<TextView>(R.id.tvMessage).text.toString())
        AccountScreens.confirm()
        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            s.store().find("enocloud/mall/coupon/instance", 1612).getAsJsonObject("status").get("code").asString == "C"
        }

        // Written off already: scanned again (once the app has taken the write-off), it is refused with the server's message.
        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.verify_success)
        }
        frame("SLX_MC_20250002", "代金券")
        AccountScreens.confirm()
        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "该卡券已核销"
        }
        AccountScreens.confirm()

        // A code's last part is a serial number, not an id: instance 1611 (serial CI20250001) is not found by 1611.
        frame("SLX_MC_1611", "暂无卡券信息")
        AccountScreens.confirm()

        // Another shop's code is refused.
        frame("AB_CD_123", "非示例汽修卡券")
    }
}
