/*
 * Binds each working team member with a name and an editable assignment-weight percent field. All
 * members' weights share a total of 1, stored as decimals and shown as percents. Each edit is
 * capped at what the other members leave over, computed by getAvailableAssignAvailable from the
 * adapter's current data. As in the other editable adapters, the view tag holds the active
 * TextWatcher so recycled views drop the stale one.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.NumberEditText
import java.math.BigDecimal

class AddWorkerAdapter : BaseQuickAdapter<WorkingTeamMemberDto, BaseViewHolder>(
    R.layout.item_worker_layout, null
){
    override fun convert(holder: BaseViewHolder, item: WorkingTeamMemberDto) {
        holder.setText(R.id.tvWorkingName, "${item.user?.name ?: ""}")

        holder.getViewOrNull<NumberEditText>(R.id.etAssignWeight)?.apply {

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

                    // The cap excludes this row's own weight, so a member can re-enter a value up
                    // to whatever the others leave free.
                    val availableAssignAvailable = getAvailableAssignAvailable(this@AddWorkerAdapter.getItemPosition(item));
                    if (string2Bigdecimal(value) > availableAssignAvailable) {
                        // Over-cap input is replaced with the cap itself. The re-fired
                        // afterTextChanged sees a value equal to the cap, not greater, and stores
                        // it.
                        this@apply.setText(availableAssignAvailable.toPlainString())//修改值
                        this@apply.setSelection(availableAssignAvailable.toPlainString().length);
                        return
                    }

                    item.assignmentWeight = StringUtils.handlePercentToDecimal(value, 4).toPlainString()
                }
            }

            // Set before the watcher is attached so binding does not trigger a write-back. Unlike
            // the advisor adapter, no default is supplied for a null weight.
            setText(StringUtils.handleDecimalToPercent(item.assignmentWeight, false))
            this.addTextChangedListener(textWatcher)
            this.tag = textWatcher
        }
    }


    /**
     * Sums every other member's stored weight, subtracts the sum from 1 and scales the result to a
     * percent. For example, if the others hold 0.30 and 0.25, then 1 − 0.55 = 0.45, and 0.45 × 100
     * = 45.00 before toDecimal2.
     */
    fun getAvailableAssignAvailable(filterIndex: Int): BigDecimal {
        val totalPlans = BigDecimal.ONE
        val otherAssignAvailable = data.filterIndexed { index, workingTeamMemberDto ->
            return@filterIndexed index != filterIndex
        }.fold(BigDecimal.valueOf(0L)) { acc, dto ->
            acc + string2Bigdecimal(dto.assignmentWeight)
        }

        return toDecimal2((totalPlans - otherAssignAvailable) * BigDecimal(100))
    }
}
