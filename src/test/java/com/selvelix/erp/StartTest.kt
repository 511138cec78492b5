/*
 * Launches the launcher activity with the server property set to an address nothing answers. The
 * test follows the next screen it starts and checks that it is the login screen with both input
 * fields visible and that the first screen is finishing.
 */
package com.selvelix.erp

import android.app.Activity
import android.view.View
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 without a reachable server: the splash's user lookup fails and the login screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherWithoutServerEndsOnLogin() {
        // Must be set before launch, since EConfigs reads the property each time an address is
        // built.
        System.setProperty("erp.server", "http://127.0.0.1:9/")
        val splash = AppRobolectric.launch<Activity>(AppRobolectric.launcherIntent()).get()
        // The failed lookup finishes off the main thread, so the looper is idled until a started
        // activity is queued, up to waitUntil's 30 s default.
        AppRobolectric.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val login = AppRobolectric.followStarted<Activity>(splash)!!.get()
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertTrue(splash.isFinishing)
        val content = login.findViewById<View>(android.R.id.content)
        val binding = ActivityLoginBinding.bind((content as android.view.ViewGroup).getChildAt(0))
        assertEquals(View.VISIBLE, binding.etPhone.visibility)
        assertEquals(View.VISIBLE, binding.etPassword.visibility)
    }
}
