/*
 * Saves a multiple choice of supervisor records into the copied tenant's deputySupervisor list,
 * which holds two kinds side by side. The adapter row at lastClickPosition tells which kind was
 * edited, so that position must still point at the clicked row when this runs. Only records of
 * that kind are dropped before the chosen ones are added. The other kind is kept, and the row is
 * then redrawn with the chosen users' names.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayTenantSupervisorDto
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.view.MultiChooseSaveLisenter

class DeputySupervisorSaveListener(private val fragment: TenantSpraySettingFragment) : MultiChooseSaveLisenter<SprayTenantSupervisorDto> {

    override fun onSave(result: List<SprayTenantSupervisorDto>?) {
        // Does nothing if the position has no item or the item is not a GeneralChoiceItem.
        fragment.mAdapter.getItemOrNull(fragment.lastClickPosition)?.let {
            if (it is GeneralChoiceItem) {
                if (it.title == fragment.context?.getString(R.string.deputy_supervisor)) {

                    // Example: two supervisor-type entries, one execute-by entry and one new
                    // choice leave the execute-by entry plus the new one.
                    fragment.copyTenantDto?.deputySupervisor?.let { deputys ->
                        deputys.removeAll(SupervisorByPredicate)
                        deputys.addAll(result.orEmpty())
                    }
                } else if (it.title == fragment.context?.getString(R.string.deputy_executeBy)) {
                    fragment.copyTenantDto?.deputySupervisor?.let { deputys ->
                        deputys.removeAll(ExecuteByPredicate)
                        deputys.addAll(result.orEmpty())
                    }
                }
                // Runs even when the title matches neither label; names are comma-joined and users
                // without a name are skipped.
                fragment.notifyItemChanged(
                    it.title, result.orEmpty().mapNotNull { it.user?.name }.joinToString(",")
                )
            }
        }


    }
}
