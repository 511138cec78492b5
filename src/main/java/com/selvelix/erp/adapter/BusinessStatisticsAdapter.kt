/*
 * Renders business statistics rows, each made of a type label and an amount. The last row is
 * styled apart from the rest: it shows the top view and uses bold text, a larger amount and
 * color_ff4d4f.
 */
package com.selvelix.erp.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MainBusinessDto
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils

class BusinessStatisticsAdapter : BaseQuickAdapter<MainBusinessDto, BaseViewHolder>(R.layout.item_statistics_layout) {

    override fun convert(holder: BaseViewHolder, item: MainBusinessDto) {
        val isLast = isLast(item)
        holder.setGone(R.id.viewTop, !isLast)
        holder.getView<TextView>(R.id.tvStatisticsTitle).apply {
            this.text = item.type?.message
            typeface = if (isLast) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
        // Dividers are hidden under the last two rows; with 4 items, only rows 0 and 1 keep one.
        holder.setGone(R.id.view_line, isLast || isLastSecond(item))
        holder.getView<TextView>(R.id.tvAmount)?.apply {
            textSize = if (isLast) 14f else 12f
            setTextColor(ResUtils.getColor(if (isLast) R.color.color_ff4d4f else R.color.color_595959))
            typeface = if (isLast) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            // The second argument follows the same split: 18 for the last row and 14 otherwise.
            text = AmountUtils.amountSmallFormatWithMark(item.amount, if (isLast) 18 else 14, true)
        }
    }

    /**
     * Both checks compare the item's position with data.size, so they depend on the list as it is
     * at bind time.
     */
    private fun isLast(item: MainBusinessDto) = data.size - 1 == getItemPosition(item)

    private fun isLastSecond(item: MainBusinessDto) = data.size - 2 == getItemPosition(item)

}
