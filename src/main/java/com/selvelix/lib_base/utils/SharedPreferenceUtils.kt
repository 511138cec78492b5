/*
 * Wraps the app's one private preferences file in a lazily created singleton built from AppUtils'
 * context. Booleans are written asynchronously with apply and read back with false for keys never
 * stored.
 */
package com.selvelix.lib_base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file.
 */
class SharedPreferenceUtils private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = preferences.getBoolean(key, defValue)

    companion object {
        private const val FILE_NAME = "lib_base_preferences"

        @Volatile
        private var instance: SharedPreferenceUtils? = null

        @JvmStatic
        fun getInstance(): SharedPreferenceUtils = instance ?: synchronized(this) {
            // The second check, inside the lock, makes two threads that both missed the volatile
            // read still create only one instance.
            instance ?: SharedPreferenceUtils(AppUtils.getContext()).also { instance = it }
        }
    }
}
