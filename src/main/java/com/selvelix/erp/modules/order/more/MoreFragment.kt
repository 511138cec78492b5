/*
 * Shows the order's cover colour, the vehicle type change audit and a warranty QR link, filled
 * only by calls from ServiceDetailActivity. Tapping the QR link goes back to the activity, which
 * asks its presenter for the code.
 */
package com.selvelix.erp.modules.order.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleTypeApplyAuditDto
import com.selvelix.erp.databinding.FragmentMoreBinding
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity

/**
 * 更多页（ServiceDetailActivity 第三页）：车型变更审核、车衣颜色、质保二维码。
 */
class MoreFragment : VBaseMVPFragment<FragmentMoreBinding, MorePresenter>() {

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.tvWarrantQrcode?.setOnClickListener {
            (activity as? ServiceDetailActivity)?.getWarrantQrcode()
        }
        (activity as? ServiceDetailActivity)?.serviceDto?.let { bindService(it) }
    }

    fun bindService(dto: ServiceDto) {
        val b = binding ?: return
        val color = dto.enosprayCoverWorkOrder?.purposeName
        b.tvCoverColor.visibility = if (color.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.tvCoverColor.text = "车衣颜色：$color"
        // The QR row is shown only when a spray work order id exists, the id that getWarrantQrcode
        // sends.
        b.tvWarrantQrcode.visibility = if (dto.enosprayWorkOrder?.id == null) View.GONE else View.VISIBLE
    }

    fun showVehicleTypeAudit(audit: VehicleTypeApplyAuditDto?, surfaceType: String?) {
        val b = binding ?: return
        // A null audit leaves any earlier text in place; missing parts print as empty text.
        if (audit == null) return
        b.tvVehicleTypeAudit.text = "车型变更：${audit.oldVehicleType?.message ?: ""} → ${audit.newVehicleType?.message ?: ""}（${audit.auditStatus?.message ?: ""}）"
    }

    override fun initPresenter(): MorePresenter = MorePresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreBinding =
        FragmentMoreBinding.inflate(inflater, container, false)
}
