/*
 * Bottom sheet where a cashier enters a deposit deduction and a discount reduction, each kept
 * within a limit while typing. Both limits arrive as strings in the arguments bundle written by
 * newInstance and are read back in onViewCreated, while the callback is set on the instance
 * directly. Every edit in either IconEditText reaches inputTextString, which resets an over-limit
 * value to its cap; the reduction cap is derived from the current deposit text. Submit hands both
 * field texts to the callback and dismisses the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentCashierDeductionBinding
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import java.math.BigDecimal

class CashierDeductionBottomSheetFragment:CommonBottomSheetFragment<FragmentCashierDeductionBinding>(),
    IconEditText.IconEditTextLisenter {

    /**
     * Deposit account balance, used as the cap for the deposit field; null until onViewCreated
     * reads it from the arguments.
     */
    private var depositMaxAmount:String? = null
    private var totalMaxAmount:String? = null //总扣减金额  金额计算中使用

    /**
     * Set only by newInstance and not stored in the bundle, so an instance made any other way has
     * no callback and submit just dismisses.
     */
    private var lisenter:OnPreferentialReductionLisenter? = null

    companion object{
        @JvmStatic
        fun newInstance(depositMaxAmount:String?, totalMaxAmount:String?, li:OnPreferentialReductionLisenter):CashierDeductionBottomSheetFragment{
            val fragment = CashierDeductionBottomSheetFragment()
            val bundle = Bundle()
            with(bundle) {
                putString("depositMaxAmount", depositMaxAmount)
                putString("totalMaxAmount", totalMaxAmount)
            }
            fragment.arguments = bundle
            fragment.lisenter = li
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        depositMaxAmount = arguments?.getString("depositMaxAmount")
        totalMaxAmount = arguments?.getString("totalMaxAmount")
        binding?.etDeposit?.setOptionTitle(getDepositSpannableString())
        binding?.etDeposit?.setLisenter(this)
        binding?.etReduction?.setLisenter(this)
        binding?.btnSubmit?.setOnClickListener {
            // Passes the field texts as they stand, with no change beyond the clamping done in
            // inputTextString.
            lisenter?.onPerferenceReduction(binding?.etDeposit?.getLeftTextString(), binding?.etReduction?.getLeftTextString())
            dismiss()

        }
    }

    /**
     * 输入金额超过上限时，重置为上限金额
     * 1.定金抵扣的最大金额为定金账户余额
     * 2.优惠扣减的最大金额为总额度减去定金抵扣金额
     */
    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        // Example: deposit cap 100, total 300, deposit text 100; typing 250 in the reduction field
        // compares it against 300 - 100 = 200 and resets the field to 200.
        val max = if (viewId == R.id.etDeposit) string2Bigdecimal(depositMaxAmount)
        else getPreferentialReductionMaxAmount()
        // compareTo ignores scale, so 100.00 against a cap of 100 counts as equal and is left
        // unchanged.
        if (string2Bigdecimal(s?.toString()).compareTo(max) > 0) {
            val et = if (viewId == R.id.etDeposit) binding?.etDeposit
            else binding?.etReduction
            et?.setLeftTextString(max?.toPlainString())
            // Moves the cursor to the end of the replaced text so further typing appends after it.
            et?.editText?.setSelection(max?.toPlainString()?.length?:0)
        }
    }

    /**
     * 最大可扣减金额 = 总金额-定金抵现金额
     * 即使减法结果小于0 默认为0
     */
    private fun getPreferentialReductionMaxAmount():BigDecimal{
        // Reads the deposit field at call time, so the cap follows whatever deposit is entered at
        // that moment.
        return string2Bigdecimal(totalMaxAmount).subtract(string2Bigdecimal(binding?.etDeposit?.getLeftTextString())).let {
            if (it.compareTo(BigDecimal.ZERO)<0) BigDecimal.ZERO else it
        }
    }

    /**
     * Builds the deposit title: the label, then the bracketed balance note at font size 12, with
     * the formatted balance in red.
     */
    private fun getDepositSpannableString():SpannableStringBuilder{
        return SpanUtils()
            .append("定金抵扣")
            .append("（定金账户余额").setFontSize(12, true)
            .append(AmountUtils.amountFormatWithMark(depositMaxAmount, false)).setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f)).setFontSize(12, true)
            .append("）").setFontSize(12, true)
            .create()

    }
    override fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCashierDeductionBinding {
        return FragmentCashierDeductionBinding.inflate(inflater, container, false)
    }

    /**
     * Receives the deposit and reduction texts on submit; either may be null if its field view is
     * unavailable.
     */
    interface OnPreferentialReductionLisenter{
        fun onPerferenceReduction(depositAmount:String?, reductionAmount:String?)
    }


}
