package com.selvelix.erp.modules.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.wxapi.WXEntryActivity
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.stubserver.StubServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1–3 against the stub server: start with or without a session, log in by password, log in with WeChat. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Starts the app from the launcher and returns the screen the splash leads to. */
    private fun startFromLauncher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppRobolectric.launch<Activity>(AppRobolectric.launcherIntent()).get()
        // A refused lookup opens login from the application; a found user opens main from the splash.
        AccountScreens.waitFor { shadowOf(splash).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun startOpensLoginWithoutSessionAndMainWithStoredOne() {
        server = AccountScreens.startServer()
        assertEquals(LoginActivity::class.java.name, startFromLauncher().component?.className)

        // Logged in once through the app; then the app is started again from the launcher.
        assertEquals(MainActivity::class.java.name, shadowOf(AccountScreens.logIn("13800000001", "123456")).nextStartedActivity.component?.className)
        assertEquals(MainActivity::class.java.name, startFromLauncher().component?.className)
    }

    /** Job 2 on a fresh install: the login asks for consent in a dialog until it is given. */
    @Test
    fun firstStartAsksConsentBeforeTheLogin() {
        server = AccountScreens.startServer()
        val privacy = {
            AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().window!!.decorView
        }

        // 不同意 leads to the second dialog, whose 退出应用 closes the login.
        val declined = AppRobolectric.launch<LoginActivity>(startFromLauncher()).get()
        AccountScreens.tapShown(privacy(), "不同意")
        AccountScreens.tapShown(privacy(), "退出应用")
        assertTrue(declined.isFinishing)

        // Started again, 同意并继续 (in the app's colour of a button that can be pressed, white on
        // #5469D4) closes the dialog and the login goes on to main.
        val login = AppRobolectric.launch<LoginActivity>(startFromLauncher()).get()
        val agree = AccountScreens.shown(privacy(), "同意并继续")
        assertEquals(0xFF5469D4.toInt(), (agree.background as GradientDrawable).color?.defaultColor)
        assertEquals(Color.WHITE, agree.currentTextColor)
        AccountScreens.tapShown(privacy(), "同意并继续")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val screen = AccountScreens.content(login)
        AccountScreens.shown(screen, "手机号").text = "13800000001"
        AccountScreens.shown(screen, "密码").text = "123456"
        AccountScreens.tap(ActivityLoginBinding.bind(screen).ivProtocol)
        AccountScreens.tapShown(screen, "登录")
        AccountScreens.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun startOfSprayFlowUserAlsoLooksUpSprayUser() {
        server = AccountScreens.startServer()
        shadowOf(AccountScreens.logIn("13800000002", "123456")).nextStartedActivity
        UserManager.getInstance().microSprayUserDto = null
        assertEquals(MainActivity::class.java.name, startFromLauncher().component?.className)
        assertEquals(1302L, UserManager.getInstance().microSprayUserDto?.appTenantUser?.id)
    }

    @Test
    fun rightPairOpensMainAndStoresSession() {
        server = AccountScreens.startServer()
        val login = AccountScreens.logIn("13800000001", "123456")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
        val cookies = NetworkManager.cookieJar.loadForRequest(server!!.baseUrl().toHttpUrl())
        assertTrue(cookies.any { it.name == "SESSION" && it.value.isNotEmpty() })
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        server = AccountScreens.startServer()
        val login = AccountScreens.typeLogIn("13800000001", "654321")
        val b = ActivityLoginBinding.bind(AccountScreens.content(login))
        AccountScreens.waitFor { b.btnLogin.isEnabled }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyFieldOrNoConsentIsRefusedBeforeAnyRequest() {
        server = AccountScreens.startServer()
        val login = AccountScreens.typeLogIn("", "123456")
        val b = ActivityLoginBinding.bind(AccountScreens.content(login))
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast())
        b.etPhone.setText("13800000001")
        b.etPassword.setText("")
        AccountScreens.tap(b.btnLogin)
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast())
        b.etPassword.setText("123456")
        AccountScreens.tap(b.ivProtocol) // takes the consent back
        AccountScreens.tap(b.btnLogin)
        assertEquals("请阅读用户协议和隐私权政策", ShadowToast.getTextOfLatestToast())
        assertTrue(b.btnLogin.isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun weChatAuthResponseLogsInThroughWxLogin() {
        server = AccountScreens.startServer()
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The WeChat app's part: it answers the log-in request with a SendAuth response at the app's WXEntryActivity.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-13800000001" }
        val bundle = Bundle().also { resp.toBundle(it) }
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            this.bundle = bundle
        })
        val entry = AppRobolectric.launch<Activity>(shadowOf(app).nextStartedActivity)
        // The entry screen closes once it has handed the response on.
        assertTrue(entry.get().isFinishing)

        AccountScreens.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
