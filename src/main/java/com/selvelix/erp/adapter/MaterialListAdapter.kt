/*
 * Renders service material export rows in a paged list, showing plate number, serial number,
 * service category, a status badge and a picked-versus-total goods count. The badge uses the green
 * background and text color only for the COMPLETE status code, and every other status, including a
 * null one, uses the grey styling.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaterialExportDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

class MaterialListAdapter :
    BaseQuickAdapter<ServiceMaterialExportDto, BaseViewHolder>(R.layout.item_material_list_layout),
    LoadMoreModule {

    override fun convert(
        helper: BaseViewHolder,
        item: ServiceMaterialExportDto
    ) {
        helper.setText(R.id.tvPlateNo,item.plateNo)
        helper.setText(R.id.tvStatus,item.serviceMaterialStatus?.message)
        // Because the status is read with a safe call, a null status fails this comparison and
        // falls into the grey branch.
        if (item.serviceMaterialStatus?.code == ServiceMaterialStatus.COMPLETE.code){
            helper.setBackgroundResource(R.id.tvStatus,R.drawable.app_bg_52c41a_stroke_radius)
            helper.setTextColor(R.id.tvStatus,ResUtils.getColor(R.color.color_52c41a))
        }else{
            helper.setBackgroundResource(R.id.tvStatus,R.drawable.app_bg_d9d9d9_storke_radius_100)
            helper.setTextColor(R.id.tvStatus,ResUtils.getColor(R.color.color_BFBFBF))
        }
        helper.setText(R.id.tvSerialNo,item.serialNo)
        helper.setText(R.id.tvServiceCategory,item.serviceCategoryName)
        // A null count on either side is shown as "0", so a row with 3 picked of 5 goods shows "3
        // / 5", and one with a null picked count shows "0 / 5".
        helper.setText(R.id.tvTotalCount,"${item.pickedGoodsItemCount?:"0"} / ${item.goodsItemCount?:"0"}")

    }

    private fun getCountSpannabelString(item: ServiceMaterialExportDto): SpannableStringBuilder {
       return SpanUtils().apply {
            append("${item.pickedGoodsItemCount?:0}")
            if (item.serviceMaterialStatus?.code != ServiceMaterialStatus.COMPLETE.code){
                setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
           append(" / ${item.goodsItemCount?:0}")
        }.create()

    }

}
