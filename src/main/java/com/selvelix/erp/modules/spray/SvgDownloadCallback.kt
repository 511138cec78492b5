package com.selvelix.erp.modules.spray

import java.io.IOException
import java.io.InputStream

/**
 * OkHttp runs both methods on its worker thread, not the main thread.
 */
interface SvgDownloadCallback {

    /**
     * The stream holds the whole downloaded file, so it may be read after this call returns.
     */
    fun onSvgLoadSuccess(input: InputStream)

    fun onSvgLoadFailed(failed: IOException)
}
