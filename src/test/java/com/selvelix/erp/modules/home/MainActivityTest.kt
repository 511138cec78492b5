/*
 * Tests the main screen and the routes that lead into it. These are the tabs after login, the
 * update dialog through download and install, a push notification and the launcher shortcuts
 * reaching their tabs and sub-tabs, and the device help page with its feedback sheet. Each test
 * starts the stub server through startServer, which can swap in a different seed, and most then
 * reach MainActivity by logging in through the real login screen. shownTab is the common probe: it
 * finds the single visible fragment whose tag starts with main_tab_, and several tests poll it
 * because tab changes land after the intent or click has been handled.
 */
package com.selvelix.erp.modules.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.sdk.android.push.MessageReceiver
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.TrampolineActivity
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.bottomsheet.DeviceListBottomSheetFragment
import com.selvelix.erp.bottomsheet.FeedbackBottomSheetFragment
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.ActivityWebViewBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.car.CarHomeFragment
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.materials.MaterialHomeFragment
import com.selvelix.erp.modules.my.MyHomeFragment
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.board.technician.SprayTechnicianHomeFragment
import com.selvelix.erp.modules.sprayflow.board.technician.TechnicianTabType
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.erp.receiver.AlicloudMessageReceiver
import com.selvelix.erp.view.UpdateVersionFragment
import com.selvelix.lib_base.utils.AppUtils
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser

/** Jobs 8 (main screen), 9 (push → notice tab) and 84 (device help page in WebViewActivity, its feedback). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Nullable so the after hook can skip stopping when no test server was started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** The seeded server (on this JVM's one port, see AccountScreens); [seed] replaces its data. */
    private fun startServer(seed: Path? = null): StubServer {
        // The account helper's start is kept even when a seed is given, so whatever it prepares
        // besides the server stays in place.
        var s = AccountScreens.startServer()
        if (seed != null) {
            s.stop()
            // The replacement reuses the first server's port, so the address set up by the first
            // start still reaches the new data.
            s = StubServer.start(s.port(), seed)
        }
        server = s
        return s
    }

    /** Logs in on the login screen as a user would, and follows it to the main screen. */
    private fun loginToMain(): ActivityController<MainActivity> {
        // logIn returns the login activity; its next started intent is the screen the app would
        // open after a successful login.
        val next = shadowOf(AccountScreens.logIn("13800000001", "123456")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // setup drives the activity through create, start and resume, so its tabs are attached
        // before the test looks at them.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * The content frame's first child is the inflated layout root, which is what the generated
     * binding expects.
     */
    private fun mainBinding(main: MainActivity): ActivityMainBinding =
        ActivityMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * single throws when no visible tab fragment or more than one exists, so every call also
     * asserts that exactly one tab is showing.
     */
    private fun shownTab(main: MainActivity) =
        main.supportFragmentManager.fragments.single { it.tag?.startsWith("main_tab_") == true && !it.isHidden }

    @Test
    fun afterLoginCarTabShowsAndBarSwitchesTabs() {
        startServer()
        val main = loginToMain().get()
        // Right after login the car tab is the one shown.
        assertTrue(shownTab(main) is CarHomeFragment)
        assertTrue(shownTab(main).view!!.isShown)

        // The bottom bar is bound from its first child, the included bar layout.
        val bar = BottomNavigationBarLayoutBinding.bind(mainBinding(main).bottomNavigationBar.getChildAt(0))
        bar.ivMaterial.performClick()
        assertTrue(shownTab(main) is MaterialHomeFragment)
        assertTrue(bar.ivMaterial.isSelected)
        bar.llNotice.performClick()
        assertTrue(shownTab(main) is CooperationFragment)
        bar.llMy.performClick()
        assertTrue(shownTab(main) is MyHomeFragment)
        bar.llCar.performClick()
        assertTrue(shownTab(main) is CarHomeFragment)
        // Returning to the car tab must clear the selected state left on the other icons.
        assertFalse(bar.ivMy.isSelected)
    }

    @Test
    fun newerVersionOnServerShowsUpdateDialog() {
        // A copy of the seed with versionCode raised to 100000, so the server advertises a build
        // newer than the installed one. The replace matches the exact text "versionCode": 1,
        // including its spacing and comma; if the seed's formatting differs it changes nothing and
        // the dialog never appears.
        val seed = Files.createTempFile("seed", ".json")
        val text = Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8)
            .replace("\"versionCode\": 1,", "\"versionCode\": 100000,")
        Files.writeString(seed, text, StandardCharsets.UTF_8)
        startServer(seed)
        val main = loginToMain().get()
        // The version check happens after login without a direct signal, so the test polls for the
        // dialog fragment.
        AppRobolectric.waitUntil { main.supportFragmentManager.findFragmentByTag(UpdateVersionFragment.TAG) != null }
        assertTrue(main.isShowingUplodateDialog)
        // The dialog offers 立即更新 at least a finger (48dp) wide; on a device that does not yet allow installs, it first asks to allow them.
        val dialog = main.supportFragmentManager.findFragmentByTag(UpdateVersionFragment.TAG) as DialogFragment
        AppRobolectric.waitUntil { dialog.view != null }
        // Width in pixels against 48dp converted by density; at density 2.0 the button must be at
        // least 96 px wide.
        assertTrue(AccountScreens.shown(dialog.requireView(), "立即更新").width >= 48 * main.resources.displayMetrics.density)
        AccountScreens.tapShown(dialog.requireView(), "立即更新")
        // Installs are not yet permitted on the shadow package manager, so the first tap shows the
        // explanation dialog instead of downloading.
        AppRobolectric.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.startsWith("为了成功安装下载包") == true }
        // 打开设置 opens the app's install permission; allowed there and back, 立即更新 downloads the package that the
        // update config names from the server and hands it to the installer.
        AccountScreens.confirm()
        // Confirming the dialog opens the system settings page for this app's install permission.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        // Granting the permission and then delivering an OK result stands in for the user
        // returning from settings.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        AccountScreens.tapShown(dialog.requireView(), "立即更新")
        val button = dialog.requireView().findViewById<TextView>(R.id.btn)
        // The button label leaves its downloading text once the download ends, either way, so the
        // next line tells success from failure.
        AccountScreens.waitFor { button.text.toString() != "下载中" }
        assertEquals("下载完成", button.text.toString())
        // The saved file must match the server's package byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/app/android/app-release.apk")),
            File(AppUtils.getAppExternalFilesDir(), "app-release.apk").readBytes())
        val install = shadowOf(main).nextStartedActivity
        // The finished download is handed to the installer as a VIEW intent with the
        // package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun noticePushOpensNoticeTabOnItsSubTab() {
        startServer()
        // The controller is kept so that the notification's intent can later be delivered to this
        // same activity instance.
        val controller = loginToMain()
        val main = controller.get()
        val app = RuntimeEnvironment.getApplication()
        // The push SDK delivers an opened system-message notification to the app's receiver.
        AlicloudMessageReceiver().onReceive(app, Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).apply {
            putExtra(MessageReceiver.EXTRA_TITLE, "系统消息")
            putExtra(MessageReceiver.EXTRA_CONTENT, "有新的系统消息")
            putExtra(MessageReceiver.EXTRA_EXTRA, "{\"category\":\"BAPP\",\"targetPage\":\"main_notice\"}")
        })
        // The receiver starts the activity from the application context, so the intent is read
        // from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // MainActivity is singleTask: the running one receives the intent.
        controller.newIntent(started)
        AppRobolectric.waitUntil {
            val tab = shownTab(main)
            // This push's targetPage must land on the notice tab's sub-page at index 1.
            tab is CooperationFragment && tab.view?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem == 1
        }
        // currentIndex must agree with the fragment that is showing.
        assertEquals(MainActivity.TAB_NOTICE, main.currentIndex)
    }

    /** The launcher activity's shortcuts (its meta-data android.app.shortcuts), each with its label and intent. */
    private fun declaredShortcuts(): List<Pair<String, Intent>> {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity's meta-data holds the resource id of its shortcuts XML.
        val info = app.packageManager.getActivityInfo(AppRobolectric.launcherIntent().component!!, PackageManager.GET_META_DATA)
        val parser = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        val android = "http://schemas.android.com/apk/res/android"
        val shortcuts = ArrayList<Pair<String, Intent>>()
        // A shortcut's label is read from its opening tag and carried to every intent nested
        // inside it, until the next shortcut replaces it.
        var label = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags matter; text, end tags and other events are skipped.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "shortcut" -> label = app.getString(parser.getAttributeResourceValue(android, "shortcutShortLabel", 0))
                "intent" -> shortcuts.add(label to Intent(parser.getAttributeValue(android, "action"))
                    .setClassName(parser.getAttributeValue(android, "targetPackage"), parser.getAttributeValue(android, "targetClass"))
                    .setData(Uri.parse(parser.getAttributeValue(android, "data"))))
            }
        }
        return shortcuts
    }

    /** Job 9: each launcher shortcut, fired as the launcher fires it (through TrampolineActivity), opens its page. */
    @Test
    fun launcherShortcutsOpenTheirPages() {
        startServer()
        // toMap keeps the last intent for a repeated label; the next assertion pins the exact set
        // of three labels.
        val shortcuts = declaredShortcuts().toMap()
        assertEquals(setOf("扫一扫", "消息", "我的等待"), shortcuts.keys)
        // The technician, for whom the spray flow is open.
        val controller = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000002", "123456")).setup()
        val main = controller.get()
        // Only create is run on the trampoline, which is enough for it to start its target; the
        // helper returns that started intent.
        val fire = { label: String -> shadowOf(Robolectric.buildActivity(TrampolineActivity::class.java, shortcuts[label]).create().get()).nextStartedActivity }

        assertEquals(ScanActivityV3::class.java.name, fire("扫一扫").component?.className)

        val notice = fire("消息")
        assertEquals(MainActivity::class.java.name, notice.component?.className)
        controller.newIntent(notice)
        AppRobolectric.waitUntil {
            val tab = shownTab(main)
            // The message shortcut must reach sub-tab 2, not the index 1 that the push used.
            tab is CooperationFragment && tab.view?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem == 2
        }

        val todo = fire("我的等待")
        assertEquals(SprayFlowHomeActivity::class.java.name, todo.component?.className)
        val home = AppRobolectric.launch<SprayFlowHomeActivity>(todo).get()
        AppRobolectric.waitUntil {
            home.supportFragmentManager.fragments.filterIsInstance<SprayTechnicianHomeFragment>().firstOrNull()?.view
                ?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem == TechnicianTabType.MY_WAITING.ordinal
        }
    }

    @Test
    fun deviceHelpPageSendsFeedbackWithATypeChosen() {
        val s = startServer()
        AccountScreens.logInTo("13800000001", "123456")
        // Settings → 帮助 → 测色仪 opens the device help page, with contact and feedback.
        val setting = AppRobolectric.launch<SettingActivity>(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)).get()
        val settings = setting.findViewById<RecyclerView>(R.id.recyclerView)
        // The profile must be loaded before the help rows are tapped.
        AccountScreens.waitFor { UserManager.getInstance().profileDto != null }
        AccountScreens.tapRow(settings, setting.getString(R.string.help))
        AccountScreens.tapRow(settings, "测色仪")
        val web = AppRobolectric.followStarted<WebViewActivity>(setting)!!.get()
        val binding = ActivityWebViewBinding.bind(web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The help page is loaded from the stub server's files, relative to its base URL.
        assertEquals(s.baseUrl() + "files/help.html", shadowOf(binding.webView as WebView).lastLoadedUrl)
        assertEquals("测色仪", binding.toolbarTitle.text.toString())
        assertEquals(View.VISIBLE, binding.btnContact.visibility)
        assertEquals(View.VISIBLE, binding.btnFeedback.visibility)

        // 问题反馈: the device, a question type of the FDBKMD lookup and the text, then 提交.
        AccountScreens.tap(binding.btnFeedback)
        // resumed waits for the feedback sheet to reach the resumed state among the web screen's
        // fragments.
        val sheet = AccountScreens.resumed<FeedbackBottomSheetFragment> { web.supportFragmentManager.fragments }
        val form = sheet.requireView()
        // The sheet's title, its two pickers by their hints, and 提交 below them and the text field.
        AccountScreens.shown(form, "意见反馈")
        // Top edge of a view in window coordinates, so views in different parents can be compared.
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val fields = listOf(AccountScreens.shown(form, "请选择测色仪"), AccountScreens.shown(form, "请选择问题类型"), AccountScreens.shown(form, "输入内容..."))
        val submit = y(AccountScreens.shown(form, "提交"))
        // Every field's top must lie above the submit button's top.
        assertTrue(fields.all { submit > y(it) })
        AccountScreens.tapShown(form, "请选择测色仪")
        var devices: RecyclerView? = null
        // The device list loads asynchronously inside the sheet's own child fragment manager, so
        // the test polls until the expected serial shows in a row.
        AccountScreens.waitFor {
            devices = sheet.childFragmentManager.fragments.filterIsInstance<DeviceListBottomSheetFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            devices?.let { l -> AccountScreens.rows(l).any { row -> row.any { "EC7-3NH-0001" in it } } } == true
        }
        // The row is tapped by the full text of its first item that contains the serial.
        AccountScreens.tapRow(devices!!, AccountScreens.rows(devices!!).flatten().first { "EC7-3NH-0001" in it })
        AccountScreens.tapShown(form, "请选择问题类型")
        AccountScreens.choose("测量不准")
        form.findViewById<EditText>(R.id.etRemark).setText("白板校准后读数仍偏高")
        AccountScreens.tap(form.findViewById(R.id.btnSure))
        // The submission is checked on the server: the chosen question type must arrive with
        // module code MEAS, together with the device serial and the typed text.
        AccountScreens.waitFor {
            s.store().records("enocloud/common/feedback/submit").any { f ->
                f.getAsJsonObject("moduleType")?.get("code")?.asString == "MEAS" && f.get("deviceSerialNo")?.asString == "EC7-3NH-0001" &&
                    f.get("content")?.asString == "白板校准后读数仍偏高"
            }
        }
    }
}
