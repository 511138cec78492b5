/*
 * Binds the tab header row from a list of labels: the second label fills tvTab2, the third decides
 * whether the whole llTabs group shows, the fourth fills tvTab4, and the first is not read here;
 * ivAlert follows showAlert.
 */
package com.selvelix.erp.adapter.formula

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTabsEntity

class FormulaGoodsTabProvider : BaseItemProvider<FormulaEntity>() {
    override val layoutId: Int = R.layout.item_create_formula_goods_tabs_layout

    override val itemViewType: Int = 3

    override fun convert(helper: BaseViewHolder, item: FormulaEntity) {
        if(item !is FormulaGoodsTabsEntity) return
        val tabs = item.tabs
        helper.setText(R.id.tvTab2, tabs.getOrNull(1))
        val tab3 = tabs.getOrNull(2)
        // With two or fewer labels the whole group is hidden, so tvTab4 ends up hidden by either
        // check.
        helper.setGone(R.id.llTabs, tab3 == null)
        helper.setText(R.id.tvTab3, tab3)
        helper.setGone(R.id.ivAlert, !item.showAlert)

        val tab4 = tabs.getOrNull(3)
        helper.setGone(R.id.tvTab4, tab4 == null)
        helper.setText(R.id.tvTab4, tab4)
    }
}
