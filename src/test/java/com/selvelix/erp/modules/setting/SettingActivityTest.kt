/*
 * Drives the settings screen under Robolectric against a stub server. Each test starts the server,
 * with or without the user right, then logs in and launches SettingActivity. It then reads or taps
 * the screen's list rows and checks which activity was started next. For log-out and deactivation
 * it also checks what the server then refuses or holds. openSettings always logs in before
 * launching, and opens takes one started intent from the activity per call. Every test assigns
 * server, and stop shuts it down and clears the erp.server property.
 */
package com.selvelix.erp.modules.setting

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.modules.accountmanager.AccountManagerActivity
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.modules.password.ChangePasswordActivity
import com.selvelix.erp.modules.setting.AccountScreens.content
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.modules.suggestions.SuggestionActivity
import com.selvelix.erp.ApiService
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

/** Jobs 79 (the settings list and its entries) and 7 (log out; deactivate the own account). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingActivityTest {

    /**
     * Assigned as the first step of every test; stop reads it after each one.
     */
    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps the next test from starting with this test's server setting.
        System.clearProperty("erp.server")
    }

    /**
     * The login must come first so the activity opens with a session; the binding gives the tests
     * the list and the privacy link.
     */
    private fun openSettings(): Pair<SettingActivity, ActivitySettingBinding> {
        AccountScreens.logInTo("13800000001", "123456")
        val setting = AppRobolectric.launch<SettingActivity>(Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java)).get()
        return setting to ActivitySettingBinding.bind(content(setting))
    }

    /**
     * Taps the row titled [title], then pops the next started intent and returns its target class
     * name, or null when the tap started nothing; because each call consumes one intent,
     * successive calls see only their own tap.
     */
    private fun opens(setting: SettingActivity, title: String): String? {
        AccountScreens.tapRow(ActivitySettingBinding.bind(content(setting)).recyclerView, title)
        return shadowOf(setting).nextStartedActivity?.component?.className
    }

    @Test
    fun entriesOpenTheirScreens() {
        // With the user right, the account-management row is listed; the test below checks that
        // the default server leaves it out.
        server = AccountScreens.startServer(userRight = true)
        val (setting, b) = openSettings()
        // rows yields each row's texts; flattening lets a title match whichever row holds it.
        val titles = AccountScreens.rows(b.recyclerView).flatten()
        assertTrue(titles.containsAll(listOf(setting.getString(R.string.password_change), setting.getString(R.string.account_manager_title),
            setting.getString(R.string.suggestion), setting.getString(R.string.sign_out))))
        // Some row must show the version text V3.6.4.
        assertTrue(AccountScreens.rows(b.recyclerView).any { "V3.6.4" in it })

        assertEquals(ChangePasswordActivity::class.java.name, opens(setting, setting.getString(R.string.password_change)))
        assertEquals(AccountManagerActivity::class.java.name, opens(setting, setting.getString(R.string.account_manager_title)))
        assertEquals(SuggestionActivity::class.java.name, opens(setting, setting.getString(R.string.suggestion)))

        // Help unfolds its two pages under it and folds them again.
        val count = b.recyclerView.adapter!!.itemCount
        AccountScreens.tapRow(b.recyclerView, setting.getString(R.string.help))
        // Help inserts its pages into the same adapter instead of opening a screen, so the item
        // count grows by exactly two.
        assertEquals(count + 2, b.recyclerView.adapter!!.itemCount)
        // 软件使用 is one of the two inserted pages and opens a web view.
        AccountScreens.tapRow(b.recyclerView, "软件使用")
        assertEquals(WebViewActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)

        // tvPrivacy is tapped only once UserManager holds the profile loaded from the server.
        waitFor { com.selvelix.erp.manager.UserManager.getInstance().profileDto != null }
        tap(b.tvPrivacy)
        val web = shadowOf(setting).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The link is the stub server's base URL plus files/privacy.html, passed as the url extra.
        assertEquals(server.baseUrl() + "files/privacy.html", web.getStringExtra("url"))
    }

    @Test
    fun accountManagementHiddenWithoutUserRight() {
        server = AccountScreens.startServer()
        val (setting, b) = openSettings()
        assertFalse(AccountScreens.rows(b.recyclerView).any { setting.getString(R.string.account_manager_title) in it })
    }

    @Test
    fun logOutEndsTheSession() {
        server = AccountScreens.startServer()
        val (setting, _) = openSettings()
        // The first control that reads 退出登录 is the log-out button, not a row of the list.
        AccountScreens.tapShown(content(setting), "退出登录")
        // Log-out completes asynchronously, so the test polls until a start is queued before
        // popping it.
        waitFor { shadowOf(setting).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
        // A fresh user() call must be refused with 403, which shows the server ended the session,
        // not just the screen.
        val refused = runCatching { NetworkManager.create(ApiService::class.java).user().blockingFirst() }.exceptionOrNull()
        assertEquals(403, (refused as HttpException).code())
    }

    @Test
    fun deactivateOwnAccount() {
        server = AccountScreens.startServer()
        val (setting, _) = openSettings()
        AccountScreens.tapShown(content(setting), "注销账号")
        // The confirmation must be the most recent dialog for its title and right button to be
        // read here.
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("是否注销账号？", alert.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("注销账号", alert.findViewById<TextView>(R.id.btn_right).text.toString())
        AccountScreens.confirm()
        waitFor { shadowOf(setting).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
        // Deactivation shows in the stub store: user 1's status code becomes Y.
        assertEquals("Y", server.store().find("enocloud/admin/user", 1)!!.getAsJsonObject("status").get("code").asString)
    }
}
