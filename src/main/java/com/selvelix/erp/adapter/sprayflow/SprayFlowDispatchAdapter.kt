/*
 * Binds a checkable list of dispatch items, where each row shows the process name and a check
 * image. The check image is enabled from the item's disable flag and selected from its isChecked
 * flag. Check state lives in the DTOs themselves. Toggling one row flips that item's flag and
 * sends PAYLOAD_CHECKED so only the image is refreshed, while toggling all rewrites every item and
 * rebinds the whole list.
 */
package com.selvelix.erp.adapter.sprayflow

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDispatchDto

class SprayFlowDispatchAdapter :
    BaseQuickAdapter<FlowWorkOrderDispatchDto, BaseViewHolder>(
        R.layout.item_spray_flow_dispatch_layout
    ) {

    override fun convert(holder: BaseViewHolder, item: FlowWorkOrderDispatchDto) {
        holder.setText(R.id.tvJobName, item.processName)
        holder.getViewOrNull<ImageView>(R.id.ivCheck)?.apply {
            this.isEnabled = !item.disable
            this.isSelected = item.isChecked
        }
    }

    override fun convert(holder: BaseViewHolder, item: FlowWorkOrderDispatchDto, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Only the PAYLOAD_CHECKED string is acted on; any other payload leaves the row
            // untouched, since the full convert is not run on this path.
            if (it is String && it == PAYLOAD_CHECKED) {
                holder.getViewOrNull<ImageView>(R.id.ivCheck)?.apply {
                    this.isSelected = item.isChecked
                }
            }
        }
    }

    fun toggleAllCheck(isChecked: Boolean) {
        // Every item is set, including ones marked disable, so a disabled row can also end up
        // selected.
        data.forEach { dto ->
            dto.isChecked = isChecked
        }
        // A full rebind is used because every row's selected state may have changed.
        notifyDataSetChanged()
    }

    fun notifyItemToggleChecked(position: Int) {
        // An out-of-range position is ignored.
        val item = data.getOrNull(position) ?: return
        item.isChecked = !item.isChecked
        notifyItemChanged(position, PAYLOAD_CHECKED)
    }

    companion object {
        const val PAYLOAD_CHECKED = "payload_checked"
    }
}
