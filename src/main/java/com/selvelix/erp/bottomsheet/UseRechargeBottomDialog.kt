/*
 * Shows a formatted amount with an input field, and when the input is not empty, submitting closes
 * the dialog and hands the trimmed text to the callback.
 */
package com.selvelix.erp.bottomsheet

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.view.NumberEditText
import com.google.android.material.bottomsheet.BottomSheetDialog

class UseRechargeBottomDialog constructor(
    context: Context,
    amount: String?,
    rechargeLisenter: RechargeLisenter?
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    private var tvAmountTitle: TextView? = null
    private var tvAmount: TextView? = null
    private var etAmount: NumberEditText? = null

    init {
        setContentView(R.layout.layout_use_recharge)
        tvAmountTitle = findViewById(R.id.tvAmountTitle)
        tvAmount = findViewById(R.id.tvAmount)
        etAmount = findViewById(R.id.etAmount)

        // The amount string is formatted through AmountUtils before it is shown.
        tvAmount?.text = AmountUtils.amountSmallWithMark(amount, 14)

        val btnSubmit = findViewById<TextView>(R.id.btnSubmit)
        btnSubmit?.setOnClickListener {
            val amountString: CharSequence? = etAmount?.text
            // Empty input leaves the dialog open with no callback, but whitespace-only input
            // passes and is trimmed to an empty string.
            if (amountString.isNullOrEmpty()) {
                return@setOnClickListener
            }

            // The dialog is closed before the callback runs.
            dismiss()
            rechargeLisenter?.submit(etAmount?.text?.toString()?.trim())
        }
        etAmount?.setOnEditorActionListener { _, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                event?.keyCode
            }
            // Returning false means the editor action is never consumed, so the keyboard's default
            // handling still runs.
            false
        }
    }

}
