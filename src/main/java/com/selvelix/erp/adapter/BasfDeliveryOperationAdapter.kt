/*
 * Binds each stock-in goods row: name, purchase and delivered counts, specification, and an
 * editable quantity. The quantity field and its plus/minus buttons are enabled only while the
 * item's remaining delivery count is non-zero. Every edit is written back into item.count, capped
 * at the remaining count.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto
import com.selvelix.erp.isNotZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.view.NumberEditText

class BasfDeliveryOperationAdapter : BaseQuickAdapter<SprayStockInGoodsDto, BaseViewHolder>(R.layout.item_basf_delivery_layout) {

    override fun convert(holder: BaseViewHolder, item: SprayStockInGoodsDto) {
        holder.setText(R.id.tvGoodsName, item.goods?.storageGoodsSpecification?.goods?.name)
        holder.setText(R.id.tvPurchaseCount, item.purchaseCount)
        holder.setText(R.id.tvDeliverCount, "已发货数量：${item.deliverCount}")
        holder.setText(R.id.tvGoodsSpecification, "规格:${item.goods?.storageGoodsSpecification?.name}")

        val isNotZero = item.getRemainDeliveryCount().isNotZero()
        holder.setEnabled(R.id.llOperationCount, isNotZero)
        holder.setEnabled(R.id.ivSubtractCount, isNotZero)
        holder.setEnabled(R.id.ivAddCount, isNotZero)
        holder.getViewOrNull<NumberEditText>(R.id.etCount)?.let {
            (it.tag as? TextWatcher)?.let { watcher -> it.removeTextChangedListener(watcher) } // 把监听器移除
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val cnt = s.toString()
                    // If the input is over the cap, for example remaining 5 and input 8, the text
                    // is reset to 5 with the cursor at its end. That setText re-enters this
                    // method, where 5 is not greater, so item.count becomes 5.
                    if (cnt.string2Bigdecimal() > item.getRemainDeliveryCountInt()) {
                        it.setText(item.getRemainDeliveryCountInt().toPlainString())
                        it.setSelection(item.getRemainDeliveryCountInt().toPlainString().length)
                    } else {
                        item.count = cnt
                    }
                }
            }
            it.addTextChangedListener(watcher)
            it.tag = watcher
            // The watcher is attached before this setText, so filling in the stored count also
            // passes through the cap check above.
            it.setText(item.count)
            it.isEnabled = item.getRemainDeliveryCount().isNotZero()
        }
    }
}
