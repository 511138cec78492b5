package com.selvelix.erp.modules.qrcode

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.setting.AccountScreens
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
import java.nio.file.Files
import java.nio.file.Path

/**
 * Job 19: the warranty QR code of a spray work order leads, through the work order's paid service,
 * to that service's warranty maintenance.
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
    fun warrantyCodeOpensTheServicesMaintenance() {
        // Paid service 502 carries spray work order 1401 alone.
        val root = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).asJsonObject
        root.getAsJsonObject("collections").getAsJsonArray("enocloud/service").map { it.asJsonObject }
            .first { it.get("id").asLong == 502L }.add("enosprayWorkOrder", JsonObject().apply { addProperty("id", 1401) })
        val seed = Files.createTempFile("seed", ".json").also { Files.writeString(it, root.toString()) }
        server = StubServer.start(0, seed).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsUtils.getCameraScanPermissions().toTypedArray())
        AccountScreens.logInTo("13800000001", "123456")

        val scan = Robolectric.buildActivity(QRCodeScanV2Activity::class.java, Intent(app, QRCodeScanV2Activity::class.java)).create().start()
        runCatching { scan.resume().visible() }
        val activity = scan.get()
        val camera = activity.findViewById<ScanCameraView>(R.id.qrcodeScanCameraView)
        val analysis = ScanCameraView::class.java.getDeclaredField("mImageAnalysisLisenter")
            .apply { isAccessible = true }.get(camera) as ScanCameraView.OnImageAnalysisResultLisenter

        // The camera's analyser decodes the work order's warranty code.
        analysis.onAnalysisResult("https://example.com/enospray/workorder?id=1401")

        AppRobolectric.waitUntil {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WarrantyMaintenanceActivity::class.java.name, next.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(502L, next.getParcelableExtra<ServiceDto>("serviceDto")?.id)
    }
}
