package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayTenantPaintTypeDto
import com.selvelix.erp.view.MultiChooseSaveLisenter

class PaintTypeSaveListener(private val fragment: TenantSpraySettingFragment) : MultiChooseSaveLisenter<SprayTenantPaintTypeDto> {

    override fun onSave(result: List<SprayTenantPaintTypeDto>) {
        fragment.copyTenantDto?.paintTypes?.let {
            it.clear()
        }
        // The row text is read back from the DTO after the list change, not built from result.
        fragment.notifyItemChanged(fragment.context?.getString(R.string.paintTypes), fragment.copyTenantDto?.paintTypeString)
    }
}
