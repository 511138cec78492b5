package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudWarehouseDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.view.ChooseListPopupWindow

class WarehouseChooseItemClickListener(private val fragment: TenantSpraySettingFragment) :
    ChooseListPopupWindow.ChooseItemClickLisenter<WarehouseDto> {
    override fun clickItem(t: WarehouseDto?) {
        // A null selection stores a wrapper with a null id; nothing is stored when copyTenantDto
        // is null.
        fragment.copyTenantDto?.selvelixWarehouse = EnocloudWarehouseDto(t?.id)
        fragment.notifyItemChanged(fragment.context?.getString(R.string.selvelixWarehouse), t?.name)
    }
}
