/*
 * Binds tenant search rows: the short name with the tenant id in brackets, a status label colored
 * by its code, and the parent store name.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.bean.dto.TenantQueryDto
import com.selvelix.erp.bean.enum_.SprayTenantStatus
import com.selvelix.erp.utils.ResUtils

/**
 * 操作 ： 租区列表
 */
class SearchTenantListAdapter : BaseSearchListAdapter<TenantQueryDto>(R.layout.item_search_tenant_layout) {
    override fun convert(holder: BaseViewHolder, item: TenantQueryDto) {
        // 租区名+id
        val builder = matchString(item.shortName)
        // append changes the builder returned by matchString, so the id suffix, e.g. (1024), joins
        // the name in the same span.
        holder.setText(R.id.tvTenantNameAndSerialNo, builder.append("(${item.tenantId})"))

        // 租区状态
        holder.setText(R.id.tvStatus, item.status?.message)
        // Statuses are matched by code. FINAL and DISCARD each get their own color, and every
        // other code, including a null status, takes the else color.
        when (item.status?.code) {
            SprayTenantStatus.FINAL.code -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_5469d4))
            SprayTenantStatus.DISCARD.code -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_BFBFBF))
            else -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_ff4d4f))
        }

        // 门店名
        holder.setText(R.id.tvParentCompanyName, item.parent?.message)
    }
}
