/*
 * Supplies the preview pager with app-specific page holders. getItemViewType sorts each item by
 * MIME type into a video or image code, and onCreateViewHolder builds the matching custom holder
 * from its own layout. The fragment installs this adapter through createAdapter, so base binding
 * is kept.
 */
package com.selvelix.erp.pictures.preview02

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.luck.picture.lib.adapter.PicturePreviewAdapter
import com.luck.picture.lib.adapter.holder.BasePreviewHolder
import com.luck.picture.lib.config.PictureMimeType

class CustomPicturePreviewAdapter : PicturePreviewAdapter() {
    companion object {
        /**
         * View-type codes shared by getItemViewType and onCreateViewHolder; both must use these
         * same values.
         */
        const val CUSTOME_TYPE_VIDEO = 100
        const val CUSTOME_TYPE_IMAGE = 101
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePreviewHolder {
        return when (viewType) {
            CUSTOME_TYPE_VIDEO -> CustomPreviewVideoViewHolder(
                generateView(
                    parent,
                    R.layout.ps_cutsom_preview_video
                )
            )
            CUSTOME_TYPE_IMAGE -> CustomPreviewImageViewHolder(
                generateView(
                    parent,
                    R.layout.ps_custom_preview_image
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (PictureMimeType.isHasVideo(getItem(position).mimeType)) CUSTOME_TYPE_VIDEO else CUSTOME_TYPE_IMAGE
    }

    /**
     * attachToRoot is false because the pager's RecyclerView attaches each holder's view itself.
     */
    private fun generateView(viewGroup: ViewGroup, resource: Int): View {
        return LayoutInflater.from(viewGroup.context).inflate(resource, viewGroup, false)
    }
}
