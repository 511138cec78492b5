/*
 * Saves and reads string values by key in the app's preferences DataStore, moving each call onto
 * the IO dispatcher. When BaseApplication.instance is null, every call skips storage and returns
 * null.
 */
package com.selvelix.lib_base.manager

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvelix.lib_base.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object BaseUserManager {

    /**
     * Returns the Preferences snapshot produced by the edit, so callers can check the written
     * value.
     */
    suspend fun save(key:String,value:String):Preferences? =
        withContext(Dispatchers.IO){
            val preferenceKey = stringPreferencesKey(key)
            BaseApplication.instance?.applicationContext
            ?.getDataStore()?.edit {
                it[preferenceKey] = value
            }
        }

    suspend fun get(key: String):String? =
        withContext(Dispatchers.IO){
            val preferenceKey = stringPreferencesKey(key)
            BaseApplication.instance?.applicationContext?.getDataStore()?.data?.map {
                // A missing key maps to an empty string, so null means no application or store;
                // firstOrNull reads one snapshot and stops collecting.
                it[preferenceKey]?:""
            }?.firstOrNull()
        }

    // Overwrites the value with an empty string instead of removing the key
    private suspend fun delete(key: String):Preferences? =
        withContext(Dispatchers.IO){
            val preferenceKey = stringPreferencesKey(key)
            BaseApplication.instance?.applicationContext?.getDataStore()?.edit {
                it[preferenceKey] = ""
            }
        }

    fun clearCache(){

    }
}
