package com.selvelix.erp.modules.order.flow

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 31: the quality page saves the typed next-maintenance mileage into the order. */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun savingTheQualityPageStoresTheNextMaintenanceMileage() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val loginBinding = ActivityLoginBinding.bind(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        loginBinding.etPhone.setText("13800000001")
        loginBinding.etPassword.setText("123456")
        loginBinding.ivProtocol.performClick()
        loginBinding.btnLogin.performClick()
        AppRobolectric.waitUntil { shadowOf(login).peekNextStartedActivity() != null }

        // The order detail's "质检" operation opens this screen with the order id and the tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", 501L)
            .putExtra(ServiceDetailActivity.EXTRA_TAB, ServiceDetailActivity.TAB_QUALITY)
        val screen = Robolectric.buildActivity(ServiceDetailActivity::class.java, intent).setup().get()
        AppRobolectric.waitUntil { screen.serviceDto != null }

        val next = screen.findViewById<ViewGroup>(R.id.etNextMaintenanceMiles).findViewById<EditText>(R.id.editText)
        next.setText("20000")
        // As a user taps it: not within the double-tap guard's interval of the app's start.
        com.selvelix.erp.modules.setting.AccountScreens.tap(screen.findViewById<android.view.View>(R.id.btnSave))
        AppRobolectric.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            server!!.store().find("enocloud/service", 501L)?.get("nextMaintenanceMileage")?.asString == "20000"
        }
        assertEquals("20000", screen.serviceDto?.nextMaintenanceMileage)
    }
}
