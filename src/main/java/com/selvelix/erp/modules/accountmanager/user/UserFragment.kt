/*
 * Shows a paged list of user accounts with a status filter in the list header and an action menu
 * on each row. The row actions are edit, WeChat bind or unbind, and password reset.
 * BaseListFragment loads the list through getObservable, getAdapter and the other overrides at the
 * end, while UserPresenter sends the bind-URL, unbind and reset requests and calls back into this
 * fragment. The chosen filter is kept in selectedFilterUserStatus and read on every reload, and
 * each row action looks up its user through clickPositionIndex at the moment it runs. The list
 * reloads when a filter is picked, after a successful reset or unbind, when a bind popup closes
 * with an id, and on UserListRefreshEvent.
 */
package com.selvelix.erp.modules.accountmanager.user

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.UserListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.enum_.UserStatus
import com.selvelix.erp.bean.eventbus.UserListRefreshEvent
import com.selvelix.erp.bottomsheet.CreateOrEditAccountBottomSheetFragment
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DividerItemDecoration
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.UserWXBindPopupWindow
import com.selvelix.erp.view.WXBindPopupWindow
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.ScreenUtils

import io.reactivex.rxjava3.core.Observable

import org.greenrobot.eventbus.Subscribe

/*
* 账号 列表
* */
class UserFragment : BaseListFragment<UserDto, UserPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance() = UserFragment()
    }

    internal var tvFilter: TextView? = null


    /**
     * The header view is only looked up after super.initUI, so the label is found after that call;
     * if the header has no tvFilter the label stays null and no listener is set.
     */
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        tvFilter = headerView?.findViewById(R.id.tvFilter)
        tvFilter?.setOnClickListener(this)
    }

    /**
     * Null means no status filter, so the request built in getObservable carries no statusCode.
     */
    internal var selectedFilterUserStatus: UserStatus? = null
    /**
     * After the base handling, every click that reaches this override opens the status chooser; in
     * this file only tvFilter registers the fragment as its listener.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        statusDialog?.show()
    }

    /**
     * Built on first use and lists every UserStatus value in declaration order; a pick stores the
     * status, shows its message in the header and reloads the list with that filter.
     */
    private val statusDialog by lazy {
        val list = arrayListOf<UserStatus>()
        list.addAll(UserStatus.values())
        ChooseWindowUtils.create(activity, "账号状态", list, object : ChooseListPopupWindow.ChooseItemClickLisenter<UserStatus> {
            override fun clickItem(t: UserStatus?) {
                selectedFilterUserStatus = t
                tvFilter?.setText(t?.message)
                clickRefresh()
            }

        })
    }
    /**
     * The action menu is rebuilt for each tapped row. The second entry is unbind when the user's
     * WeChat ssoUserId is non-empty and bind otherwise, so a null or empty id offers bind.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        mAdapter?.getItemOrNull(position)?.let {
            val opList = arrayListOf<String>()
            opList.add(getString(R.string.edit_account))
            val userWXBindId = it.ssoUser?.wechatUser?.ssoUserId
            opList.add(if (userWXBindId != null && userWXBindId.isNotEmpty()) getString(R.string.weixin_unbind) else getString(R.string.weixin_bind))
            opList.add(getString(R.string.reset_password))

            // operationDialog is created with an empty list, so setList must run before show.
            operationDialog?.setList(opList)
            operationDialog?.show()
            return
        }
    }

    /**
     * Choices are matched by comparing the label text with the same string resources used to build
     * the menu, so the labels and these checks must stay identical; the target user is read again
     * through clickPositionIndex when a choice is made.
     */
    private val operationDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "操作",
            data = arrayListOf(),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    if (t == getString(R.string.edit_account)) {
                        //编辑账号
                        CreateOrEditAccountBottomSheetFragment.newInstance(mAdapter?.getItemOrNull(clickPositionIndex)?.id)
                            .show(childFragmentManager, "CreateOrEditAccountBott")
                    } else if (t == getString(R.string.weixin_bind)) {
                        //发送绑定微信请求
                        mPresenter.getUserWechartBindUrl(mAdapter?.getItemOrNull(clickPositionIndex))
                    } else if (t == getString(R.string.weixin_unbind)) {
                        //解绑 dialog
                        unbindDialog?.show()
                    } else if (t == getString(R.string.reset_password)) {
                        //重置密码
                        resetAlertDialog?.show()
                    }
                }


            })
    }

    /**
     * UserPresenter calls this once the bind URL arrives; the list reloads only if the popup
     * closes with a non-empty WeChat union id, so closing it without binding leaves the list as it
     * is.
     */
    fun getWechatBindUrlSuccess(url: String, item: UserDto?) {
        UserWXBindPopupWindow.newInstance(item?.id, url, item?.name, object : WXBindPopupWindow.WXBindDismissLisenter {
            override fun onDismiss(dialog: DialogInterface, wxchatUnionId: String?) {
                if (!wxchatUnionId.isNullOrEmpty()) {
                    clickRefresh()
                }
            }

        }).show(childFragmentManager, "userWXbind")
    }

    /**
     * Confirming unbinds the user at clickPositionIndex; if that row or its id is missing, no
     * request is sent, and cancel has no listener.
     */
    internal val unbindDialog by lazy {
        CommonAlertDialog.Builder(activity)
            .setTitle(getString(R.string.alert_unbind_weixin))
            .setLeftButtonTextAndLisenter(
                getString(R.string.cancel),
                null
            )
            .setRightButtonTextAndLisenter(getString(R.string.confirm)) {
                mAdapter?.getItemOrNull(clickPositionIndex)?.id?.let {
                    (mPresenter as UserPresenter).unbind(it)
                }
            }
            .create()
    }

    /**
     * Same shape as unbindDialog, but confirming asks the presenter to reset the password of the
     * user at clickPositionIndex.
     */
    internal val resetAlertDialog by lazy {
        CommonAlertDialog.Builder(activity)
            .setTitle(getString(R.string.reset_password))
            .setMessage(getString(R.string.alert_reset_password))
            .setLeftButtonTextAndLisenter(
                getString(R.string.cancel),
                null
            )
            .setRightButtonTextAndLisenter(getString(R.string.confirm)) {
                mAdapter?.getItemOrNull(clickPositionIndex)?.id?.let {
                    (mPresenter as UserPresenter).reset(it.toLong())
                }
            }
            .create()
    }

    //-------------------------BaseListFragment ------------------//
    override fun getObservable(): Observable<BaseReponse<UserDto>> {
        // Starts from the base class parameters and adds statusCode only when a filter is chosen
        // and its code is non-null.
        val params = getParams()
        selectedFilterUserStatus?.code?.let {
            params["statusCode"] = it
        }
        val apiService = NetworkManager.create(
            ApiService::class.java
        )
        return apiService.listUsers(params)
    }

    override fun getAdapter(): BaseQuickAdapter<UserDto, BaseViewHolder> {
        return UserListAdapter()
    }

    override fun getNoContentType(): String {
        return "common_empty"
    }

    override fun initPresenter(): UserPresenter {
        return UserPresenter()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Rows are separated by a divider whose size is 16dp converted to pixels for the current
        // screen.
        return DividerItemDecoration(ScreenUtils.dp2px(16f).toInt())
    }


    override fun getHeaderLayoutResId(): Int {
        return R.layout.header_filter_layout
    }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Receives UserListRefreshEvent through EventBus and reloads only when isRefresh is true, so
     * events carrying false are ignored.
     */
    @Subscribe
    fun onSaveMessage(event: UserListRefreshEvent) {
        if (event.isRefresh) {
            clickRefresh()
        }
    }

}
