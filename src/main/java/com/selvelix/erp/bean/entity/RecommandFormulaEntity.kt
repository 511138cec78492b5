/*
 * Base for recommended-formula list rows. Subclasses fix itemType to one of the codes below, so a
 * multi-type adapter can choose each row's layout.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

open class RecommandFormulaEntity constructor(override val itemType: Int) : MultiItemEntity {
    companion object {

        //标题作业推荐配方
        const val TITLE_LABOR_FORMULA_ITEM_TYPE = 0x001
        //color lab推荐配方
        const val PROCESSING_LABOR_FORMULA_ITEM_TYPE = 0x002

        //colorDealers cloud推荐配方
        const val PROCESSING_CLOUD_FORMULA_ITEM_TYPE = 0x004

        //算法推荐
        const val ALGORITHMIC_LABOR_ITEM_TYPE = 0x005
    }
}
