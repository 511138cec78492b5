/*
 * Declares a callback that returns a JSON response string for a request.
 */
package com.selvelix.erp.http.logger

import java.io.IOException
import okhttp3.Request

interface BufferListener {
    @Throws(IOException::class)
    fun getJsonResponse(request: Request): String
}
