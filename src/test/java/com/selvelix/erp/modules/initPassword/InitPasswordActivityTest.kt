/*
 * Checks that logging in with an expired password leads to InitPasswordActivity. There a fragment
 * tagged "change" takes the new password pair; once it is submitted the activity finishes, the
 * stub server holds the new password and logging in with it reaches the main screen.
 */
package com.selvelix.erp.modules.initPassword

import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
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

    /**
     * Assigned first in the test; stop would throw if the test failed before that assignment.
     */
    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun expiredPasswordIsChangedBeforeLogIn() {
        server = AccountScreens.startServer()
        // logInTo returns the intent the login screen started; launching it opens the
        // forced-change screen.
        val init = AppRobolectric.launch<InitPasswordActivity>(AccountScreens.logInTo("13800000003", "123456")).get()

        val sheet = init.supportFragmentManager.findFragmentByTag("change")!!.requireView()
        AccountScreens.shown(sheet, "请输入新密码").setText("fresh888")
        AccountScreens.shown(sheet, "请输入确认密码").setText("fresh888")
        AccountScreens.tapShown(sheet, "提交")
        // Finishing marks a completed change, so the stored password is read only after it.
        waitFor { init.isFinishing }
        assertEquals("fresh888", server.store().password("13800000003"))

        assertEquals(MainActivity::class.java.name, AccountScreens.logInTo("13800000003", "fresh888").component?.className)
    }
}
