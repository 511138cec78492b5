/*
 * Binds the color-layer row by giving its ColorLayerViewGroup a click listener and showing the
 * item's procedure type and layer. A chosen layer goes first to the listener from
 * FormulaDetailAdapter and is then stored on the item.
 */
package com.selvelix.erp.adapter.formula

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaColorLayerEntity
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.view.ColorLayerViewGroup

/**
 * 调色-层数
 */
class FormulaColorLayerProvider(
    val colorLayerChanged: ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter
) : BaseItemProvider<FormulaEntity>() {
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_create_formula_color_layer_layout

    override fun convert(
        helper: BaseViewHolder,
        item: FormulaEntity
    ) {
        if (item is FormulaColorLayerEntity) {
            val layerViewGroup = helper.getViewOrNull<ColorLayerViewGroup>(R.id.colorLayeries)
            layerViewGroup?.apply {
                // The listener is replaced on every bind so that a recycled row edits the item it
                // now shows. The outside listener runs before item.colorLayer is set, so it still
                // sees the previous layer on the item.
                setColorLayerClickLisenter(object : ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter {
                    override fun onToggleColorLayer(colorLayer: ColorLayer?) {
                        if (null == colorLayer) return
                        colorLayerChanged.onToggleColorLayer(colorLayer)
                        item.colorLayer = colorLayer
                        // Choosing PEARL also forces the item's procedure type to STEPS_3; other
                        // layers keep the current one.
                        if (colorLayer.code == ColorLayer.PEARL.code) {
                            item.procedureType = ProcedureType.STEPS_3.toLookup()
                        }
                    }
                })
                // An item whose procedureType code matches no ProcedureType is shown as STEPS_2.
                setmProcedureType(
                    ProcedureType.values().find {
                        it.code == item.procedureType.code
                    } ?: ProcedureType.STEPS_2, item.colorLayer
                )
            }
        }
    }
}
