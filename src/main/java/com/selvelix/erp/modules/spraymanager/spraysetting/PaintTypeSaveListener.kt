/*
 * Handles saving a multiple choice of paint types. It rebuilds the copied tenant's paintTypes list
 * in the order the types were picked, reusing stored entries that match by code. It then refreshes
 * the paint type row with the tenant's summary string.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.PaintTypeDto
import com.selvelix.erp.bean.dto.SprayTenantPaintTypeDto
import com.selvelix.erp.view.MultiChooseSaveLisenter

class PaintTypeSaveListener(private val fragment: TenantSpraySettingFragment) : MultiChooseSaveLisenter<PaintTypeDto> {

    override fun onSave(result: List<PaintTypeDto>?) {
        fragment.copyTenantDto?.paintTypes?.let {
            // A paint type chosen again keeps its settings; a newly chosen one starts empty.
            val chosen = result.orEmpty().map { type ->
                it.firstOrNull { dto -> dto.paintType?.code == type.code } ?: SprayTenantPaintTypeDto(paintType = type)
            }
            // Clearing only after the chosen list is built matters, because the lookups above read
            // the old entries.
            it.clear()
            it.addAll(chosen)
        }
        fragment.notifyItemChanged(fragment.context?.getString(R.string.paintTypes), fragment.copyTenantDto?.paintTypeString)
    }
}
