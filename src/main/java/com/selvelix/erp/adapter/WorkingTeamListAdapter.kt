/*
 * Binds paged working-team rows onto the user row layout, showing the team name, status and member
 * names as tags.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.view.AccountManagerListTagContainer

class WorkingTeamListAdapter : BaseQuickAdapter<WorkingTeamDto, BaseViewHolder>(R.layout.item_user_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WorkingTeamDto) {
        // The shared user layout's WeChat icon and phone views never apply to a team, so both are
        // always hidden.
        holder.setGone(R.id.ivWxIcon, true)
        holder.setGone(R.id.tvPhone, true)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvStatus, item.status?.message)
        holder.getViewOrNull<AccountManagerListTagContainer>(R.id.tvRoles)?.apply {
            // Members with no user, or a user with no name, are skipped.
            tags = (item.members.mapNotNull {
                it.user?.name
            })
        }
    }
}
