/*
 * Shows the settings screen as a list built once in initView from the current user's rights and
 * tenant flags, and sends taps either to other activities or to actions in SettingPresenter. A row
 * tap opens the row's target class with its bundle. The help and sign-out rows are found by
 * comparing their titles with string resources. Logout and account cancellation go through the
 * presenter, which shows progress and then calls logoutSuccess, sigoutSuccess or onFailure. Both
 * success paths end in loginOut, which returns to the login screen. An item decoration adds space
 * above the first row and above the help row.
 */
package com.selvelix.erp.modules.setting

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.adapter.SettingAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.SettingEntity
import com.selvelix.erp.bean.SettingMultiEntity
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.accountmanager.AccountManagerActivity
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.modules.password.ChangePasswordActivity
import com.selvelix.erp.modules.spectromanager.SpectroManagerListActivity
import com.selvelix.erp.modules.spraymanager.TenantConvertDetailActivity
import com.selvelix.erp.modules.suggestions.SuggestionActivity
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.utils.ScreenUtils

class SettingActivity : VBaseMVPActivity<ActivitySettingBinding,SettingPresenter>(),
    View.OnClickListener {
    private val mAdapter: SettingAdapter by lazy {
        SettingAdapter()
    }

    override fun createViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return getString(R.string.setting)
    }

    override fun initData() {
        super.initData()
        // onClick later reads profileDto from this same UserManager instance to get the agreement
        // and privacy URLs.
        UserManager.getInstance().initProfie()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // itemDecoration is a property, so it is set during construction and is ready here even
        // though it is declared further down.
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(getList() as MutableList<SettingMultiEntity>?)
        binding.btnOut.setOnClickListener(this)

        binding.tvUserProtocal.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener

            // If the row has no target class, only the title checks below can act on the tap.
            val clazz = item.targetClazz
            clazz?.let {
                if (clazz == SpectroManagerListActivity::class.java) {
                    val userBean = UserManager.getInstance().userBean
                    // Only an explicit false blocks the device list. With no user loaded the call
                    // yields null, and navigation goes ahead.
                    if (userBean?.isSparyTenant() == false) {
                        ToastUtils.showToast("非喷涂OA禁用")
                        return@setOnItemClickListener
                    }
                }
                jumpToActivity(clazz, item.bundle)
            }

            // These checks use the same string resources as getList, so the rows are matched by
            // text rather than by position.
            if (item.title == getString(R.string.help)) {
                mAdapter.toggleHelper(position)
            } else if (item.title == getString(R.string.sign_out)) {
                // Cancel only closes the dialog. Confirming asks the presenter to cancel the
                // account, which ends in sigoutSuccess or onFailure.
                CommonAlertDialog.Builder(this@SettingActivity)
                    .setTitle("是否注销账号？")
                    .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                    .setRightButtonTextAndLisenter(getString(R.string.sign_out)) {
                        mPresenter.signout()
                    }.create()?.show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOut -> {
                // Server logout; the result comes back through logoutSuccess or onFailure.
                mPresenter.loginOut()
            }
            R.id.tvUserProtocal-> {
                val bundle = Bundle()
                // If no profile is loaded, the url extra is null.
                bundle.putString("url", UserManager.getInstance().profileDto?.userAgreementUrl)
                jumpToActivity(WebViewActivity::class.java, bundle)
            }
            R.id.tvPrivacy -> {
                val bundle = Bundle()
                bundle.putString("url", UserManager.getInstance().profileDto?.privacyPolicyUrl)
                jumpToActivity(WebViewActivity::class.java, bundle)
            }

        }
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        // Clears the stored user, opens the login screen, then finishes the activities that
        // ActivityManager tracks.
        UserManager.getInstance().loginOut()
        jumpToActivity(LoginActivity::class.java)
        ActivityManager.getInstance().finishAll()
    }

    fun logoutSuccess() {
        // Hides the progress that the presenter showed when the request started.
        hideProgressLoading()
        loginOut()
    }
    fun sigoutSuccess() {
        hideProgressLoading()
        loginOut()
    }

    /**
     * Failure callback shared by both requests. It shows the message and hides progress, and the
     * user stays on this screen.
     */
    fun onFailure(failMessage: String) {
        ToastUtils.showToast(failMessage)
        hideProgressLoading()
    }


    private val itemDecoration = object: RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val data= mAdapter.data
            // This is recomputed for every row that is measured. It is -1 when there is no help
            // row.
            val index = data.indices.firstOrNull { data[it].title == getString(R.string.help) } ?: -1
                val itemPosition = parent.getChildAdapterPosition(view)
                if(itemPosition == 0) {
                    outRect.top = ScreenUtils.dp2px(24F).toInt()
                } else {
                    // index > 0 skips the 12dp gap when help is row 0, which already gets 24dp.
                    // Example: with only the fixed rows, password is 0, device 1 and help 2, so
                    // row 2 gets 12dp. With the account and spray rows added, help moves to 4.
                    if(index > 0) {
                        if(itemPosition == index) {
                            outRect.top = ScreenUtils.dp2px(12F).toInt()
                        }
                    }
                }
            }
        }


    private fun getList(): ArrayList<SettingMultiEntity> {
        var result = ArrayList<SettingMultiEntity>()
        result.add(
            SettingEntity(
                getString(R.string.password_change),
                targetClazz = ChangePasswordActivity::class.java
            )
        )
        // Account management appears only when the access rights contain exactly "USER". A null
        // user or null rights list hides it.
        val accessRights: String? = UserManager.getInstance().userBean?.accessRights?.firstOrNull{it == "USER"}
        if(accessRights != null) {
            result.add(
                SettingEntity(
                    getString(R.string.account_manager_title),
                    targetClazz = AccountManagerActivity::class.java
                )
            )
        }
        // The spray toggle row needs a spray tenant that is explicitly not an Selvelix tenant, plus
        // the convert query right. A null user or a null flag hides it.
        val isSprayPermmission: String? = if(UserManager.getInstance().userBean?.isSparyTenant() != true || UserManager.getInstance().userBean?.isSelvelixTenant() != false) {
            null
        } else {
            UserManager.getInstance().userBean?.accessRights?.firstOrNull {it.equals("SPRAY_TENANT_CONVERT_QUERY_TENANT")}
        }
        if(isSprayPermmission != null) {
            result.add(
                SettingEntity(
                    getString(R.string.enospray_toggle_manager),
                    targetClazz = TenantConvertDetailActivity::class.java
                )
            )
        }
        // The rows from here on are always added in this order, so the help row's position depends
        // only on how many optional rows come before it.
        result.add(SettingEntity(getString(R.string.device_manager),targetClazz = SpectroManagerListActivity::class.java))
        result.add(SettingEntity(getString(R.string.help),iconRotate = 90f))
        result.add(SettingEntity(getString(R.string.version), "V3.6.4"))
        result.add(SettingEntity(getString(R.string.suggestion), targetClazz = SuggestionActivity::class.java))
        result.add(SettingEntity(getString(R.string.sign_out)))
        result.add(SettingEntity(getString(R.string.copyright_owner), right = "示例软件集团"))
        return result
    }

    override fun initPresenter(): SettingPresenter? {
        return SettingPresenter()
    }

}
