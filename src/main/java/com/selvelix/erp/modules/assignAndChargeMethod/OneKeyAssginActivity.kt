/*
 * Shows the maintenance items passed in by intent as a sectioned, checkable list and applies one
 * action to the checked ones, chosen by the "type" extra: either assign a working team and its
 * members, or set a charging method. initData reads the extras, loads teams or charge methods for
 * that mode and builds the section list. initView wires the item checks and the all-select icon so
 * the two stay in step. The button opens the bottom sheet for the mode; its callback writes the
 * choice into each checked item's DTO, returns the items with RESULT_OK and finishes.
 */
package com.selvelix.erp.modules.assignAndChargeMethod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.adapter.OneKeyMaintenanceSectionAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.SectionMaintenanceOneKeyEntity
import com.selvelix.erp.bean.dto.ServiceMaintenanceAssigneeDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bottomsheet.ChargeMethodBottomSheetFragment
import com.selvelix.erp.bottomsheet.TeamWorkBottomSheetFragment
import com.selvelix.erp.databinding.ActivityOneKeyAssginBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.utils.ToastUtils
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 功能描述：一键领取
 **/
class OneKeyAssginActivity : VBaseMVPActivity<ActivityOneKeyAssginBinding, OneKeyAssignPresenter>(),
    View.OnClickListener {
    /**
     * Intent extra keys under which a caller passes the two item groups, each read as a Parcelable
     * ArrayList of ServiceMaintenanceDto.
     */
    companion object {
        const val NORMAL_MAINTENANCES = "normalMaintenances"
        const val SPRAY_MAINTENANCES = "sprayMaintenances"
    }

    /**
     * Mode string: "oneKeyChargeMethod" switches the title, button text, selection rules and
     * bottom sheet; the button sends every value other than "oneKeyAssign" down the charge-method
     * branch.
     */
    private var mType = "oneKeyAssign"
    private val list = ArrayList<SectionMaintenanceOneKeyEntity>()
    /**
     * Created lazily, so the adapter receives whatever mType holds at its first access.
     */
    private val mAdapter by lazy { OneKeyMaintenanceSectionAdapter(mType) }
    /**
     * Teams offered by the assign sheet; only getWorkingTeamSuccess fills this list.
     */
    private val mTeamWorkList = ArrayList<WorkingTeamDto>()
    override fun getTitleString(): String {
        return getString(if (mType == "oneKeyChargeMethod") R.string.charge_method_title else R.string.one_key_assign)
    }

    override fun createViewBinding(): ActivityOneKeyAssginBinding {
        return ActivityOneKeyAssginBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): OneKeyAssignPresenter {
        return OneKeyAssignPresenter()
    }

    override fun initData() {
        super.initData()
        // A missing extra or a missing intent falls back to assign mode.
        mType = intent?.getStringExtra("type") ?: "oneKeyAssign"
        binding.btn.setText(if (mType == "oneKeyChargeMethod") R.string.charge_method_title else R.string.one_key_assign)
        if (mType == "oneKeyAssign") {
            // A missing branchId is read as 0; with no intent at all, the request receives null.
            val branchId = intent?.getLongExtra("branchId", 0L)
            mPresenter.getWorkingTeam(branchId)
        }
        if (mType == "oneKeyChargeMethod") {
            // The shared charge-method list is loaded only when UserManager holds none yet, so
            // later opens reuse it.
            if (UserManager.getInstance().chargeMethod.isNullOrEmpty()) {
                UserManager.getInstance().initChargeMethod()
            }
        }
        val normalMaintenances = intent?.getParcelableArrayListExtra<ServiceMaintenanceDto>(
            NORMAL_MAINTENANCES
        )

        val sprayMaintenances =
            intent?.getParcelableArrayListExtra<ServiceMaintenanceDto>(SPRAY_MAINTENANCES)
        // Each non-empty group gets one header carrying its size, followed by its items. For
        // example, 2 normal and 1 spray item give header(2), item, item, header(1), item, which is
        // 5 entries.
        normalMaintenances?.forEachIndexed { index, serviceMaintenanceDto ->
            if (index == 0) {
                list.add(
                    SectionMaintenanceOneKeyEntity(
                        "维修项目",
                        normalMaintenances.size
                    )
                )
            }
            list.add(SectionMaintenanceOneKeyEntity(serviceMaintenanceDto))
        }
        sprayMaintenances?.forEachIndexed { index, serviceMaintenanceDto ->
            if (index == 0) {
                list.add(
                    SectionMaintenanceOneKeyEntity(
                        "喷漆项目",
                        sprayMaintenances.size
                    )
                )
            }
            list.add(SectionMaintenanceOneKeyEntity(serviceMaintenanceDto))
        }
        binding.recyclerView.adapter = mAdapter
        // The adapter now works on this list, and later reads and changes go through
        // mAdapter.data.
        mAdapter.setNewInstance(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbarTitle.text = getTitleString()
        mAdapter.addChildClickViewIds(R.id.ivCheck)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // The flag is flipped on the entry itself, and notifyItemChanged redraws only that
            // row.
            item.isChecked = !item.isChecked
            mAdapter.notifyItemChanged(position)
            // Collects checked, non-header items that count as selectable in this mode. In
            // charge-method mode, items already charged by RWK are excluded; in assign mode every
            // item counts; in any other mode none does.
            val filter =
                mAdapter.data.filter { it.isHeader.not() && (it.isChecked) }
                    .filter {
                        if (mType == "oneKeyChargeMethod") {
                            it.serviceMaintenceDto?.chargingMethod?.code != CHARGEMTD.RWK.code
                        } else if (mType == "oneKeyAssign") {
                            true
                        } else {
                            false
                        }
                    }
            // All-select is on when every selectable item is checked
            binding.ivAllSelect.isSelected = filter.size == mAdapter.data.filter { it.isHeader.not() }
                .filter {
                    // Example: in charge-method mode with three items, one of them RWK, two are
                    // selectable; once both are checked the counts are 2 == 2 and the icon turns
                    // on.
                    if (mType == "oneKeyChargeMethod") {
                        it.serviceMaintenceDto?.chargingMethod?.code != CHARGEMTD.RWK.code
                    } else if (mType == "oneKeyAssign") {
                        true
                    } else {
                        false
                    }
                }.size
        }
        binding.toolbarBack.setOnClickListener(this)
        binding.btn.setOnClickListener(this)
        binding.ivAllSelect.setOnClickListener(this)
    }

    /**
     * Adds only teams whose status code is "A" to the list the assign sheet shows; a null list
     * adds nothing, and repeated calls append.
     */
    fun getWorkingTeamSuccess(data: java.util.ArrayList<WorkingTeamDto>?) {
        mTeamWorkList.addAll(data?.filter { it.status?.code == "A" } ?: listOf())
    }

    override fun onClick(v: View?) {
        if (DoubleUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.toolbar_back -> {
                finish()
            }
            R.id.ivAllSelect -> {
                // The icon is toggled first, and its new state is then copied onto every
                // selectable item.
                binding.ivAllSelect.isSelected = binding.ivAllSelect.isSelected.not()
                // In charge-method mode, RWK items are never checked or unchecked here; in any
                // other mode all non-header items are.
                mAdapter.data.filter { it.isHeader.not() }.filter {
                    if (mType == "oneKeyChargeMethod") {
                        it.serviceMaintenceDto?.chargingMethod?.code != CHARGEMTD.RWK.code
                    } else if (mType == "oneKeyAssign") {
                        true
                    } else {
                        true
                    }
                }.forEach {
                    it.isChecked = binding.ivAllSelect.isSelected
                }
                // Several rows may change at once, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn -> {
                // Gathers checked entries; if none are checked, a toast is shown and no sheet
                // opens.
                val selectList = mAdapter.data.filter { it.isChecked }
                if (selectList.isEmpty()) {
                    ToastUtils.showToast("请批量选择项目进行操作")
                    return
                }
                if (mType == "oneKeyAssign") {
                    TeamWorkBottomSheetFragment
                        .newInstance(
                            mTeamWorkList,
                            object : TeamWorkBottomSheetFragment.OneKeyTeamWorkClickLisenter {
                                override fun chooseTeamWorkAndAssign(
                                    team: WorkingTeamDto,
                                    assigns: ArrayList<WorkingTeamMemberDto>
                                ) {
                                    if (team == null) return
                                    // Each chosen member becomes an assignee holding the member's
                                    // user and that user's name.
                                    val user =
                                        assigns.map {
                                            ServiceMaintenanceAssigneeDto(
                                                assignee = it.user,
                                                name = it.user?.name
                                            )
                                        }
                                    // Headers are dropped here, so only item DTOs are edited and
                                    // returned.
                                    val dataList =
                                        mAdapter.data.filter { it.isChecked && !it.isHeader }
                                            .map { it.serviceMaintenceDto }
                                    dataList.forEach {
                                        // The DTOs are changed in place, so the adapter's entries
                                        // carry the new team too. toMutableList gives each item
                                        // its own mutable copy of the assignee list.
                                        it?.workingTeam = team
                                        it?.assignees = user.toMutableList()
                                    }
                                    val bundle = Bundle()
                                    // The result carries the edited DTOs under "maintenances" and
                                    // the mode under "type", so the caller can tell which action
                                    // was applied.
                                    bundle.putParcelableArrayList("maintenances", ArrayList(dataList))
                                    bundle.putString("type", mType)
                                    setResult(Activity.RESULT_OK, Intent().apply {
                                        putExtras(bundle)
                                    })
                                    finish()
                                }
                            }
                        ).showAllowingStateLoss(supportFragmentManager, "teamWorkDialog")
                } else {
                    ChargeMethodBottomSheetFragment
                        .newInstance(
                            object : ChargeMethodBottomSheetFragment.OneKeyChargeMethodClickLisenter {
                                override fun chooseChargeMethod(chargeMethod: ChargeMethod) {
                                    if (chargeMethod == null) return
                                    // Only the charging method changes on this path; team and
                                    // assignees keep their current values.
                                    val dataList =
                                        mAdapter.data.filter { it.isChecked && !it.isHeader }
                                            .map { it.serviceMaintenceDto }
                                    dataList.forEach {
                                        it?.chargingMethod = chargeMethod
                                    }
                                    val bundle = Bundle()
                                    // Uses the same result keys as the assign path, so the caller
                                    // can read either result the same way.
                                    bundle.putParcelableArrayList("maintenances", ArrayList(dataList))
                                    bundle.putString("type", mType)
                                    setResult(Activity.RESULT_OK, Intent().apply {
                                        putExtras(bundle)
                                    })
                                    finish()
                                }
                            }
                        ).showAllowingStateLoss(supportFragmentManager, "chargeMethodDialog")

                }
            }
        }
    }


}
