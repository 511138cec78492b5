/*
 * Shows each voucher URL as a center-cropped thumbnail with 4 dp rounded corners, plus a video
 * badge only when PictureMimeType recognises the URL as a video.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.config.PictureMimeType

class ReceiptVoucherAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_receipt_voucher_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val secletedPositionIv = holder.getView<ImageView>(R.id.imageView)
        // Glide's frame option is in microseconds, so 1000000 takes the frame at one second for
        // video URLs; memory caching is skipped while the disk cache keeps every variant.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .frame(1000000)
            .centerCrop()
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap; the
        // 4 dp radius is converted to whole pixels.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .asBitmap()
            .transform(
                CenterCrop(),
                RoundedCorners(ScreenUtils.dp2px(4f).toInt())
            )
            .load(item)
            .into(secletedPositionIv)

        // The badge is hidden for URLs that isUrlHasVideo does not match, so image vouchers show
        // only the thumbnail.
        holder.setGone(R.id.ivVideoType, !PictureMimeType.isUrlHasVideo(item))
    }
}
