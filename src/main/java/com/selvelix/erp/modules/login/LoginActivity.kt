/*
 * Runs the password login screen: it checks the phone, password and agreement box, hands valid
 * input to LoginPresenter, and reacts through loginSuccess and loginFail, which clear the loading
 * state that toLogin starts. Two privacy dialogs show on first launch until one of them stores the
 * "firstInstalled" flag through BaseUserManager. Ticking the agreement box starts UMHelper and
 * push registration once and stores "umAuth". The activity registers with EventBus in initView and
 * unregisters in onDestroy, so WXAuthEvent codes reach onResp only in between and go to the
 * presenter's WeChat login.
 */
package com.selvelix.erp.modules.login

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.eventbus.WXAuthEvent
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.forgetpassword.ForgetPasswordActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.initPassword.InitPasswordActivity
import com.selvelix.erp.utils.CustomClickSpan
import com.selvelix.erp.utils.InputFilterFactory
import com.selvelix.erp.utils.LoginCustomClickSpanCallback
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.utils.helper.PushHelper
import com.selvelix.erp.utils.helper.UMHelper
import com.selvelix.erp.view.PrivacyAlertDialog
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.BaseUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : VBaseMVPActivity<ActivityLoginBinding, LoginPresenter>(), View.OnClickListener {

    /**
     * Loaded from the stored "umAuth" flag in initView and set to true on the first agreement
     * tick, so UMHelper.init and PushHelper.registerPush run at most once while this activity
     * lives.
     */
    private var isAllowUMAuth = false
    // 当前登录方式
    private var mCurrentLoginType = TYPE_PASSWORD

    companion object {
        //一键登录类型
        private const val TYPE_ONE_KEY = 0
        //密码登录类型
        private const val TYPE_PASSWORD = 1
    }

    override fun isTranslucent() = true

    override fun createViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initPresenter(): LoginPresenter = LoginPresenter()


    /**
     * 第一次安装弹窗
     */
    private val firstPrivacyDialog by lazy {
        // Built lazily on its first show, and only when "firstInstalled" is not "1". Declining
        // opens the second dialog. Agreeing stores the flag, so later launches skip both dialogs.
        PrivacyAlertDialog.Builder(this)
                .setTitle("感谢您使用\n安途车管家APP")
                .setContent(getPrivacySpannableString("我们非常重视对您的个人信息保护，请您在使用之前务必查看",
                        "，点击“同意并继续”代表您同意前述的安途用户协议和隐私权政策，并开启安途车管家的使用。"))
                .setCancelButtonTextAndLisenter("不同意") {
                    sencondPrivacyDialog.show()
                }
                .setSureButtonTextAndLisenter("同意并继续") {
                    lifecycleScope.launch {
                        BaseUserManager.save("firstInstalled", "1")
                    }
                }
                .onCreate()
    }

    /**
     * 点击未同意后弹窗
     */
    private  val sencondPrivacyDialog by lazy {
        PrivacyAlertDialog.Builder(this)
                .setTitle("欢迎使用安途车管家")
                .setContent(getPrivacySpannableString("根据政策要求，您需要同意","，我们才能为您提供服务。"))
                .setCancelButtonTextAndLisenter("退出应用") {
                    // Ends only this activity. Nothing is stored, so the dialog comes back on the
                    // next launch.
                    finish()
                }
                .setSureButtonTextAndLisenter("同意并继续"){
                    lifecycleScope.launch{
                        BaseUserManager.save("firstInstalled", "1")
                    }
                }
                .onCreate()
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The click spans in this text respond only after the LinkMovementMethod on the next line
        // is set.
        binding.tvProtocol.text = getProtocolTextString()
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        refreshUIByLoginType()
        EventBus.getDefault().register(this)
        binding.etPassword.filters = arrayOf(InputFilterFactory.createPasswordInputFilter())
        // The stored flags are read in a coroutine on the main thread, so the dialog show happens
        // on the UI thread. For example, a stored "umAuth" of "1" gives isAllowUMAuth true, and a
        // later tick of the box does not start UMHelper again.
        lifecycleScope.launch(Dispatchers.Main) {
            isAllowUMAuth = BaseUserManager.get("umAuth") == "1"
            if (BaseUserManager.get("firstInstalled") != "1") firstPrivacyDialog.show()
        }
        setLisenters()
    }

    override fun initData() {
        super.initData()
        UserManager.getInstance().initProfie()
    }

    /**
     * 按钮点击事件
     */
    private fun setLisenters() {
        binding.btnLogin.setOnClickListener(this)
        binding.ivProtocol.setOnClickListener(this)
        binding.ivEncryption.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this) //忘记密码
    }
    override fun onClick(v: View?) {
        clickButtons(v)
    }
    /**
     * 具体的点击事件处理
     */
    fun clickButtons(v: View?) {
        // The login button does nothing unless the screen is in password mode.
        when (v?.id) {
            R.id.btnLogin -> {
                if (mCurrentLoginType == TYPE_PASSWORD) {
                    toLogin()
                }
            }
            R.id.ivProtocol -> {
                //是否同意协议
                binding.ivProtocol.isSelected = !binding.ivProtocol.isSelected
                //如果之前没有授权并且现在同意协议，则初始化友盟并注册推送
                if (!isAllowUMAuth && binding.ivProtocol.isSelected) {
                    isAllowUMAuth = true
                    UMHelper.init(this)
                    PushHelper.registerPush()
                    lifecycleScope.launch {
                        BaseUserManager.save("umAuth", "1")
                    }
                }
            }
            R.id.ivEncryption -> { //是否展示密码
                binding.ivEncryption.isSelected = !binding.ivEncryption.isSelected
                // Selected shows the password as plain text. Unselected adds the password
                // variation, which masks it.
                binding.etPassword.inputType = if (binding.ivEncryption.isSelected) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            R.id.tvForgetPassword->{
                jumpToActivity(ForgetPasswordActivity::class.java)
            }
        }
    }

    /**
     * 密码登录成功
     */
    fun loginSuccess() {
        hideProgressLoading()
        // Turns the button back on, which toLogin turned off before the request.
        binding.btnLogin.isEnabled = true
        jumpToActivity(MainActivity::class.java)
        finish()
    }

    /**
     * 登录失败
     */
    fun loginFail(code: String? = "") {
        // code may be null or empty; both reach the cookie-clearing branch.
        binding.btnLogin.isEnabled = true
        hideProgressLoading()
        // For an expired password, the trimmed password goes to InitPasswordActivity under
        // "password" with no transition animation. The field is cleared after it is read, so the
        // extra still carries the value.
        if ("PASSWORD_IS_EXPIRED" == code) {
            jumpToActivity(InitPasswordActivity::class.java, Bundle().apply {
                putString("password", binding.etPassword.text?.toString()?.trim())
            })
            overridePendingTransition(0, 0)
            binding.etPassword.text.clear()
        } else {
            NetworkManager.cookieJar.removeAllCookies()
        }
    }

    /**
     * 登录
     */
    private fun toLogin() {
        // The checks run in order: phone, then password, then agreement, and only the first
        // failure shows a toast. For example, a phone of "  " trims to "" and shows the phone
        // toast, even if the password is also blank.
        val mobile = binding.etPhone.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val agree = binding.ivProtocol.isSelected
        if (mobile.isNotEmpty()) {
            if (password.isNotEmpty()) {
                if (agree) {
                    // The button stays off until loginSuccess or loginFail turns it back on, which
                    // blocks a second submit while the request runs.
                    binding.btnLogin.isEnabled = false
                    showProgressLoading()
                    mPresenter?.toLogin(mobile, password)
                } else {
                    ToastUtils.showToast("请阅读用户协议和隐私权政策")
                }
            } else {
                ToastUtils.showToast("请填写密码")
            }
        } else {
            ToastUtils.showToast("请先填写手机号")
        }
    }

    /**
     *
     * 获取 协议文本
     */
    private fun getProtocolTextString(): SpannableStringBuilder {
        return com.selvelix.erp.utils.SpanUtils().apply {
            append(getString(R.string.protocol_1))
            // Each link span passes this activity and a key, "userAgreement" or "privacyPolicy",
            // to LoginCustomClickSpanCallback.
            append(getString(R.string.protocol_2)).setClickSpan(CustomClickSpan(callback = LoginCustomClickSpanCallback(this@LoginActivity, "userAgreement")))
            append("和")
            append(getString(R.string.protocol_3)).setClickSpan(CustomClickSpan(callback = LoginCustomClickSpanCallback(this@LoginActivity, "privacyPolicy")))
        }.create()
    }

    /**
     * 根据登录方式刷新UI
     */
    private fun refreshUIByLoginType() {
        // TYPE_ONE_KEY hides both input fields and puts the one-key label on the button. Otherwise
        // the fields show with the plain login label.
        val oneKeyFlag = mCurrentLoginType == TYPE_ONE_KEY
        binding.etPhone.visibility = if (oneKeyFlag) View.GONE else View.VISIBLE
        binding.etPassword.visibility = if (oneKeyFlag) View.GONE else View.VISIBLE
        binding.btnLogin.text = getString(if (oneKeyFlag) R.string.one_key_login else R.string.login)

    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in initView, so the event bus no longer
        // holds this destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    /**
     * 微信授权登录回调
     */
    @Subscribe
    fun onResp(event: WXAuthEvent?) {
        val code = event?.code
        // A null event or an empty code is ignored. When the check passes, code is non-null, so
        // the String cast succeeds.
        if (code.isNullOrEmpty().not()) {
            mPresenter.toWxLogin(code as String)
        }
    }

    /**
     * 获取 链接文本
     */
    private fun getPrivacySpannableString(prefixStr: String, suffixStr: String): SpannableStringBuilder {
        // Builds prefix, agreement link, "和", policy link, suffix, with both links colored
        // color_0084f4 and using the same keys as the bottom protocol text.
        return com.selvelix.erp.utils.SpanUtils()
                .apply {
                    append(prefixStr)

                    append("安途用户协议").setClickSpan(CustomClickSpan(R.color.color_0084f4, LoginCustomClickSpanCallback(this@LoginActivity, "userAgreement")))
                    append("和")
                    append("隐私权政策").setClickSpan(CustomClickSpan(R.color.color_0084f4, LoginCustomClickSpanCallback(this@LoginActivity, "privacyPolicy")))
                    append(suffixStr)
                }.create()
    }

}
