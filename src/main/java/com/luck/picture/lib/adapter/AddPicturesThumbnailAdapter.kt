/*
 * Binds one row of the add-pictures thumbnail strip. Type 0 and type 1 items show fixed add icons.
 * Any other type loads its media's path through Glide, centre-cropped with 4dp rounded corners,
 * and shows the video badge only when that media is a video.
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
import com.luck.picture.lib.utils.DensityUtil

class AddPicturesThumbnailAdapter :
        BaseQuickAdapter<ThumbnailBean, BaseViewHolder>(R.layout.item_add_pictures_thumbnail_layout) {

    override fun convert(holder: BaseViewHolder, item: ThumbnailBean) {
        // The badge is hidden first because holders are reused. Only the media branch can show it
        // again, so the icon rows never keep a stale badge.
        holder.setGone(R.id.ivVideoType, true)
        if (item.mType == 0) {
            holder.setImageResource(
                    R.id.imageView,
                    R.drawable.icon_camera_add_tag
            )
        } else if (item.mType == 1) {
            holder.setImageResource(
                    R.id.imageView,
                    R.drawable.icon_ablum_add_tag
            )
        } else {
            Glide.with(context)
                    .load(item.localMedia?.availablePath)
                    .transform(
                            CenterCrop(),
                            RoundedCorners(DensityUtil.dip2px(context, 4f))
                    )
                    .into(holder.getView<ImageView>(R.id.imageView))
            // A media row whose mime type is not video, or whose localMedia is null, keeps the
            // badge hidden.
            holder.setGone(
                    R.id.ivVideoType,
                    !PictureMimeType.isHasVideo(item.localMedia?.mimeType)
            )
        }
    }
}
