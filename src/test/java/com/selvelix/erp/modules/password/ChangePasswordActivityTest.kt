/*
 * Tests changing the password from settings against a stub server, and the assertions read that
 * server's store. Each round logs in, launches SettingActivity, taps the password row and follows
 * the started ChangePasswordActivity, where the fields are found by their hint text. The first
 * test checks the layout order, that a wrong old password is refused, that the new password is
 * saved, and that logging in with the old one then fails. The second test changes the password
 * twice, so the second round's old password contains capitals.
 */
package com.selvelix.erp.modules.password

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityChangePasswordBinding
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.content
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 6: change the password from settings; a wrong old one is refused, and afterwards the old one stops working. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChangePasswordActivityTest {

    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        // Clears the server address property so that later tests do not point at this stopped
        // server.
        System.clearProperty("erp.server")
    }

    @Test
    fun oldPasswordStopsWorking() {
        server = AccountScreens.startServer()
        AccountScreens.logInTo("13800000001", "123456")
        val setting = AppRobolectric.launch<SettingActivity>(Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java)).get()
        AccountScreens.tapRow(ActivitySettingBinding.bind(content(setting)).recyclerView, setting.getString(R.string.password_change))
        val change = AppRobolectric.followStarted<ChangePasswordActivity>(setting)!!.get()

        // Old, new and confirmation, top to bottom, each with its hint, and the submit button below them.
        val fields = listOf("请输入旧密码", "请输入新密码", "请输入确认密码", "提交").map { AccountScreens.shown(content(change), it) }
        // Sorts the fields by their window y position; the result equals the list only if the
        // fields appear top to bottom in the listed order.
        assertEquals(fields, fields.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
        val c = ActivityChangePasswordBinding.bind(content(change))
        // 654321 is wrong, because the login used 123456.
        fields[0].setText("654321")
        fields[1].setText("new12345")
        fields[2].setText("new12345")
        AccountScreens.tapShown(content(change), "提交")
        waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        // No started activity means the screen stayed open after the refusal.
        assertNull(shadowOf(change).peekNextStartedActivity())

        // The binding's etOld is the same field as fields[0]. Only the old password is corrected,
        // and the new and confirmation fields keep their text.
        c.etOld.setText("123456")
        AccountScreens.tapShown(content(change), "提交")
        waitFor { shadowOf(change).peekNextStartedActivity() != null }
        // A successful change leads to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component?.className)
        assertEquals("new12345", server.store().password("13800000001"))

        // typeLogIn returns the login activity. If it starts no activity, the old password was
        // refused.
        val old = AccountScreens.typeLogIn("13800000001", "123456")
        waitFor { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertNull(shadowOf(old).peekNextStartedActivity())
    }

    @Test
    fun anOldPasswordWithCapitalsIsAccepted() {
        server = AccountScreens.startServer()
        // In the second round the old password Pass1234 is the one set in the first round.
        for ((old, new) in listOf("123456" to "Pass1234", "Pass1234" to "Word5678")) {
            AccountScreens.logInTo("13800000001", old)
            val setting = AppRobolectric.launch<SettingActivity>(Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java)).get()
            AccountScreens.tapRow(ActivitySettingBinding.bind(content(setting)).recyclerView, setting.getString(R.string.password_change))
            val change = AppRobolectric.followStarted<ChangePasswordActivity>(setting)!!.get()
            listOf(old, new, new).zip(listOf("请输入旧密码", "请输入新密码", "请输入确认密码")) { text, hint -> AccountScreens.shown(content(change), hint).setText(text) }
            AccountScreens.tapShown(content(change), "提交")
            // Waits on the stored password rather than on the screen.
            waitFor { server.store().password("13800000001") == new }
        }
    }
}
