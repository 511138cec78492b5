/*
 * Applies a direction chosen in the popup to the accident fragment: shows its message, stores it
 * on the settlement data, then signals that the service changed.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

class AccidentDirectItemClickListener(private val fragment: AccidentFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeWithValueBean> {

    override fun clickItem(t: CommonTypeWithValueBean?) {
        fragment.binding?.tvDirect?.leftTextString = t?.message
        fragment.serviceAccidentSettlementDto?.direct = t
        fragment.postServiceChanged()
    }
}
