/*
 * Drives the upload progress dialog of an OrderDetailFragment through the OSS upload steps, then
 * turns the uploaded images into ServiceVehicleImgUrlDto records for the fragment's presenter.
 * uploadStart sizes and shows the dialog, uploadProgress moves it forward, and uploadSuccess or
 * uploadFail dismiss it.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.pictures.getmTag
import com.selvelix.erp.pictures.remark
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.luck.picture.lib.entity.LocalMedia
import java.util.Calendar

/**
 * OSS Callback
 *
 */
class AddPictureUploadCallback(private val fragment: OrderDetailFragment,
                               private val list: ArrayList<LocalMedia>) : OssUploadCallback() {

    override fun uploadStart() {
        super.uploadStart()
        // Max is the number of selected media, so the bar is full once each of them is counted;
        // for example, three images give max 3.
        fragment.uploadProgressDialog?.max = list.size
        fragment.uploadProgressDialog?.show()
    }

    override fun uploadProgress(successCount: Int, totalCount: Int) {
        super.uploadProgress(successCount, totalCount)
        fragment.uploadProgressDialog?.setProgress(successCount)
    }

    override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
        super.uploadSuccess(alreadyUploadImages)
        fragment.uploadProgressDialog?.dismiss()
        // The dialog is already dismissed, so an empty result just ends here with nothing sent.
        if (alreadyUploadImages.isEmpty()) {
            return
        }
        // All records in one batch share this single timestamp.
        val time = DatesUtils.getIso8601DateFormat(Calendar.getInstance())
        val list = alreadyUploadImages.map {
            // The lookup type chosen before the gallery opened is stamped onto every record.
            ServiceVehicleImgUrlDto(location = it.path, lookupDto = fragment.selectedLookupDto, uploadDate = time,
                    tag = it.getmTag(), remark = it.remark, status = 1)
        }
        fragment.mPresenter.putServiceImages(fragment.serviceDto?.id, list)
    }

    override fun uploadFail(message: String?) {
        super.uploadFail(message)
        fragment.uploadProgressDialog?.dismiss()
    }
}
