/*
 * Lists coupon instances with the coupon name, a subtitle built from the coupon type, the valid
 * period as start~end, and a check icon. The icon's selected state mirrors item.isSelected.
 * getCouponText chooses the subtitle by type code, then appends a space and the type's message.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.MallCouponType
import java.math.BigDecimal

class CouponAdapter : BaseQuickAdapter<MallCouponInstanceDto, BaseViewHolder>(R.layout.item_coupon_deduction_layout) {
    override fun convert(holder: BaseViewHolder, item: MallCouponInstanceDto) {
        holder.setText(R.id.tvCouponName, item.mallCoupon?.name)
        holder.setText(R.id.tvSubtitle, getCouponText(item))
        holder.setText(R.id.tvCouponLimitTime, "${item.startDate}~${item.endDate}")
        holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
    }

    /**
     * PRESENT shows only the minimum spend. The voucher and fixed-amount types show ¥ with the
     * discount value, then the minimum spend. A null or unknown type code contributes an empty
     * prefix, so only the space and message remain.
     */
    private fun getCouponText(item: MallCouponInstanceDto): String {
        val coupon = item.mallCoupon
        return StringBuilder().run {
            append(
                when(coupon?.type?.code) {
                    MallCouponType.PRESENT.code -> "(满${coupon?.lowerLimitAmount}可用)"
                    MallCouponType.VOUCHER.code -> "¥ ${coupon?.discountValue}(满${coupon?.lowerLimitAmount}可用)"
                    MallCouponType.MAINTENANCE_DISCOUNT_AMOUNT.code -> "¥ ${coupon?.discountValue}(满${coupon?.lowerLimitAmount}可用)"
                    MallCouponType.GOODS_DISCOUNT_AMOUNT.code -> "¥ ${coupon?.discountValue}(满${coupon?.lowerLimitAmount}可用)"
                    MallCouponType.MAINTENANCE_DISCOUNT_RATE.code,
                    MallCouponType.GOODS_DISCOUNT_RATE.code -> {
                        // Rate types hold a fraction. 0.85 times 10 gives 8.50 and shows 8.50折. A
                        // null or non-numeric value throws inside the try and falls back to zero,
                        // which shows 0折.
                        val num = try {
                            BigDecimal(coupon?.discountValue)
                        } catch (e: Exception) {
                            BigDecimal.ZERO
                        }
                        "${num.multiply(BigDecimal(10)).toPlainString()}折(满${coupon?.lowerLimitAmount}可用)"
                    }
                    else -> {
                        ""
                    }
                }
            )
            append(" ")
            append(coupon?.type?.message)
            toString()
        }
    }
}
