/*
 * Shows a change-password bottom sheet as soon as the screen opens. The two values entered there
 * go to PasswordPresenter, together with the old password taken from the launching intent. The
 * presenter reports back through submitSuccess or submitFail.
 */
package com.selvelix.erp.modules.initPassword

import android.os.Bundle
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivityInitPasswordBinding
import com.selvelix.erp.utils.StatusBarUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChangePasswordBottomSheetFragment

class InitPasswordActivity : VBaseMVPActivity<ActivityInitPasswordBinding, PasswordPresenter>(),
    ChangePasswordBottomSheetFragment.ChangePasswordClickLisenter {
    override fun createViewBinding(): ActivityInitPasswordBinding =
        ActivityInitPasswordBinding.inflate(layoutInflater)

    override fun initPresenter(): PasswordPresenter =
        PasswordPresenter()

    /**
     * Read once on first use from the "password" extra; it is null if the intent or extra is
     * missing and is still sent as the old password.
     */
    val originPassword by lazy { intent?.getStringExtra("password") }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucent(this,0)
        ChangePasswordBottomSheetFragment(this).show(supportFragmentManager,"change")
    }

    fun submitSuccess(){
        finish()
        // Called after finish so the screen closes with no transition animation.
        overridePendingTransition(0,0)
    }

    fun submitFail(message:String?){
        ToastUtils.showToast(message)
    }

    override fun clickView(password: String?, confirm: String?) {
        mPresenter.submitPassword(originPassword,password,confirm)
    }
}
