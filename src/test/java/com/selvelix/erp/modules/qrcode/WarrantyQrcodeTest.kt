package com.selvelix.erp.modules.qrcode

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.setting.AccountScreens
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
import java.nio.file.Files
import java.nio.file.Path
import javax.imageio.ImageIO

/**
 * Jobs 34 and 19: the order's operations menu shows the warranty QR code of its spray work order, an
 * image of the work order's warranty address; scanning that code leads, through the work order's
 * paid service, to that service's warranty maintenance.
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
    fun ordersWarrantyCodeReadsBackAndOpensTheServicesMaintenance() {
        // Paid service 502 carries spray work order 1401 alone.
        val root = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).asJsonObject
        root.getAsJsonObject("collections").getAsJsonArray("enocloud/service").map { it.asJsonObject }
            .first { it.get("id").asLong == 502L }.add("enosprayWorkOrder", JsonObject().apply { addProperty("id", 1401) })
        val seed = Files.createTempFile("seed", ".json").also { Files.writeString(it, root.toString()) }
        server = StubServer.start(0, seed).also { System.setProperty("erp.server", it.baseUrl()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsUtils.getCameraScanPermissions().toTypedArray())
        AccountScreens.logInTo("13800000001", "123456")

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
        assertEquals(server!!.baseUrl() + "enospray/workorder/1401", address)

        // What the screens so far started (the system's permission request) is not the scan's next screen.
        while (shadowOf(detail).nextStartedActivity != null) Unit
        val scan = Robolectric.buildActivity(QRCodeScanV2Activity::class.java, Intent(app, QRCodeScanV2Activity::class.java)).create().start()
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
    }
}
