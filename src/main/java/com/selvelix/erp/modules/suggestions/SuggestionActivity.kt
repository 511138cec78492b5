/*
 * Feedback screen. As the user types, a counter shows the current length against 120. Submit sends
 * the text to SuggestionPresenter.toAdvice, which validates it, shows loading and, on success,
 * calls adviceSuccess to toast and clear the field. initView registers both listeners once.
 */
package com.selvelix.erp.modules.suggestions

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivitySuggestionBinding
import com.selvelix.erp.utils.ToastUtils
import com.luck.picture.lib.utils.DoubleUtils

class SuggestionActivity : VBaseMVPActivity<ActivitySuggestionBinding, SuggestionPresenter>() {
    override fun getTitleString(): String {
        return "建议"
    }

    override fun createViewBinding(): ActivitySuggestionBinding {
        return ActivitySuggestionBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): SuggestionPresenter {
        return SuggestionPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLisenters()
    }

    private fun setLisenters() {
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // A 35-character remark shows "35/120", and a null Editable shows "0/120". This
                // code only displays the limit and does not cap input.
                binding.tvCount.text = "${s?.length ?: 0}/120"
            }

        })
        binding.tvSubmit.setOnClickListener {
            // A rapid second tap is ignored so that one submission is not sent twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Empty text is still passed on, and the presenter rejects it.
            val remark = binding.etRemark.text.toString()
            mPresenter.toAdvice(remark)
        }
    }

    /**
     * Called by SuggestionPresenter only after a successful submit.
     */
    fun adviceSuccess() {
        ToastUtils.showToast("提交成功")
        // Clearing fires afterTextChanged, which resets the counter to "0/120".
        binding?.etRemark?.text?.clear()
    }
}
