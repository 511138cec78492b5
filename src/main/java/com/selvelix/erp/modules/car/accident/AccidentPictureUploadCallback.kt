/*
 * Ties an image upload to the accident fragment. A loading indicator shows from start until
 * success or failure. On success, each uploaded file's path goes through watermark handling and is
 * then handed to the fragment.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.StringUtils
import com.luck.picture.lib.entity.LocalMedia

class AccidentPictureUploadCallback(private val fragment: AccidentFragment) : OssUploadCallback() {

    override fun uploadStart() {
        super.uploadStart()
        fragment.showProgressLoading()
    }

    override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
        super.uploadSuccess(uploadUrls)
        fragment.hideProgressLoading()
        uploadUrls.forEach {
            fragment.resetImages(StringUtils.handleImageUrlAddWaterMark(it.path, false))
        }
        // The change is signalled once after all images, not once per image.
        fragment.postServiceChanged()
    }

    override fun uploadFail(message: String?) {
        super.uploadFail(message)
        fragment.hideProgressLoading()
    }
}
