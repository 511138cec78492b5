/*
 * Lists color panel jobs in one row layout. Each row hands its DTO to ColorImageView to draw the
 * swatch, then shows the job name and the prepared time through replaceTimeString. LoadMoreModule
 * lets the list page in more entries.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.replaceTimeString
import com.selvelix.erp.view.color.ColorImageView

class ColorPanelAdapter(data: ArrayList<ColorPanelDto>) :
    BaseQuickAdapter<ColorPanelDto, BaseViewHolder>(
        R.layout.item_color_panel_layout,
        data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ColorPanelDto) {
        // When the layout has no ivColor view, getViewOrNull yields null and the swatch step is
        // skipped while the texts are still set.
        holder.getViewOrNull<ColorImageView>(R.id.ivColor)
            ?.setColorPanel(item)
        holder.setText(R.id.tvColorPanelName, item.jobName)
        holder.setText(R.id.tvColorPanelTime, item.preparedDatetime.replaceTimeString())
    }
}
