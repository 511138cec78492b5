/*
 * Chooses a payment-method icon for each settlement hint by matching substrings of the item's
 * name, and sets it on the row's ImageView.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.lib_base.dto.CommonHintDto

/**
 * 车辆结算列表展示icon适配器
 */
class PaymentIconAdapter  :
    BaseQuickAdapter<CommonHintDto, BaseViewHolder>(R.layout.item_pay_icon_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonHintDto) {
        holder.getView<ImageView>(R.id.ivIcon)?.setImageResource(getResourceIdByPaymentMethod(item))
    }

    private fun getResourceIdByPaymentMethod(
        item: CommonHintDto
    ): Int {
        // POS is tested first and ignores case, so a name containing it gets the POS icon even if
        // it also names another method.
        if (item.name?.contains("POS", true) == true) {
            return  R.drawable.icon_pay_pos
        }
        // The remaining checks are case-sensitive and run in this order, so the first keyword that
        // matches wins; a null name, or one with no keyword, falls through to the generic icon.
        return when {
            item.name?.contains("支付宝") == true -> {
                R.drawable.icon_pay_zfb
            }
            item.name?.contains("微信") == true -> {
                R.drawable.icon_pay_wx
            }
            item.name?.contains("现金") == true -> {
                R.drawable.icon_pay_xj
            }
            item.name?.contains("转账") == true -> {
                R.drawable.icon_pay_zz
            }
            item.name?.contains("支票") == true -> {
                R.drawable.icon_pay_zp
            }
            else -> {
                R.drawable.icon_pay_qt
            }
        }
    }
}
