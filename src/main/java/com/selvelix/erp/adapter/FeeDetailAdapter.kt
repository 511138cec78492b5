/*
 * Binds settlement fee rows: titles, rate label, discounted and original amounts formatted to size
 * 16, and the discount rate as spanned text.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.FeeDetailItemDto
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.SpanUtils

class FeeDetailAdapter : BaseQuickAdapter<FeeDetailItemDto,BaseViewHolder>(R.layout.item_settle_fee_layout) {

    override fun convert(holder: BaseViewHolder, item: FeeDetailItemDto) {
        holder.setText(R.id.tvFeeTitle,item.feeTitle)
        holder.setText(R.id.tvFeeRate,item.rateTilte)
        holder.setText(R.id.tvFeeBeforeTitle,item.feeBeforeTitle)
        holder.setText(R.id.tvDiscountAfterAmount,AmountUtils.amountSmallFormatWithMark(item.discountAfterAmount, 16, true))
        holder.setText(R.id.tvRate, getSpannabelStringForDiscount(item.discountRate))
        holder.setText(R.id.tvDiscountBeforeAmount,AmountUtils.amountSmallFormatWithMark(item.discountBeforeAmount, 16, true))
    }

    /**
     * Returns an empty span for null or empty input, and the text unchanged, with no percent sign,
     * when there is no dot. Otherwise it appends the part before the first dot, calls
     * setFontSize(16, true), then appends the rest plus "%". For "8.5" the pieces are "8" and
     * ".5%".
     */
    private fun getSpannabelStringForDiscount(discountRate: String?): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        if (discountRate.isNullOrEmpty()){
            return spanUtils.create()
        }
        val index = discountRate.indexOf(".")
        if (index ==   -1){
            spanUtils.append(discountRate)
        }else{
            spanUtils.append(discountRate.substring(0,index))
                .setFontSize(16,true)
                .append(discountRate.substring(index,discountRate.length) + "%")
        }
        return spanUtils.create()

    }
}
