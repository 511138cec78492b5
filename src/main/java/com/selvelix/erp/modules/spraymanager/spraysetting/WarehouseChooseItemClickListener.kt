package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudWarehouseDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.view.ChooseListPopupWindow

class WarehouseChooseItemClickListener(private val fragment: TenantSpraySettingFragment) :
    ChooseListPopupWindow.ChooseItemClickLisenter<WarehouseDto> {
    override fun clickItem(t: WarehouseDto?) {
        // A null selection stores a wrapper with a null id; nothing is stored when copyTenantDto
        // is null. The name goes with the id: the save check reads the row back from the name, so a
        // warehouse kept by id alone blocked the save of a just-chosen one.
        fragment.copyTenantDto?.selvelixWarehouse = EnocloudWarehouseDto(t?.id, t?.name)
        fragment.notifyItemChanged(fragment.context?.getString(R.string.selvelixWarehouse), t?.name)
    }
}
