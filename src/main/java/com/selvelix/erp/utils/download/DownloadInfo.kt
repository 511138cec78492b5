/*
 * Tracks one download's byte counts; process is percent done, e.g. 512 of 2048 gives 25, and 0
 * while total is unknown.
 */
package com.selvelix.erp.utils.download

class DownloadInfo(val url: String, var total: Long, var downloadLength: Long, val fileName: String) {

    val process: Int
        get() = if (total > 0L) (downloadLength * 100 / total).toInt() else 0

}
