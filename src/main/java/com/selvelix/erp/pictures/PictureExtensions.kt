package com.selvelix.erp.pictures

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.selvelix.erp.R
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.pictures.selector.CustomPictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils

fun newLocalMedia(url: String?): LocalMedia {
    return LocalMedia().also {
        it.path = url
        // The type comes only from the URL: video URLs get "video/mp4" and everything else gets
        // "image/jpeg".
        it.mimeType = if (PictureMimeType.isUrlHasVideo(url)) "video/mp4" else "image/jpeg"
    }
}

fun PictureSelectionModel.launchToCustom(
    launcher: ActivityResultLauncher<Intent>?,
    addType: String?
) {
    // Repeated taps inside the debounce window are ignored without any feedback.
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    val activity = selector.activity ?: throw NullPointerException("Activity cannot be null")
    launcher ?: throw NullPointerException("ActivityResultLauncher cannot be null")
    // The result comes back through the launcher's activity result, not through a listener.
    selectionConfig.isResultListenerBack = false
    selectionConfig.isActivityResultBack = true
    // An image engine is required for every mode except audio.
    if (selectionConfig.imageEngine == null && selectionConfig.chooseMode != SelectMimeType.ofAudio()) {
        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
    }
    val intent = Intent(activity, CustomPictureSelectorSupporterActivity::class.java)
        .putExtra("type", addType)

    launcher.launch(intent)
    // Called after launch so that it applies to the opening transition.
    activity.overridePendingTransition(
        selectionConfig.selectorStyle.windowAnimationStyle.activityEnterAnimation,
        R.anim.ps_anim_fade_in
    )
}

fun PictureSelectionPreviewModel.launchToCustom(
    currentPosition: Int,
    isDisplayDelete: Boolean,
    list: List<LocalMedia>,
    previewType: String?,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    val activity = selector.activity
        ?: throw NullPointerException("Activity cannot be null")
    if (selectionConfig.imageEngine == null && selectionConfig.chooseMode != SelectMimeType.ofAudio()) {
        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
    }
    // An empty list throws. currentPosition is never checked against the size.
    if (list.size == 0) {
        throw NullPointerException("preview data is null")
    }
    val intent = Intent(activity, PictureExternalPreviewActivity::class.java)
    // The cast throws ClassCastException unless the caller passes an ArrayList.
    selectionConfig.addSelectedPreviewResult(list as ArrayList<LocalMedia>)
    // These extra keys must match the names the preview activity reads.
    intent.putExtra("com.luck.picture.lib.external_preview", true)
    intent.putExtra("com.luck.picture.lib.mode_type_source", 2)
    intent.putExtra("com.luck.picture.lib.current_preview_position", currentPosition)
    intent.putExtra("com.luck.picture.lib.external_preview_display_delete", isDisplayDelete)
    intent.putExtra("type", previewType)
    val fragment = selector.fragment
    // Without a launcher, the fragment is the starting host when one is set, and no result comes
    // back.
    if (launcher == null) {
        if (fragment != null) {
            fragment.startActivity(intent)
        } else {
            activity.startActivity(intent)
        }
    } else {
        launcher.launch(intent)
    }
    // The zoom effect uses a fade instead of the style's enter animation.
    if (selectionConfig.isPreviewZoomEffect) {
        activity.overridePendingTransition(
            R.anim.ps_anim_fade_in,
            R.anim.ps_anim_fade_in
        )
    } else {
        activity.overridePendingTransition(
            selectionConfig.selectorStyle.windowAnimationStyle.activityEnterAnimation,
            R.anim.ps_anim_fade_in
        )
    }

}
