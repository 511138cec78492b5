/*
 * Shows a customer's membership details in a bottom sheet: the plate number, the chargeable amount
 * and the coupons the customer can use. newInstance packs the plate, amount and customer id into
 * the fragment arguments. onViewCreated reads them back, fills the header views, sets up the
 * coupon list and starts one coupon request. When the request succeeds, it shows or hides the
 * coupon container and replaces the adapter's data. Tapping a coupon's limit-service area expands
 * or collapses that row.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.MallCouponInstanceAdapter
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.databinding.FragmentVipInformationBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.view.BottomSheetModel

/**
 * 会员信息
 */
class VipInformationFragment : CommonBottomSheetFragment<FragmentVipInformationBinding>() {
    private var plateno: String? = null
    private var chargeable: String? = null
    private var customerId: Long? = null
    /**
     * Created lazily and shared by the list setup, the click handler and the request callback, so
     * all three work on the same instance.
     */
    private val couponsAdapter by lazy { MallCouponInstanceAdapter() }
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVipInformationBinding {
        return FragmentVipInformationBinding.inflate(inflater,container,false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    private var _binding: FragmentVipInformationBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        plateno = arguments?.getString("vehicle")
        chargeable = arguments?.getString("chargeable")
        // getLong returns 0 when the key is absent, so customerId is null only when arguments
        // itself is null.
        customerId = arguments?.getLong("customerId")
        // A null or empty plate leaves the label blank; otherwise the formatted plate is shown
        // inside parentheses.
        binding?.tvPlateNo?.text = if(plateno.isNullOrEmpty()) "" else "(${StringUtils.handlePlateNumber(plateno)})"
        binding?.tvChargeable?.text = AmountUtils.amountSmallFormatWithMark(chargeable, 24)
        binding?.rvCoupons?.layoutManager = LinearLayoutManager(activity)
        binding?.rvCoupons?.adapter = couponsAdapter
        binding?.rvCoupons?.isNestedScrollingEnabled = false
        getAvailableCoupons(customerId)
        couponsAdapter.addChildClickViewIds(R.id.llLimitServiceContainer)
        couponsAdapter.setOnItemChildClickListener { _, v, position ->
            val couponInstance = couponsAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (v.id) {
                R.id.llLimitServiceContainer->{
                    // Only coupons with a non-empty comment respond to the tap; for the rest the
                    // expand flag never changes.
                    if (!couponInstance.mallCoupon?.comment.isNullOrEmpty()) {
                        couponInstance.isExpand = !couponInstance.isExpand
                        // Passes 1 as a change payload so only this row is told to refresh.
                        couponsAdapter.notifyItemChanged(position, 1)
                    }
                }
            }

        }
    }

    private fun getAvailableCoupons(customerId: Long?) {
        val params = LinkedHashMap<String, String>()
        // A null customerId is sent as the literal string "null".
        params["customerId"] = customerId.toString()
        params["statusCode"] = "A"
        params["pageIndex"] = "1"
        // Only the first page of at most 20 coupons is requested, and nothing loads later pages.
        params["pageSize"] = "20"
        NetworkManager.create(ApiService::class.java)
            .mallInstanceCoupons(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponInstanceDto>() {
                override fun onSuccess(data: ArrayList<MallCouponInstanceDto>?) {
                    super.onSuccess(data)
                    // A null or empty result hides the whole coupon section rather than showing an
                    // empty list.
                    binding?.llCouponContainer?.visibility =  if(data.isNullOrEmpty()) View.GONE else View.VISIBLE
                    couponsAdapter.setNewInstance(data)
                }
            })
    }

    companion object {

        @JvmStatic
        fun newInstance(plateno: String?, chargeable: String?, customerId: Long) =
            VipInformationFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onViewCreated, or the values come
                    // back null or 0.
                    putString("vehicle", plateno)
                    putString("chargeable", chargeable)
                    putLong("customerId", customerId)
                }
            }
    }
}
