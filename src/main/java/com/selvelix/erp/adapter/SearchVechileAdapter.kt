/*
 * Lists vehicles with owner name, plate number and VIN, coloring every occurrence of the current
 * search keyword in those three fields. Each row is marked bound or unbound depending on whether a
 * wechatUnionId is present. LoadMoreModule lets the list page in more results.
 */
package com.selvelix.erp.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.VehicleExportDto
import java.util.regex.Pattern

class SearchVechileAdapter : BaseQuickAdapter<VehicleExportDto, BaseViewHolder>(R.layout.item_search_layout), LoadMoreModule {

    /**
     * Read on every bind, so a change takes effect on the next refresh. Null or empty turns
     * highlighting off.
     */
    var keyword: String? = ""

    override fun convert(holder: BaseViewHolder, item: VehicleExportDto) {
        holder.getView<TextView>(R.id.tvName).text = getSpanedString(item.ownerName)
        holder.getView<TextView>(R.id.tvPlate).text = getSpanedString(item.plateNo)
        holder.getView<TextView>(R.id.tvVin).text = getSpanedString(item.vin)
        holder.setText(
            R.id.tvBound,
            (if (item.wechatUnionId.isNullOrEmpty()) R.string.unbind else R.string.binded)
        )
    }

    private fun getSpanedString(string: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(string)
        if (keyword.isNullOrEmpty()) return spannableStringBuilder
        try {
            // Pattern.quote makes the keyword match literally and case-sensitively, so the keyword
            // A.1 highlights only A.1 and not AB1.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(string)
            // Every match gets its own span, so a keyword that appears twice in a plate is colored
            // twice.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F4523B")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (ignore: Exception) {
            // highlighting is optional; show the plain text on failure
        }
        return spannableStringBuilder
    }
}
