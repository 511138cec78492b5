/*
 * Extends the PictureSelector library with the app's picture metadata and a custom entry into its
 * selector and preview screens. Values for each media ride inside that LocalMedia's customData
 * JSON. The tag and remark flags for each screen live in a side table keyed by SelectorConfig. The
 * builder extensions write those flags into the config the library created last, so they must be
 * called on a freshly made model before launchToCustom. launchToCustom then reads the same config,
 * checks its preconditions and starts the app's own activity.
 */
package com.selvelix.erp.pictures

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import org.json.JSONObject
import java.util.WeakHashMap

import com.selvelix.erp.R
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.pictures.selector.CustomPictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils

/**
 * The MIME type is guessed from the URL alone: a URL that isUrlHasVideo accepts is marked
 * video/mp4, and anything else, null included, is marked image/jpeg.
 */
fun newLocalMedia(url: String?): LocalMedia {
    return LocalMedia().also {
        it.path = url
        it.mimeType = if (PictureMimeType.isUrlHasVideo(url)) "video/mp4" else "image/jpeg"
    }
}

/**
 * Both functions compile to a static newLocalMedia(String) in the same class, so the extension
 * needs its own JVM name.
 */
@JvmName("newLocalMediaOf")
fun String?.newLocalMedia(): LocalMedia = newLocalMedia(this)

/*
 * The tag, remark, name and group the app gives a picture. The served PictureSelector's LocalMedia
 * has no fields for them, so they are kept as JSON in its spare customData field, which travels
 * with the media through the selector's and the preview's result intents.
 */
private fun LocalMedia.extra(key: String): String? =
    runCatching { JSONObject(customData ?: "{}") }.getOrNull()?.takeIf { it.has(key) && !it.isNull(key) }?.getString(key)

/**
 * Unparsable customData is replaced by a fresh object, so any other keys it held are lost. A null
 * value removes the key, and extra then returns null, as it does for absent keys.
 */
private fun LocalMedia.putExtra(key: String, value: String?) {
    customData = (runCatching { JSONObject(customData ?: "{}") }.getOrNull() ?: JSONObject()).put(key, value).toString()
}

fun LocalMedia.getmTag(): String? = extra("tag")
fun LocalMedia.setmTag(tag: String?) = putExtra("tag", tag)

var LocalMedia.remark: String?
    get() = extra("remark")
    set(value) = putExtra("remark", value)

var LocalMedia.uploadTime: String?
    get() = extra("uploadTime")
    set(value) = putExtra("uploadTime", value)

var LocalMedia.name: String?
    get() = extra("name")
    set(value) = putExtra("name", value)

var LocalMedia.groupName: String?
    get() = extra("groupName")
    set(value) = putExtra("groupName", value)

var LocalMedia.groupCode: String?
    get() = extra("groupCode")
    set(value) = putExtra("groupCode", value)

/** Whether the preview may delete this media; true unless it was set false. */
var LocalMedia.isCanableDelete: Boolean
    get() = extra("canableDelete") != "false"
    set(value) = putExtra("canableDelete", value.toString())

var LocalMedia.canableDelete: Boolean
    get() = isCanableDelete
    /**
     * Without this name the setter would clash with the one for isCanableDelete, since both would
     * compile to setCanableDelete.
     */
    @JvmName("setCanableDeleteValue")
    set(value) {
        isCanableDelete = value
    }

/*
 * The tag and remark options of a selection or preview. The served SelectorConfig has no fields for
 * them, so they are kept beside each config; the selector's and the preview's pages read them from
 * the config that SelectorProviders hands them.
 */
private class TagOptions {
    /**
     * All flags start false, so a config that nobody set up hides the tag and remark and locks
     * them.
     */
    var isShowTag = false
    var isCanableEditeTag = false
    var isShowRemark = false
    var isCanableEditeRemark = false
}

/**
 * Weak keys let an entry go once its config is no longer referenced elsewhere.
 */
private val tagOptions = WeakHashMap<SelectorConfig, TagOptions>()

private val SelectorConfig.options: TagOptions
    get() = synchronized(tagOptions) { tagOptions.getOrPut(this) { TagOptions() } }

var SelectorConfig.isShowTag: Boolean
    get() = options.isShowTag
    set(value) { options.isShowTag = value }

var SelectorConfig.isCanableEditeTag: Boolean
    get() = options.isCanableEditeTag
    set(value) { options.isCanableEditeTag = value }

var SelectorConfig.isShowRemark: Boolean
    get() = options.isShowRemark
    set(value) { options.isShowRemark = value }

var SelectorConfig.isCanableEditeRemark: Boolean
    get() = options.isCanableEditeRemark
    set(value) { options.isCanableEditeRemark = value }

/** The config of the selection or preview being built: each model's constructor queues it last. */
private val buildingConfig: SelectorConfig
    get() = SelectorProviders.getInstance().selectorConfig

/**
 * Each builder returns its model for chaining. The value lands on the last-created config, not on
 * one owned by this model.
 */
fun PictureSelectionModel.isShowTag(show: Boolean) = apply { buildingConfig.isShowTag = show }
fun PictureSelectionModel.isCannableEditeTag(editable: Boolean) = apply { buildingConfig.isCanableEditeTag = editable }
fun PictureSelectionModel.isShowRemark(show: Boolean) = apply { buildingConfig.isShowRemark = show }
fun PictureSelectionModel.isCannableEditRemark(editable: Boolean) = apply { buildingConfig.isCanableEditeRemark = editable }
fun PictureSelectionPreviewModel.isShowTag(show: Boolean) = apply { buildingConfig.isShowTag = show }
fun PictureSelectionPreviewModel.isCannableEditeTag(editable: Boolean) = apply { buildingConfig.isCanableEditeTag = editable }
fun PictureSelectionPreviewModel.isShowRemark(show: Boolean) = apply { buildingConfig.isShowRemark = show }
fun PictureSelectionPreviewModel.isCannableEditRemark(editable: Boolean) = apply { buildingConfig.isCanableEditeRemark = editable }

fun PictureSelectionModel.launchToCustom(
    context: Context,
    launcher: ActivityResultLauncher<Intent>?,
    addType: String?
) {
    // A second click in quick succession is dropped with no result and no error.
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    val activity = context as? Activity ?: throw NullPointerException("Activity cannot be null")
    val selectionConfig = buildingConfig
    launcher ?: throw NullPointerException("ActivityResultLauncher cannot be null")
    // The result comes back through the launcher's activity result rather than a listener. The
    // launcher, an Activity context and, except in audio mode, an image engine are required, or a
    // NullPointerException is thrown.
    selectionConfig.isResultListenerBack = false
    selectionConfig.isActivityResultBack = true
    if (selectionConfig.imageEngine == null && selectionConfig.chooseMode != SelectMimeType.ofAudio()) {
        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
    }
    val intent = Intent(activity, CustomPictureSelectorSupporterActivity::class.java)
        .putExtra("type", addType)

    launcher.launch(intent)
    // The enter animation comes from the config's window style and is applied right after the
    // launch.
    activity.overridePendingTransition(
        selectionConfig.selectorStyle.windowAnimationStyle.activityEnterAnimation,
        R.anim.ps_anim_fade_in
    )
}

fun PictureSelectionPreviewModel.launchToCustom(
    context: Context,
    currentPosition: Int,
    isDisplayDelete: Boolean,
    list: List<LocalMedia>,
    previewType: String?,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    val activity = context as? Activity
        ?: throw NullPointerException("Activity cannot be null")
    val selectionConfig = buildingConfig
    if (selectionConfig.imageEngine == null && selectionConfig.chooseMode != SelectMimeType.ofAudio()) {
        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
    }
    // An empty list is rejected before anything is queued on the config.
    if (list.size == 0) {
        throw NullPointerException("preview data is null")
    }
    val intent = Intent(activity, PictureExternalPreviewActivity::class.java)
    // The media travel through the config, not the intent, and the cast means callers must pass an
    // ArrayList.
    selectionConfig.addSelectedPreviewResult(list as ArrayList<LocalMedia>)
    intent.putExtra("com.luck.picture.lib.external_preview", true)
    intent.putExtra("com.luck.picture.lib.mode_type_source", 2)
    intent.putExtra("com.luck.picture.lib.current_preview_position", currentPosition)
    intent.putExtra("com.luck.picture.lib.external_preview_display_delete", isDisplayDelete)
    intent.putExtra("type", previewType)
    // Without a launcher no result comes back.
    if (launcher == null) {
        activity.startActivity(intent)
    } else {
        launcher.launch(intent)
    }
    // With the zoom effect, both the entering and the leaving page use the fade animation;
    // otherwise the style's enter animation is used.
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
