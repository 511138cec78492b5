package com.selvelix.erp.modules.spraymanager.spraysetting

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudUserDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.view.ChooseListPopupWindow

class UserChooseItemClickListener(private val fragment: TenantSpraySettingFragment) :
    ChooseListPopupWindow.ChooseItemClickLisenter<UserDto> {
    override fun clickItem(t: UserDto?) {
        // An out-of-range lastClickPosition gives null here, so the click is ignored.
        val entity: BaseNode = fragment.mAdapter.getItemOrNull(fragment.lastClickPosition) ?: return
        // A null selection still builds a wrapper with a null id, and that wrapper is what gets
        // assigned. The name goes with the id, as the save check of required rows (salesman) reads it.
        val user = EnocloudUserDto(t?.id, t?.name)
        if (entity is GeneralChoiceItem) {
            // The clicked row is identified by its localized title
            when (entity.title) {
                // If context is null, no branch matches and nothing is assigned, but the row
                // refresh below still runs.
                fragment.context?.getString(R.string.salesman) -> {
                    fragment.copyTenantDto?.salesman = user
                }
                fragment.context?.getString(R.string.signedBy) -> {
                    fragment.copyTenantDto?.signedBy = user
                }
                fragment.context?.getString(R.string.equipmentInstallBy) -> {
                    fragment.copyTenantDto?.equipmentInstallBy = user
                }
                fragment.context?.getString(R.string.executedBy) -> {
                    fragment.copyTenantDto?.executedBy = user
                }
                fragment.context?.getString(R.string.supervisor) -> {
                    fragment.copyTenantDto?.supervisor = user
                }
                fragment.context?.getString(R.string.manager) -> {
                    fragment.copyTenantDto?.manager = user
                }
            }
            fragment.notifyItemChanged(entity.title, t?.name)
        }
    }
}
