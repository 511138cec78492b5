/*
 * Handles saving a multiple choice of charging standards. The entries picked in the dialog are
 * reduced to their standard values. Those values replace the copied tenant's chargingStandards
 * list, and then the charging standard row is redrawn with the tenant's summary string.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.MultiChargingStandardEntiy
import com.selvelix.erp.view.MultiChooseSaveLisenter

class ChargingStandardsSaveListener(private val fragment: TenantSpraySettingFragment) : MultiChooseSaveLisenter<MultiChargingStandardEntiy> {
    override fun onSave(result: List<MultiChargingStandardEntiy>?) {
        fragment.copyTenantDto?.chargingStandards?.let { chargingStandards ->
            chargingStandards.clear()
            // Keeps the list's identity and swaps only its contents; a null result leaves the list
            // empty.
            result.orEmpty().map { it.chargingStandard }.let {
                chargingStandards.addAll(it)
            }
        }
        fragment.notifyItemChanged(fragment.getString(R.string.chargingStandard), fragment.copyTenantDto?.chargingStandardString)
    }
}
