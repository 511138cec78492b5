/*
 * Downloads the app's release APK through DownloadManager, forwarding progress, completion and
 * errors to an OnDownloadApkListener, and later hands the saved file to the system installer. The
 * URL comes from the configured server when its system property is set.
 */
package com.selvelix.erp.utils.download

import android.content.Context
import com.selvelix.lib_base.utils.AppUtils
import com.selvelix.lib_base.utils.EConfigs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File

object InstallPackageDownloader {

    // On the server that erp.server names, the package its update config (files/app/update.json) names
    private val downloadApkUrl = System.getProperty(EConfigs.SERVER_PROPERTY)?.let { EConfigs.BASE_URL + "files/app/android/app-release.apk" }
        ?: "https://downloads.example/app/android/app-release.apk"

    /**
     * Holds the subscription from the latest downloadApk call so cancelDownloadApk can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Derived the same way as DownloadManager.createDownloadInfo, so installApk opens the file the
     * download wrote.
     */
    private val fileName: String
        get() {
            val url = downloadApkUrl
            return url.substring(url.lastIndexOf("/"))
        }

    @JvmStatic
    fun downloadApk(listener: OnDownloadApkListener) {
        DownloadManager.download(downloadApkUrl, object : Observer<DownloadInfo> {

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(downloadInfo: DownloadInfo) {
                listener.onProcess(downloadInfo.process)
            }

            override fun onComplete() {
                listener.onDownloadFinished()
            }

            override fun onError(e: Throwable) {
                listener.onDownloadFailure(e.message)
            }

        })
    }

    @JvmStatic
    fun installApk(context: Context?) {
        // A null context makes this a no-op.
        val ctx = context ?: return
        val apkFile = File(AppUtils.getAppExternalFilesDir(), fileName)
        AppUtils.installApkFile(ctx, apkFile)
    }

    @JvmStatic
    fun cancelDownloadApk() {
        // Disposing stops delivery to the listener; cancelling the call aborts the HTTP transfer
        // itself.
        disposable?.dispose()
        DownloadManager.cancel(downloadApkUrl)
    }


}
