/*
 * Binds each ServiceGoodsDto to one service goods row, showing the name with its serial number,
 * the unit price to two decimals, the count, the OE number, the pre-discount amount and an
 * inflated marker. The serial and OE numbers come from the item itself, or from item.goods when
 * the item's own value is null or empty.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.SpanUtils

class ServiceGoodsAdapter : BaseQuickAdapter<ServiceGoodsDto, BaseViewHolder>(
    R.layout.item_service_goods_layout
) {
    override fun convert(holder: BaseViewHolder, item: ServiceGoodsDto) {
        holder.setText(R.id.tvGoodsName, getGoodsNameAndSerialNo(item))
        holder.setText(
            R.id.tvPrice,
            "单价:${item.price.string2Bigdecimal().toDecimal2().toPlainString()}"
        )
        // A null count is shown as 0.
        holder.setText(R.id.tvCount, "数量：${item.count ?: "0"}")
        // takeIf turns an empty string into null, so the elvis falls back to goods.oem; when both
        // are empty the OEM text is blank.
        val oem: String? = item.oem.takeIf { it.isNullOrEmpty().not() } ?: item.goods?.oem
        holder.setText(R.id.tvOEM, if (oem.isNullOrEmpty().not()) "OE号:$oem" else "")
        holder.setText(R.id.tvGoodsAmount, AmountUtils.amountFormatWithMark(item.amountBeforeDiscount, true))
        // The marker is shown only when the flag code is exactly "Y"; a null flag hides it.
        holder.setGone(R.id.tvInflatedFlag, item.inflatedFlag?.code != "Y")
    }

    private fun getGoodsNameAndSerialNo(item: ServiceGoodsDto): SpannableStringBuilder = SpanUtils().apply {
        append(item.name ?: "")
        val serialNo: String? = item.serialNo.takeIf { it.isNullOrEmpty().not() } ?: item.goods?.serialNo
        if (serialNo.isNullOrEmpty().not()) {
            // The serial number is appended in parentheses at a smaller font, e.g. name "Filter"
            // with serial "A1" shows "Filter(A1)".
            append("(${serialNo})").setFontSize(12, true)
        }
    }.create()
}
