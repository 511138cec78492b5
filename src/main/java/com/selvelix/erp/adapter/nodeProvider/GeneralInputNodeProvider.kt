/*
 * Binds an editable row: a title with an optional red asterisk, a bracketed unit, and an EditText.
 * Each edit is written back into the item and reported to the shared TenantConvertInputTextWatcher
 * along with the row's adapter position. The watcher for each EditText is kept in its tag, so the
 * next binding of a recycled view can detach it first. Percent items also get a focus listener
 * that pulls the value into their bounds when focus leaves.
 */
package com.selvelix.erp.adapter.nodeProvider

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.PercentInputItem
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.toBigDecimalOrZero
import java.math.BigDecimal

open class GeneralInputNodeProvider(val textWatcher : TenantConvertInputTextWatcher) : BaseNodeProvider(){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.item_tenant_covert_information_input_layout

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        if (item is GeneralInputItem) {
            val spanUtil = SpanUtils()
            if (item.isWillOption){
                spanUtil.append("*")
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
            spanUtil.append(item.title)

            holder.setText(R.id.tvTitle,spanUtil.create())
            // A unit "m" becomes "(m)"; a null or empty unit writes "", which clears any unit left
            // from a recycled row.
            val unitText = if (item.unit.isNullOrEmpty()) "" else "(${item.unit})"
            holder.setText(R.id.tvUnit,unitText)

            addTextWatcher(holder,item)
        }
    }

    private fun addTextWatcher(holder: BaseViewHolder, item: GeneralInputItem) {
        val editView = holder.getViewOrNull<EditText>(R.id.etInput)
        if (editView != null){
            editView.inputType = item.inputType
            // Without removing the previous watcher, setting this item's text below would write
            // into whichever item last used this view.
            if (editView.tag is TextWatcher){
                editView.removeTextChangedListener(editView.tag as TextWatcher)
            }

            val watcher = object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val inputString = s.toString()
                    item.value = inputString
                    textWatcher.inputString(
                        inputString,
                        holder.bindingAdapterPosition
                    )
                }
            }
            // The text is filled in before the new watcher is added, so showing a stored value is
            // not reported as an edit.
            editView.setText(item.value ?: "")
            editView.addTextChangedListener(watcher)
            editView.tag = watcher
            editView.isEnabled = item.isEnable

            if (item is PercentInputItem) {
                editView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) return@setOnFocusChangeListener
                    // Bounds are compared as BigDecimal after toLong. With minValue 0 and maxValue
                    // 100, an entry of 120 becomes "100", and the watcher then reports the new
                    // text.
                    val bdNum = editView.text.toString().toBigDecimalOrZero()
                    /**失去焦点的时候校验输入的百分比数值是否正确**/
                    item.minValue?.let {
                        val bdMinNum = BigDecimal.valueOf(it.toLong())
                        if (bdNum < bdMinNum) {
                            item.value = it.toString()
                            editView.setText(it.toString())
                        }
                    }
                    item.maxValue?.let {
                        val bdMaxNum = BigDecimal.valueOf(it.toLong())
                        if (bdNum > bdMaxNum) {
                            item.value = it.toString()
                            editView.setText(it.toString())
                        }
                    }
                }
            }else{
                // Cleared so that a recycled view which last showed a percent item no longer
                // clamps its input.
                editView.onFocusChangeListener = null
            }

        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 1
    }


}
