package com.selvelix.erp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DensityUtil

class AddPicturesThumbnailAdapter : BaseQuickAdapter<ThumbnailBean, BaseViewHolder>(
    R.layout.item_add_pictures_thumbnail_layout, null
){

    override fun convert(holder: BaseViewHolder, item: ThumbnailBean) {
        // 0 and 1 are the fixed "add" tiles for camera and album. Any other type is a picked media
        // item loaded from its local path.
        holder.setGone(R.id.ivVideoType, true)
        if (item.mType == ThumbnailBean.TYPE_CAMAER) {
            holder.setImageResource(R.id.imageView, R.drawable.icon_camera_add_tag)
        } else if (item.mType == ThumbnailBean.TYPE_ABLUM) {
            holder.setImageResource(R.id.imageView, R.drawable.icon_ablum_add_tag)
        } else {
            Glide.with(context)
                .load(item.localMedia?.availablePath)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dip2px(context, 4f))
                )
                .into(holder.getView<ImageView>(R.id.imageView))

            // The video badge shows only when the mime type has video.
            holder.setGone(R.id.ivVideoType, !PictureMimeType.isHasVideo(item.localMedia?.mimeType))
        }
    }
}
