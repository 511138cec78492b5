/*
 * Shows an advisor team in the shared user row layout, hiding the WeChat icon, phone and status
 * views and listing member names as tags. LoadMoreModule adds paging to the list.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.AdvisorTeamDto
import com.selvelix.erp.view.AccountManagerListTagContainer

class AdvisorTeamListAdapter : BaseQuickAdapter<AdvisorTeamDto, BaseViewHolder>(R.layout.item_user_layout), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: AdvisorTeamDto) {
        holder.setGone(R.id.ivWxIcon, true)
        holder.setGone(R.id.tvPhone, true)
        holder.setGone(R.id.tvStatus, true)

        //设置姓名
        holder.setText(R.id.tvName, item.name)

        holder.getViewOrNull<AccountManagerListTagContainer>(R.id.tvRoles)?.run {
            // Members without a user or a user name are skipped rather than shown as blank tags.
            tags = (item.members.mapNotNull { it.user?.name })
        }
    }
}
