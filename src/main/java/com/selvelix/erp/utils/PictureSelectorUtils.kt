/*
 * Opens PictureSelector screens for previewing, capturing photos or video, and picking media from
 * the gallery. It uses the Glide image engine and the sandbox file engine from this package where
 * they apply. Every entry point returns silently when the context is null, so no activity starts
 * and the launcher gets no result. Tag and remark options are forwarded to extension builders from
 * the pictures package. Results come back through the supplied ActivityResultLauncher, or through
 * launchToCustom for the preview and the tagged gallery.
 */
package com.selvelix.erp.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selvelix.erp.pictures.engine.GlideEngine
import com.selvelix.erp.pictures.engine.MeSandboxFileEngine
import com.selvelix.erp.pictures.isCannableEditRemark
import com.selvelix.erp.pictures.isCannableEditeTag
import com.selvelix.erp.pictures.isShowRemark
import com.selvelix.erp.pictures.isShowTag
import com.selvelix.erp.pictures.launchToCustom
import com.selvelix.erp.pictures.lisenter.MeOnCameraInterceptListener
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectMimeType.ofAll
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

/**
 * Holds only static entry points and keeps no state between calls.
 */
class PictureSelectorUtils {

    companion object {

        /**
         * *************************************** 预览 ***********************************************
         */
        @JvmStatic
        @JvmName("openPreview")
        fun openPreview(
            mContext: Context?,
            isDisplayDelete: Boolean = false,
            isShowTag: Boolean = false,
            isCanableEditTag: Boolean = false,
            isShowRemark: Boolean = false,
            isCanableEditRemark: Boolean = false,
            localMedias: List<LocalMedia> = mutableListOf(),
            currentPosition: Int = 0,
            previewType: String? = "",
            previewEventLisenter: OnExternalPreviewEventListener? = null,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // A null context starts nothing, and previewEventLisenter and launcher are never
            // called.
            if (mContext == null) {
                return
            }
            // The preview is windowed rather than full screen, videos autoplay once in the
            // library's own player, and the download action is hidden. The four tag and remark
            // flags are passed through unchanged.
            val selector = PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(GlideEngine.getInstance())
                .isPreviewFullScreenMode(false)
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(false)
                .isUseSystemVideoPlayer(false)
                .isHidePreviewDownload(true)
                .isShowTag(isShowTag)
                .isCannableEditeTag(isCanableEditTag)
                .isShowRemark(isShowRemark)
                .isCannableEditRemark(isCanableEditRemark)
                .setExternalPreviewEventListener(previewEventLisenter)
            // localMedias is passed as an ArrayList. An ArrayList is used as is, and any other
            // List implementation is copied into a new ArrayList.
            selector.launchToCustom(
                mContext,
                currentPosition,
                isDisplayDelete,
                localMedias as? ArrayList<LocalMedia> ?: ArrayList(localMedias),
                previewType,
                launcher
            )
        }

        /*************************************************** end *************************************************************/


        /*************************************************** 拍照 ************************************************************/
        @JvmStatic
        @JvmName("openCamera")
        fun openCamera(
            mContext: Context?,
            chooseMode: Int = ofAll(),
            launcher: ActivityResultLauncher<Intent>
        ) {
            // A null context opens no camera, and launcher receives no result.
            if (mContext == null) {
                return
            }
            // Recording is limited to between 2 and 10 seconds, and chooseMode picks which capture
            // types are offered, with all media types by default. MeOnCameraInterceptListener is
            // set as the camera intercept listener, and the capture is returned to launcher
            // through forResultActivity.
            PictureSelector.create(mContext)
                .openCamera(chooseMode)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setCameraInterceptListener(MeOnCameraInterceptListener())
                .setRecordVideoMaxSecond(10)
                .setRecordVideoMinSecond(2)
                .forResultActivity(launcher)
        }

        /** ***************************************************** 相册 *************************************************************** */
        @JvmStatic
        @JvmName("openGallery")
        fun openGallery(
            mContext: Context?,
            chooseMode: Int = ofAll(),
            selectMode: Int = SelectModeConfig.MULTIPLE,
            isDirectReturenSingle: Boolean = false,
            maxSelectNum: Int = 10,
            selectedData: ArrayList<LocalMedia> = arrayListOf<LocalMedia>(),
            isWithSelectVideoImage: Boolean = true,
            isDisplayCamera: Boolean = false,
            isShowTag: Boolean = false,
            isCanableEditTag: Boolean = false,
            isShowRemark: Boolean = false,
            isCanableEditRemark: Boolean = false,
            isEnterAddPage: Boolean = false,
            addType:String = ServiceVehicleImageUrlType.NA.code,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // With a null context nothing opens. Otherwise the gallery loads in pages and items
            // cannot be previewed before selection. maxSelectNum governs both the overall and the
            // video counts, and the picked items arrive at launcher through forResult.
            if (mContext == null) {
                return
            }
            // Video selection gets the same maxSelectNum as the overall limit, so with the default 10 up
            // to 10 videos can be picked. Files over 20480 and videos over 15 seconds are filtered
            // out, and recording from the gallery camera is capped at 15 seconds to match.
            // selectedData is shown pre-selected.
            PictureSelector.create(mContext)
                .openGallery(chooseMode)
                .setImageEngine(GlideEngine.getInstance())
                .setSelectionMode(selectMode)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(maxSelectNum)
                .setSelectedData(selectedData)
                .setFilterMaxFileSize(20480) // 视频最大 20M
                .setFilterVideoMaxSecond(15)
                .isDirectReturnSingle(isDirectReturenSingle)
                .setSandboxFileEngine(MeSandboxFileEngine())
                // 分页模式
                .isPageStrategy(true)
                // 是否全屏模式
                .isPreviewFullScreenMode(false)
                .isDisplayCamera(isDisplayCamera)
                .isPreviewVideo(false)
                .isPreviewImage(false)
                .isShowTag(isShowTag)
                .isCannableEditeTag(isCanableEditTag)
                .isShowRemark(isShowRemark)
                .isCannableEditRemark(isCanableEditRemark)
                .setRecordVideoMaxSecond(15)
                .isWithSelectVideoImage(isWithSelectVideoImage)
                .forResult(launcher)
        }

    /*************************************************** end *************************************************************/


    /** ***************************************************** 带标签、备注相册 *************************************************************** */
    @JvmStatic
    @JvmName("openGalleryWithTag")
    fun openGalleryWithTag(
        context: Context?,
        maxNum: Int = 10,
        isEditableTag: Boolean = true,
        isShowRemark: Boolean = false,
        isEditableRemark: Boolean,
        selectedData: List<LocalMedia> = emptyList(),
        addType:String = ServiceVehicleImageUrlType.NA.code,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // A null context returns without opening the gallery.
        if (context == null) {
            return
        }
        // Tags are always shown whatever the caller passes, and isEditableTag only decides whether
        // they can be edited. Selection is always multiple over all media types with the camera
        // entry hidden, and the same 20480 size filter and 15-second video filter as in
        // openGallery apply. Unlike openGallery, no separate video limit is set. Launching goes
        // through the launchToCustom extension with context, launcher and addType, and launcher
        // may be null.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.getInstance())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setFilterMaxFileSize(20480)
            .setFilterVideoMaxSecond(15)
            .isPreviewFullScreenMode(false)
            .isPageStrategy(true)
            .setMaxSelectNum(maxNum)
            .isDisplayCamera(false)
            .isShowTag(true)
            .isCannableEditeTag(isEditableTag)
            .isShowRemark(isShowRemark)
            .isCannableEditRemark(isEditableRemark)
            .setSelectedData(selectedData)
            .launchToCustom(context, launcher, addType)
    }
}
}
