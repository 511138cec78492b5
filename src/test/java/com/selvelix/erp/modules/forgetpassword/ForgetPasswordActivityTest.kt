/*
 * Walks the forgot-password path end to end. It goes from the login link, through a phone number
 * and an SMS code request and code entry that moves on to the change-password screen by itself, to
 * a refused mismatched pair, an accepted pair and a fresh login with the new password. The stub
 * server supplies the SMS code and is the record of the stored password at each step. Drawn is a
 * recording Canvas that tracks translations on its own save/restore stack. It lets the test check
 * that the code field paints its six boxes and digits inside its visible area.
 */
package com.selvelix.erp.modules.forgetpassword

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityChangePasswordBinding
import com.selvelix.erp.databinding.ActivityForgetPasswordBinding
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.modules.password.ChangePasswordActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.content
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 4: forgot password — SMS code, verify, new password (a mismatched pair refused), log in with it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForgetPasswordActivityTest {

    /**
     * Assigned as the test's first step; if the test failed before that, stop would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    /** A canvas that notes the round boxes and the texts drawn on it, where they land. */
    private class Drawn : Canvas() {
        /**
         * Starts with one origin entry, so last() has a current offset as long as restores never
         * outnumber saves.
         */
        private val at = ArrayDeque(listOf(PointF()))
        val boxes = mutableListOf<RectF>()
        val texts = mutableListOf<Pair<String, PointF>>()
        /**
         * Returns the depth before pushing, as Canvas.save does, so restoreToCount(n) pops back to
         * that depth; the first save returns 1 and leaves 2 entries.
         */
        override fun save(): Int = at.size.also { at.addLast(PointF(at.last().x, at.last().y)) }
        override fun restore() { at.removeLast() }
        override fun restoreToCount(saveCount: Int) { while (at.size > saveCount) at.removeLast() }
        /**
         * Only translation is tracked; a scale or rotation on this canvas would not change the
         * recorded positions.
         */
        override fun translate(dx: Float, dy: Float) = at.last().offset(dx, dy)
        /**
         * Copies the rect before offsetting, so the view's own RectF is left untouched and the
         * stored box is in canvas-origin coordinates.
         */
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { boxes += RectF(rect).apply { offset(at.last().x, at.last().y) } }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text to PointF(x + at.last().x, y + at.last().y) }
    }

    @Test
    fun smsCodeThenNewPasswordLogsIn() {
        server = AccountScreens.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(ActivityLoginBinding.bind(content(login)).tvForgetPassword)
        val forget = AppRobolectric.followStarted<ForgetPasswordActivity>(login)!!.get()

        val f = ActivityForgetPasswordBinding.bind(content(forget))
        AccountScreens.shown(content(forget), "请输入手机号").setText("13800000002")
        // Entering the number alone must be enough to enable the send button.
        assertTrue(f.tvSend.isEnabled)
        AccountScreens.tapShown(content(forget), "发送验证码")
        // The phone receives the code the server sent.
        waitFor { server.store().lastSmsCode("13800000002") != null }
        val code = server.store().lastSmsCode("13800000002")!!
        // Filling in the full code is the only input; no button is tapped before the next screen
        // starts.
        f.verificationCode.setText(code)
        waitFor { shadowOf(forget).peekNextStartedActivity() != null }
        // The six boxes and the digits in them are drawn where the field shows (its parent draws it at its scroll).
        val field = f.verificationCode
        assertTrue(field.isShown && field.getGlobalVisibleRect(android.graphics.Rect()))
        // Translating by minus the scroll first copies what the parent does when it draws this
        // child, so recorded points can be compared with the field's own 0..width, 0..height box.
        val drawn = Drawn().also { it.translate(-field.scrollX.toFloat(), -field.scrollY.toFloat()); field.draw(it) }
        assertEquals(6, drawn.boxes.size)
        // Each digit must be drawn as its own text call, in the code's order.
        assertEquals(code.map { it.toString() }, drawn.texts.map { it.first })
        val inField = RectF(0f, 0f, field.width.toFloat(), field.height.toFloat())
        // The box list is the failure message, so a miss shows where the boxes actually landed.
        assertTrue(drawn.boxes.toString(), drawn.boxes.all { inField.contains(it) } && drawn.texts.all { inField.contains(it.second.x, it.second.y) })
        val change = AppRobolectric.followStarted<ChangePasswordActivity>(forget)!!.get()

        // With a verified code the old password is not asked for.
        val c = ActivityChangePasswordBinding.bind(content(change))
        // The lookup is expected to fail, meaning no shown view carries the old-password hint on
        // this screen.
        assertTrue(runCatching { AccountScreens.shown(content(change), "请输入旧密码") }.isFailure)
        AccountScreens.shown(content(change), "请输入新密码").setText("abc12345")
        AccountScreens.shown(content(change), "请输入确认密码").setText("abc12346")
        AccountScreens.tapShown(content(change), "提交")
        assertEquals(change.getString(R.string.password_inconsistant), ShadowToast.getTextOfLatestToast())
        // After the refused pair the server still holds the original password.
        assertEquals("123456", server.store().password("13800000002"))

        c.etConfirm.setText("abc12345")
        AccountScreens.tapShown(content(change), "提交")
        waitFor { shadowOf(change).peekNextStartedActivity() != null }
        // A successful change sends the user back to the login screen rather than onward.
        assertEquals(LoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component?.className)
        assertEquals("abc12345", server.store().password("13800000002"))

        // logInTo returns the intent the login screen starts, so its target shows where the new
        // password leads.
        assertEquals(MainActivity::class.java.name, AccountScreens.logInTo("13800000002", "abc12345").component?.className)
    }
}
