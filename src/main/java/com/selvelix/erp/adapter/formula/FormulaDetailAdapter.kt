/*
 * Drives the formula detail list by mapping each FormulaEntity subclass to a view type and letting
 * the registered provider with that type bind the row. The color-layer listener is handed to the
 * color-layer provider. The texture-angle callback stays on the adapter and is read back by the
 * compare provider at click time.
 */
package com.selvelix.erp.adapter.formula

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.entity.FormulaColorLayerEntity
import com.selvelix.erp.bean.entity.FormulaColorPanelCompareEntity
import com.selvelix.erp.bean.entity.FormulaCommentEntity
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsDescriptionEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTabsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTotalWeightEntity
import com.selvelix.erp.view.ColorLayerViewGroup

/**
 * When onClickColorPanelTextureAngle is null, texture-angle clicks are ignored.
 */
class FormulaDetailAdapter(
    colorLayerChanged: ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter,
    val onClickColorPanelTextureAngle: ((ColorPanelDto, ColorPanelTextureDto) -> Unit)? = null
) : BaseProviderMultiAdapter<FormulaEntity>() {

    companion object {
        /**
         * Payload key that makes the compare provider rebind only visibility and titles instead of
         * the whole row.
         */
        const val PLOAD_TOGGLE_IMAGE = "pload_toggle_image"
    }

    init {
        // Each provider is keyed by its itemViewType, so those values must match the
        // FormulaEntity.TYPE_ constants returned by getItemType.
        addItemProvider(FormulaColorPanelCompareProvider())
        addItemProvider(FormulaColorLayerProvider(colorLayerChanged))
        addItemProvider(FormulaGoodsTabProvider())
        addItemProvider(FormulaGoodsProvider())
        addItemProvider(FormulaGoodsDescriptionProvider())
        addItemProvider(FormulaGoodsTotalWeightProvider())
        addItemProvider(FormulaCommentAdapter())
    }

    /**
     * Checks run top to bottom and the first matching class wins. An entity of none of these
     * classes falls back to the library's default view type.
     */
    override fun getItemType(data: List<FormulaEntity>, position: Int): Int = when {
        data[position] is FormulaColorLayerEntity -> FormulaEntity.TYPE_COLOR_LAYER
        data[position] is FormulaColorPanelCompareEntity -> FormulaEntity.TYPE_COLOR_PANEL_COMPARE
        data[position] is FormulaGoodsTabsEntity -> FormulaEntity.TYPE_GOODS_TAB
        data[position] is FormulaGoodsEntity -> FormulaEntity.TYPE_GOODS
        data[position] is FormulaGoodsDescriptionEntity -> FormulaEntity.TYPE_GOODS_DESCRIPTION
        data[position] is FormulaGoodsTotalWeightEntity -> FormulaEntity.TYPE_GOODS_TOTAL_WEIGHT
        data[position] is FormulaCommentEntity -> FormulaEntity.TYPE_FORMULA_COMMENT
        else -> super.getDefItemViewType(position)
    }

}
