package com.selvelix.erp.utils

import android.content.Context
import com.selvelix.lib_base.utils.AppUtils
import java.io.File

/**
 * Folders for the pictures the camera screens take.
 */
object FileUtils {

    /** The app's picture folder (created when missing); the internal files folder if there is no external storage. */
    @JvmStatic
    fun getOutputDiretory(context: Context): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(base, "camera")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Path of the sandbox folder the picture selector's camera writes to. */
    @JvmStatic
    fun getSandboxCameraOutputPath(): String {
        val dir = File(getOutputDiretory(AppUtils.getContext()), "sandbox")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
