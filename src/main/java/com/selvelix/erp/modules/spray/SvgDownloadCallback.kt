package com.selvelix.erp.modules.spray

import java.io.IOException
import java.io.InputStream

/**
 * OkHttp runs both methods on its worker thread, not the main thread.
 */
interface SvgDownloadCallback {

    /**
     * The stream reads from the live response body, so consume it inside this call.
     */
    fun onSvgLoadSuccess(input: InputStream)

    fun onSvgLoadFailed(failed: IOException)
}
