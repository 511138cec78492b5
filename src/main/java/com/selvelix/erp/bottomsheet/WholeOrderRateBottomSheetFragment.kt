/*
 * Lets the user set an order-wide discount separately for the maintenance and goods totals, either
 * as a percentage rate or as an amount, and keeps each rate and amount in step. The two base
 * totals arrive as string arguments. onViewCreated fills the four fields, enables each pair only
 * when its total is nonzero, then attaches one watcher per field. A rate edit is capped and
 * trimmed, then transformAmount fills the amount field; an amount edit goes through
 * transformDiscountRate into the rate field, and focus decides which side drives. The button hands
 * all four trimmed texts to a listener and dismisses the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.databinding.WholeOrderBttomSheetLayoutBinding
import com.selvelix.erp.isNotZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.toDecimal6
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal
import java.math.RoundingMode

class WholeOrderRateBottomSheetFragment :
    CommonBottomSheetFragment<WholeOrderBttomSheetLayoutBinding>() {

    private var lisenter: WholeOrderDiscountLisenter? = null
    /**
     * Base totals are kept as raw strings from the arguments; every calculation converts them
     * again through string2Bigdecimal.
     */
    private var maintenanceAmount: String? = null
    private var goodsAmount: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maintenanceAmount = arguments?.getString("maintenanceAmount")
        goodsAmount = arguments?.getString("goodsAmount")
        // The fields are filled before any watcher is attached below, so these setText calls run
        // no conversion: each rate starts at 100 and each amount at 0.
        binding?.etMaintenanceDiscount?.setText(
            toDecimal6("100".string2Bigdecimal()).toPlainString()
        )
        binding?.etMaintencesAmount?.setText(toDecimal2("0".string2Bigdecimal()).toPlainString())
        binding?.etGoodsDiscount?.setText(
            toDecimal6("100".string2Bigdecimal()).toPlainString()
        )
        binding?.etGoodsAmount?.setText(toDecimal2("0".string2Bigdecimal()).toPlainString())


        // A pair whose base total is zero stays disabled, since transformDiscountRate returns an
        // empty rate for a zero base.
        val enablelabor=maintenanceAmount.isNotZero()
        val enablegoods=goodsAmount.isNotZero()

        binding?.llLaborContainer?.isEnabled=enablelabor
        binding?.etMaintenanceDiscount?.isEnabled=enablelabor
        binding?.etMaintencesAmount?.isEnabled=enablelabor


        binding?.llGoodsConatiner?.isEnabled=enablegoods
        binding?.etGoodsDiscount?.isEnabled=enablegoods
       binding?.etGoodsAmount?.isEnabled=enablegoods

        binding?.etMaintenanceDiscount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val discount = s.toString().trim()
                val discountValue = discount.string2Bigdecimal()
                // The check uses compareTo, so "100.5" or "150" is replaced by the initial 100
                // text with the caret at its end. That setText runs this watcher again, and the
                // new text passes.
                if (discountValue > BigDecimal(100)) {
                    val s = toDecimal6("100".string2Bigdecimal()).toPlainString()
                    binding?.etMaintenanceDiscount?.setText(s)
                    binding?.etMaintenanceDiscount?.setSelection(s.length)
                    return
                }
                // For "12.3456789" the dot is at index 2 and getDecimalBit gives 7, so the text is
                // cut to substring(0, 9) = "12.345678". The call that this setText triggers then
                // sees six digits and goes on.
                var lastDotIndex = discount.indexOf(".")
                // keep at most six digits after the decimal point
                if (getDecimalBit(discount) > 6) {
                    val substring = discount.substring(0, lastDotIndex + 7)
                    binding?.etMaintenanceDiscount?.setText(substring)
                    binding?.etMaintenanceDiscount?.setSelection(substring.length)
                    return
                }
                // Only a focused rate field writes the amount. When the amount field's watcher
                // then runs, that field is not focused and writes nothing back, which keeps the
                // two watchers from looping.
                if (binding?.etMaintenanceDiscount?.isFocused == true) {
                    // Rate 90 on a total of 200 gives (1 - 0.9) * 200 = 20.
                    val amount = transformAmount(discount, maintenanceAmount)
                    Log.d(TAG, "afterTextChanged: amount = $amount")
                    binding?.etMaintencesAmount?.setText(amount)
                }


            }

        })

        binding?.etMaintencesAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString().trim()
                // This mirrors the rate guard, so only typing in this field updates the rate. For
                // example, 20 on a total of 200 gives back 90.
                if (binding?.etMaintencesAmount?.isFocused == true) {
                    val discountRate = transformDiscountRate(amount, maintenanceAmount)
                    Log.d(TAG, "afterTextChanged: discount = $discountRate")
                    binding?.etMaintenanceDiscount?.setText(discountRate)
                }
            }

        })
        binding?.etGoodsDiscount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The same cap, trim and focus rules as the maintenance rate watcher apply here to
                // the goods pair and the goods total, with null-safe calls on the text.
                val discount = s?.toString()?.trim()
                val discountValue = discount.string2Bigdecimal()
                if (discountValue > BigDecimal(100)) {
                    val s = toDecimal6("100".string2Bigdecimal()).toPlainString()
                    binding?.etGoodsDiscount?.setText(s)
                    binding?.etGoodsDiscount?.setSelection(s.length)
                    return
                }
                var lastDotIndex = discount?.indexOf(".") ?: -1

                // keep at most six digits after the decimal point
                if (getDecimalBit(discount) > 6) {
                    val substring = discount?.substring(0, lastDotIndex + 7)
                    binding?.etGoodsDiscount?.setText(substring)
                    binding?.etGoodsDiscount?.setSelection(substring?.length ?: 0)
                    return
                }
                if (binding?.etGoodsDiscount?.isFocused == true) {
                    val amount = transformAmount(discount, goodsAmount)
                    Log.d(TAG, "afterTextChanged: goodsAmount = $amount")
                    binding?.etGoodsAmount?.setText(amount)
                }
            }

        })

        binding?.etGoodsAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amount = s?.toString()?.trim()
                // Only typing in the goods amount field rewrites the goods rate; the rate set by
                // the goods rate watcher does not come back here.
                if (binding?.etGoodsAmount?.isFocused == true) {
                    val discountRate = transformDiscountRate(amount, goodsAmount)
                    Log.d(TAG, "afterTextChanged: goodsDiscount = $discountRate")
                    binding?.etGoodsDiscount?.setText(discountRate)
                }
            }

        })


        binding?.btn?.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // The values sent are the trimmed field texts as they stand, not recomputed. The
            // listener set in newInstance is used first, otherwise the parent fragment if it
            // implements the interface. If neither exists, nothing is reported, but the sheet
            // still closes.
            val maintenanceDiscountRate = binding?.etMaintenanceDiscount?.text?.toString()?.trim()
            val goodsDiscountRate = binding?.etGoodsDiscount?.text?.toString()?.trim()
            val maintenanceCutAmount = binding?.etMaintencesAmount?.text?.toString()?.trim()
            val goodsCutAmount = binding?.etGoodsAmount?.text?.toString()?.trim()
            (lisenter ?: parentFragment as? WholeOrderDiscountLisenter)?.wholeOrderDiscount(
                maintenanceDiscountRate,
                goodsDiscountRate,
                maintenanceCutAmount,
                goodsCutAmount
            )
            dismiss()
        }

    }

    // number of digits after the decimal point, 0 when there is none
    private fun getDecimalBit(discount: String?): Int {
        val lastDotIndex = discount?.indexOf(".") ?: -1
        // The count runs from the first dot to the end. "3.14159" has its dot at index 1 and
        // length 7, so the result is 7 - 1 - 1 = 5.
        return if (lastDotIndex == -1) 0 else (discount?.length ?: 0) - 1 - lastDotIndex
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WholeOrderBttomSheetLayoutBinding {
        return WholeOrderBttomSheetLayoutBinding.inflate(inflater, container, false)

    }

    override fun getPeekHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    /**
     * It receives the four field texts, rates first and then amounts, and any of them may be
     * empty.
     */
    interface WholeOrderDiscountLisenter {
        fun wholeOrderDiscount(
            maintenanceDiscountRate: String?,
            goodsDiscountRate: String?,
            maintenanceDiscountAmount: String?,
            goodsDiscountAmount: String?
        )
    }


    companion object {
        private const val TAG = "WholeOrderRateBottomShe"

        @JvmStatic
        fun newInstance(
            maintenanceAmount: String?,
            goodsAmount: String?,
            li: WholeOrderDiscountLisenter
        ): WholeOrderRateBottomSheetFragment {
            val fragment = WholeOrderRateBottomSheetFragment()
            val bundle = Bundle().apply {
                putString("maintenanceAmount", maintenanceAmount)
                putString("goodsAmount", goodsAmount)
            }
            fragment.arguments = bundle
            // The listener lives only on this instance, not in the arguments. After the system
            // recreates the fragment it is null, and the button reports to the parent fragment.
            fragment.lisenter = li
            return fragment
        }

    }

    // amount cut off: (1 - rate / 100) * beforeAmount
    private fun transformAmount(rate: String?, beforeAmount: String?): String {
        // Dividing by 100 needs no scale, because that quotient always terminates. On the focus
        // path, rates above 100 are already reset by the watchers before they get here.
        val result = BigDecimal.ONE.minus(rate.string2Bigdecimal().divide(BigDecimal(100)))
            .multiply(beforeAmount.string2Bigdecimal())
        return toDecimal2(result).toPlainString()
    }

    // rate in percent: (beforeAmount - inputAmount) / beforeAmount * 100
    private fun transformDiscountRate(inputAmount: String?, beforeAmount: String?): String {

        // A zero base gives an empty rate instead of dividing by zero.
        if (beforeAmount.string2Bigdecimal() == BigDecimal.ZERO) {
            return ""
        }
        // The quotient is kept to eight digits with HALF_UP, then multiplied by 100. max clamps an
        // amount above the total to 0; for example, 250 of 200 gives -25, which becomes 0.
        return toDecimal6(beforeAmount.string2Bigdecimal().minus(inputAmount.string2Bigdecimal())
            .divide(beforeAmount.string2Bigdecimal(), 8, RoundingMode.HALF_UP)
            .multiply(BigDecimal(100)).max(BigDecimal.ZERO)).toPlainString()
    }
}
