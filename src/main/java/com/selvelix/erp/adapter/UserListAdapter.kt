/*
 * Binds paged user rows with name, phone, status and role tags. The WeChat icon shows only when
 * the user's WeChat SSO user id is non-empty, and a null name or phone becomes an empty string.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.view.AccountManagerListTagContainer

class UserListAdapter : BaseQuickAdapter<UserDto, BaseViewHolder>(R.layout.item_user_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserDto) {
        holder.setGone(R.id.ivWxIcon, item.ssoUser?.wechatUser?.ssoUserId.isNullOrEmpty())
        holder.setText(R.id.tvName, item.name.orEmpty())
        holder.setText(R.id.tvPhone, item.cellphone.orEmpty())
        holder.setText(R.id.tvStatus, item.status?.message)
        holder.getViewOrNull<AccountManagerListTagContainer>(R.id.tvRoles)?.apply {
            // Roles without a name are left out of the tags.
            tags = (item.roles.mapNotNull {
                it.name
            })
        }
    }
}
