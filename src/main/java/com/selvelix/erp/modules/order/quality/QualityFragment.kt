/*
 * Edits the order's mileages, dates, final inspector and remark, and lists its maintenance items.
 * bindService fills the fields from a ServiceDto, and collect writes them back into the same dto
 * before the activity saves, so the two methods must cover the same fields. The inspector list is
 * fetched from the presenter on the first tap, kept, and offered in a chooser. The chosen
 * inspector is held in a field rather than read back from the text.
 */
package com.selvelix.erp.modules.order.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.OrderServiceMaintenanceAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.FinalInspectorDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.databinding.FragmentQualityBinding
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText

/**
 * 质检页（ServiceDetailActivity 第一页）：进厂里程、下次保养里程与日期、质保里程与日期、最终检验人、备注和维修项目。
 */
class QualityFragment : VBaseMVPFragment<FragmentQualityBinding, QualityPresenter>() {

    private val maintenanceAdapter by lazy { OrderServiceMaintenanceAdapter() }
    /**
     * Only inspectors that have a user; empty means either not fetched yet or nothing usable came
     * back.
     */
    private var finalInspectors: ArrayList<FinalInspectorDto> = arrayListOf()
    /**
     * The chosen inspector object; collect writes this, since the field on screen shows only a
     * name.
     */
    private var finalInspector: UserDto? = null

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.rvMaintenance?.layoutManager = LinearLayoutManager(context)
        binding?.rvMaintenance?.adapter = maintenanceAdapter
        binding?.tvFinalInspector?.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(viewId: Int) {
                // The first tap fetches the list and later taps reuse it; if every entry lacked an
                // inspector the list stays empty and each tap fetches again.
                if (finalInspectors.isEmpty()) mPresenter.finalInspector() else showFinalInspectors()
            }
        })
        binding?.tvNextMaintenanceDate?.let { setDatePicker(it) }
        binding?.tvWarrantDate?.let { setDatePicker(it) }
        (activity as? ServiceDetailActivity)?.serviceDto?.let { bindService(it) }
    }

    fun bindService(dto: ServiceDto) {
        val b = binding ?: return
        // Null values show as empty fields.
        b.etEnterMile.getEditText()?.setText(dto.currentMileage ?: "")
        b.etNextMaintenanceMiles.getEditText()?.setText(dto.nextMaintenanceMileage ?: "")
        b.tvNextMaintenanceDate.setLeftTextString(dto.nextMaintenanceDate)
        b.etWarrantMiles.getEditText()?.setText(dto.warrantyMileage ?: "")
        b.tvWarrantDate.setLeftTextString(dto.warrantyDate)
        finalInspector = dto.finalInspector
        b.tvFinalInspector.setLeftTextString(dto.finalInspector?.name)
        b.llRemarkContainer.setCommentTextString(dto.comment)
        b.tvMaintenanceTitle.text = "维修项目"
        b.tvMaintenanceCount.text = dto.maintenances.size.toString()
        maintenanceAdapter.setList(dto.maintenances)
    }

    /**
     * Writes what was typed back into the order before it is saved.
     */
    fun collect(dto: ServiceDto) {
        val b = binding ?: return
        // Inputs are trimmed; a field with no edit text yields null.
        dto.currentMileage = b.etEnterMile.getEditText()?.text?.toString()?.trim()
        dto.nextMaintenanceMileage = b.etNextMaintenanceMiles.getEditText()?.text?.toString()?.trim()
        dto.nextMaintenanceDate = b.tvNextMaintenanceDate.getLeftTextString()
        dto.warrantyMileage = b.etWarrantMiles.getEditText()?.text?.toString()?.trim()
        dto.warrantyDate = b.tvWarrantDate.getLeftTextString()
        dto.finalInspector = finalInspector
        dto.comment = b.llRemarkContainer.getCommentTextString()
    }

    fun finalInspectorSuccess(data: ArrayList<FinalInspectorDto>?) {
        // Entries without an inspector are dropped, and a null result gives an empty list.
        finalInspectors = data?.filterTo(arrayListOf()) { it.inspector != null } ?: arrayListOf()
        showFinalInspectors()
    }

    private fun showFinalInspectors() {
        // Nothing opens for an empty list.
        if (finalInspectors.isEmpty()) return
        ChooseWindowUtils.show(context, "最终检验", finalInspectors, ChooseListPopupWindow.ChooseItemClickLisenter<FinalInspectorDto> {
            // A null pick clears both the held inspector and the name shown.
            finalInspector = it?.inspector
            binding?.tvFinalInspector?.setLeftTextString(it?.inspector?.name)
        })
    }

    /** Tapping a date field opens the day picker on its date; the chosen day is written as yyyy-MM-dd. */
    private fun setDatePicker(field: IconEditText) {
        field.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(viewId: Int) {
                // The builder may be null, in which case no picker opens.
                TimeBuilderUtils.createThreeLevelTimePickerBuilder(context) { date, _ ->
                    field.setLeftTextString(DatesUtils.formatDate(date, "yyyy-MM-dd"))
                }?.setDate(DatesUtils.parseTime(field.getLeftTextString(), "yyyy-MM-dd"))?.build()?.show()
            }
        })
    }

    override fun initPresenter(): QualityPresenter = QualityPresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQualityBinding =
        FragmentQualityBinding.inflate(inflater, container, false)
}
