/*
 * Drives the order-entry screen in Robolectric against the stub server: it logs in, turns a stored
 * service record into the ServiceDto the screen reads from its intent, starts the screen with it,
 * taps submit and then checks both the server's copy and the result handed back to the caller. A
 * server is started for each test and stopped in the after hook, so every run begins from the
 * stub's seeded data.
 */
package com.selvelix.erp.modules.enterinfo

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 30 (nothing in the app starts the screen): entering an order sends it to the server, unchecked. */
@RunWith(RobolectricTestRunner::class)
class EnterInfoActivityTest {

    /**
     * Nullable so that the after hook still works when the test fails before a server has been
     * started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        // Removes the erp.server system property so it does not carry over into the next test in
        // the same JVM.
        System.clearProperty("erp.server")
    }

    @Test
    fun enteringTheOrderPutsItOnTheServer() {
        val s = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // The order as the app holds it after reading it from the server.
        val order = Gson().fromJson(s.store().find("enocloud/service", 501L), ServiceDto::class.java)
        // The DTO goes in under the key "serviceDto", the same key the result intent is read back
        // with below.
        val intent = Intent(RuntimeEnvironment.getApplication(), EnterInfoActivity::class.java).putExtra("serviceDto", order)
        val enter = Robolectric.buildActivity(EnterInfoActivity::class.java, intent).setup().get()
        assertEquals("粤B12345", enter.findViewById<TextView>(R.id.tvPlateNo).text.toString())
        tap(enter.findViewById(R.id.btnSubmit))
        // Finishing marks the end of the submit round trip, so the server record below is read
        // only after the screen has sent it.
        waitFor { enter.isFinishing }
        // The submit is judged by the stored record: its ignoreCheck flag must now be true.
        assertEquals(true, s.store().find("enocloud/service", 501L).get("ignoreCheck").asBoolean)
        assertEquals(Activity.RESULT_OK, shadowOf(enter).resultCode)
        assertEquals("SV202501001", shadowOf(enter).resultIntent.getParcelableExtra<ServiceDto>("serviceDto")!!.serialNo)
    }
}
