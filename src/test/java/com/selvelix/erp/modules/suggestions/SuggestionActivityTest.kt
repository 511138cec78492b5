/*
 * Opens settings, taps the suggestion row and follows the started activity, then drives the form
 * through its view bindings. Submitting empty text must raise a refusal toast. Typed text must
 * update the counter. A second submit must bring a success toast, clear the field, and leave a
 * feedback record with that content in the server's store.
 */
package com.selvelix.erp.modules.suggestions

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.databinding.ActivitySuggestionBinding
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.content
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 83: submit a suggestion from settings; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SuggestionActivityTest {

    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun suggestionIsStored() {
        server = AccountScreens.startServer()
        AccountScreens.logInTo("13800000001", "123456")
        val setting = AppRobolectric.launch<SettingActivity>(Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java)).get()
        AccountScreens.tapRow(ActivitySettingBinding.bind(content(setting)).recyclerView, setting.getString(R.string.suggestion))
        val screen = AppRobolectric.followStarted<SuggestionActivity>(setting)!!.get()
        val b = ActivitySuggestionBinding.bind(content(screen))

        AccountScreens.tapShown(content(screen), "提交")
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast())

        AccountScreens.shown(content(screen), "请输入您的建议").setText("希望增加夜间模式")
        // The counter's first number is the 8 characters of the typed text.
        assertEquals("8/120", b.tvCount.text.toString())
        AccountScreens.tapShown(content(screen), "提交")
        // Polled for rather than asserted at once, unlike the empty case above, which is checked
        // right after the tap.
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("", b.etRemark.text.toString())
        // Other feedback records may be in the store; only one with this exact content is needed.
        assertTrue(server.store().records("enocloud/common/feedback/submit").any { it.get("content")?.asString == "希望增加夜间模式" })
    }
}
