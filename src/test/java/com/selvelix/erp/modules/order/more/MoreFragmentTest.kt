/*
 * Seeds service 501 with a link to spray work order 1401, logs in, and starts
 * ServiceDetailActivity on its 更多 tab for that service. The test waits for the order to load and
 * for the warranty QR code view to show, taps it, and checks that PictureExternalPreviewActivity
 * was started. @After stops the server and clears the erp.server property.
 */
package com.selvelix.erp.modules.order.more

import android.content.Intent
import com.google.gson.JsonObject
import com.selvelix.erp.R
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 33: the service detail's "更多" page opens the warranty QR code of the order's spray work order. */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun morePageOpensTheWarrantyQrcodeOfTheWorkOrder() {
        val s = AccountScreens.startServer().also { server = it }
        // !! fails the test if the store has no service 501; the link is added before the screen
        // first loads it.
        s.store().find("enocloud/service", 501L)!!.add("enosprayWorkOrder", JsonObject().apply { addProperty("id", 1401L) })
        AccountScreens.logInTo("13800000001", "123456")

        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", 501L)
            .putExtra(ServiceDetailActivity.EXTRA_TAB, ServiceDetailActivity.TAB_MORE)
        val screen = Robolectric.buildActivity(ServiceDetailActivity::class.java, intent).setup().get()
        AccountScreens.waitFor { screen.serviceDto != null }
        val qrcode = screen.findViewById<android.view.View>(R.id.tvWarrantQrcode)
        // The QR code view is shown only after the order has loaded, so the tap waits for it.
        AccountScreens.waitFor { qrcode.isShown }
        AccountScreens.tap(qrcode)
        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        AccountScreens.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PictureExternalPreviewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
