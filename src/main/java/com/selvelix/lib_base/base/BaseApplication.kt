/*
 * Publishes the running Application through the companion's instance field, which stays null until
 * onCreate has run.
 */
package com.selvelix.lib_base.base

import android.app.Application

open class BaseApplication : Application() {

    companion object {

        private const val TAG = "BaseAplication"
        var instance: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
