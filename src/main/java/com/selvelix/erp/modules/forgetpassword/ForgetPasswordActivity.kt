/*
 * Drives the forgot-password screen: a phone is entered, an SMS code is requested, the code is
 * typed, and after the presenter confirms it, the screen moves to ChangePasswordActivity. The send
 * button is enabled only when the phone matches RegexUtils and no countdown is running. After a
 * successful send, the presenter calls startTimer. A failed send calls sendVerificationCodeFail.
 * Once the code view reports completion, onComplete asks the presenter to verify, and
 * verifySuccess then carries phone and code forward.
 */
package com.selvelix.erp.modules.forgetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivityForgetPasswordBinding
import com.selvelix.erp.modules.password.ChangePasswordActivity
import com.selvelix.lib_base.utils.RegexUtils
import com.selvelix.lib_base.utils.SoftKeyboardUtils
import com.selvelix.lib_base.view.VerificationCodeView
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetPasswordActivity : VBaseMVPActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter>(), VerificationCodeView.OnCodeFinishLisenter, TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        private const val TAG = "ForgetPasswordActivity"
    }
    /**
     * True while a countdown runs; afterTextChanged reads it so editing the phone cannot re-enable
     * sending mid-countdown.
     */
    private var isTimering = false
    /**
     * Holds the running countdown so a second startTimer can cancel it instead of running two
     * loops that write the same label.
     */
    private var lastJoin:Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvSend.isEnabled = false
        binding.verificationCode.setOnCodeCompleteLisenter(this)
        binding.etPhone.addTextChangedListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.toolbarBack.setOnClickListener(this)
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            binding.llPhoneContainer.isSelected = hasFocus
        }
    }


    override fun createViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): ForgetPasswordPresenter {
        return ForgetPasswordPresenter()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val phone = s.toString()
        // Every edit re-checks the phone, so clearing or breaking the number disables the button
        // even when no countdown is active.
        binding.tvSend.isEnabled = RegexUtils.isValidePhone(phone) && !isTimering
    }

    override fun onClick(v: View?) {
        if (DoubleUtils.isFastDoubleClick()){
            return
        }
        if (v?.id == R.id.tvSend){
            // Disabled before the request so repeated taps cannot send twice; it comes back only
            // through sendVerificationCodeFail or the end of the countdown.
            binding.tvSend.isEnabled = false
            mPresenter.sendVerificationCode(binding.etPhone.text.toString())
        }else if (v?.id == R.id.toolbar_back){
            finish()
        }
    }

    // Counts down 60 seconds on the send button before a new code can be requested
    fun startTimer() {
        lastJoin?.cancel()
        lastJoin = lifecycleScope.launch(Dispatchers.Main) {
            isTimering = true
            var time = 60
            if (time <= 0){
                binding.tvSend.text = "重新发送"
                binding.tvSend.isEnabled = true
                isTimering = false
                return@launch
            }
            // Trace: after 1 s the label shows 59s, at 59 s it shows 1s, and at 60 s time reaches
            // 0, so "0s" is written and then at once replaced by the resend label.
            delay(1000)
            while (true){
                binding.tvSend.text = "${--time}s"
                binding.tvSend.isEnabled = false
                if (time <= 0){
                    break
                }
                delay(1000)
            }
            binding.tvSend.text = "重新发送"
            binding.tvSend.isEnabled = true
            isTimering = false
        }
    }

    override fun onComplete(result: String) {
        Log.d(TAG, "onComplete: ")
        mPresenter.verifyCode(binding.etPhone.text.toString(), result)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    fun sendVerificationCodeFail() {
        binding.tvSend.isEnabled = true
    }

    fun verifySuccess(cellPhone: String, verifyCode: String) {
        val bundle = Bundle()
        bundle.putString("cellPhone", cellPhone)
        bundle.putString("verifyCode", verifyCode)
        jumpToActivity(ChangePasswordActivity::class.java, bundle)
        // Finishing here means back from the change-password screen does not return to this
        // screen.
        finish()
    }

    override fun onFocusChange(v: View?, focus: Boolean) {
        if (v == null)
            return

        // This flips the selected state on both gaining and losing focus rather than copying the
        // focus flag, then requests the soft keyboard for that view.
        v.isSelected = !v.isSelected
        SoftKeyboardUtils.showSoftKeyboard(this, v)
    }

    fun verifyFail() {

    }

    override fun isNeedHandleClickOutsideFocus(): Boolean {
        return false
    }
}
