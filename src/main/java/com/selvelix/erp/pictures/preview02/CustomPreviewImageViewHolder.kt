/*
 * Binds an image preview page: after the base holder loads the picture, it writes the item's tag
 * into the tag label.
 */
package com.selvelix.erp.pictures.preview02

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.selvelix.erp.R
import com.luck.picture.lib.adapter.holder.PreviewImageHolder
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.pictures.getmTag

class CustomPreviewImageViewHolder(itemView: View) : PreviewImageHolder(itemView) {

    /**
     * Each id must exist in the inflated layout; a missing one fails as the holder is built.
     */
    private val tagView:TextView = itemView.findViewById(R.id.tagView)
    private val tvCreateTime:TextView = itemView.findViewById(R.id.tvCreateTime)
    private val rlRemark:ViewGroup = itemView.findViewById(R.id.rlRemark)
    private val etRemark:EditText = itemView.findViewById(R.id.etRemark)

    override fun bindData(media: LocalMedia?, position: Int) {
        super.bindData(media, position)
        // A null or empty tag shows the placeholder; tag "x" shows "# x".
        tagView.text = if(media?.getmTag().isNullOrEmpty()) "添加标签" else "# ${media?.getmTag()}"
        tagView.setOnClickListener {  }


    }
}
