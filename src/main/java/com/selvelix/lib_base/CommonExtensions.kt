/*
 * Provides null-tolerant helpers for finding the Activity behind a Context and reading Parcelable
 * lists or Serializable values from a Bundle or Intent. On API 33 and later, they use the typed
 * getters.
 */
package com.selvelix.lib_base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Walks down through nested ContextWrapper layers by recursion. It returns null when it reaches a
 * context that is neither an Activity nor a wrapper.
 */
fun Context?.findActivity(): Activity? {
    if (this == null) return null
    return if (this is Activity) this else if (this is ContextWrapper) baseContext.findActivity() else null
}

/**
 * Below API 33 the untyped getter is used. From API 33 the class-checked overload is used, with
 * the class taken from the reified T.
 */
inline fun <reified T : Parcelable> Bundle?.findParcelableArrayList(key: String): ArrayList<T>? = if (Build.VERSION.SDK_INT < 33) this?.getParcelableArrayList(
    key
) else this?.getParcelableArrayList(
    key,
    T::class.java
)

inline fun <reified T : Parcelable> Intent?.findParcelableArrayList(key: String): ArrayList<T>? {
    // An Intent that is null or has no extras yields null without touching the key.
    val extras = this?.extras
    return if (extras != null) {
        (if (Build.VERSION.SDK_INT < 33) extras.getParcelableArrayList(
            key
        ) else extras.getParcelableArrayList(
            key,
            T::class.java
        ))
    } else null
}

/**
 * Below API 33 the untyped value is cast to T. Later versions pass T's class to the typed getter
 * instead.
 */
inline fun <reified T : Serializable> Bundle?.findSerializable(key: String): T? = if (Build.VERSION.SDK_INT < 33) this?.getSerializable(
    key
) as T? else this?.getSerializable(
    key,
    T::class.java
)

inline fun <reified T : Serializable> Intent?.findSerializable(key: String): T? {
    // Like the Bundle version, this returns null when the Intent or its extras are missing.
    val extras = this?.extras
    return if (extras != null) {
        (if (Build.VERSION.SDK_INT < 33) extras.getSerializable(
            key
        ) as T? else extras.getSerializable(
            key,
            T::class.java
        ))
    } else null
}
