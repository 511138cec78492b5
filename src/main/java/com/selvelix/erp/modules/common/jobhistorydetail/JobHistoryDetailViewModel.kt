/*
 * Keeps the job history shown by the detail screen and can turn its goods for one color layer into
 * formula list rows. Goods are matched on their layer code. Each match is wrapped as a
 * FormulaGoodsEntity with the paint-sample display type.
 */
package com.selvelix.erp.modules.common.jobhistorydetail

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.GoodsDisplayType
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bean.dto.toFormulaGoodsDto
import com.selvelix.erp.data.ErpRepository

class JobHistoryDetailViewModel : BaseViewModel<ErpRepository>() {
    var jobHistoryDto: PaintSampleHistoryDto? = null

    /**
     * Returns a new list each call; it is empty when no history is set, its goods are null, or no
     * good matches the layer code.
     */
    fun listGoodsByColorLayer(colorLayer: ColorLayer): ArrayList<FormulaEntity> {
        val formulaEntities = ArrayList<FormulaEntity>()
        jobHistoryDto?.historyGoods?.let { historyGoods ->
            val filteredGoods = historyGoods.filter { it.colorLayer?.code == colorLayer.code }
            val goodsEntities = filteredGoods.map {
                FormulaGoodsEntity(it.toFormulaGoodsDto(), GoodsDisplayType.PAINT_SIMAPLE)
            }

            formulaEntities.addAll(goodsEntities)
        }

        return formulaEntities
    }
}
