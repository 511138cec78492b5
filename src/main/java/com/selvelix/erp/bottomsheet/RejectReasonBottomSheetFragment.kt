/*
 * Collects a rejection reason in a bottom sheet and passes it to a callback, together with the
 * step detail given at creation. newInstance puts the step detail in the arguments bundle and sets
 * the listener field. initDatas reads the step detail back. The submit button rejects an empty
 * reason with a toast; otherwise it calls onReject and closes the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.bean.dto.TenantConvertStepDetailDto
import com.selvelix.erp.databinding.RejectReasonBottomSheetFragmentBinding
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment

class RejectReasonBottomSheetFragment : CommonBottomSheetFragment<RejectReasonBottomSheetFragmentBinding>() {

    /**
     * Set only in newInstance. When it is null, onReject is skipped but the sheet still dismisses.
     */
    private var lisenter: OnRejectReasonLisenter? = null
    private var convertStepDetailDto: TenantConvertStepDetailDto? = null


    override fun initDatas() {
        super.initDatas()
        // The key must match the one newInstance writes, or the step detail reads back as null.
        convertStepDetailDto = arguments?.getParcelable("stepDetailDto")
    }


    override fun initViews() {
        super.initViews()
        binding?.btn?.setOnClickListener {
            val reason = binding?.etReason?.commentTextString
            // A missing binding and an empty field are both refused here, while text made only of
            // spaces is accepted.
            if (reason.isNullOrEmpty()) {
                ToastUtils.showToast("请输入理由")
            } else {
                lisenter?.onReject(convertStepDetailDto, reason)
                dismiss()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RejectReasonBottomSheetFragmentBinding = RejectReasonBottomSheetFragmentBinding.inflate(inflater, container, false)

    interface OnRejectReasonLisenter {
        // comment is the reason text, which is never empty when called from this sheet.
        fun onReject(convertStepDetailDto: TenantConvertStepDetailDto?, comment: String?)
    }

    companion object {

        const val TAG = "RejectReasonBottomSheet"

        @JvmStatic
        fun newInstance(
            stepDetailDto: TenantConvertStepDetailDto?,
            li: OnRejectReasonLisenter
        ) =
            RejectReasonBottomSheetFragment().apply {
                val args = Bundle()
                args.putParcelable("stepDetailDto", stepDetailDto)
                arguments = args
                this.lisenter = li
            }
    }
}
