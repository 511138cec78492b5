/*
 * Draws a service group header: serial number, status, entry time, category, plate, customer,
 * total amount and item count. The background is rounded only on top while the group is expanded
 * and fully rounded while it is collapsed. Clicking the row toggles the group through the adapter.
 * Partial rebinds with EXPAND_COLLOSE_PAYLOAD refresh only the background, and MAINTENANCE_CHANGE
 * refreshes only the total and the count.
 */
package com.selvelix.erp.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.nodes.ServiceNode
import com.selvelix.erp.utils.StringUtils

class ServiceNodeProvider : BaseNodeProvider() {


    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter()
    }
    /**
     * Must equal the type that RepairNodeAdapter.getItemType returns for ServiceNode.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.item_repaire_layout

    companion object {
         const val EXPAND_COLLOSE_PAYLOAD = 0
         const val MAINTENANCE_CHANGE = 1
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as? ServiceNode ?: return
        val serviceExportDto = item.serviceExportDto ?: return
        helper.setText(R.id.tvSerialNo, serviceExportDto.serialNo)
        helper.setText(R.id.tvServiceStatus, serviceExportDto?.status?.message)
        helper.setText(
            R.id.tvEnterDataTime,
            "${StringUtils.handleEnterDataTime(serviceExportDto.enterDatetime)} 进厂"
        )
        helper.setText(R.id.tvRepaireType, serviceExportDto.serviceCategoryName)
        helper.setText(R.id.tvPlateNo, StringUtils.handlePlateNumber(serviceExportDto.plateNo))
        helper.setText(R.id.tvNameAndPhone, "${serviceExportDto.customerName}")
        helper.setText(R.id.tvTotalMoney, "${getTotalMonety(serviceExportDto.status?.code, serviceExportDto)}元")
        helper.setText(R.id.tvServiceCount, "(${serviceExportDto.maintenanceCount})")
        // the "more" icon is only shown for some service statuses
        helper.getView<ImageView>(R.id.ivMore).visibility =
            if (checkStatusCode(item.serviceExportDto?.status?.code)) View.VISIBLE else View.GONE
        setBackground(helper,item.isExpanded)
    }


    /**
     * Picks the amount by status code. AA and PD show serviceReceivableAmount, and every other
     * code, including null, shows totalValueBeforeDiscount.
     */
    private fun getTotalMonety(code: String?,item: ServiceExportDto?): String {
        //车辆服务状态
        return when(code) {
            "AA" -> {
                item?.serviceReceivableAmount.toString()
            }

            "PD" -> {
                item?.serviceReceivableAmount.toString()
            }

            "IM"->{
                item?.totalValueBeforeDiscount.toString()
            }
            "MC"->{
                item?.totalValueBeforeDiscount.toString()
            }
            "PR"->{
                item?.totalValueBeforeDiscount.toString()
            }
            else->{
                item?.totalValueBeforeDiscount.toString()
            }

        }

    }

    /**
     * True only for AA, IM, MC and PR. PD, any other code and null hide the more icon.
     */
    private fun checkStatusCode(code: String?)=when(code){
        "AA"->{
            true
        }
        "IM"->{
            true
        }
        "MC"->{
            true
        }
        "PR"->{
            true
        }
        else->{
            false
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        payloads.forEach { payload ->
            when {
                payload is Int && payload == EXPAND_COLLOSE_PAYLOAD  -> {
                    // return@forEach skips just this payload, so later payloads in the same list
                    // still apply.
                    item as? ServiceNode ?: return@forEach
                    setBackground(helper,item.isExpanded)
                }

                payload is Int && payload == MAINTENANCE_CHANGE -> {
                    item as? ServiceNode ?: return@forEach
                    // The code is read again here because the status may have changed since the
                    // full bind, and it decides which amount getTotalMonety shows.
                    val code = item.serviceExportDto?.status?.code

                    helper.setText(R.id.tvTotalMoney,"${getTotalMonety(code,item.serviceExportDto )}元")
                    helper.setText(R.id.tvServiceCount,"(${item.serviceExportDto?.maintenanceCount})")
                }
            }
        }

    }

    /**
     * The top-half shape used while expanded pairs with the bottom-half shape that the last
     * maintenance row gets, so an open group reads as one card.
     */
    private fun setBackground(helper: BaseViewHolder,isExpand: Boolean){
        helper.setBackgroundResource(
            R.id.llContainer,
            if (isExpand) R.drawable.app_bg_top_half_e9ecf1_radius_4 else R.drawable.app_bg_white_radius_4
        )
    }


    /**
     * Calls the adapter's expandOrCollapse rather than RepairNodeAdapter.expandAndCollapse, so the
     * collapsing of another expanded group done there does not happen on this click.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
       getAdapter()?.expandOrCollapse(position)
    }

}
