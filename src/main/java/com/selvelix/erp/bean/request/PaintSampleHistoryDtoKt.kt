/*
 * Extension functions that turn a paint sample history into a formula search request and into the
 * ordered entity list that displays one color layer.
 */
@file:JvmName("PaintSampleHistoryDtoKt")

package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.toFormulaGoodsDto
import com.selvelix.erp.bean.entity.FormulaColorLayerEntity
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsDescriptionEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTabsEntity
import com.selvelix.erp.bean.entity.GoodsDisplayType
import com.selvelix.erp.bean.enum_.ColorLayer

fun PaintSampleHistoryDto.toSearchRequest(workOrderDto: WorkOrderDto?): ReferenceFormulaSearchingRequest {
    return ReferenceFormulaSearchingRequest().apply {
        workOrderId = workOrderDto?.id
        // The label selects the history's id, not any id of the request being built inside apply.
        paintSampleHistoryId = this@toSearchRequest.id
    }
}

/**
 * The list starts with three fixed header entries: the layer with its procedure type, the
 * description and the column tabs. The goods of the chosen layer follow. The procedure type
 * reflects all goods, not just the chosen layer.
 */
fun PaintSampleHistoryDto.toCreateFormulaEntities(colorLayer: ColorLayer = ColorLayer.COLOR): ArrayList<FormulaEntity> {
    return arrayListOf<FormulaEntity>().apply {
        add(FormulaColorLayerEntity(colorLayer, getProcedureType()))
        add(FormulaGoodsDescriptionEntity())
        add(FormulaGoodsTabsEntity(listOf("色母编码", "重量")))
        // sortedByDescending { it } orders the goods by their own Comparable ordering. With the
        // default COLOR layer, pearl items are left out but still make the procedure three steps.
        historyGoods.filter { it.colorLayer?.code == colorLayer.code }.sortedByDescending { it }.map {
            add(
                FormulaGoodsEntity(it.toFormulaGoodsDto(),
                    GoodsDisplayType.PAINT_SIMAPLE
                )
            )
        }
    }
}
