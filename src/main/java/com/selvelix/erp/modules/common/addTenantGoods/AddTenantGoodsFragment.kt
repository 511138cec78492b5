/*
 * Shows a form for adding or editing one goods schedule of a tenant conversion, then saves the
 * whole conversion. The arguments carry the parent conversion and, when editing, the schedule. A
 * GeneralInformationView shows the schedule, and each edit comes back through
 * onGeneralItemValueChanged, which writes it into the same schedule object. The button merges that
 * schedule into the parent's list and hands the parent to the presenter. On success, the presenter
 * calls updateGoodsSchedulesSuccess, which posts an update event and closes the host dialog
 * activity.
 */
package com.selvelix.erp.modules.common.addTenantGoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantConvertGoodsScheduleDto
import com.selvelix.erp.bean.entity.OnGeneralItemValueChangedLisenter
import com.selvelix.erp.bean.eventbus.UpdateTenantConvertEvent
import com.selvelix.erp.databinding.AddTenantGoodsScheduleFragmentBinding
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.information.GeneralInformationView
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus

class AddTenantGoodsFragment : VBaseMVPFragment<AddTenantGoodsScheduleFragmentBinding, AddTenantGoodsPresenter>(), OnGeneralItemValueChangedLisenter {

    companion object {
        const val TAG = "AddTenantGoodsFragment"

        /**
         * Both values go into the arguments bundle so initData can read them back. A null schedule
         * means a new one.
         */
        @JvmStatic
        fun newInstance(
            tenantConvertDto: TenantConvertDto?, tenantGoodsScheduleDto: TenantConvertGoodsScheduleDto?
        ):
                AddTenantGoodsFragment {
            return AddTenantGoodsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("tenantConvertDto", tenantConvertDto)
                    putParcelable("tenantGoodsScheduleDto", tenantGoodsScheduleDto)
                }
            }
        }
    }

    private var tenantConvertDto: TenantConvertDto? = null
    /**
     * This is lateinit, so initData must assign it before initUI, the title logic or the click
     * handler read it. The form edits this one instance in place.
     */
    private lateinit var tenantGoodsScheduleDto: TenantConvertGoodsScheduleDto

    override fun initData() {
        super.initData()
        // With no schedule passed, a fresh one is created with count "1", so the quantity field
        // starts at one.
        tenantGoodsScheduleDto = arguments?.getParcelable("tenantGoodsScheduleDto") ?: TenantConvertGoodsScheduleDto().apply {
            count = "1"
        }
        tenantConvertDto = getArguments()?.getParcelable("tenantConvertDto")
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // A schedule whose id isNullOrZero is treated as new, which selects the "add" title and
        // button text. Otherwise the "edit" and "save" strings are used.
        binding?.tvTitle?.text = getString(if (isNewGoodsSchedule()) R.string.add_goods_schedule else R.string.edit_goods_schedule)
        binding?.btn?.text = getString(if (isNewGoodsSchedule()) R.string.sure_add else R.string.save)
        context?.let {
            val generalInformationView = GeneralInformationView(it).apply {
                // -1 is MATCH_PARENT, so the form fills the container in both directions.
                layoutParams = ConstraintLayout.LayoutParams(-1, -1)
            }
            binding?.container?.addView(generalInformationView)
            generalInformationView.data = tenantGoodsScheduleDto
            // Registering this fragment as the listener routes every field edit into
            // onGeneralItemValueChanged.
            generalInformationView.lisenter = this
        }

        binding?.btn?.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // The name is the only required field. It is empty when no project was chosen or
            // typed, or when the value had an unexpected type and was stored as "".
            if (tenantGoodsScheduleDto.name.isNullOrEmpty()) {
                ToastUtils.showToast("请输入或选择项目")
                return@setOnClickListener
            }

            // Replace the first entry with the same id, then append the edited schedule
            var updateIndex = -1
            tenantConvertDto?.goodsSchedules?.forEachIndexed { index, scheduleDto ->
                if (updateIndex == -1 && scheduleDto.id == tenantGoodsScheduleDto.id) {
                    updateIndex = index
                    // This return only skips to the next element; it does not stop the loop. The
                    // updateIndex == -1 check is what keeps the first match. For example, with
                    // schedules [A(id 7), B(id 5)], editing id 7 removes index 0 and appends,
                    // giving [B, A'], so an edited schedule moves to the end.
                    return@forEachIndexed
                }
            }
            if (updateIndex != -1) {
                tenantConvertDto?.goodsSchedules?.removeAt(updateIndex)
            }
            tenantConvertDto?.goodsSchedules?.add(tenantGoodsScheduleDto)
            // If tenantConvertDto is null, nothing above changes and the presenter returns without
            // a request.
            mPresenter.updateTenantGoodsSchedule(tenantConvertDto)
        }
    }

    override fun onGeneralItemValueChanged(title: String?, changedValue: Any?) {
        // Fields are matched by their localized display title, so the strings here must equal the
        // titles the view reports. Any other title is ignored.
        if (title == context?.getString(R.string.projects)) {
            tenantGoodsScheduleDto.name = when (changedValue) {
                is CommonHintDto -> {
                    changedValue.name
                }
                is String -> {
                    changedValue
                }
                else -> {
                    ""
                }
            }
        } else if (title == context?.getString(R.string.number_of_unit)) {
            // Each as? cast stores null when the value has another type, which clears the field.
            tenantGoodsScheduleDto.count = changedValue as? String
        } else if (title == context?.getString(R.string.logisticsCompany)) {
            tenantGoodsScheduleDto.logisticsCompany = changedValue as? String
        } else if (title == context?.getString(R.string.logisticsSerialNo)) {
            tenantGoodsScheduleDto.logisticsSerialNo = changedValue as? String
        } else if (title == context?.getString(R.string.shipDate)) {
            tenantGoodsScheduleDto.shipDate = changedValue as? String
        } else if (title == context?.getString(R.string.deliverDate)) {
            tenantGoodsScheduleDto.deliverDate = changedValue as? String
        } else if (title == context?.getString(R.string.goods_schedule_status)) {
            tenantGoodsScheduleDto.status = changedValue as? CommonTypeBean
        } else if (title == context?.getString(R.string.comment)) {
            tenantGoodsScheduleDto.comment = changedValue as? String
        }
    }

    fun updateGoodsSchedulesSuccess() {
        // The true flag travels in UpdateTenantConvertEvent to whoever listens for conversion
        // updates. The close call does nothing if the host is not a CommonDialogActivity.
        EventBus.getDefault().post(UpdateTenantConvertEvent(true))
        (activity as? CommonDialogActivity)?.closeActivity()
    }

    private fun isNewGoodsSchedule(): Boolean = tenantGoodsScheduleDto.id.isNullOrZero()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddTenantGoodsScheduleFragmentBinding {
        return AddTenantGoodsScheduleFragmentBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): AddTenantGoodsPresenter = AddTenantGoodsPresenter()

}
