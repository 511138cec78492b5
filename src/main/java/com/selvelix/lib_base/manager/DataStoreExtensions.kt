package com.selvelix.lib_base.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences DataStore (user, token, consent flags). */
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

fun Context.getDataStore(): DataStore<Preferences> = applicationContext.userDataStore
