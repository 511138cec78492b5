/*
 * Runs a form that creates a new working team or edits an existing one. The form starts from
 * either a blank team or one loaded by id through the presenter, mirrors it into the fields,
 * writes each edit back into workingTeamDto, and submits it with the member rows taken from the
 * adapter. The status, bonus-type and user pick lists are fetched from the presenter only on first
 * use. The public getListUsers and ...Success methods fill the cached list and open the matching
 * popup. clickToPosition carries the tapped row index from the row click handler to the user
 * picker's callback.
 */
package com.selvelix.erp.modules.common.workingtam

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.adapter.AddWorkerAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.databinding.FragmentCreateOrEditWorkingTeamBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal

class CreateOrEditWorkingTeamFragment :
    VBaseMVPFragment<FragmentCreateOrEditWorkingTeamBinding, CreateOrEditWorkingTeamPresenter>(),
    IconEditText.IconEditTextLisenter, View.OnClickListener {

    private val bonusTypeList by lazy {
        ArrayList<CommonTypeBean>()
    }

    private val advisorList by lazy {
        ArrayList<UserDto>()
    }

    private val statusList by lazy {
        ArrayList<CommonTypeBean>()
    }

    private val mAdapter: AddWorkerAdapter by lazy {
        AddWorkerAdapter()
    }

    /**
     * Blank team with status "A" under code type "WKGTMSTAT"; getWorkingTeamSuccess replaces the
     * whole object, so edits made before a load finishes are dropped.
     */
    var workingTeamDto: WorkingTeamDto = WorkingTeamDto().apply {
        status = CommonTypeBean("A", codeTypeId = "WKGTMSTAT")
    }

    /**
     * Stays -1 until a row child is tapped; the user picker callback uses it to find the row to
     * fill.
     */
    var clickToPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(workingTeamId: Long?, param2: String) =
            CreateOrEditWorkingTeamFragment().apply {
                // The id is stored only when given; initData reads the missing key as 0 and treats
                // 0 as a new team.
                arguments = Bundle().apply {
                    if (workingTeamId != null) {
                        putLong("id", workingTeamId)
                    }
                }
            }
    }

    /**
     * Created once with the statusList reference; picking an item stores it on the team and shows
     * its message.
     */
    private val statusDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "属性",
            statusList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
                override fun clickItem(t: CommonTypeBean?) {
                    workingTeamDto.status = t
                    binding?.tvStatus?.setLeftTextString(t?.message)
                }
            })
    }

    /**
     * Picking a type for which bonusTypeEnabled() is false disables the rate field and resets its
     * text to "0".
     */
    private val bonusTypeDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "提成方式",
            bonusTypeList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
                override fun clickItem(t: CommonTypeBean?) {
                    workingTeamDto.bonusType = t
                    binding?.etBonusType?.setLeftTextString(workingTeamDto.bonusType?.message ?: "")
                    binding?.etBonusRate?.isEnabled = workingTeamDto.bonusTypeEnabled()
                    if (!workingTeamDto.bonusTypeEnabled()) {
                        binding?.etBonusRate?.setLeftTextString("0")
                    }
                }
            })
    }

    private val advisorDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "班组成员",
            advisorList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<UserDto> {
                override fun clickItem(t: UserDto?) {
                    // Ignore the choice if another row already holds this user
                    mAdapter.data.filterIndexed { index, _ -> clickToPosition != index }
                        .forEach {
                            // Only rows other than the tapped one are checked, so a row may keep
                            // its own user, and a null id never blocks a choice.
                            if (it.user?.id != null && it.user?.id == t?.id) {
                                return
                            }
                        }
                    // getItemOrNull returns null for an out-of-range position, so the assignment
                    // and refresh then have no row to update.
                    val getItem = mAdapter.getItemOrNull(clickToPosition)
                    getItem?.user = t
                    mAdapter.notifyItemChanged(clickToPosition)
                }
            })
    }

    /**
     * Example: newInstance(null, …) leaves no "id", getLong gives 0, and resetUI shows the blank
     * form.
     */
    override fun initData() {
        super.initData()
        val id = arguments?.getLong("id")
        if (id != null && id != 0L)
            mPresenter.getWorkingTeam(id)
        else {
            resetUI()
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Lets the list scroll with the surrounding scroll view, which onClick scrolls to newly
        // added rows.
        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.adapter = mAdapter
        binding?.etGroupName?.setLisenter(this)
        binding?.etBonusRate?.setLisenter(this)
        binding?.etBonusType?.setLisenter(this)
        binding?.tvStatus?.setLisenter(this)
        binding?.llAddWorker?.setOnClickListener(this)
        binding?.btnSubmit?.setOnClickListener(this)

        mAdapter.addChildClickViewIds(R.id.ivDelete, R.id.tvWorkingName)
        // The row must exist and the tap must not be a fast double click; the position is recorded
        // before branching so the picker knows its row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            clickToPosition = position
            when (view.id) {
                R.id.ivDelete -> {
                    mAdapter.removeAt(position)
                }

                R.id.tvWorkingName -> {
                    if (advisorList.isNotEmpty()) {
                        // Offers only users not already assigned to any row, including the tapped
                        // row's current user.
                        advisorDialog?.setList(advisorList.filter { user ->
                            !mAdapter.data.any { member ->
                                member?.user?.id == user?.id
                            }
                        } as ArrayList<UserDto>)
                        advisorDialog?.show()
                    } else {
                        // No users cached yet; getListUsers shows the picker once the list
                        // arrives.
                        mPresenter.listDetails()
                    }
                }
            }
        }
    }

    fun getWorkingTeamSuccess(dto: WorkingTeamDto) {
        workingTeamDto = dto
        resetUI()
    }

    /**
     * A null list leaves the cache and picker untouched.
     */
    fun getListUsers(data: ArrayList<UserDto>?) {
        if (data != null) {
            advisorList.clear()
            advisorList.addAll(data)
            advisorDialog?.setList(advisorList.filter { user ->
                !mAdapter.data.any { member ->
                    member?.user?.id == user?.id
                }
            } as ArrayList<UserDto>)
            advisorDialog?.show()
        }
    }

    /**
     * Replaces the cached statuses and opens the status picker at once.
     */
    fun getWorkingTeamTypeSuccess(data: ArrayList<CommonTypeBean>?) {
        if (data != null) {
            statusList.clear()
            statusList.addAll(data)
            statusDialog?.setList(statusList)
            statusDialog?.show()
        }
    }

    /**
     * Replaces the cached bonus types and opens the bonus type picker at once.
     */
    fun getBonusTypeListSuccess(data: ArrayList<CommonTypeBean>?) {
        if (data != null) {
            bonusTypeList.clear()
            bonusTypeList.addAll(data)
            bonusTypeDialog?.setList(bonusTypeList)
            bonusTypeDialog?.show()
        }
    }

    /**
     * Does nothing unless the host activity is a CommonDialogActivity.
     */
    fun closePage() {
        (activity as? CommonDialogActivity)?.closeActivity()
    }

    /**
     * isNew() picks the create or edit title and button text, and hides the status field for new
     * teams. The stored bonusValue, "0" when absent, goes through handleDecimalToPercent, the
     * counterpart of handlePercentToDecimal used when storing input.
     */
    private fun resetUI() {
        binding?.tvTitle?.text =
            if (workingTeamDto.isNew()) getString(R.string.create_working_team) else getString(R.string.edit_working_team)
        binding?.btnSubmit?.text =
            if (workingTeamDto.isNew()) getString(R.string.sure_create) else getString(R.string.save)
        binding?.tvStatus?.visibility = if (workingTeamDto.isNew()) View.GONE else View.VISIBLE
        binding?.tvStatus?.setLeftTextString(workingTeamDto.status?.message ?: "")
        binding?.etGroupName?.setLeftTextString(workingTeamDto.name ?: "")
        binding?.etBonusType?.setLeftTextString(workingTeamDto.bonusType?.message ?: "")
        binding?.etBonusRate?.setLeftTextString(
            StringUtils.handleDecimalToPercent(
                workingTeamDto.bonusValue ?: "0", false
            )
        )
        // The adapter takes the team's member list as its data.
        mAdapter.setNewInstance(workingTeamDto.members)
        binding?.etBonusRate?.isEnabled = workingTeamDto.bonusTypeEnabled()
    }

    /**
     * Both pickers fetch their list on first tap and reuse the cache afterwards; a fast double
     * click is ignored.
     */
    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (viewId) {
            R.id.etBonusType -> {
                if (bonusTypeList.isEmpty()) {
                    mPresenter.getWorkerBonusType()
                } else {
                    bonusTypeDialog?.show()
                }
            }

            R.id.tvStatus -> {
                if (statusList.isNotEmpty()) {
                    statusDialog?.show()
                } else {
                    mPresenter.getWorkingTeamType()
                }
            }
        }
    }

    /**
     * Input is trimmed before use. The group name is stored as typed, and the rate is stored in
     * decimal form with 4 places.
     */
    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        val text = s.toString().trim()
        when (viewId) {
            R.id.etGroupName -> {
                workingTeamDto.name = text
            }

            R.id.etBonusRate -> {
                // Example: typing "150" resets the field to "100.00" and puts the cursor at 6,
                // after its last character. bonusValue is then stored from "100.00", and the
                // return skips the normal store.
                if (text.string2Bigdecimal() > BigDecimal(100)) {
                    binding?.etBonusRate?.setLeftTextString("100.00")
                    binding?.etBonusRate?.editText?.setSelection(6)
                    workingTeamDto.bonusValue = StringUtils.handlePercentToDecimal("100.00", 4).toPlainString()
                    return
                }
                workingTeamDto.bonusValue = StringUtils.handlePercentToDecimal(text, 4).toPlainString()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llAddWorker -> {
                // Adds an empty member row. The scroll is posted so it runs after the new row is
                // laid out.
                mAdapter.addData(WorkingTeamMemberDto())
                binding?.scrollView?.post {
                    // Target y is 124dp in pixels times the row count, plus the list's offset.
                    // With 3 rows that is 372dp plus the offset.
                    binding?.scrollView?.smoothScrollTo(
                        0,
                        ScreenUtils.dp2px(124F)
                            .toInt() * mAdapter.data.size + (binding?.recyclerView?.y?.toInt() ?: 0)
                    )
                }
            }

            R.id.btnSubmit -> {
                // The adapter's rows become the team's members. A non-empty name is the only check
                // before sending; without a name only a toast is shown.
                workingTeamDto.members = mAdapter.data as ArrayList<WorkingTeamMemberDto>
                if (!workingTeamDto.name.isNullOrEmpty()) {
                    mPresenter.createOrUpdate(workingTeamDto)
                } else {
                    ToastUtils.showToast(getString(R.string.toast_working_team_empty))
                }
            }
        }

    }

    /**
     * Inflated without attaching; the container only supplies layout parameters.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCreateOrEditWorkingTeamBinding.inflate(inflater, container, false)

    override fun initPresenter(): CreateOrEditWorkingTeamPresenter {
        return CreateOrEditWorkingTeamPresenter()
    }
}
