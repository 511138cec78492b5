/*
 * Shows color panel textures in one row layout. Each row passes its whole DTO to
 * TextureAngleColorImageView and shows the display name beneath it.
 */
package com.selvelix.erp.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.view.color.TextureAngleColorImageView

class ColorPanelTextureAngleAdapter : BaseQuickAdapter<ColorPanelTextureDto, BaseViewHolder>(R.layout.item_color_panel_texture_layout) {

    /**
     * Every holder is marked not recyclable right after the default creation, so RecyclerView does
     * not reuse a bound texture view for another item.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            setIsRecyclable(false)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ColorPanelTextureDto) {
        holder.getViewOrNull<TextureAngleColorImageView>(R.id.ivColor)?.setTextureImageUrl(item)
        holder.setText(R.id.tvName, item.displayName)
    }
}
