/*
 * Turns a warranty-card bitmap into a PNG file in the app's internal files directory and uploads
 * it through OssUploadUtils under "warrantySurfaceImages". saveBitmapToFile shows a progress
 * loader, encodes and writes the file on the IO dispatcher, then returns to the main thread and
 * either hides the loader or calls uploadFileToOss. A successful upload with a non-empty path
 * finishes the screen with the URL. serviceDto supplies the file name, so it should be set before
 * saving.
 */
package com.selvelix.erp.modules.spray.warraycard

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.lib_base.utils.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WarrayCardViewModel : BaseViewModel<ErpRepository>() {
    //服务单
    var serviceDto: ServiceDto ?= null

    fun saveBitmapToFile(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.Main) {
            // The loader is hidden here only when no file was produced; otherwise the upload
            // callbacks are responsible for hiding it.
            showProgressLoading()
            val file = withContext (Dispatchers.IO) {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val byteArray = baos.toByteArray()
                if (byteArray.isNotEmpty()) {
                    val fileName = (serviceDto?.serialNo ?: System.currentTimeMillis().toString()) + ".png"
                    val file = File(AppUtils.getContext().filesDir, fileName)
                    // Deleting any existing file with the same name makes a re-save for the same
                    // serial number overwrite the earlier image.
                    if (file.exists()) {
                        file.delete()
                    }

                    try {
                        FileOutputStream(file).use { fos ->
                            fos.write(byteArray)
                        }
                        file
                    } catch (e: IOException) {
                        // A write failure yields null, which only hides the loader and shows no
                        // message.
                        null
                    }
                } else {
                    null
                }
            }

            if (file == null) {
                hideProgressLoading()
            } else {
                uploadFileToOss(file)
            }
        }
    }

    private fun uploadFileToOss(file: File) {
        OssUploadUtils.getInstance().uploadImages(mutableListOf(file), object : OssUploadCallback() {
            override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                super.uploadSuccess(alreadyUploadImages)
                // Only the first uploaded item's path is used as the result; an empty list gives
                // null and the failure toast.
                val url = alreadyUploadImages.firstOrNull()?.path
                hideProgressLoading()
                if (!url.isNullOrEmpty()) {
                    // Closes the screen and returns the URL under the key "url".
                    finish(Bundle().apply {
                        putString("url", url)
                    })
                } else {
                    showShort("质保卡保存失败")
                }
            }

            override fun uploadSuccess(uploadUrl: String) {
                super.uploadSuccess(uploadUrl)

                showShort("质保卡保存失败")
            }

            override fun uploadFail(message: String?) {
                super.uploadFail(message)
                hideProgressLoading()
            }
        }, "warrantySurfaceImages")

    }
}
