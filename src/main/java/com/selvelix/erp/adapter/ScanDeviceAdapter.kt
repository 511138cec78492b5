/*
 * Binds discovered measuring devices into selectable cards. Each row's isChecked flag drives the
 * check icon, the card background and the icon's selected state together. isXriteDevice chooses
 * between the two icon drawables.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.ble.FormulaCollectDeviceDto

/**
 * 设备适配器
 */
class ScanDeviceAdapter : BaseQuickAdapter<FormulaCollectDeviceDto, BaseViewHolder>(R.layout.item_scan_device_layout) {
    override fun convert(holder: BaseViewHolder, item: FormulaCollectDeviceDto) {
        holder.setText(R.id.tvDeviceModel, item.model?.message)
        holder.setText(R.id.tvDeviceName, item.getDisplayName())
        holder.setGone(R.id.ivCheck, item.isChecked.not())
        holder.itemView.setBackgroundResource(
            if (item.isChecked) R.drawable.bg_spectro_device_selected
            else R.drawable.app_bg_f5f5f5_storke_radius_8
        )
        holder.setImageResource(
            R.id.ivDeviceIcon, if (item.isXriteDevice()) R.drawable.selector_xirte_device
            else R.drawable.icon_selvelix_device
        )

        // Setting isSelected lets the selector drawable switch its state to match the check.
        holder.getViewOrNull<ImageView>(R.id.ivDeviceIcon)?.apply {
            isSelected = item.isChecked
        }
    }
}
