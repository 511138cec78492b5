/*
 * Keeps an in-memory map from host to cookie name to Cookie, mirrored into SharedPreferences. init
 * rebuilds the map from the stored entries. add and get change the map and the preferences
 * together, and removeAll empties both. The three public methods are synchronized on the store, so
 * the network threads share one consistent map. Expired cookies are removed from both stores when
 * added and when get finds them.
 */
package com.selvelix.lib_base.http.cookie.store

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Cookies by host, kept in memory and in SharedPreferences so that the session survives an app
 * restart. Each cookie is stored as its Set-Cookie text under "host|name".
 */
class PersistentCookieStore(context: Context?) {

    /**
     * A null context fails here with IllegalArgumentException while the store is being built.
     */
    private val preferences: SharedPreferences = requireNotNull(context) { "no context for the cookie store" }
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** host -> (cookie name -> cookie) */
    private val cookies = HashMap<String, MutableMap<String, Cookie>>()

    init {
        for ((key, value) in preferences.all) {
            // Keys are "host|name", so the text before the first '|' is the host.
            val host = key.substringBefore('|')
            val text = value as? String ?: continue
            // Cookie.parse needs a URL, so one is built from the stored host. A host that can't
            // form a URL, or text that doesn't parse, is skipped.
            val url = "http://$host/".toHttpUrlOrNull() ?: continue
            val cookie = Cookie.parse(url, text) ?: continue
            cookies.getOrPut(host) { LinkedHashMap() }[cookie.name] = cookie
        }
    }

    @Synchronized
    fun add(url: HttpUrl, list: List<Cookie>) {
        val editor = preferences.edit()
        for (cookie in list) {
            // Cookies are filed under the request's host, not under cookie.domain, and get looks
            // up only that exact host.
            val host = url.host
            val key = "$host|${cookie.name}"
            // A server deletes a cookie by sending it already expired, so that removes any stored
            // copy instead of storing it.
            if (isExpired(cookie)) {
                cookies[host]?.remove(cookie.name)
                editor.remove(key)
            } else {
                cookies.getOrPut(host) { LinkedHashMap() }[cookie.name] = cookie
                // toString gives the Set-Cookie form that Cookie.parse reads back in init.
                editor.putString(key, cookie.toString())
            }
        }
        // apply writes to disk asynchronously. The map has already changed, so this process sees
        // the change at once.
        editor.apply()
    }

    /** The live cookies for [url]'s host that match it (path, secure); expired ones are dropped. */
    @Synchronized
    fun get(url: HttpUrl): List<Cookie> {
        val hostCookies = cookies[url.host] ?: return emptyList()
        // Collected into a list first, so removing entries doesn't disturb the iteration over
        // values.
        val expired = hostCookies.values.filter { isExpired(it) }
        if (expired.isNotEmpty()) {
            val editor = preferences.edit()
            expired.forEach {
                hostCookies.remove(it.name)
                editor.remove("${url.host}|${it.name}")
            }
            editor.apply()
        }
        // Cookie.matches checks the cookie's domain, path and secure flag against the url.
        return hostCookies.values.filter { it.matches(url) }
    }

    @Synchronized
    fun removeAll() {
        cookies.clear()
        preferences.edit().clear().apply()
    }

    /**
     * expiresAt is in epoch milliseconds. OkHttp gives cookies without an expiry a far-future
     * value, so those never count as expired here.
     */
    private fun isExpired(cookie: Cookie) = cookie.expiresAt < System.currentTimeMillis()

    companion object {
        private const val PREFS_NAME = "CookiePrefsFile"
    }
}
