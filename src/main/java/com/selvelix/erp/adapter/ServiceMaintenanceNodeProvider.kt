/*
 * Draws one maintenance item under a service group: its name, serial number, amount and check
 * icon, plus a background that joins consecutive items into one card. A partial rebind carrying
 * CHECK_PLAYLOADS updates only the check icon, so toggling a selection does not redraw the whole
 * row.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.nodes.ServiceMaintenanceNode
import com.selvelix.erp.bean.nodes.ServiceNode
import com.selvelix.erp.utils.ResUtils

class ServiceMaintenanceNodeProvider(val isEnableCheck: Boolean):BaseNodeProvider(){

    companion object {
        const val CHECK_PLAYLOADS = 1
    }

    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_repair_projects_layout

    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter()
    }
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as? ServiceMaintenanceNode ?: return
        val maintenance = item.maintenance ?: return
        helper.setText(R.id.tvProjectsName,maintenance.name)
        helper.setText(R.id.tvProjectsNumber,maintenance.maintenance?.serialNo)
        helper.setText(R.id.tvAmount,"${maintenance.amount}(含折扣)")
        val icCheck = helper.getView<ImageView>(R.id.ivCheck)
        // With checking enabled, the icon's selected state mirrors isChecked. Otherwise the icon
        // is shown disabled.
        if (isEnableCheck) {
            icCheck.isSelected = item.isChecked
        } else {
            icCheck.isEnabled = isEnableCheck
        }

        val position = helper.adapterPosition
        // Cleared first because holders are recycled, and the last row must not keep a background
        // from an earlier bind.
        helper.itemView.background = null
        // Only rows that have a next data row get a background. With no header or footer and five
        // items, positions 0 to 3 qualify and position 4 stays plain. A following ServiceNode
        // means this is the group's last item, so it gets the rounded bottom half.
        if (position < (getAdapter()?.itemCount?:0) - (getAdapter()?.headerLayoutCount ?: 0) - (getAdapter()?.footerLayoutCount ?: 0) - 1) {
            val nextItem = getAdapter()?.getItem(position + 1)
            when {
                nextItem is ServiceNode -> {
                    helper.itemView.setBackgroundResource(R.drawable.app_bg_bottom_half_e9ecf1_radius_4)
                }
                nextItem is ServiceMaintenanceNode -> {
                    helper.itemView.setBackgroundColor(ResUtils.getColor(R.color.color_E9ECF1))
                }
            }
        }



    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        payloads.forEach { payload ->
            when{
                payload is Int && payload == CHECK_PLAYLOADS -> {
                    item as? ServiceMaintenanceNode ?: return
                    val icCheck = helper.getView<ImageView>(R.id.ivCheck)
                    icCheck.isSelected = item.isChecked
                }
            }
        }
    }

}
