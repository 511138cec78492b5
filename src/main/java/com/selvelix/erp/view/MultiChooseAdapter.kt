/*
 * Binds the rows of a multi-select list of any MultiChooseItemType. Each row's check icon and text
 * colour follow the item's isChecked and disable flags. The label comes from a field chosen by the
 * item's concrete type.
 */
package com.selvelix.erp.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.CloudBranchDto
import com.selvelix.erp.bean.dto.DocumentAuditorDto
import com.selvelix.erp.bean.dto.RoleDto
import com.selvelix.erp.bean.dto.SprayTenantSupervisorDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.bean.entity.MultiChargingStandardEntiy
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.dto.CommonTypeBean

class MultiChooseAdapter<T : MultiChooseItemType> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_multi_choose_layout) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setEnabled(R.id.ivCheck, !item.disable)
        // Disabled rows use icon_check_disable when checked and icon_check_normal otherwise.
        // Enabled rows use icon_check_selected or icon_check_normal.
        if (item.disable) {
            holder.setImageResource(
                R.id.ivCheck,
                if (item.isChecked) R.drawable.icon_check_disable else R.drawable.icon_check_normal
            )
        } else {
            if (item.isChecked) {
                holder.setImageResource(R.id.ivCheck, R.drawable.icon_check_selected)
            } else {
                holder.setImageResource(R.id.ivCheck, R.drawable.icon_check_normal)
            }
        }

        holder.setTextColor(
            R.id.tvItem,
            ResUtils.getColor(if (item.disable) R.color.color_BFBFBF else R.color.color_d9000000)
        )
        // Types are tested in order and the first match wins. A null user or chargingStandard
        // yields a null label, and an unlisted type shows an empty string.
        val name = when (item) {
            is RoleDto -> item.name
            is WorkingTeamMemberDto -> item.user?.name
            is DocumentAuditorDto -> item.user?.name
            is CloudBranchDto -> item.name
            is MultiChargingStandardEntiy -> item.chargingStandard?.message
            is CommonTypeBean -> item.message
            is SprayTenantSupervisorDto -> item.user?.name
            else -> ""
        }
        holder.setText(R.id.tvItem, name)
    }
}
