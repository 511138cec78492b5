/*
 * Lets a user change their password either by typing the old one or, when launched with a phone
 * number and a verification code, by that code alone. initData must run before initView, because
 * the mode it picks decides whether the old-password row is shown and which presenter call the
 * submit button makes. Both paths pass the typed fields to ChangePasswordPresenter, which
 * validates them and calls back submitSuccess or submitFail. On success the user is logged out and
 * sent to the login screen.
 */
package com.selvelix.erp.modules.password

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivityChangePasswordBinding
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.utils.InputFilterFactory
import com.selvelix.erp.utils.ToastUtils

class ChangePasswordActivity :
    VBaseMVPActivity<ActivityChangePasswordBinding, ChangePasswordPresenter>() {

    /**
     * Chosen once in initData, then read by initView and the submit click to pick the flow.
     */
    private var type: Int = TYPE_PASSWORD
    private var cellPhone: String? = null
    private var verifyCode: String? = null

    companion object {
        const val TYPE_PASSWORD = 1 // 通过旧密码修改密码
        const val TYPE_CELLPHONE = 2 // 通过手机验证码修改密码
    }

    override fun createViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter()
    }

    override fun getTitleString(): String {
        return getString(R.string.change_password)
    }

    override fun initData() {
        super.initData()
        // 同时带有手机号和验证码时，通过手机验证码修改密码
        cellPhone = intent?.getStringExtra("cellPhone")
        verifyCode = intent?.getStringExtra("verifyCode")
        // Both extras must be non-empty. A phone number without a code, or no intent at all, falls
        // back to TYPE_PASSWORD.
        type = if (!cellPhone.isNullOrEmpty() && !verifyCode.isNullOrEmpty()) {
            TYPE_CELLPHONE
        } else {
            TYPE_PASSWORD
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The code flow never asks for the old password, so its row is hidden.
        binding.llOld.visibility = if (type == TYPE_CELLPHONE) View.GONE else View.VISIBLE

        // One filter instance is shared by all three fields, so they all accept the same input.
        val inputFilter: InputFilter = InputFilterFactory.createPasswordInputFilter()
        binding.btnSubmit.isSelected = false
        binding.etOld.filters = arrayOf(inputFilter)
        binding.etNew.filters = arrayOf(inputFilter)
        binding.etConfirm.filters = arrayOf(inputFilter)

        binding.btnSubmit.setOnClickListener {
            if (type == TYPE_CELLPHONE) {
                changePasswordByCellPhone()
            } else {
                changePasswordByPassword()
            }
        }
    }

    // 通过旧密码修改密码
    private fun changePasswordByPassword() {
        // Whitespace is trimmed before validation, so a field holding only spaces counts as empty.
        val oldStr = binding.etOld.text.toString().trim()
        val newStr = binding.etNew.text.toString().trim()
        val confirmStr = binding.etConfirm.text.toString().trim()
        mPresenter.submitPassword(oldStr, newStr, confirmStr)
    }

    // 通过手机验证码修改密码
    private fun changePasswordByCellPhone() {
        val newPassword = binding.etNew.text.toString()
        val confirmPassword = binding.etConfirm.text.toString()
        mPresenter.changePasswordByCellPhone(newPassword, confirmPassword, cellPhone, verifyCode);
    }

    fun submitSuccess() {
        ToastUtils.showToast("修改密码成功")
        // 修改密码成功后，需要退出登录，在登录界面重新登录
        UserManager.getInstance().loginOut()
        jumpToActivity(LoginActivity::class.java)
        ActivityManager.getInstance().finishAll()
    }

    fun submitFail(message: String?) {
        // Falls back to a generic failure text when the server message is null or empty.
        ToastUtils.showToast(if (!message.isNullOrEmpty()) message else "修改密码失败")
    }
}
