package com.selvelix.erp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.stubserver.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stub server, launches the launcher activity as Android
 * would (MyApplication first), follows the screens the app opens (logging in as a seeded user on the login screen) and writes a PNG of each to
 * target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("erp.server", server.baseUrl())
        val dir = File("target/screens").apply { mkdirs() }
        var activity: Activity? = AppRobolectric.launch<Activity>(AppRobolectric.launcherIntent()).get()
        var n = 0
        var loggedIn = false
        while (activity != null && n < 10) {
            val current: Activity = activity
            runCatching { AppRobolectric.waitUntil(5_000) { org.robolectric.Shadows.shadowOf(current).peekNextStartedActivity() != null } }
            snapshot(current, File(dir, "%02d-%s.png".format(++n, current.javaClass.simpleName)))
            if (current is LoginActivity && !loggedIn) {
                // Logs in as the seeded shop manager would, so the main screen follows.
                loggedIn = true
                val b = ActivityLoginBinding.bind(current.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
                b.etPhone.setText("13800000001")
                b.etPassword.setText("123456")
                if (!b.ivProtocol.isSelected) b.ivProtocol.performClick()
                b.btnLogin.performClick()
                runCatching { AppRobolectric.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(current).peekNextStartedActivity() != null } }
            }
            activity = AppRobolectric.followStarted<Activity>(current)?.get()
        }
        server.stop()
    }

    private fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
