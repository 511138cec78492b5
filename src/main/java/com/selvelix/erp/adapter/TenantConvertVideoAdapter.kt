/*
 * Shows tenant-conversion files as cards sized to fit two across the screen. A video URL gets a
 * rounded, center-cropped snapshot thumbnail and a video badge. Other files show only their name
 * with a cleared image.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.GuangXuanFileDto
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.config.PictureMimeType

class TenantConvertVideoAdapter : BaseQuickAdapter<GuangXuanFileDto, BaseViewHolder>(R.layout.item_guang_xuan_layout) {
    /**
     * For example, on a 1080px screen where 26dp is 78px, the width is 540 - 78 = 462px and the
     * height is 462 / 4 * 3 = 346px.
     */
    private val imageWidth = (ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(26f)).toInt()
    private val imageHeight = (imageWidth / 4f * 3).toInt()

    override fun convert(holder: BaseViewHolder, item: GuangXuanFileDto) {
        holder.setText(R.id.tvFileName, item.fileName.toString())
        // Video detection looks only at the URL.
        val isVideo = PictureMimeType.isUrlHasVideo(item.fileUrl)
        holder.setGone(R.id.ivVideoType, !isVideo)
        holder.getViewOrNull<ImageView>(R.id.imageView)?.let {
            // Non-video items load nothing; the image view is cleared.
            if (isVideo) {
                // Thumbnail is a frame snapshot taken from the video by the OSS image service
                Glide.with(it.context)
                    .asDrawable()
                    .load(item.fileUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg")
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f).toInt()))
                    .override(imageWidth, imageHeight)
                    .into(it)
            } else {
                // Clearing cancels any pending load on a recycled view, so a non-video row never
                // keeps an earlier row's thumbnail.
                Glide.with(it.context).clear(it)
            }
        }
    }
}
