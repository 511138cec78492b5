/*
 * Binds paged tenant rows with the short name and tenant id, the status and its colour, up to two
 * settlement policies, the parent company and the category; LoadMoreModule turns on the adapter's
 * load-more support.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.TenantQueryDto
import com.selvelix.erp.bean.enum_.SprayTenantStatus
import com.selvelix.erp.utils.ResUtils

class TenantListAdapter : BaseQuickAdapter<TenantQueryDto, BaseViewHolder>(R.layout.item_tenant_layout),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TenantQueryDto) {
        holder.setText(R.id.tvTenantNameAndSerialNo, item.shortName + "(${item.tenantId})")
        holder.setText(R.id.tvStatus, item.status?.message)
        // FINAL and DISCARD get their own colours; every other status, including a null one, uses
        // color_ff4d4f.
        when (item.status?.code) {
            SprayTenantStatus.FINAL.code -> {
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_5469d4))
            }

            SprayTenantStatus.DISCARD.code -> {
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_BFBFBF))
            }
            else -> {
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_ff4d4f))
            }
        }
        // A null settlementPolicies is treated as an empty string, so the policy views are cleared.
        (item.settlementPolicies ?: "").apply {
            // Empty pieces are dropped, so "A,,B,C" gives A and B and ignores C. An empty string
            // leaves both null and hides tvPolicy2.
            val policies = split(",").filter { it.isNotEmpty() }
            val policy = policies.firstOrNull()
            val policyText = policies.getOrNull(1)
            holder.setText(R.id.tvPolicy, policy)
            holder.setText(R.id.tvPolicy2, policyText)
            holder.setGone(R.id.tvPolicy2, policyText.isNullOrEmpty())
        }
        holder.setText(R.id.tvParentCompanyName, item.parent?.message)
        holder.setText(R.id.tvCategory, item.category?.message ?: null)
    }
}
