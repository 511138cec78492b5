/*
 * Renders coupon instances as rows in a paged list, choosing the amount text and threshold text
 * from the coupon's type code. mType sets the display mode. In TYPE_COUPON_DETAIL_LIST mode the
 * check icon is hidden, and in TYPE_COUPON_DEDUCTION mode the expand arrow and usage description
 * are hidden. A full bind sets every view. When a caller flips item.isExpand, it can notify with
 * the EXPAND_AND_COPPLOSE payload so the partial bind refreshes only the arrow icon and the
 * description visibility. The row only displays selection from item.isSelected and never changes
 * it.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.MallCouponType
import com.selvelix.erp.utils.SpanUtils
import java.math.BigDecimal

/**
 * mType is a plain var read during each bind, so changing it affects a row only after that row is
 * bound again.
 */
class MallCouponInstanceAdapter(var mType: String = TYPE_COUPON_DETAIL_LIST) :
    BaseQuickAdapter<MallCouponInstanceDto, BaseViewHolder>(R.layout.item_mall_coupon_instance_layout),
    LoadMoreModule {

    companion object {
        /**
         * Payload value that the payload overload of convert compares against to redraw only the
         * expand state.
         */
        const val EXPAND_AND_COPPLOSE = 1
        const val TYPE_COUPON_DETAIL_LIST = "coupon_detail_list"
        const val TYPE_COUPON_DEDUCTION = "couponDeduction"
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MallCouponInstanceDto
    ) {
        helper.setText(R.id.tvCouponType, item.mallCoupon?.type?.message)
        helper.setText(R.id.tvDeductionAmount, getCouponDeductionText(item))
        helper.setText(R.id.tvDescription, getCouponText(item))
        helper.setText(R.id.tvCouponName, item.mallCoupon?.name)
        helper.setText(
            R.id.tvCouponLimitTime,
            "${item.startDate?.replace("-", ".")}~${item.endDate?.replace("-", ".")}"
        )
        // The maintenance name takes priority over the goods name, and the fixed fallback text is
        // used only when both names are null or empty.
        helper.setText(
            R.id.tvLimitMaintenance,
            if (!item.mallCoupon?.maintenance?.name.isNullOrEmpty()) {
                "限${item.mallCoupon?.maintenance?.name}项目使用"
            } else if (!item.mallCoupon?.goods?.name.isNullOrEmpty()) {
                "限${item.mallCoupon?.goods?.name}配件使用"
            } else {
                "无使用限制"
            }
        )
        // The arrow is shown only when the coupon has a non-empty comment and the adapter is not
        // in deduction mode.
        helper.setGone(R.id.ivLookMore, item.mallCoupon?.comment.isNullOrEmpty() || mType == TYPE_COUPON_DEDUCTION)
        helper.setImageResource(
            R.id.ivLookMore,
            if (item.isExpand) R.drawable.icon_lookmore_up else R.drawable.icon_lookmore_down
        )
        // The description needs all three conditions: a non-empty comment, an expanded item and a
        // mode other than deduction.
        helper.setGone(
            R.id.tvUseDescription,
            item.mallCoupon?.comment.isNullOrEmpty() || !item.isExpand || mType == TYPE_COUPON_DEDUCTION
        )
        helper.setText(
            R.id.tvUseDescription,
            item.mallCoupon?.comment
        )
        // The check icon is visible for any mType except TYPE_COUPON_DETAIL_LIST.
        helper.setGone(R.id.ivCheck, mType == TYPE_COUPON_DETAIL_LIST)
        helper.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
    }

    /**
     * Handles a rebind that carries payloads: each payload equal to EXPAND_AND_COPPLOSE re-applies
     * the arrow image and the description visibility from item.isExpand, and any other payload is
     * ignored.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: MallCouponInstanceDto,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            if (payload == EXPAND_AND_COPPLOSE) {
                helper.setImageResource(
                    R.id.ivLookMore,
                    if (item.isExpand) R.drawable.icon_lookmore_up else R.drawable.icon_lookmore_down
                )
                helper.setGone(
                    R.id.tvUseDescription,
                    item.mallCoupon?.comment.isNullOrEmpty() || !item.isExpand
                )
            }
        }
    }

    /**
     * Builds the large deduction label. A present coupon gets fixed bold text, amount coupons get
     * a size-16 currency prefix with the bold discountValue (or "0" when null), and rate coupons
     * get the scaled rate followed by a size-16 suffix. A null or unlisted type code returns an
     * empty builder.
     */
    private fun getCouponDeductionText(item: MallCouponInstanceDto): SpannableStringBuilder {
        val mallCoupon = item.mallCoupon
        val spanUtils = SpanUtils()
        when (mallCoupon?.type?.code) {
            MallCouponType.PRESENT.code -> {
                spanUtils.append("免费赠送").setFontSize(16, true).setBold()
            }
            MallCouponType.VOUCHER.code,
            MallCouponType.MAINTENANCE_DISCOUNT_AMOUNT.code,
            MallCouponType.GOODS_DISCOUNT_AMOUNT.code -> {
                spanUtils.append("¥ ").setFontSize(16, true)
                    .append("${mallCoupon?.discountValue ?: "0"}").setBold()
            }
            MallCouponType.MAINTENANCE_DISCOUNT_RATE.code,
            MallCouponType.GOODS_DISCOUNT_RATE.code -> {
                // A null, empty or unparsable discountValue becomes zero instead of throwing. For
                // example, "0.85" times 10 gives 8.50, and toPlainString keeps the scale, so the
                // label shows "8.50".
                val discountValue = if (mallCoupon?.discountValue.isNullOrEmpty()) {
                    BigDecimal.ZERO
                } else {
                    try {
                        BigDecimal(mallCoupon?.discountValue)
                    } catch (e: Exception) {
                        BigDecimal.ZERO
                    }
                }.multiply(BigDecimal(10))
                spanUtils.append(discountValue.toPlainString()).setBold()
                    .append("折").setFontSize(16, true)
            }
        }
        return spanUtils.create()
    }
    /**
     * Every listed type code produces the same bracketed text around lowerLimitAmount, while a
     * null or unlisted type returns an empty string.
     */
    private fun getCouponText(item: MallCouponInstanceDto): String {
        val mallCoupon = item.mallCoupon
        val stringBuilder = StringBuilder()
        when (mallCoupon?.type?.code) {
            MallCouponType.PRESENT.code,
            MallCouponType.VOUCHER.code,
            MallCouponType.MAINTENANCE_DISCOUNT_AMOUNT.code,
            MallCouponType.GOODS_DISCOUNT_AMOUNT.code -> {
                stringBuilder.append("【满${mallCoupon?.lowerLimitAmount}可用】")
            }
            MallCouponType.MAINTENANCE_DISCOUNT_RATE.code,
            MallCouponType.GOODS_DISCOUNT_RATE.code -> {
                val discountValue = if (mallCoupon?.discountValue.isNullOrEmpty()) {
                    BigDecimal.ZERO
                } else {
                    try {
                        BigDecimal(mallCoupon?.discountValue)
                    } catch (e: Exception) {
                        BigDecimal.ZERO
                    }
                }.multiply(BigDecimal(10))
                stringBuilder.append("【满${mallCoupon?.lowerLimitAmount}可用】")
            }
        }
        return stringBuilder.toString()
    }

}
