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
import com.selvelix.erp.databinding.FragmentQualityBinding
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText

/**
 * 质检页（ServiceDetailActivity 第一页）：进厂里程、下次保养里程与日期、最终检验人、备注和维修项目。
 */
class QualityFragment : VBaseMVPFragment<FragmentQualityBinding, QualityPresenter>() {

    private val maintenanceAdapter by lazy { OrderServiceMaintenanceAdapter() }
    private var finalInspectors: ArrayList<String> = arrayListOf()

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.rvMaintenance?.layoutManager = LinearLayoutManager(context)
        binding?.rvMaintenance?.adapter = maintenanceAdapter
        binding?.tvFinalInspector?.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(viewId: Int) {
                if (finalInspectors.isEmpty()) mPresenter.finalInspector() else showFinalInspectors()
            }
        })
        (activity as? ServiceDetailActivity)?.serviceDto?.let { bindService(it) }
    }

    fun bindService(dto: ServiceDto) {
        val b = binding ?: return
        b.etEnterMile.getEditText()?.setText(dto.currentMileage ?: "")
        b.etNextMaintenanceMiles.getEditText()?.setText(dto.nextMaintenanceMileage ?: "")
        b.tvNextMaintenanceDate.setLeftTextString(dto.nextMaintenanceDate)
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
        dto.currentMileage = b.etEnterMile.getEditText()?.text?.toString()?.trim()
        dto.nextMaintenanceMileage = b.etNextMaintenanceMiles.getEditText()?.text?.toString()?.trim()
        dto.comment = b.llRemarkContainer.getCommentTextString()
    }

    fun finalInspectorSuccess(data: ArrayList<FinalInspectorDto>?) {
        finalInspectors = data?.mapNotNullTo(arrayListOf()) { it.inspector?.name } ?: arrayListOf()
        showFinalInspectors()
    }

    private fun showFinalInspectors() {
        if (finalInspectors.isEmpty()) return
        ChooseWindowUtils.show(context, "最终检验", finalInspectors, ChooseListPopupWindow.ChooseItemClickLisenter<String> {
            binding?.tvFinalInspector?.setLeftTextString(it)
        })
    }

    override fun initPresenter(): QualityPresenter = QualityPresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQualityBinding =
        FragmentQualityBinding.inflate(inflater, container, false)
}
