/*
 * Lists coupon instances in a bottom sheet, lets the user toggle each one, and returns the chosen
 * ones through a listener. Selection lives on each item's isSelected flag, so the confirm button
 * only has to filter the adapter's data.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.MallCouponInstanceAdapter
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.databinding.CouponDeductionLayoutBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel
import com.luck.picture.lib.utils.DoubleUtils

class CouponDeductionBottomSheetFragment : CommonBottomSheetFragment<CouponDeductionLayoutBinding>() {

    private val mAdapter by lazy {
        MallCouponInstanceAdapter(
            mType = "couponDeduction"
        )
    }
    var lisenter : CouponsLisenter? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CouponDeductionLayoutBinding {
        return CouponDeductionLayoutBinding.inflate(inflater, container, false);
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key gives an empty list, which shows the empty-coupon
        // layout.
        val coupons = arguments?.getParcelableArrayList<MallCouponInstanceDto>("coupons")?: arrayListOf()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position)?: return@setOnItemClickListener
            // The confirm button filters on this flag, and only this row is redrawn.
            item.isSelected = item.isSelected.not()
            mAdapter.notifyItemChanged(position)
        }
        binding?.rvCoupons?.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty_available_coupon)
        mAdapter.setNewInstance(coupons)
        binding?.btn?.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The sheet is dismissed before the listener runs. If the adapter holds no coupons,
            // the listener is not called at all. Otherwise it gets only the selected ones: three
            // coupons with two toggled on yield a list of two, and none toggled on yields an empty
            // list.
            dismiss()
            mAdapter.data?.takeIf { it.isEmpty().not() }?.let {
                lisenter?.coupons(mAdapter.data.filter { it.isSelected })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            coupons: List<MallCouponInstanceDto>,
            li: CouponsLisenter
        ): CouponDeductionBottomSheetFragment {
            return CouponDeductionBottomSheetFragment().apply {
                lisenter = li
                arguments = Bundle().apply {
                    // The cast requires the caller to pass an ArrayList, and any other List type
                    // throws here.
                    putParcelableArrayList("coupons", coupons as ArrayList<MallCouponInstanceDto>)
                }
            }
        }
    }

    interface CouponsLisenter {
        fun coupons(coupons: List<MallCouponInstanceDto>)
    }
}
