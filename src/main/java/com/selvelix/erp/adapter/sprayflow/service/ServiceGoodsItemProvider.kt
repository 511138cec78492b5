/*
 * Draws the material rows of a spray job's detail list for a multi-type adapter, claiming
 * TYPE_GOODS. Each bind shows the header only on the first row, labels the material with its unit
 * and fills the weight field. A TextWatcher kept in the EditText's tag copies edits into the
 * material. Through the host activity's view model, it also copies them into the finish-params
 * entry that has the same material id.
 */
package com.selvelix.erp.adapter.sprayflow.service

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailMaterialEntity
import com.selvelix.erp.modules.sprayflow.detail.SprayFlowJobDetailActivity

/**
 * 施工材料：材料名称与用量输入，第一行带表头；输入的用量写回材料，并写入作业详情的完工参数（重新载入的作业，完工参数里是材料的副本）。
 */
class ServiceGoodsItemProvider : BaseItemProvider<SprayFlowJobDetailEntity>() {

    override val itemViewType: Int
        get() = SprayFlowJobDetailEntity.TYPE_GOODS

    override val layoutId: Int
        get() = R.layout.item_shop_service_goods_layout

    override fun convert(helper: BaseViewHolder, item: SprayFlowJobDetailEntity) {
        // Any other entity type returns here and leaves the row as it was last bound.
        if (item !is SprayFlowJobDetailMaterialEntity) return
        val material = item.material
        val unit = material.material?.unit
        helper.setGone(R.id.llHeader, !item.isFirst)
        // With a unit, for example name Primer and unit kg, the label reads Primer(kg); a null or
        // empty unit shows only the name.
        helper.setText(
            R.id.tvMaterialName,
            if (unit.isNullOrEmpty()) material.material?.name else "${material.material?.name}($unit)"
        )
        helper.getViewOrNull<EditText>(R.id.etWeight)?.apply {
            // A recycled row must drop the watcher of the material it showed before.
            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
            // setText runs after the old watcher is removed and before the new one is added, so
            // filling the field writes nothing back into any material.
            setText(material.weight)
            // A disabled row still gets a watcher, but the user cannot type into it.
            isEnabled = item.isEnable
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every change writes the whole text back; a null Editable stores null.
                    material.weight = s?.toString()
                    // A reloaded job's rows show its stored materials, of which the finish params hold copies.
                    (context as? SprayFlowJobDetailActivity)?.viewModel?.applyFinishTaskParams { params ->
                        params.materials.firstOrNull { it.material?.id == material.material?.id }?.weight = s?.toString()
                    }
                }
            }
            // tag keeps the watcher so the next bind of this view can find it and remove it.
            addTextChangedListener(watcher)
            tag = watcher
        }
    }
}
