/*
 * Uploads one driver's licence image through OssUploadUtils, passing the string
 * "driverLicencesImages" as the last argument, and forwards the start, success and failure events
 * to the caller's lambdas. On success it takes the path of the first returned LocalMedia and runs
 * it through handleImageUrlAddWaterMark with false. The result, or "" when that gives null, goes
 * to uploadSuccess. If no items come back, the upload is reported through uploadFail instead.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class OssUploadUseCase {
    /**
     * 上传行驶证到OSS
     * @param file 行驶证图片文件
     * @param uploadStart 上传开始回调
     * @param uploadSuccess 上传成功回调，返回图片URL
     * @param uploadFail 上传失败回调
     */
    fun uploadDriverLicenseToOss(
        file: File,
        uploadStart: () -> Unit,
        uploadSuccess: (imageUrl: String) -> Unit,
        uploadFail: () -> Unit,
    ) {
        // 执行OSS上传
        OssUploadUtils.getInstance().uploadImages(
            arrayListOf(file),
            object : OssUploadCallback() {
                override fun uploadStart() {
                    super.uploadStart()
                    uploadStart.invoke()
                }

                override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                    super.uploadSuccess(uploadUrls)
                    // 获取上传成功的图片URL
                    val firstFile = uploadUrls.firstOrNull()
                    // An empty result list counts as failure, so uploadSuccess only receives a URL
                    // derived from an uploaded item.
                    if (firstFile == null) {
                        uploadFail()
                    } else {
                        val imageUrl = firstFile.path
                        uploadSuccess(
                            StringUtils.handleImageUrlAddWaterMark(
                                imageUrl, false
                            ).orEmpty()
                        )
                    }
                }

                // The failure message is dropped, because the caller's uploadFail lambda takes no
                // arguments.
                override fun uploadFail(message: String?) {
                    super.uploadFail(message)
                    uploadFail()
                }
            },
            "driverLicencesImages",
        )
    }
}
