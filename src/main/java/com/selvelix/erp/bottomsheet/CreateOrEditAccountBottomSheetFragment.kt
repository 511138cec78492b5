/*
 * Shows a bottom sheet form that either creates a new user account or edits an existing one,
 * depending on whether a non-zero id arrived in the arguments. initDatas reads the id, then
 * initViews sets the titles and field visibility and either loads the user through getUser or
 * fills the fields from the default requestUserDto. Every text edit, status pick and role pick
 * writes into the shared requestUserDto. The submit button validates that object and sends it
 * through createUser or putUser. The role list is fetched on the first tap of the roles field and
 * reused after that, and a successful save posts UserListRefreshEvent.
 */
package com.selvelix.erp.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.RoleDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.enum_.UserStatus
import com.selvelix.erp.bean.eventbus.UserListRefreshEvent
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.databinding.FragmentCreateOrEditAccountBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.erp.view.MultiChoosePopupWindow
import com.selvelix.erp.view.MultiChooseSaveLisenter
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.luck.picture.lib.utils.DoubleUtils

import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * 创建 / 编辑 账号界面
 */
class CreateOrEditAccountBottomSheetFragment : CommonBottomSheetFragment<FragmentCreateOrEditAccountBinding>(), IconEditText.IconEditTextLisenter {

    companion object {

        const val TAG = "CreateOrEditAccountBott"

        /**
         * 有id代表编辑，否则代表创建
         */
        @JvmStatic
        fun newInstance(userId: Long?): CreateOrEditAccountBottomSheetFragment {
            // When userId is null no "id" key is written, so the bundle stays empty and the
            // fragment opens in create mode.
            val fragment = CreateOrEditAccountBottomSheetFragment()
            val bundle = Bundle()
            userId?.let {
                bundle.putLong("id", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isHasRolesList = false

    /**
     * Set in initDatas from the arguments; isForCreate treats both null and 0 as create mode.
     */
    private var userId: Long? = null

    /**
     * 请求参数
     */
    var requestUserDto = UserDto().apply {
        // A new form starts with the ACTIVE status code; in edit mode getUser replaces the whole
        // object, so this default only reaches the server on create.
        this.status = Status(UserStatus.ACTIVE.code)
    }

    /**
     * Shared with roleDialog, which is built over this same list; it stays empty until getRoles
     * succeeds, and clickAllArea uses that emptiness to decide whether to fetch.
     */
    private val rolesList: ArrayList<RoleDto> by lazy {
        arrayListOf()
    }

    /**
     * 选择角色弹窗
     */
    private val roleDialog: MultiChoosePopupWindow? by lazy {
        // Created once, on first access, and then reused for every later show.
        ChooseWindowUtils.createMulti(activity, "账号角色权限", rolesList, object : MultiChooseSaveLisenter<RoleDto> {
            override fun onSave(result: List<RoleDto>?) {
                // This reads requestUserDto when the save runs, not when the dialog was built, so
                // it still targets the object that getUser swapped in.
                // UserDto.roles is a read-only List, so the checked set replaces it.
                requestUserDto.roles = result.orEmpty().toList()

                binding?.etRoles?.setLeftTextString(requestUserDto.getRolesString())
            }
        })
    }

    /**
     * 选择状态弹窗
     */
    private val statusDialog: ChooseListPopupWindow? by lazy {
        val list: ArrayList<UserStatus> = arrayListOf()
        // Statuses whose code is null or empty are dropped, so only entries with a real code can
        // be picked.
        list.addAll(UserStatus.values().toList().filter { it.code.isNullOrEmpty().not() })
        ChooseWindowUtils.create(activity, "账号状态", list, object : ChooseListPopupWindow.ChooseItemClickLisenter<UserStatus> {
            override fun clickItem(t: UserStatus?) {
                // Keeps both the code and the message, so the submit path sends the code and
                // resetUI can show the text.
                requestUserDto.status = Status(t?.code, message = t?.message)
                binding?.etStatus?.setLeftTextString(t?.message)
            }
        })
    }

    override fun initDatas() {
        super.initDatas()
        // With a bundle present, getLong returns 0 for a missing key, which is why isForCreate
        // also treats 0 as create.
        this.userId = arguments?.getLong("id")
    }

    override fun initViews() {
        super.initViews()

        binding?.etDiscountLimit?.setOptionTitle(getDiscountLimitTitle())

        binding?.tvTitle?.setText(if (isForCreate()) R.string.create_account else R.string.edit_account)
        binding?.tvSubmit?.setText(if (isForCreate()) R.string.sure_create else R.string.save)
        binding?.tvCreateAlert?.visibility = if (isForCreate()) View.VISIBLE else View.GONE
        // Status can only be changed when editing; a new account keeps the ACTIVE default set on
        // requestUserDto.
        binding?.etStatus?.visibility = if (isForCreate()) View.GONE else View.VISIBLE

        // In edit mode resetUI runs later, from getUser's success, after requestUserDto has been
        // replaced by the fetched user.
        if (isForCreate().not()) {
            getUser()
        } else {
            resetUI()
        }
        setLisenters()
    }

    /**
     * 设置监听器
     */
    private fun setLisenters() {
        // All five fields report back to this fragment, which tells them apart by view id in
        // inputTextString and clickAllArea.
        binding?.etName?.setLisenter(this)
        binding?.etPhone?.setLisenter(this)
        binding?.etStatus?.setLisenter(this)
        binding?.etRoles?.setLisenter(this)
        binding?.etDiscountLimit?.setLisenter(this)

        binding?.tvSubmit?.setOnClickListener {
            // A repeated tap inside the fast-click window is ignored, so one press does not send
            // two requests.
            if (DoubleUtils.isFastDoubleClick()) {

                return@setOnClickListener
            }

            // Checks run in order (name, phone present, phone length) and stop at the first
            // failure with a toast; for example, a 10-character phone passes the empty check and
            // fails the length check.
            if (requestUserDto.name.isNullOrEmpty()) {
                ToastUtils.showToast("请输入姓名")

                return@setOnClickListener
            }

            if (requestUserDto.cellphone.isNullOrEmpty()) {
                ToastUtils.showToast("请输入手机号")

                return@setOnClickListener
            }

            if (requestUserDto.cellphone?.length != 11) {
                ToastUtils.showToast("手机号码必须为11位")

                return@setOnClickListener
            }

            // Which request is sent depends only on the mode fixed by userId, not on any field
            // contents.
            if (isForCreate()) {
                createUser()
            } else {
                putUser()
            }
        }
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)

        // Input is trimmed, so a field holding only spaces stores an empty string, which the
        // submit checks then reject for name and phone.
        val content = s?.toString()?.trim()

        if (viewId == R.id.etName) {
            requestUserDto.name = content
        } else if (viewId == R.id.etPhone) {
            requestUserDto.cellphone = content
        } else if (viewId == R.id.etDiscountLimit) {
            // The discount limit is stored as raw text; nothing here checks that it is numeric.
            requestUserDto.discountLine = content
        }
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)

        // Status opens the fixed status list. Roles opens the dialog only once rolesList is
        // loaded; otherwise getRoles fetches the list and shows the dialog when the data arrives.
        if (viewId == R.id.etStatus) {
            // 选择状态
            statusDialog?.show()
        } else if (viewId == R.id.etRoles) {
            // 选择角色
            if (rolesList.isNotEmpty()) {
                // 展示选择弹窗
                roleDialog?.show()
            } else {
                // 请求获取所有角色信息
                getRoles()
            }
        }
    }

    /**
     * 重置UI状态
     */
    private fun resetUI() {

        // Name, phone and status message go through handleEmptyString; the discount field shows
        // "0" when discountLine is null.
        binding?.etName?.setLeftTextString(StringUtils.handleEmptyString(requestUserDto.name))
        binding?.etPhone?.setLeftTextString(StringUtils.handleEmptyString(requestUserDto.cellphone))
        binding?.etStatus?.setLeftTextString(StringUtils.handleEmptyString(requestUserDto.status?.message))
        binding?.etRoles?.setLeftTextString(requestUserDto.getRolesString())
        binding?.etDiscountLimit?.setLeftTextString(requestUserDto.discountLine ?: "0")
    }

    /**
     * 创建或更新成功
     */
    private fun createOrUpdateSuccess() {
        // Posts on the default EventBus with the flag true; each subscriber to
        // UserListRefreshEvent decides what to reload.
        EventBus.getDefault().post(UserListRefreshEvent(true))
    }

    /**
     * This override and the two below only delegate to the base implementation.
     */
    override fun clickIcon(viewId: Int) {
        super.clickIcon(viewId)
    }

    override fun clickTextViewArea(viewId: Int) {
        super.clickTextViewArea(viewId)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int, viewId: Int) {
        super.beforeTextChanged(s, start, count, after, viewId)
    }

    /**
     * 创建账号
     */
    private fun createUser() {
        showProgressLoading()
        // The hiring date is set to today in yyyy-MM-dd form on create, overwriting any value
        // already in requestUserDto.
        requestUserDto.hiringDate = DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
        NetworkManager.create(ApiService::class.java)
            .createUser(BaseRequest(requestUserDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {

                // The returned ids are not read; success only hides the loader, notifies list
                // listeners and closes the sheet.
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    hideProgressLoading()

                    ToastUtils.showToast(getString(R.string.create_success))
                    createOrUpdateSuccess()
                    dismiss()
                }

                // On failure only the loader is cleared; the sheet stays open with the form
                // intact, so the user can submit again.
                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 修改账户信息
     */
    private fun putUser() {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .putUser(BaseRequest(requestUserDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    hideProgressLoading()

                    ToastUtils.showToast(getString(R.string.modify_success))

                    // The check uses the status code that was just sent, so saving one's own
                    // account with any code other than "A" signs the user out right after the
                    // save.
                    if (requestUserDto.status?.code != "A" &&
                        requestUserDto.id == UserManager.getInstance().getUserBean()?.id) {
                        // 当前修改的人员状态不为启用时,且修改的id为已经登录的id,就退出登录
                        UserManager.getInstance().loginOut()
                        // finishAll runs before startActivity, so the login screen ends up alone
                        // on top; the host of this sheet is finished along with the rest.
                        ActivityManager.getInstance().finishAll()
                        startActivity(Intent(activity, LoginActivity::class.java))
                    } else {
                        dismiss()
                        createOrUpdateSuccess()
                    }
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 获取人员信息
     */
    private fun getUser() {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .userDetail(userId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<UserDto>(mRxManager) {

                override fun onSuccess(data: ArrayList<UserDto>?) {
                    super.onSuccess(data)
                    hideProgressLoading()

                    // Only the first element of the response is used, and an empty or null list
                    // leaves the form untouched. The fetched object replaces requestUserDto, so a
                    // later putUser sends it back with its id.
                    data?.getOrNull(0)?.let {
                        requestUserDto = it
                        resetUI()
                    }
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 获取人员角色列表
     */
    private fun getRoles() {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .listRoles("200")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<RoleDto>(mRxManager) {

                override fun onSuccess(data: ArrayList<RoleDto>?) {
                    super.onSuccess(data)
                    hideProgressLoading()

                    // The fetched roles replace rolesList, and each one is marked checked exactly
                    // when requestUserDto.roles holds a role with the same id; for example, a user
                    // with role ids 2 and 5 sees only those two entries checked.
                    data?.let {
                        rolesList.clear()
                        rolesList.addAll(it)

                        for (roleDto in rolesList) {
                            val roleCheck = requestUserDto.roles.firstOrNull {
                                it.id == roleDto.id
                            }
                            if (roleCheck == null)
                                roleDto.isChecked = false
                            else
                                roleDto.isChecked =true
                        }
                        // setList receives the response list, whose elements are the same RoleDto
                        // objects that were just flagged through rolesList.
                        roleDialog?.setList(it)
                        roleDialog?.show()
                    }
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 是否为创建账号
     */
    private fun isForCreate(): Boolean {
        // Example: newInstance(null) gives an empty bundle, userId becomes 0 in initDatas, and
        // this returns true.
        return userId == null || userId == 0L
    }

    /**
     * Builds a two-part title: the label at default styling, then the hint in parentheses at size
     * 12 in the red-toned color resource.
     */
    private fun getDiscountLimitTitle(): SpannableStringBuilder {
        return SpanUtils()
            .append("结算减免限额")
            .append("(允许减免的最大金额)").setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            .create()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateOrEditAccountBinding {
        // attachToParent is false, so the inflated root is returned to the base fragment instead
        // of being added to container here.
        return FragmentCreateOrEditAccountBinding.inflate(inflater, container, false)
    }
}
