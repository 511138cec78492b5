/*
 * Shows a customer's images in sections. Header rows print the section name. Item rows show the
 * image title and either a rounded Glide image or a placeholder, depending on whether imageUrl is
 * present. The 车身图片 header also gets a smaller grey suffix stating a ten-image limit.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.CustomerImagesEntity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.utils.ScreenUtils

class CustomerImagesAdapter : BaseSectionQuickAdapter<CustomerImagesEntity, BaseViewHolder>(R.layout.item_customer_images_header_layout, R.layout.item_customer_images_layout) {

    override fun convert(holder: BaseViewHolder, item: CustomerImagesEntity) {
        holder.setText(R.id.tvImageTitle, item.imageTitle)
        holder.setText(R.id.tvHintTitle, item.imageTitle)
        // These two calls are complementary, so exactly one of the image block and the placeholder
        // is visible. A null or empty URL shows the placeholder.
        holder.setGone(R.id.llImages, item.imageUrl.isNullOrEmpty())
        holder.setGone(R.id.llPlaceholder, !item.imageUrl.isNullOrEmpty())
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        imageView?.apply {
            // The request is tied to the ImageView itself. It is made even when the URL is empty,
            // but the image block is hidden then.
            Glide.with(this)
                .load(item.imageUrl)
                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f).toInt()))
                .into(this)
        }
    }

    override fun convertHeader(holder: BaseViewHolder, item: CustomerImagesEntity) {
        // Only an exact match of this header text gets the styled suffix. The suffix uses size 12
        // and the 8c8c8c color; every other header is set as plain text.
        if (item.header == "车身图片") {
            holder.getView<TextView>(R.id.tvHeader).setText(SpanUtils().apply {
                append("车身图片")
                append(" (最多十张)").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_8c8c8c))
            }.create())
        } else {
            holder.setText(R.id.tvHeader, item.header)
        }
    }
}
