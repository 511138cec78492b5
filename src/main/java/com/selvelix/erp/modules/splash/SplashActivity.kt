/*
 * Decides the first screen at launch. The activity asks its presenter for the current user as soon
 * as its view is set up, and the presenter calls back one of the two public methods. Success opens
 * the main screen, and failure logs out and opens login. Both play a fade and close the splash
 * screen.
 */
package com.selvelix.erp.modules.splash

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.databinding.ActivitySplashBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.login.LoginActivity

class SplashActivity : VBaseMVPActivity<ActivitySplashBinding, SplashPresenter>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mPresenter.getUserInfo()
    }

    /**
     * Clears the stored login through UserManager before opening the login screen.
     */
    fun getUserInfoFail(code: String? = "") {
        UserManager.getInstance().loginOut()

        jumpToActivity(LoginActivity::class.java)
        // Must run right after the start call so the alpha fade replaces the default transition;
        // finish then removes the splash from the back stack so the back button does not return to
        // it.
        overridePendingTransition(R.anim.ps_anim_alpha_enter, R.anim.ps_anim_alpha_exit)
        finish()
    }

    fun getUserInfoSuccess() {
        jumpToActivity(MainActivity::class.java)
        overridePendingTransition(R.anim.ps_anim_alpha_enter, R.anim.ps_anim_alpha_exit)
        finish()
    }

    override fun initPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun createViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }
}
