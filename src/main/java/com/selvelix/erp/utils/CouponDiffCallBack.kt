/*
 * Tells DiffUtil whether two coupon instances are the same row and whether their compared fields
 * changed, so a list adapter rebinds only rows that differ.
 */
package com.selvelix.erp.utils

import androidx.recyclerview.widget.DiffUtil
import com.selvelix.erp.bean.dto.MallCouponInstanceDto

class CouponDiffCallBack : DiffUtil.ItemCallback<MallCouponInstanceDto>() {
    override fun areItemsTheSame(oldItem: MallCouponInstanceDto, newItem: MallCouponInstanceDto): Boolean {
        // Identity needs both the instance id and its coupon's id to match; two null coupons count
        // as equal here.
        return  oldItem.id == newItem.id && oldItem.mallCoupon?.id == newItem.mallCoupon?.id
    }

    override fun areContentsTheSame(oldItem: MallCouponInstanceDto, newItem: MallCouponInstanceDto): Boolean {
        // Fields are read through null-safe chains, so a missing coupon on both sides counts as
        // unchanged; isExpand is not among the compared fields.
        return oldItem.mallCoupon?.name == newItem.mallCoupon?.name &&
                oldItem.mallCoupon?.lowerLimitAmount == newItem.mallCoupon?.lowerLimitAmount &&
                oldItem.mallCoupon?.discountValue == newItem.mallCoupon?.discountValue &&
                oldItem.mallCoupon?.type?.message == newItem.mallCoupon?.type?.message &&
                oldItem.startDate == newItem.startDate &&
                oldItem.endDate == newItem.endDate &&
                oldItem.mallCoupon?.maintenance?.name == newItem.mallCoupon?.maintenance?.name &&
                oldItem.mallCoupon?.goods?.name == newItem.mallCoupon?.goods?.name &&
                oldItem.mallCoupon?.comment == newItem.mallCoupon?.comment &&
                oldItem.status?.code == newItem.status?.code
    }

    override fun getChangePayload(oldItem: MallCouponInstanceDto, newItem: MallCouponInstanceDto): Any? {
        // The payload is a Boolean, true when isExpand is unchanged and false when it flipped, so
        // it is never null.
        return oldItem.isExpand == newItem.isExpand
    }
}
