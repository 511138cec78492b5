/*
 * Binds one advisor team member per row, showing the member's name and two editable percent
 * fields, one for the maintenance discount and one for the goods discount. Each field's edits are
 * converted back and stored in the row's item as workHourDiscount or materialsDiscount. Because
 * row views are recycled, each field keeps its current TextWatcher in its tag, so the watcher left
 * over from the previously bound item can be removed before a new one is attached.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.NumberEditText
import java.math.BigDecimal

class AddAdvisorAdapter : BaseQuickAdapter<AdvisorTeamMemberDto, BaseViewHolder>(
    R.layout.item_advisor_layout, null
){
    override fun convert(holder: BaseViewHolder, item: AdvisorTeamMemberDto) {
        holder.setText(R.id.tvAdvisorName, "${item.user?.name ?: ""}")
        holder.getViewOrNull<NumberEditText>(R.id.etMaintenanceDiscount)?.apply {

            // A recycled view still carries the watcher for the item it showed before; leaving it
            // attached would write this row's edits into that other item.
            val tag = this.tag;
            if (tag != null && tag is TextWatcher) {
                this.removeTextChangedListener(tag);//移除上一次使用处理输入的 TextWatcher
            }
            val  textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val value = s.toString().trim()

                    // Any input above 100 is replaced with "100.00". That setText fires
                    // afterTextChanged again with "100.00", which is not above 100, so the nested
                    // call is the one that stores the value; the return stops the outer call from
                    // storing the over-limit text.
                    if (string2Bigdecimal(value) > BigDecimal(100)) {
                        this@apply.setText("100.00")//修改值
                        // Places the cursor at the end of the six-character "100.00".
                        this@apply.setSelection(6);
                        return
                    }

                    // Stores the StringUtils.handlePercentToDecimal(value, 4) result as plain
                    // text, so the item holds the converted value rather than the typed percent.
                    item.workHourDiscount = StringUtils.handlePercentToDecimal(value, 4).toPlainString()
                }
            }
            // The text is filled in before the watcher is attached, so binding does not write back
            // into the item. A null discount is shown from "1".
            setText(StringUtils.handleDecimalToPercent(item.workHourDiscount ?: "1", false))
            this.addTextChangedListener(textWatcher)
            this.tag = textWatcher
        }

        // Mirrors the maintenance field above, but reads and writes materialsDiscount.
        holder.getViewOrNull<NumberEditText>(R.id.etGoodsDiscount)?.apply {

            val tag = this.tag;
            if (tag != null && tag is TextWatcher) {
                this.removeTextChangedListener(tag);//移除上一次使用处理输入的 TextWatcher
            }
            val  textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val value = s.toString().trim()

                    if (string2Bigdecimal(value) > BigDecimal(100)) {
                        this@apply.setText("100.00")//修改值
                        this@apply.setSelection(6);
                        return
                    }
                    item.materialsDiscount = StringUtils.handlePercentToDecimal(value, 4).toPlainString()
                }
            }
            setText(StringUtils.handleDecimalToPercent(item.materialsDiscount ?: "1", false).toString())
            this.addTextChangedListener(textWatcher)
            this.tag = textWatcher
        }
    }
}
