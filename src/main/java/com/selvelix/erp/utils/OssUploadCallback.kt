/*
 * Base upload listener whose hooks do nothing by default. The batch uploadSuccess and uploadFail
 * both delete the picture cache, show failure toasts and clear OssUploadUtils. Subclasses that
 * override them must call super to keep that cleanup.
 */
package com.selvelix.erp.utils

import com.selvelix.lib_base.base.BaseApplication
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.PictureCacheManager

open class OssUploadCallback {
    open fun uploadStart() {

    }

    open fun uploadProgress(successCount: Int, totalCount: Int) {

    }

    open fun uploadSuccess(alreadyUploadImages: List<LocalMedia>, totalCount: Int) {
        BaseApplication.instance?.run {
            PictureCacheManager.deleteAllCacheDirFile(this)
        }
        // An empty list means every item failed. A size different from totalCount means only some
        // failed, and a full match shows no toast.
        if (alreadyUploadImages.isEmpty()) {
            // 全部失败
            ToastUtils.showToast("上传失败")
        } else if (alreadyUploadImages.size != totalCount) {
            // 部分失败
            ToastUtils.showToast("部分上传失败")
        }
        OssUploadUtils.getInstance().clear()
        // Hands the list on to the single-argument hook, which is the one subclasses usually
        // override.
        uploadSuccess(alreadyUploadImages)
    }

    open fun uploadSuccess(uploadUrl: String) {

    }

    open fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {

    }

    open fun uploadFail(message: String? = null) {
        BaseApplication.instance?.run {
            PictureCacheManager.deleteAllCacheDirFile(this)
        }
        // Shows the given message, or a generic failure toast when it is null or empty.
        if(!message.isNullOrEmpty()){
            ToastUtils.showToast(message)
        }else{
            ToastUtils.showToast("上传失败")
        }
        OssUploadUtils.getInstance().clear()
    }
}
