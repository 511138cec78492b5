/*
 * Performs the transfer for one DownloadInfo when its Observable is subscribed: it sends a Range
 * request from the bytes already counted, appends each 2048-byte chunk to the file in the app's
 * external files directory, and emits the same DownloadInfo after every chunk. The call is
 * registered with DownloadManager so it can be cancelled, and both streams are closed whatever the
 * outcome.
 */
package com.selvelix.erp.utils.download

import com.selvelix.lib_base.utils.AppUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class DownloadSubscribe(val downloadInfo: DownloadInfo) : ObservableOnSubscribe<DownloadInfo> {

    override fun subscribe(emitter: ObservableEmitter<DownloadInfo>) {

        val url: String = downloadInfo.url
        val downloadLength: Long = downloadInfo.downloadLength
        // The first emission reports the starting progress before any network work.
        emitter.onNext(downloadInfo)
        // Request only the part that has not been downloaded yet
        val request: Request = Request.Builder().addHeader("RANGE", "bytes=$downloadLength-").url(url).build()
        val call: Call = DownloadManager.okHttpClient.newCall(request)
        DownloadManager.addNewCall(url, call)
        // This runs outside the try, so a failure here throws out of subscribe instead of reaching
        // the catch below.
        val response: Response = call.execute()

        val file = File(AppUtils.getAppExternalFilesDir(), downloadInfo.fileName)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = response.body?.byteStream()
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            // Append mode matches the Range offset, so bytes continue where downloadLength left
            // off.
            outputStream = FileOutputStream(file, true)
            val buffer = ByteArray(2048)
            while (true)  {
                val len = inputStream?.read(buffer) ?: -1
                if (len == -1) {
                    break
                }
                outputStream.write(buffer, 0, len)
                downloadInfo.downloadLength += len
                emitter.onNext(downloadInfo)
            }
            outputStream.flush()
            DownloadManager.removeNewCall(url)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            try {
                inputStream?.close()
            } catch (ignore: Exception) {
            }
            try {
                outputStream?.close()
            } catch (ignore: Exception) {
            }
        }
    }

}
