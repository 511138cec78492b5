/*
 * Lists maintenance items grouped under section headers, each item with a checkable icon. The
 * constructor's mType decides whether that icon is hidden for RWK-charged items. A header shows
 * its title and its count in parentheses, e.g. a count of 3 gives "(3)".
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.SectionMaintenanceOneKeyEntity
import com.selvelix.erp.bean.enum_.CHARGEMTD

class OneKeyMaintenanceSectionAdapter(val mType: String): BaseSectionQuickAdapter<SectionMaintenanceOneKeyEntity, BaseViewHolder>(R.layout.item_header_one_key_assign_layout, R.layout.item_one_key_assign_layout,null){
    override fun convertHeader(helper: BaseViewHolder,item: SectionMaintenanceOneKeyEntity) {
        helper.setText(R.id.tvHeader,item.header)
        helper.setText(R.id.tvCount,"("+item.count.toString()+")")
    }

    override fun convert(holder: BaseViewHolder, item: SectionMaintenanceOneKeyEntity) {
        // Falls back to the nested maintenance name when the DTO's own name is null.
        holder.setText(R.id.tvMaintenanceName,item.serviceMaintenceDto?.name?:item.serviceMaintenceDto?.maintenance?.name)
        // The check icon is hidden only in oneKeyChargeMethod mode for RWK-charged items; it shows in
        // every other case, including a null DTO.
        holder.setGone(R.id.ivCheck,mType == "oneKeyChargeMethod" && item.serviceMaintenceDto?.chargingMethod?.code == CHARGEMTD.RWK.code)
        // The selected state follows item.isChecked and is set even while the icon is hidden.
        // getView is used here, so the layout must contain ivCheck.
        holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isChecked
    }

}
