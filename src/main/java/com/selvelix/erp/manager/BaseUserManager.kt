/*
 * Stores the SSO token, branch id and tenant id as string preferences in the app's DataStore and
 * reads them back. The save functions suspend and write on the IO dispatcher. The getters block
 * the calling thread with runBlocking until the first snapshot of the data flow arrives.
 * clearCache overwrites all three keys with empty strings in a background coroutine.
 */
package com.selvelix.erp.manager

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvelix.erp.base.BaseAplication
import com.selvelix.lib_base.manager.getDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object BaseUserManager {
    //SSO Token
    suspend fun saveToken(token: String) {
        save("SSO_TOKEN", token)
    }

    fun getToken(): String? {
        // Blocks the calling thread until DataStore emits its first snapshot.
        return runBlocking {
            get("SSO_TOKEN")
        }
    }

    //Branch id
    suspend fun saveBranchId(id: Long?) {
        // A null id becomes the text "null", because toString is called on the nullable Long.
        save("SELVELIX_BRANCH", id.toString())
    }

    fun getBranchId(): String? {
        return runBlocking {
            get("SELVELIX_BRANCH")
        }
    }

    //Tenant id
    suspend fun saveTenantId(id: String?) {
        // A null tenant id is stored as an empty string.
        save("SELVELIX_TENANT", id ?: "")
    }

    fun getTenantId(): String? {
        return runBlocking {
            get("SELVELIX_TENANT")
        }
    }

    fun clearCache() {
        // Returns at once, and the three overwrites run concurrently, so a read right after the
        // call may still see old values.
        GlobalScope.launch {
            async { delete("SELVELIX_BRANCH") }
            async { delete("SELVELIX_TENANT") }
            async { delete("SSO_TOKEN") }
        }
    }

    //-------------DataStore Fun-------------
    suspend fun save(key: String, value: String) = withContext(Dispatchers.IO) {
        val dataStoreKey = stringPreferencesKey(key)
        // When the application instance or its context is missing, nothing is written and the
        // block yields null.
        val dataStore = BaseAplication.instance?.applicationContext?.getDataStore() ?: return@withContext null
        dataStore.edit { settings ->
            settings[dataStoreKey] = value
        }
    }

    private suspend fun get(key: String): String? {
        val dataStoreKey = stringPreferencesKey(key)
        val dataStore = BaseAplication.instance?.applicationContext?.getDataStore() ?: return null
        return dataStore.data.map {
            // An absent key reads as an empty string, so get returns null only when no DataStore
            // is reachable.
            it[dataStoreKey] ?: ""
        }.firstOrNull()
    }

    // Clearing stores an empty string rather than removing the key
    private suspend fun delete(key: String) = withContext(Dispatchers.IO) {
        val dataStoreKey = stringPreferencesKey(key)
        val dataStore = BaseAplication.instance?.applicationContext?.getDataStore() ?: return@withContext null
        dataStore.edit { settings ->
            settings[dataStoreKey] = ""
        }
    }

}
