/*
 * Runs single-file downloads as an RxJava chain on an I/O thread: probe the length, clear any old
 * copy of the file, then stream the body through DownloadSubscribe, with updates delivered on the
 * Android main thread. Active calls are kept per URL so cancel can abort one; DownloadSubscribe
 * registers its call before executing and removes it after a full write.
 */
package com.selvelix.erp.utils.download

import com.selvelix.lib_base.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadManager {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS).build()

    private val newCalls: HashMap<String, Call> = HashMap<String, Call>()

    @JvmStatic
    fun download(url: String, observer: Observer<DownloadInfo>) {
        // Because of subscribeOn(io), this blocking length probe and the later file work run off
        // the main thread.
        val info: Observable<DownloadInfo> = Observable.just(url).flatMap { link -> Observable.just(DownloadManager.createDownloadInfo(link)) }
        info.map { downloadInfo -> DownloadManager.createNewFile(downloadInfo) }.flatMap { downloadInfo -> Observable.create(DownloadSubscribe(downloadInfo)) }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer)
    }

    @JvmStatic
    fun cancel(url: String) {
        val newCall = newCalls.get(url) ?: return
        newCall.cancel()
        newCalls.remove(url)
    }

    @JvmStatic
    fun addNewCall(url: String, call: Call) {
        if (newCalls.containsKey(url)) {
            // A new call for the same URL aborts the earlier one first.
            cancel(url)
        }
        newCalls.put(url, call)
    }

    @JvmStatic
    fun removeNewCall(url: String) {
        newCalls.remove(url)
    }

    fun createDownloadInfo(url: String): DownloadInfo {
        // The name keeps the leading slash, e.g. .../app.apk gives /app.apk, which File(dir, name)
        // still places inside dir.
        val name = url.substring(url.lastIndexOf("/"))
        val downloadInfo = DownloadInfo(url, 0L, 0L, name)
        downloadInfo.total = DownloadManager.getContentLength(url)
        return downloadInfo
    }

    private fun createNewFile(info: DownloadInfo): DownloadInfo {
        val directory = File(AppUtils.getAppExternalFilesDir()!!)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, info.fileName)
        if (file.exists()) {
            // Old copies are removed because DownloadSubscribe appends to the file starting from
            // downloadLength 0.
            file.delete()
        }
        return info
    }

    // Returns -1 when the length is unknown or the request fails
    private fun getContentLength(url: String): Long {
        val request = Request.Builder().url(url).method("GET", null).build()
        try {
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val contentLength = response.body?.contentLength() ?: 0L
                response.close()
                // A missing body or zero length is also reported as -1.
                return if (contentLength == 0L) -1L else contentLength
            }
            response.close()
        } catch (ignore: Exception) {
        }
        return -1L
    }

}
