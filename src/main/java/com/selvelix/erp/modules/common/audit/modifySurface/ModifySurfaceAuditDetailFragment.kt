/*
 * Shows the audit detail for a work order's surface-modification request and lets the reviewer
 * approve or reject it. newInstance stores the document's source id and its preparer name and time
 * in the arguments. initData reads the preparer values and asks the presenter to load the work
 * order using mId, which is inherited from the base class. When the work order arrives,
 * getAuditDetailSuccess fills the list and sets the buttons from its surface status. The approve
 * and reject actions pass mId to the presenter.
 */
package com.selvelix.erp.modules.common.audit.modifySurface

import android.os.Bundle
import android.view.View

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.AuditDetailStatus
import com.selvelix.erp.bean.enum_.SurfaceModifyingStatus
import com.selvelix.erp.modules.common.audit.BaseAuditDetailFragment

import kotlin.jvm.JvmStatic

class ModifySurfaceAuditDetailFragment: BaseAuditDetailFragment<WorkOrderDto, ModifySurfaceAuditDetailPresenter>(){
    private var preparedByName: String? = null
    private var preparedDatetime: String? = null

    companion object{
        @JvmStatic
        fun newInstance(document: DocumentDto?):ModifySurfaceAuditDetailFragment{
            val fragment = ModifySurfaceAuditDetailFragment()
            val bundle = Bundle()
            // Each value is stored only when present, so a missing field leaves its key out and
            // the matching getString in initData returns null.
            document?.sourceId?.let { bundle.putLong("id", it) }
            document?.preparedByName?.let { bundle.putString("preparedByName",it) }
            document?.preparedDatetime?.let { bundle.putString("preparedDatetime",it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): ModifySurfaceAuditDetailPresenter = ModifySurfaceAuditDetailPresenter()

    override fun initData() {
        super.initData()
        preparedByName = arguments?.getString("preparedByName")
        preparedDatetime = arguments?.getString("preparedDatetime")
        // The presenter returns without sending a request when mId is null or zero, so the list
        // then stays empty.
        mPresenter.getWorkOrder(mId)
    }

    override fun getTitleString(): String = "钣面修改审核"

    override fun getAuditDetailSuccess(t: WorkOrderDto) {
        super.getAuditDetailSuccess(t)
        mAdapter.setNewInstance(t.getList(preparedByName, preparedDatetime))
        // Maps the surface status onto an audit status for the buttons: APPLYING shows the
        // proposal buttons, and AUDITED and REJECTED show their own. Any other code, including a
        // null status, hides the whole button container.
        when (t.surfaceModifying?.code){
            SurfaceModifyingStatus.APPLYING.code -> resetButtonsByStatus(AuditDetailStatus.PROPOSAL.code)
            SurfaceModifyingStatus.AUDITED.code -> resetButtonsByStatus(AuditDetailStatus.AUDITED.code)
            SurfaceModifyingStatus.REJECTED.code -> resetButtonsByStatus(AuditDetailStatus.REJECTED.code)
            else -> {
                binding?.llButtonsContainer?.visibility = View.GONE
            }
        }
    }

    override fun clickRightButtons(buttonText: String?) {
        when(buttonText){
            // Only the agreement label is handled here; any other button text does nothing.
            getString(R.string.agreenment) -> {
                mPresenter.auditModifySurfaceWorkOrderApplication(mId)
            }
        }
    }

    override fun clickReject() {
        mPresenter.rejectModifySurfaceApplication(mId)
    }
}
