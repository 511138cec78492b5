/*
 * Handles saving a multiple choice of branches. It replaces the contents of the work order branch
 * list on the fragment's copied tenant with the chosen branches, then refreshes the row whose
 * title matches the branches label.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.CloudBranchDto
import com.selvelix.erp.view.MultiChooseSaveLisenter

class BranchesSaveListener(private val fragment: TenantSpraySettingFragment) : MultiChooseSaveLisenter<CloudBranchDto> {
    override fun onSave(result: List<CloudBranchDto>?) {
        // When the copy or its list is null, nothing is stored, but the row below is still
        // refreshed.
        fragment.copyTenantDto?.workOrderBranches?.let {
            it.clear()
            it.addAll(result.orEmpty())
        }
        fragment.notifyItemChanged(fragment.context?.getString(R.string.tenant_workOrderBranches),fragment.copyTenantDto?.workOrderBrandsString)

    }
}
