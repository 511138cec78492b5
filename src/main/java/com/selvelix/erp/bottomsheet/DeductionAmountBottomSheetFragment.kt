/*
 * Shows a bottom sheet where the user enters a deduction amount capped by a maximum passed in by
 * the caller. newInstance puts the type and maximum into the arguments bundle, but the listener
 * lives only in the lisenter field. onViewCreated reads both arguments and picks the title, hint
 * and error text by matching the type against three string resources. It then watches the input to
 * flag values over the maximum. On confirm it rejects an over-maximum amount with a toast, or
 * reports the type and amount to the listener and dismisses.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.databinding.DeductionAmountBottomSheetLayoutBinding
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.luck.picture.lib.utils.DoubleUtils

class DeductionAmountBottomSheetFragment : CommonBottomSheetFragment<DeductionAmountBottomSheetLayoutBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(type: String, maxAmount: String?, li: DeductionAmountLisenter): DeductionAmountBottomSheetFragment =
            DeductionAmountBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    this.putString("type", type)
                    this.putString("maxAmount", maxAmount)
                }
                this.lisenter = li
            }
    }

    /**
     * While this is null the confirm button still dismisses the sheet but reports nothing.
     */
    var lisenter: DeductionAmountLisenter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString("type")
        val maxAmount = arguments?.getString("maxAmount")
        // Resource strings are resolved at run time, so matching depends on the current locale; an
        // unmatched type leaves the title, hint and toast text empty.
        val title = when (type) {
            ResUtils.getString(R.string.order_reduction) -> "允许最大减免金额"
            ResUtils.getString(R.string.charge_deduction) -> "会员账户余额"
            ResUtils.getString(R.string.receiption_deduction) -> "定金账户余额"
            else -> ""
        }
        binding?.tvTitle?.text = title
        binding?.tvMaxAmount?.text = AmountUtils.amountSmallFormatWithMark(maxAmount,16)
        val hint = when (type) {
            ResUtils.getString(R.string.order_reduction) -> "工单减免金额"
            ResUtils.getString(R.string.charge_deduction) -> "余额抵扣"
            ResUtils.getString(R.string.receiption_deduction) -> "定金抵扣"
            else -> ""
        }
        binding?.etAmount?.hint = hint
        // The input is marked as selected while it exceeds the maximum amount
        binding?.etAmount?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both sides are parsed with handleStringToBigDecimal and compared with compareTo, so
            // a value equal to the maximum counts as allowed. For a maximum of "100", typing
            // "1000" sets selected and deleting back to "100" clears it. isSelected is written
            // only when its state actually changes.
            override fun afterTextChanged(s: Editable?) {
                val editContent = s.toString()
                val inputAmount = StringUtils.handleStringToBigDecimal(editContent.trim { it <= ' ' })
                if (inputAmount.compareTo(StringUtils.handleStringToBigDecimal(maxAmount)) > 0) {
                    if (binding?.etAmount?.isSelected == false) {
                        binding?.etAmount?.isSelected = true
                        return
                    }
                }

                if (inputAmount.compareTo(StringUtils.handleStringToBigDecimal(maxAmount)) <= 0) {
                    if (binding?.etAmount?.isSelected == true) {
                        binding?.etAmount?.isSelected = false
                        return
                    }
                }
            }

        })

        binding?.btn?.setOnClickListener {
            // Drops rapid repeat taps so the listener is not called twice.
            if (DoubleUtils.isFastDoubleClick())return@setOnClickListener

            val amount = binding?.etAmount?.text?.toString()?.trim()

            // An amount above the maximum shows a type-specific toast and keeps the sheet open; an
            // amount equal to the maximum passes.
            if (StringUtils.handleStringToBigDecimal(amount).compareTo(StringUtils.handleStringToBigDecimal(maxAmount)) > 0) {
                val tips = when (type) {
                    ResUtils.getString(R.string.order_reduction) -> "请正确填写减免金额"
                    ResUtils.getString(R.string.charge_deduction) -> "余额不足"
                    ResUtils.getString(R.string.receiption_deduction) -> "定金不足"
                    else -> ""
                }
                ToastUtils.showToast(tips)

                return@setOnClickListener
            }
            // Blank input is not reported to the listener, but the sheet is still dismissed below.
            if (!binding?.etAmount?.text?.toString()?.trim()
                    .isNullOrEmpty()&& lisenter != null
            ) {
                lisenter?.deductionAmount(type,binding?.etAmount?.text?.toString()?.trim())
            }

            // Runs after the listener callback, on every path except the over-maximum rejection.
            dismiss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )= DeductionAmountBottomSheetLayoutBinding.inflate(inflater, container, false)
    override fun getPeekHeight(): Int {
        return -2
    }

    /**
     * The callback receives the type argument and the trimmed amount text, and only when the
     * amount is non-empty and not above the maximum.
     */
    interface DeductionAmountLisenter{
        fun deductionAmount(type:String?,amount:String?)
    }


}
