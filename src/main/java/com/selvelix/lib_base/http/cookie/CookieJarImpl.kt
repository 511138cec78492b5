package com.selvelix.lib_base.http.cookie

import com.selvelix.lib_base.http.cookie.store.PersistentCookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The client's cookie jar: keeps what the server sets (the session cookie) in [cookieStore] and
 * sends it back on every later request to that host.
 */
class CookieJarImpl(val cookieStore: PersistentCookieStore) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.add(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieStore.get(url)

    /** Forgets every cookie (log-out, or a new log-in). */
    fun removeAllCookies() {
        cookieStore.removeAll()
    }
}
