/*
 * Defines a logging callback with default arguments. DEFAULT sends messages to OkHttp's platform
 * logger and ignores the tag.
 */
package com.selvelix.erp.http.logger

import okhttp3.internal.platform.Platform

interface Logger {
    fun log(level: Int = Platform.INFO, tag: String?=null, msg: String?=null)
    companion object {
        val DEFAULT: Logger =  object : Logger {
            override fun log(level:Int,tag:String?,msg: String?) {
                // A null msg is logged as the text "null".
                Platform.get().log( msg.toString(),level,null)
            }
        }
    }
}
