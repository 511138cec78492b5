/*
 * Shows the comment text of a FormulaCommentEntity in its row. Entities of any other class leave
 * the row unchanged.
 */
package com.selvelix.erp.adapter.formula

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaCommentEntity
import com.selvelix.erp.bean.entity.FormulaEntity

/**
 * 配方-备注
 */
class FormulaCommentAdapter : BaseItemProvider<FormulaEntity>() {

    /**
     * This value must equal what FormulaDetailAdapter.getItemType returns for
     * FormulaCommentEntity, or the row will not use this provider.
     */
    override val itemViewType: Int = 7

    override val layoutId: Int = R.layout.item_formula_comment_layout

    override fun convert(
        helper: BaseViewHolder,
        item: FormulaEntity
    ) {
        if (item !is FormulaCommentEntity) return
        helper.setText(
            R.id.tvFormulaComment,
            item.comment
        )
    }
}
