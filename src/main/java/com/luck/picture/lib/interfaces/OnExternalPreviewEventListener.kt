/*
 * Callbacks from an external media preview. Each has a default body, so implementers override only
 * what they need, and the long-press download hook returns true unless overridden.
 */
package com.luck.picture.lib.interfaces

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

interface OnExternalPreviewEventListener {

    fun onPreviewDelete(position: Int){}

    fun onPreviewChanged(changedLocalMedias: ArrayList<LocalMedia>){}

    fun onPreviewDelete(localMedia: LocalMedia?) {}

    fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return true
    }

    fun onPreviewDelete(deleteLocalMedias: ArrayList<LocalMedia>){}
}
