package com.selvelix.erp.modules.qrcode

import android.app.Activity
import android.os.Looper
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.databinding.ActivityWarrantyExternalReworkBinding
import com.selvelix.erp.databinding.ActivityWarrantyMaintenanceBinding
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.warrant.externalrework.WarrantyExternalReworkActivity
import com.selvelix.erp.modules.warrant.maintenance.WarrantyMaintenanceActivity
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

/**
 * Job 19: the warranty QR code of a spray work order leads, through the work order's paid service,
 * to that service's warranty maintenance; the rework reasons chosen next create the service's rework
 * on the server.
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
    fun warrantyCodeLeadsToAStoredReworkWithTheReasonsChosen() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsUtils.getCameraScanPermissions().toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()

        // The car tab's "质保返修" (a spray tenant's) opens the warranty scanner.
        val scan = Robolectric.buildActivity(QRCodeScanV2Activity::class.java, AccountScreens.fromCarMenu(main, "质保返修")).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.qrcodeScanCameraView)
        val analysis = ScanCameraView::class.java.getDeclaredField("mImageAnalysisLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageAnalysisResultLisenter

        // The camera's analyser decodes work order 1402's warranty code; its paid service 502 carries it alone.
        analysis.onAnalysisResult("https://example.com/enospray/workorder?id=1402")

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
