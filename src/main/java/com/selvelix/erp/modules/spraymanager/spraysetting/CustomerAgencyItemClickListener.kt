/*
 * Stores the customer agency picked from a single-choice popup on the fragment's copied tenant,
 * then redraws the matching row with that agency's name.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnosprayCustomerAgencyDto
import com.selvelix.erp.view.ChooseListPopupWindow

class CustomerAgencyItemClickListener(private val fragment: TenantSpraySettingFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<EnosprayCustomerAgencyDto> {
    override fun clickItem(t: EnosprayCustomerAgencyDto?) {
        // A null pick clears the agency, and the row then shows no name.
        fragment.copyTenantDto?.basfCustomerAgency = t
        fragment.notifyItemChanged(fragment.context?.getString(R.string.basfCustomerAgency),t?.name)
    }
}
