/*
 * Binds each spray purchase summary row in a list that supports load-more paging. Each row shows
 * the serial number, status, purchase and delivered counts, supplier agency and branch name. The
 * status text colour depends on the status code.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.bean.enum_.SprayPurchaseStatus
import com.selvelix.erp.isZero
import com.selvelix.erp.utils.ResUtils

class BasfPurchaseListAdapter : BaseQuickAdapter<SprayPurchaseDto, BaseViewHolder>(R.layout.item_basf_purchase_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SprayPurchaseDto) {
        holder.setText(R.id.tvSerialNo, item.purchase?.serialNo.orEmpty())
        holder.setText(R.id.tvStatus, item.status?.message)
        holder.setText(R.id.tvPurchaseCount, "采购数量：${item.purchase?.totalCount}")
        // A zero delivered count leaves this line blank instead of showing a zero.
        holder.setText(R.id.tvStockCount, if (item.stockCount.isZero()) "" else "已发货数量：${item.stockCount}")
        holder.setText(R.id.tvSupplierName, item.tenant?.basfCustomerAgency?.name.orEmpty())
        holder.setText(R.id.tvBranchName, item.tenant?.shortName.orEmpty())

        // PROPOSAL gets color_ff4d4f and FINAL gets color_BFBFBF. Any other code, including a
        // missing status, falls to color_5469d4.
        when (item.status?.code) {
            SprayPurchaseStatus.PROPOSAL.code -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_ff4d4f))
            SprayPurchaseStatus.FINAL.code -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_BFBFBF))
            else -> holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_5469d4))
        }
    }

}
