/*
 * Binds each service-goods row of a vehicle order with its name, an OE label, a formatted amount
 * and a count. Which amount is shown depends on the status given to the constructor, which may be
 * null.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.utils.AmountUtils

/**
 * 车辆对应服务产品
 */
class OrderServiceGoodsAdapter(var status: Status? = null)  :
    BaseQuickAdapter<ServiceGoodsDto, BaseViewHolder>(R.layout.item_order_service_goods_layout) {

    override fun convert(holder: BaseViewHolder, item: ServiceGoodsDto) {
        val serialNo = if (item.serialNo.isNullOrEmpty()) item.goods?.serialNo else item.serialNo
        holder.setText(R.id.tvGoodsName, item.name.toString())
        // The item's own OEM is used first, and the nested goods OEM only when that is null or
        // empty; with neither, the OE line is set to an empty string.
        val oem = if (item.oem.isNullOrEmpty()) item.goods?.oem else item.oem
        holder.setText(R.id.tvOEM,
                            if (oem.isNullOrEmpty()) {
                                ""
                            } else {
                                "OE号："+oem
                            }
        )
        holder.setText(R.id.tvAmount, AmountUtils.amountFormatWithMark(
            if (status?.code == "PD") {
                item.amount
            } else {
                item.amountBeforeDiscount
            }
        ).toString())
        holder.setText(R.id.tvCount,"数量："+item.count)
    }
}
