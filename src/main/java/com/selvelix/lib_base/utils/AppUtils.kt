/*
 * Static helpers for the application context, app and device facts, the clipboard and APK install.
 * Most of them return "" instead of null or an exception. getContext throws until
 * BaseApplication.instance is set, and getUMChannel and getAppExternalFilesDir call it, so they
 * throw then too.
 */
package com.selvelix.lib_base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.selvelix.lib_base.base.BaseApplication
import java.io.File

/**
 * The application context and facts about the app and the device.
 */
object AppUtils {

    @JvmStatic
    fun getContext(): Context = BaseApplication.instance
        ?: throw IllegalStateException("the application has not been created yet")

    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        val ctx = context ?: return ""
        return try {
            // The version name may be null; a package that cannot be found also gives "".
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getMANUFACTURER(): String = Build.MANUFACTURER ?: ""

    /** The channel named by the manifest's UMENG_CHANNEL meta-data, "channel_01" without it. */
    @JvmStatic
    fun getUMChannel(): String {
        val ctx = getContext()
        return try {
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest has no meta-data; toString turns a numeric value
            // into text.
            info.metaData?.get("UMENG_CHANNEL")?.toString() ?: "channel_01"
        } catch (e: PackageManager.NameNotFoundException) {
            "channel_01"
        }
    }

    /** The app's external files folder (the internal one when there is no external storage). */
    @JvmStatic
    fun getAppExternalFilesDir(): String? {
        val ctx = getContext()
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // folder is used.
        return (ctx.getExternalFilesDir(null) ?: ctx.filesDir)?.absolutePath
    }

    @JvmStatic
    fun copy2clipboard(context: Context?, text: String?) {
        val ctx = context ?: return
        val manager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is copied as an empty string, with no clip label.
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /** Opens the system installer for a downloaded APK. */
    @JvmStatic
    fun installApkFile(context: Context?, file: File) {
        val ctx = context ?: return
        if (!file.exists()) return
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        // The read grant lets the installer open the content URI; NEW_TASK lets a non-activity
        // context start it.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ctx.startActivity(intent)
    }
}
