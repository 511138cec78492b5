/*
 * Binds a LocalMedia into a tag row. It loads the media's path as a rounded, centre-cropped image
 * and copies the tag and remark into TagView widgets. isShowRemark is read on every bind, so
 * changing it affects rows bound after the change.
 */
package com.luck.picture.lib.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.widget.TagView

class PictureTagAdapter(var isShowRemark: Boolean) :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_picture_tag_layout) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // No Glide load is started when availablePath is null.
        item.availablePath?.let {
            Glide.with(context)
                    .load(it)
                    .transform(
                            CenterCrop(),
                            RoundedCorners(DensityUtil.dip2px(context, 4f))
                    )
                    .into(holder.getView<ImageView>(R.id.ivImage))
        }
        holder.getView<TagView>(R.id.tagView).mTag = item.getmTag()

        // The badge is hidden for images, so it shows for any mime type isHasImage rejects.
        holder.setGone(
                R.id.ivVideoType,
                PictureMimeType.isHasImage(item.mimeType)
        )
        holder.setGone(
                R.id.tvRemark,
                !isShowRemark
        )

        // The remark is copied even while its view is hidden, so it is already set if isShowRemark
        // is later turned on.
        holder.getView<TagView>(R.id.tvRemark).mTag = item.remark
    }
}
