package com.selvelix.lib_base.utils

/**
 * The back end's addresses. They all hang off one server address, read from the Java system
 * property `erp.server` (e.g. `-Derp.server=http://127.0.0.1:8080/`, as the tests and the start
 * command set it); without it the app talks to https://api.erp.example/.
 */
object EConfigs {

    /** Name of the system property that holds the server address. */
    const val SERVER_PROPERTY = "erp.server"

    private const val DEFAULT_SERVER = "https://api.erp.example/"

    private val server: String
        get() = (System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_SERVER)
            .let { if (it.endsWith("/")) it else "$it/" }

    /** The ERP back end, the base URL of every Retrofit service. */
    @JvmStatic
    val BASE_URL: String
        get() = server

    /** The micro services (enoucenter, enocbootflow) that DomainInterceptor sends their calls to. */
    @JvmStatic
    val BASE_URL_MICS: String
        get() = server

    /** The colour lab's algorithm service. */
    @JvmStatic
    val LAB_BASE_URL: String
        get() = server

    /** The colour device's web socket, on the same host (ws/wss for http/https). */
    @JvmStatic
    val WEBSOCKET_URL: String
        get() = server.replaceFirst(Regex("^http"), "ws") + "ws/device"

    /** The OSS upload profile (bucket, endpoint...) the pictures are uploaded with. */
    @JvmStatic
    val OSS_PROFILE_URL: String
        get() = server + "files/oss/profile.json"

    /** The id of the app maker's own tenant, which may edit the shared conversion data. */
    const val SELVELIX_TENANT_ID: String = "1"
}
