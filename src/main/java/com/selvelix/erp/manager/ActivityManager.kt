package com.selvelix.erp.manager

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The open activities, in the order they were created; the base activities add themselves in
 * onCreate and remove themselves in onDestroy. Weak references keep no finished screen alive.
 */
object ActivityManager {

    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun getInstance(): ActivityManager = this

    @Synchronized
    fun add(activity: WeakReference<Activity>?) {
        if (activity?.get() == null) return
        activities.removeAll { it.get() == null || it.get() === activity.get() }
        activities.add(activity)
    }

    @Synchronized
    fun remove(activity: WeakReference<Activity>?) {
        val target = activity?.get()
        activities.removeAll { it === activity || it.get() == null || (target != null && it.get() === target) }
    }

    /** The most recently opened activity that is still alive and not finishing. */
    val topActivity: Activity?
        @Synchronized get() = activities.lastOrNull { it.get()?.isFinishing == false }?.get()

    @Synchronized
    fun containsActivity(clazz: Class<out Activity>): Boolean =
        activities.any { it.get()?.let { a -> !a.isFinishing && clazz.isInstance(a) } == true }

    /** Finishes every open activity (log-out, password change). */
    fun finishAll() {
        val open = synchronized(this) { activities.mapNotNull { it.get() }.also { activities.clear() } }
        open.forEach { if (!it.isFinishing) it.finish() }
    }
}
