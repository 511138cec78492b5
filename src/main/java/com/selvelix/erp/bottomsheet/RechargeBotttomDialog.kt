/*
 * Bottom sheet dialog for entering a recharge amount for a plate number, with all wiring done in
 * init. The plate number is shown in brackets. Typed amounts above MAX_AMOUNT are replaced by that
 * cap. The submit button ignores fast double clicks and blank input, then dismisses the dialog and
 * passes the entered text to the listener.
 */
package com.selvelix.erp.bottomsheet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal

class RechargeBotttomDialog(context: Context, plateNo: String?, lisenter: RechargeLisenter?) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
    /**
     * Kept as a string so it can both be written into the field and parsed as a BigDecimal for
     * comparison.
     */
    private val MAX_AMOUNT = "10000000"
    private var etAmount: EditText? = null

    init {
        setContentView(R.layout.recharge_layout)
        // The plate number is formatted by handlePlateNumber and wrapped in parentheses.
        findViewById<TextView>(R.id.tvPlateNo)?.text = "(" + StringUtils.handlePlateNumber(plateNo) + ")"
        etAmount = findViewById(R.id.etAmount)
        findViewById<TextView>(R.id.btnSubmit)?.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val amount = etAmount?.text?.toString()?.trim()
            // Input that is empty after trimming is ignored, but the listener below receives the
            // untrimmed text.
            if (amount.isNullOrEmpty()) return@setOnClickListener
            dismiss()
            lisenter?.submit(etAmount?.text?.toString())
        }
        etAmount?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {

            }
            // Returning false leaves the editor action unconsumed, so the keyboard handles it as
            // usual.
            false
        }

        etAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, typing 10000001 exceeds 10000000, so the field is reset to 10000000
                // and the cursor moves to the end. The setText call runs this callback again, but
                // the new value is not above the cap, so it stops there.
                val  amount = StringUtils.handleStringToBigDecimal(s.toString().trim())
                if (amount > BigDecimal(MAX_AMOUNT)) {
                    etAmount?.setText(MAX_AMOUNT)
                    etAmount?.let {
                        it.setSelection(etAmount?.text?.toString()?.length ?: 0)
                    }
                }
            }
        })
    }
}
