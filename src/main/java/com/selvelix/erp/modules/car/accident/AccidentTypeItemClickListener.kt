/*
 * Applies an accident type from the popup: shows its message, stores it on the settlement data,
 * then signals that the service changed.
 */
package com.selvelix.erp.modules.car.accident

import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean

class AccidentTypeItemClickListener(private val fragment: AccidentFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
  override fun clickItem(t: CommonTypeBean?) {
    fragment.binding?.tvType?.leftTextString = t?.message
    fragment.serviceAccidentSettlementDto?.type = t
    fragment.postServiceChanged()
  }
}
