package com.selvelix.erp.modules.spray.warraycard

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 57: saving the warranty card renders it as shown, uploads the image with the OSS signature,
 * and hands its address back. Nothing in the program starts this screen yet, so the test starts it
 * as a caller would, with the service order.
 */
@RunWith(RobolectricTestRunner::class)
class WarrayCardTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun theSavedCardIsRenderedAndUploaded() {
        server = JobScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), WarrayCardActivity::class.java)
            .putExtra("serviceDto", ServiceDto(serialNo = "SV202501002"))
        val card = Robolectric.buildActivity(WarrayCardActivity::class.java, intent).setup().get()
        assertEquals("星联-鹦鹉闪点修终身质保卡", card.findViewById<TextView>(R.id.tvWarrantyType).text.toString())

        AccountScreens.tap(card.findViewById(R.id.right_text))
        AccountScreens.waitFor { card.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        val url = shadowOf(card).resultIntent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(server!!.baseUrl() + "oss/") && "/warrantySurfaceImages/" in url && url.endsWith("/SV202501002.png"))
        val png = server!!.store().upload(url.removePrefix(server!!.baseUrl() + "oss/"))!!
        assertEquals("PNG", String(png, 1, 3))
    }
}
