package com.selvelix.erp

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-ins for the Umeng analytics and crash services under Robolectric (registered in
 * robolectric.properties): the real SDK starts reporting threads that call Umeng's servers, which
 * this machine cannot reach, and they exhaust the test JVM's files. The app's calls stay as written.
 */
@Implements(UMConfigure::class)
class ShadowUMConfigure {
    companion object {
        @JvmStatic @Implementation
        fun preInit(context: Context?, appKey: String?, channel: String?) {}

        @JvmStatic @Implementation
        fun init(context: Context?, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}
    }
}

@Implements(UMCrash::class)
class ShadowUMCrash {
    companion object {
        @JvmStatic @Implementation
        fun generateCustomLog(e: Throwable?, type: String?) {}
    }
}
