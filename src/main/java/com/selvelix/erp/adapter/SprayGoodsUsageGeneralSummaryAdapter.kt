/*
 * Renders one goods-usage summary row with actual and standard dosage. The excess over standard is
 * highlighted when positive, and a detail section can be expanded, with its open state kept on the
 * item.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.GoodsUsageGeneralSummaryDto
import com.selvelix.erp.utils.ResUtils
import java.math.BigDecimal

class SprayGoodsUsageGeneralSummaryAdapter :
    BaseQuickAdapter<GoodsUsageGeneralSummaryDto, BaseViewHolder>(R.layout.item_spray_goods_usage_summary_layout) {
    override fun convert(holder: BaseViewHolder, item: GoodsUsageGeneralSummaryDto) {
        holder.setText(R.id.tvGoodsName, item.goodsType?.message)
        holder.setText(R.id.tvActualSingleUsage, item.actualSingleUsage)
        holder.setText(R.id.tvStandardDosage, item.standardDosage.toString())
        // The excess sets both colour and icon: above zero the text is red and the warning icon
        // shows, while zero or a negative value is grey with the icon hidden.
        val moreThanUsage: BigDecimal = item.getMoreThanUsage()
        holder.setText(R.id.tvMoreThanUsage, moreThanUsage.toPlainString())
        holder.setTextColor(
            R.id.tvMoreThanUsage, ResUtils.getColor(
                if (moreThanUsage > BigDecimal.ZERO) R.color.color_ff4d4f else
                    R.color.color_595959
            )
        )
        holder.setGone(R.id.ivMoreThanIcon, moreThanUsage <= BigDecimal.ZERO)
        //展开/收起
        val view = holder.getView<ImageView>(R.id.ivExpand)
        view.isSelected = item.isExpand
        // The listener flips item.isExpand as well as the view, so a rebind of this row, which
        // ends by applying item.isExpand to the detail section, keeps it open or closed.
        view.setOnClickListener {
            item.isExpand = !item.isExpand
            view.isSelected = !view.isSelected
            holder.setGone(R.id.llDetail, !item.isExpand)
        }
        holder.setGone(R.id.llDetail, !item.isExpand)
    }
}
