/*
 * Binds a video preview page, refreshing the tag label each time the base holder loads the video's
 * cover image.
 */
package com.selvelix.erp.pictures.preview02

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.selvelix.erp.R
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.pictures.getmTag

class CustomPreviewVideoViewHolder(itemView: View) :
    PreviewVideoHolder(itemView) {

    /**
     * Each id must exist in the video layout, or construction fails.
     */
    private val tagView:TextView = itemView.findViewById(R.id.tagView)
    private val tvCreateTime:TextView = itemView.findViewById(R.id.tvCreateTime)
    private val rlRemark:ViewGroup = itemView.findViewById(R.id.rlRemark)
    private val etRemark:EditText = itemView.findViewById(R.id.etRemark)

    override fun loadImage(media: LocalMedia?, maxWidth: Int, maxHeight: Int) {
        super.loadImage(media, maxWidth, maxHeight)
        // Runs after super so the label follows the cover load; a null or empty tag gives the
        // placeholder.
        tagView.text = if(media?.getmTag().isNullOrEmpty()) "添加标签" else "# ${media?.getmTag()}"
    }
}
