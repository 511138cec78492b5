package com.selvelix.erp.modules.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.databinding.ActivityWarrantyExternalReworkBinding
import com.selvelix.erp.databinding.ActivityWarrantyMaintenanceBinding
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.warrant.externalrework.WarrantyExternalReworkActivity
import com.selvelix.erp.modules.warrant.maintenance.WarrantyMaintenanceActivity
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.pictures.preview.PictureExternalPreviewFragment
import com.selvelix.erp.pictures.preview.PictureFragment
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.Tools
import com.selvelix.erp.view.scan.ScanCameraView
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
import java.net.URL
import javax.imageio.ImageIO

/**
 * Jobs 34 and 19: the order's operations menu shows the warranty QR code of its spray work order, an
 * image of the work order's warranty address; scanning that code from the car tab's 质保返修 leads,
 * through the work order's paid service, to that service's warranty maintenance, and the rework
 * reasons chosen next create the service's rework on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WarrantyQrcodeTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun ordersWarrantyCodeLeadsToAStoredReworkWithTheReasonsChosen() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsUtils.getCameraScanPermissions().toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()

        // The order's operations menu: 质保二维码 previews the code as an image.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(502L)).putExtra("currentIndex", 0)).setup().get()
        AccountScreens.waitFor { detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B67890" }
        AccountScreens.tap(detail.findViewById(R.id.ivMore))
        AccountScreens.choose(OrderDetailFragment.OPERATION_WARRANT_QRCODE)
        AccountScreens.waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val preview = Robolectric.buildActivity(PictureExternalPreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val page = { preview.supportFragmentManager.findFragmentByTag(PictureExternalPreviewFragment.TAG)?.childFragmentManager?.fragments?.filterIsInstance<PictureFragment>()?.firstOrNull() }
        AccountScreens.waitFor { page()?.view?.findViewById<ImageView>(R.id.preview_image)?.drawable != null }
        // The image reads back, through the app's own decoder, as the work order's warranty address.
        val png = ImageIO.read(URL(page()!!.localMedia!!.path))
        val frame = ByteArray(png.width * png.height) { png.raster.getSample(it % png.width, it / png.width, 0).toByte() }
        val address = runBlocking { Tools.decodeBitmapQR(frame, png.width, png.height, Tools.getMultiFormReader()) }.text
        assertEquals(s.baseUrl() + "enospray/workorder/1402", address)

        // What the screens so far started (the system's permission request) is not the menu's next screen.
        while (shadowOf(detail).nextStartedActivity != null) Unit
        // The car tab's "质保返修" (a spray tenant's) opens the warranty scanner.
        val scan = Robolectric.buildActivity(QRCodeScanV2Activity::class.java, AccountScreens.fromCarMenu(main, "质保返修")).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.qrcodeScanCameraView)
        val analysis = ScanCameraView::class.java.getDeclaredField("mImageAnalysisLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageAnalysisResultLisenter

        // The camera's analyser decodes the work order's warranty code.
        analysis.onAnalysisResult(address)

        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WarrantyMaintenanceActivity::class.java.name, next.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(502L, next.getParcelableExtra<ServiceDto>("serviceDto")?.id)

        // The warranty maintenance opens with its items and goes on to the rework reasons.
        val warranty = Robolectric.buildActivity(WarrantyMaintenanceActivity::class.java, next).setup().get()
        AccountScreens.tap(ActivityWarrantyMaintenanceBinding.bind(AccountScreens.content(warranty)).btn)
        val reworkIntent = shadowOf(warranty).nextStartedActivity
        assertEquals(WarrantyExternalReworkActivity::class.java.name, reworkIntent.component?.className)
        val rework = Robolectric.buildActivity(WarrantyExternalReworkActivity::class.java, reworkIntent).setup().get()
        val b = ActivityWarrantyExternalReworkBinding.bind(AccountScreens.content(rework))
        AccountScreens.waitFor { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.tapRow(b.recyclerView, "色差")
        AccountScreens.tapRow(b.recyclerView, "起泡")
        AccountScreens.tap(b.btnSure)
        assertEquals(Activity.RESULT_OK, shadowOf(rework).resultCode)
        shadowOf(warranty).receiveResult(reworkIntent, shadowOf(rework).resultCode, shadowOf(rework).resultIntent)

        AppRobolectric.waitUntil { s.store().records("enocloud/service/rework").isNotEmpty() }
        val stored = s.store().records("enocloud/service/rework").single()
        assertEquals(502L, stored.getAsJsonObject("service").get("id").asLong)
        assertEquals(listOf("CD", "BB"), stored.getAsJsonArray("reworkTypes").map { it.asJsonObject.get("code").asString })
        AppRobolectric.waitUntil { warranty.isFinishing }
    }
}
