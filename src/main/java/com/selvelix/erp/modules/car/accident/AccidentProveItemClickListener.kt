/*
 * Applies a proof choice from the popup to the accident fragment: shows its message, stores it on
 * the settlement data, then signals that the service changed.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean

class AccidentProveItemClickListener(private val fragment: AccidentFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
    override fun clickItem(t: CommonTypeBean?) {
        fragment.binding?.tvProve?.leftTextString = t?.message
        fragment.serviceAccidentSettlementDto?.prove = t
        fragment.postServiceChanged()
    }
}
