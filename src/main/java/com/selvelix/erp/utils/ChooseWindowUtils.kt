/*
 * Builds list popups for picking an action and hands the tapped item to the caller's listener.
 * Each helper does nothing and returns null when the context is null. Otherwise it feeds a title
 * and an item list into ChooseListPopupWindow.Builder, or into MultiChoosePopupWindow.Builder for
 * multi-select. The helpers differ in how far they go: show displays the popup, create returns it
 * unshown, and build returns the builder itself. createPictureSelector adds fixed photo actions
 * that open the camera or the gallery through the given launcher.
 */
package com.selvelix.erp.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selvelix.erp.R
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.erp.view.MultiChoosePopupWindow
import com.selvelix.erp.view.MultiChooseSaveLisenter
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

class ChooseWindowUtils {
    companion object {

        @JvmStatic
        fun <T> show(context: Context?,
                     title: String? = ResUtils.getString(R.string.operation),
                     data: ArrayList<T>,
                     callback: ChooseListPopupWindow.ChooseItemClickLisenter<T>){
            // A null context skips the popup entirely, so the callback is never reached. A null
            // title becomes an empty string.
            context?.let {
                ChooseListPopupWindow.Builder<T>(it)
                    .setTitle(title ?: "")
                    .setList(data)
                    .setItemClickLisenter { item ->
                        callback?.clickItem(item)
                    }.create().show()
            }
        }

        @JvmStatic
        fun <T> create(context: Context?,
                       title: String? = ResUtils.getString(R.string.operation),
                       data: List<T>? = arrayListOf(),
                       callback: ChooseListPopupWindow.ChooseItemClickLisenter<T>): ChooseListPopupWindow? {
            // An ArrayList is passed through as it is, and any other list is copied into a new
            // ArrayList. A null list stays null. The popup is created but not shown, so the caller
            // decides when to display it.
            return context?.let {
                ChooseListPopupWindow.Builder<T>(it)
                    .setTitle(title ?: "")
                    .setList(data as? ArrayList<T> ?: data?.let { list -> ArrayList(list) })
                    .setItemClickLisenter { item ->
                        callback?.clickItem(item)
                    }.create()
            }
        }

        @JvmStatic
        fun <T> build(context: Context?,
                       title: String = ResUtils.getString(R.string.operation),
                       data: ArrayList<T> = arrayListOf(),
                       callback: ChooseListPopupWindow.ChooseItemClickLisenter<T>)
        : ChooseListPopupWindow.Builder<T>? {
            // Stops before create() so callers can keep configuring the builder. Unlike in show
            // and create, the title and list here are non-null.
            return context?.let {
                ChooseListPopupWindow.Builder<T>(it)
                    .setTitle(title)
                    .setList(data)
                    .setItemClickLisenter { item ->
                        callback?.clickItem(item)
                    }
            }
        }

        /**
         * 创建相册选择器弹窗
         */
        @JvmStatic
        fun createPictureSelector(
            mContext: Context?,
            chooseMode: Int = SelectMimeType.ofImage(),
            selectMode: Int = SelectModeConfig.SINGLE,
            isDirectReturenSingle: Boolean = true,
            isWithVideoWithImage: Boolean = false,
            maxSelectNum: Int = 1,
            launcher: ActivityResultLauncher<Intent>,
            callback: ChooseListPopupWindow.ChooseItemClickLisenter<String>? = null,
            openClickSound: Boolean = false,
            openCamera: Boolean = false
        ): ChooseListPopupWindow? {
            // openCamera shows the camera tile inside the gallery; openClickSound is accepted for
            // the callers that pass it, and the gallery keeps its click sound off.
            return mContext?.let {
                val mTitle = "图片选择"
                ChooseListPopupWindow.Builder<String>(it)
                    .setTitle(mTitle)
                    .setList(
                        arrayListOf(
                            ResUtils.getString(R.string.take_photo),
                            ResUtils.getString(R.string.choose_image),
                            ResUtils.getString(R.string.cancel)
                        )
                    ).setItemClickLisenter { item ->
                        callback?.clickItem(item)
                        // The caller's callback runs first for every item, cancel included. The
                        // item is then matched by comparing its text with the same string
                        // resources used to build the list. Cancel matches neither branch, so it
                        // launches nothing.
                        when {
                            // Camera capture uses only the media type and the launcher. The
                            // selection mode, count limit and video options apply only to the
                            // gallery branch.
                            item == ResUtils.getString(R.string.take_photo) -> PictureSelectorUtils.openCamera(
                                mContext,
                                chooseMode,
                                launcher
                            )

                            item == ResUtils.getString(R.string.choose_image) -> PictureSelectorUtils.openGallery(
                                mContext,
                                chooseMode,
                                selectMode,
                                isDirectReturenSingle,
                                maxSelectNum,
                                isWithSelectVideoImage = isWithVideoWithImage,
                                isDisplayCamera = openCamera,
                                launcher = launcher
                            )
                        }
                    }.create()
            }
        }

        /**
         * 创建多选弹窗
         */
        @JvmStatic
        fun <T :MultiChooseItemType> createMulti(
            context: Context?,
            title: String? = "操作",
            list: ArrayList<T> = arrayListOf(),
            callback: MultiChooseSaveLisenter<T>): MultiChoosePopupWindow? {
            // The title is handed over as given, so a null title reaches the builder unchanged
            // instead of becoming an empty string.
            return context?.let {
                MultiChoosePopupWindow.Builder<T>(it)
                    .setTitle(title)
                    .setList(list)
                    .onSaveLisenter(callback)
                    .create()
            }
        }

    }

}
