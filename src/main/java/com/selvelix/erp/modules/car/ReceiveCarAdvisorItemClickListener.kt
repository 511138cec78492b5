/*
 * Stores the advisor picked from the choose-list popup on the receive-car fragment and shows that
 * advisor's user name, so a null pick stores null and sets a null label.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.view.ChooseListPopupWindow

class ReceiveCarAdvisorItemClickListener(private val fragment: ReceiveCarFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<AdvisorTeamMemberDto> {

  override fun clickItem(t: AdvisorTeamMemberDto?) {
    fragment.mSelectedAdavisor = t
    fragment.binding?.tvAdvisor?.text = fragment.mSelectedAdavisor?.user?.name
  }
}
