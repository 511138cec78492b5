/*
 * Collects one extra charge in a bottom sheet and hands it to a listener as a ServiceOtherCostDto.
 * The listener comes from newInstance and is held in a field. The confirm button is the only
 * action: it reads five text inputs and closes the sheet whether or not a fee was reported.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.bean.dto.ServiceOtherCostDto
import com.selvelix.erp.bean.dto.ServiceOtherCostType
import com.selvelix.erp.databinding.OtherFeeBottomSheetLayoutBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlin.jvm.JvmStatic

/**
 * 其他费用
 */
class OtherFeeBottomSheetFragment : CommonBottomSheetFragment<OtherFeeBottomSheetLayoutBinding>() {

    private var lisenter: OtherFeeLisenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnSure?.setOnClickListener {
            val name = binding?.etName?.text?.trim()?.toString()
            val count = binding?.etCount?.text?.trim()?.toString()
            val price = binding?.etPrice?.text?.trim()?.toString()
            val cost = binding?.etCost?.text?.trim()?.toString()
            val comment = binding?.etComment?.text?.trim()?.toString()

            // The name is the only required input. Without it nothing is reported, yet the sheet
            // still closes. Count, price, cost and comment are passed on as trimmed text, possibly
            // empty, with no numeric check.
            if (!name.isNullOrEmpty()) {
                val typeDto =
                    CommonTypeBean(ServiceOtherCostType.OTHER_FEE.code)
                // The arguments are positional, so their order must match the ServiceOtherCostDto
                // constructor. The type is always the OTHER_FEE code.
                val otherFeeDto = ServiceOtherCostDto(null, null, typeDto, count, price, comment, name, cost, null)
                lisenter?.addOtherFee(otherFeeDto)
            }
            dismiss()
        }
    }


    /**
     * Hands the WRAP_CONTENT constant to the base class as the peek height instead of a pixel
     * value.
     */
    override fun getPeekHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OtherFeeBottomSheetLayoutBinding {
        return OtherFeeBottomSheetLayoutBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(lisenter: OtherFeeLisenter) = OtherFeeBottomSheetFragment().apply {
            this.lisenter = lisenter
        }
    }

    interface OtherFeeLisenter {
        fun addOtherFee(fee: ServiceOtherCostDto)
    }

}
