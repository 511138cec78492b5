/*
 * Shows a list of receivable entries through a ReceiptAdapter inside an inflated layout, with an
 * icon that is shown only when the caller marks the list as a receipt.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.adapter.ReceiptAdapter
import com.selvelix.erp.bean.ReceivableListMutliEntity
import com.selvelix.erp.databinding.ItemReceiptViewLayoutBinding

class RecepitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemReceiptViewLayoutBinding? = null
    private val mAdapter by lazy { ReceiptAdapter() }

    init {
        binding = ItemReceiptViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.recyclerView?.setNestedScrollingEnabled(false)
        binding?.recyclerView?.adapter = mAdapter
    }

    fun setDatas(datas: List<ReceivableListMutliEntity>, isReceipt: Boolean) {
        // A copy of the caller's list is handed over, so later changes to the caller's list do not
        // reach the adapter.
        mAdapter.setNewInstance(datas.toMutableList())
        binding?.llIcon?.visibility = if (isReceipt) VISIBLE else GONE
    }
}
