/*
 * Shows picked media as rounded thumbnails with a tag overlay and an optional remark. The
 * isShowRemark flag controls the remark view for every row and can be reassigned later, but a
 * change appears only on rows bound after it.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.pictures.getmTag
import com.selvelix.erp.pictures.remark
import com.selvelix.erp.view.TagView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil

class PictureTagAdapter(var isShowRemark: Boolean) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_picture_tag_layout) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        //加载图片
        item.availablePath?.let {
            Glide.with(context)
                .load(it)
                .transform(CenterCrop(), RoundedCorners(DensityUtil.dip2px(context, 4f)))
                .into(holder.getView<ImageView>(R.id.ivImage))
        }
        holder.getView<TagView>(R.id.tagView).mTag = item.getmTag()

        // The video badge is hidden for image mime types and shown for all others.
        holder.setGone(R.id.ivVideoType, PictureMimeType.isHasImage(item.mimeType))

        holder.setGone(R.id.tvRemark, !isShowRemark)
        holder.getView<TagView>(R.id.tvRemark).mTag = item.remark
    }


}
