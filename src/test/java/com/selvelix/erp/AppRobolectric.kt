package com.selvelix.erp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test support: runs the app's screens the way Android would and waits for the app's own threads. */
object AppRobolectric {

    /**
     * Idles the main looper until [done] holds (network answers arrive from Rx worker threads),
     * letting [step] of the main thread's time pass on each round.
     */
    fun waitUntil(timeoutMs: Long = 30_000, step: Duration = Duration.ZERO, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The launcher intent, resolved from the manifest as the home screen would. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        val context = RuntimeEnvironment.getApplication()
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name, true, context.classLoader) as Class<T>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Follows the activity that [from] started next, as Android would start it. */
    fun <T : Activity> followStarted(from: Activity): ActivityController<T>? {
        val next = shadowOf(from).nextStartedActivity ?: return null
        return launch(next)
    }
}
