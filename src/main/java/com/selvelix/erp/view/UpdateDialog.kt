/*
 * Builds a non-cancelable update prompt whose button downloads and installs a new APK. The Builder
 * collects context and message, and create wires the button through a small state machine kept in
 * the button's own label: waiting, downloading, downloaded, failed. Download callbacks are posted
 * onto the progress bar so UI changes run on the main thread, and dismissing the dialog cancels
 * the downloader.
 */
package com.selvelix.erp.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.selvelix.erp.R
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.utils.download.InstallPackageDownloader
import com.selvelix.erp.utils.download.OnDownloadApkListener
import com.selvelix.lib_base.utils.AppUtils

import java.io.File

class UpdateDialog(context: Context) : Dialog(context, R.style.CustomDialogStyle) {
    class Builder {
        private var message: String? = null
        private var path: String? = null
        var mContext: Context? = null
        /**
         * Belongs to the Builder, not the dialog, so dialogs created from one Builder share it;
         * while true it blocks the close button.
         */
        var downloading = false

        /**
         * These labels double as state: the click handler compares the button text with DOWNLOADED
         * to decide between installing and downloading.
         */
        companion object {
            const val DOWNLOAD_FAIL = "下载失败，重新下载"
            const val WAIT_DOWNLOAD = "立即更新"
            const val DOWNLOADING = "下载中"
            const val DOWNLOADED = "下载完成"
        }

        fun init(context: Context?): Builder {
            this.mContext = context
            return this
        }

        fun setMessage(msg: String?): Builder {
            this.message = msg
            return this
        }

        fun setPath(path: String?): Builder {
            this.path = path
            return this
        }

        fun create(isForce: Boolean = false): UpdateDialog? {
            val context = mContext ?: return null
            val dialog = UpdateDialog(context)
            dialog.setContentView(R.layout.layout_update)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.tvContent).text = message

            val pb = dialog.findViewById<ProgressBar>(R.id.tvProcessing)
            val btn = dialog.findViewById<TextView>(R.id.btn)
            btn.visibility = if (path.isNullOrEmpty()) View.GONE else View.VISIBLE
            btn.setOnClickListener {
                // Once progress reached 100 the label reads DOWNLOADED, so a later tap installs
                // the existing file instead of downloading again.
                if (btn.text.toString() == DOWNLOADED) {
                    AppUtils.installApkFile(mContext, File(AppUtils.getAppExternalFilesDir(), "enocherp.apk"))
                    return@setOnClickListener
                }
                downloading = true
                btn.isEnabled = !downloading
                btn.text = DOWNLOADING
                pb.visibility = View.VISIBLE
                InstallPackageDownloader.downloadApk(object : OnDownloadApkListener {
                    override fun onProcess(process: Int) {
                        pb.post {
                            pb.progress = process
                            // Any value below 100 keeps the button disabled; reaching 100
                            // re-enables it for the install tap.
                            downloading = process != 100
                            btn.isEnabled = !downloading
                            btn.text = if (downloading) DOWNLOADING else DOWNLOADED
                        }

                    }

                    override fun onDownloadFinished() {
                        pb.post {
                            AppUtils.installApkFile(mContext, File(AppUtils.getAppExternalFilesDir(), "enocherp.apk"))

                        }
                    }

                    override fun onDownloadFailure(error: String?) {
                        pb.post {
                            // Re-enables the button with the failure label, which does not equal
                            // DOWNLOADED, so the next tap starts a fresh download.
                            downloading = false
                            btn.isEnabled = true
                            btn.text = DOWNLOAD_FAIL
                        }
                    }

                })
            }
            val close = dialog.findViewById<ImageView>(R.id.ivClose)
            // A forced update hides the close button; with cancel and outside touch disabled, the
            // user cannot leave the dialog through the UI.
            close.visibility = if (isForce) View.GONE else View.VISIBLE
            close.setOnClickListener {
                if (downloading) {
                    ToastUtils.showToast("当前正在下载，请稍后关闭")
                    return@setOnClickListener
                }
                InstallPackageDownloader.cancelDownloadApk()
                dialog.dismiss()
            }
            // Also cancels when the dialog is dismissed from code, not only through the close
            // button.
            dialog.setOnDismissListener {
                InstallPackageDownloader.cancelDownloadApk()
            }
            return dialog
        }
    }
}
