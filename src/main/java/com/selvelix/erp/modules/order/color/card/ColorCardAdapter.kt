/*
 * Binds SprayCoverCardDto rows into item_cover_color_layout. It loads the image from url with
 * Glide and fills in the name, code and series name. LoadMoreModule lets the list fragment add
 * paged loading.
 */
package com.selvelix.erp.modules.order.color.card

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayCoverCardDto

class ColorCardAdapter : BaseQuickAdapter<SprayCoverCardDto, BaseViewHolder>(R.layout.item_cover_color_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SprayCoverCardDto) {

        // Skips the image load when the row layout has no ivImage view.
        holder.getViewOrNull<ImageView>(R.id.ivImage)?.run {
            Glide.with(this).load(item.url).into(this)
        }

        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvCode, item.code)
        holder.setText(R.id.tvGroup, item.seriesName)
    }
}
