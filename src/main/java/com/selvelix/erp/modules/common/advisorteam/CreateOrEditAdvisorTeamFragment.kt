/*
 * A form for creating a new advisor team or editing an existing one, with a name field, a bonus
 * type picker, a bonus rate field and an editable list of member rows. initData picks the mode
 * from the "id" argument. A nonzero id asks the presenter to load the team, which returns through
 * getAdvisorTeamSuccess; otherwise resetUI fills the form from an empty AdvisorTeamDto. Field
 * edits go straight into advisorTeamDto, while member rows live in mAdapter until submit copies
 * them over. Bonus types and advisors are fetched from the presenter the first time they are
 * needed, then cached to feed the two choose popups.
 */
package com.selvelix.erp.modules.common.advisorteam

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.adapter.AddAdvisorAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AdvisorTeamDto
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.databinding.FragmentCreateOrEditAdvisorTeamBinding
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

class CreateOrEditAdvisorTeamFragment :
    VBaseMVPFragment<FragmentCreateOrEditAdvisorTeamBinding, CreateOrEditAdvisorTeamPresenter>(),
    IconEditText.IconEditTextLisenter, View.OnClickListener {

    val mAdapter by lazy { AddAdvisorAdapter() }

    /**
     * The single model the form edits. It is replaced as a whole when a loaded team arrives and is
     * passed as it stands to the presenter on submit.
     */
    var advisorTeamDto = AdvisorTeamDto()

    /**
     * Filled only by getBonusTypeList. While it is empty, tapping the bonus type field fetches the
     * types instead of opening the picker.
     */
    private val bonusTypeList by lazy {
        arrayListOf<CommonTypeBean>()
    }
    /**
     * Filled only by getListUsers. While it is empty, tapping a row's name fetches the advisors
     * instead of opening the picker.
     */
    private val advisorList by lazy {
        arrayListOf<UserDto>()
    }

    /**
     * Row index of the last tapped child view; advisorDialog writes its pick into this row, so it
     * must be set before the dialog is shown.
     */
    var clickToPosition = -1
    /**
     * Picking a type stores it, shows its message and enables the rate field only when
     * bonusValueEnabled allows it; when disabled, the displayed rate is reset to "0".
     */
    private val bonusTypeDialog by lazy {
        ChooseWindowUtils.create(activity, "提成方式", bonusTypeList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
                override fun clickItem(t: CommonTypeBean?) {
                    advisorTeamDto.bonusType = t
                    binding?.etBonusType?.setLeftTextString(advisorTeamDto.bonusType?.message ?: "")
                    binding?.etBonusRate?.isEnabled = advisorTeamDto.bonusValueEnabled()
                    if (!advisorTeamDto.bonusValueEnabled()) {
                        binding?.etBonusRate?.setLeftTextString("0")
                    }
                }

            }
        )
    }

    /**
     * A pick is dropped silently if any row other than clickToPosition already holds a user with
     * the same non-null id. For example, with rows [A, B], tapping row 1 and picking A changes
     * nothing. Otherwise the user is set on the tapped row and only that row is redrawn.
     */
    private val advisorDialog by lazy {
        ChooseWindowUtils.create(activity, "服务顾问", advisorList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<UserDto> {
                override fun clickItem(t: UserDto?) {
                    val afterList = mAdapter.data.filterIndexed { index, advisorTeamMemberDto ->
                        index != clickToPosition
                    }
                    for (bean in afterList) {
                        if (bean.user?.id != null && bean.user?.id == t?.id) {
                            return
                        }
                    }
                    val baseHolder = mAdapter.getItemOrNull(clickToPosition)
                    baseHolder?.apply {
                        user = t
                    }
                    mAdapter.notifyItemChanged(clickToPosition)
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(advisorTeamId: Long?) :CreateOrEditAdvisorTeamFragment {
            val fragment = CreateOrEditAdvisorTeamFragment()
            val bundle = Bundle()
            // The id goes into the bundle only when it is non-null, so a null id leaves the "id"
            // key absent.
            advisorTeamId?.apply {
                bundle.putLong("id", advisorTeamId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        // Bundle.getLong returns 0 for a missing key, so a missing id and an explicit 0 both lead
        // to create mode.
        val id = arguments?.getLong("id")
        if (id != null && id != 0L) {
            mPresenter.getAdvisorTeam(id)
        } else {
            resetUI()
        }
    }


    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // scrollView.
        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.adapter = mAdapter
        binding?.etGroupName?.setLisenter(this)
        binding?.etBonusRate?.setLisenter(this)
        binding?.etBonusType?.setLisenter(this)
        binding?.llAddAdvisor?.setOnClickListener(this)
        binding?.btnSubmit?.setOnClickListener(this)
        mAdapter.addChildClickViewIds(R.id.ivDelete, R.id.tvAdvisorName)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val baseHolder=mAdapter.getItemOrNull(position)
            // Child taps are ignored when the position holds no item or the tap counts as a fast
            // double click.
            if (baseHolder!=null && !DoubleUtils.isFastDoubleClick()) {
                clickToPosition = position
                when (view.id) {
                    R.id.ivDelete -> {
                        mAdapter.removeAt(position)
                    }
                    R.id.tvAdvisorName -> {
                        // The picker opens directly only when advisors are cached. Otherwise
                        // listDetails fetches them and getListUsers opens the picker once they
                        // arrive.
                        if (advisorList.isNotEmpty()) {
                            //已存在的去掉
                            val data = advisorList.filter { bean ->
                                mAdapter.data.firstOrNull { it.user?.id == bean.id } == null
                            }
                            advisorDialog?.setList(data.toMutableList() as ArrayList<UserDto>)
                            advisorDialog?.show()
                        } else {
                            mPresenter.listDetails()
                        }
                    }
                }
            }
        }


    }

    fun getAdvisorTeamSuccess(dto: AdvisorTeamDto) {
        advisorTeamDto = dto
        resetUI()
    }

    /**
     * Replaces the cache with the fetched users, then offers only users not already assigned to a
     * row. A null list leaves both the cache and the dialog untouched.
     */
    fun getListUsers(data: ArrayList<UserDto>?) {
        data?.apply {
            advisorList.clear()
            advisorList.addAll(data)
            //已存在的去掉
            val filterList = advisorList.filter { bean ->
                mAdapter.data.firstOrNull { it.user?.id == bean.id } == null
            }
            advisorDialog?.setList(filterList.toMutableList() as ArrayList<UserDto>)
            advisorDialog?.show()
        }
    }


    /**
     * The title and submit label switch on isNew. The stored decimal bonusValue is shown as a
     * percent, with "0" when absent, and the rate field's enabled state follows the bonus type.
     */
    private fun resetUI() {
        binding?.tvTitle?.text = getString(
            if (advisorTeamDto.isNew()) {
                R.string.create_advisor_team
            } else {
                R.string.edit_advisor_team
            }
        )

        binding?.btnSubmit?.text = getString(
            if (advisorTeamDto.isNew()) {
                R.string.sure_create
            } else {
                R.string.save
            }
        )

        binding?.etGroupName?.setLeftTextString(advisorTeamDto.name ?: "")
        binding?.etBonusType?.setLeftTextString(advisorTeamDto.bonusType?.message ?: "")
        binding?.etBonusRate?.setLeftTextString(StringUtils.handleDecimalToPercent(advisorTeamDto.bonusValue ?: "0", false))
        mAdapter.setNewInstance(advisorTeamDto.members)
        binding?.etBonusRate?.isEnabled = advisorTeamDto.bonusValueEnabled()
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        // Fast double clicks are dropped before any branch; only etBonusType is handled here.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (viewId) {
            R.id.etBonusType -> {
                if (bonusTypeList.isNotEmpty()) {
                    bonusTypeDialog?.show()
                } else {
                    mPresenter.getAdvisorBonusType()
                }
            }
        }
    }

    /**
     * Runs for the field listeners set in initUI. The name is stored trimmed, and the typed rate
     * is a percent converted to a decimal with scale 4 before storing.
     */
    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        val str = s.toString().trim()
        when (viewId) {
            R.id.etGroupName -> {
                advisorTeamDto.name = str
            }
            R.id.etBonusRate -> {
                // Input above 100 is clamped. For example, typing 150 rewrites the field to
                // "100.00", puts the cursor after its six characters and stores the decimal form
                // of 100.
                if (string2Bigdecimal(str) > BigDecimal(100)) {
                    binding?.etBonusRate?.setLeftTextString("100.00")
                    binding?.etBonusRate?.editText?.setSelection(6)
                    advisorTeamDto.bonusValue = StringUtils.handlePercentToDecimal("100.00", 4).toPlainString()
                    return
                }
                advisorTeamDto.bonusValue = StringUtils.handlePercentToDecimal(str, 4).toPlainString()
            }
        }
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.llAddAdvisor) {
            // Adds an empty row, then scrolls once the view has updated. The target is 124dp per
            // row times the row count plus the list's top offset; with 3 rows that is 372dp in
            // pixels plus recyclerView.y.
            mAdapter.addData(AdvisorTeamMemberDto())
            binding?.scrollView?.post {
                binding?.scrollView?.smoothScrollTo(
                    0,
                    ScreenUtils.dp2px(124f).toInt() * mAdapter.data.size + (binding?.recyclerView?.y?:0).toInt()
                )
            }
        } else if (v?.id == R.id.btnSubmit) {
            // Rows are copied into the model before validation, and only a non-empty name is
            // required for the presenter call.
            advisorTeamDto.members = mAdapter.data
            if (!advisorTeamDto.name.isNullOrEmpty()) {
                mPresenter.createOrUpdate(advisorTeamDto)
            } else {
                ToastUtils.showToast(getString(R.string.toast_advisor_team_empty))
            }
        }
    }

    /**
     * Caches the fetched bonus types and opens the picker with them; a null list does nothing.
     */
    fun getBonusTypeList(data: ArrayList<CommonTypeBean>?) {
        data?.apply {
            bonusTypeList.clear()
            bonusTypeList.addAll(data)
            bonusTypeDialog?.setList(bonusTypeList)
            bonusTypeDialog?.show()
        }
    }

    fun closePage() {
        (activity as? CommonDialogActivity)?.closeActivity()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreateOrEditAdvisorTeamBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery.
        return FragmentCreateOrEditAdvisorTeamBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): CreateOrEditAdvisorTeamPresenter {
        return CreateOrEditAdvisorTeamPresenter()
    }
}
