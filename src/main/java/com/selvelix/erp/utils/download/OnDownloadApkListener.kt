/*
 * Callbacks for APK download progress as a percentage, completion and failure message.
 */
package com.selvelix.erp.utils.download

interface OnDownloadApkListener {

    fun onProcess(process: Int)

    fun onDownloadFinished()

    fun onDownloadFailure(error: String?)

}
