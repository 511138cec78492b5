package com.selvelix.erp.modules.initPassword

import android.widget.EditText
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 5: a log-in with an expired password forces a new one (ChangePasswordBottomSheetFragment); then the new one logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InitPasswordActivityTest {

    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun expiredPasswordIsChangedBeforeLogIn() {
        server = AccountScreens.startServer()
        val init = AppRobolectric.launch<InitPasswordActivity>(AccountScreens.logInTo("13800000003", "123456")).get()

        val sheet = init.supportFragmentManager.findFragmentByTag("change")!!.requireView()
        sheet.findViewById<EditText>(R.id.etNew).setText("fresh888")
        sheet.findViewById<EditText>(R.id.etConfirm).setText("fresh888")
        tap(sheet.findViewById(R.id.btnSubmit))
        waitFor { init.isFinishing }
        assertEquals("fresh888", server.store().password("13800000003"))

        assertEquals(MainActivity::class.java.name, AccountScreens.logInTo("13800000003", "fresh888").component?.className)
    }
}
