/*
 * Binds a receipt detail list built from ReceivableListMutliEntity items, choosing a layout and a
 * binding branch by each item's itemType. Type 0 shows a payment record with its amount negated
 * and optional deposit and debt rows. Types 2 to 5 share one title/value layout that each type
 * styles differently, and type 6 holds a nested horizontal list of voucher URLs. Tapping a voucher
 * turns every URL in that nested list into a media entry and opens a preview at the tapped one.
 */
package com.selvelix.erp.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.ReceivableListMutliEntity
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.ResUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * Passing null starts the adapter with no rows; items are supplied afterwards through the base
 * adapter's data methods.
 */
class ReceiptAdapter : BaseMultiItemQuickAdapter<ReceivableListMutliEntity, BaseViewHolder>(null) {
    /**
     * Maps each itemType to a layout; types 2, 3, 4 and 5 inflate the same row layout, so their
     * differences come only from the styling applied in convert.
     */
    init {
        addItemType(
            0,
            R.layout.item_receipt_payment_method_layout
        )
        addItemType(2, R.layout.item_receipt_layout)
        addItemType(3, R.layout.item_receipt_layout)
        addItemType(4, R.layout.item_receipt_layout)
        addItemType(5, R.layout.item_receipt_layout)
        addItemType(
            6,
            R.layout.item_receipt_voucher_list_layout
        )
    }

    /**
     * Each branch fills only the views that exist in the layout registered for its itemType.
     */
    override fun convert(holder: BaseViewHolder, item: ReceivableListMutliEntity) {
        when(item.itemType) {
            // The payment amount is parsed and negated before formatting, so a stored amount of
            // 120.50 is shown as -120.50 and a negative one as positive.
            0 -> {
                //付款方式
                holder.setText(R.id.tvPaymentMethodTitle, item.accountHistoryDto?.paymentMethod)
                //金额
                holder.setText(
                    R.id.tvPayAmount,
                    AmountUtils.amountFormatWithMark(
                        item.accountHistoryDto?.amount.string2Bigdecimal().negate().toPlainString(),
                        false
                    )
                )
                //定金
                holder.setGone(
                    R.id.llDepositContainer,
                    isZero(item.accountHistoryDto?.receiptAdvanceAmount)
                )
                // Deposit and debt rows are hidden when isZero reports their amount as zero, and
                // their text is still set either way.
                holder.setText(
                    R.id.tvDepositAmount,
                    AmountUtils.amountFormatWithMark(item.accountHistoryDto?.receiptAdvanceAmount, false)
                )
                //挂账
                holder.setGone(
                    R.id.llDebtContainer,
                    isZero(item.accountHistoryDto?.debtAmount)
                )
                holder.setText(
                    R.id.tvDebtAmount,
                    AmountUtils.amountFormatWithMark(item.accountHistoryDto?.debtAmount, false)
                )
                //backgrounnd
                if (item.accountHistoryDto?.isFistInGroupReceipts == true) {
                    // Only the first payment in a group gets the top-rounded background; the else
                    // branch resets a recycled view that was last bound as a first row to plain
                    // white.
                    holder.itemView.setBackgroundResource(R.drawable.app_bg_top_radius_4)
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                }
            }
            1 -> {
                //已收和未收
                holder.setText(
                    R.id.tvReceivedAmount,
                    AmountUtils.amountFormatWithMark(item.receiveableHeaderDto?.receivedAmount, true)
                )
                holder.setText(
                    R.id.tvDebtAmount,
                    AmountUtils.amountFormatWithMark(
                        item.receiveableHeaderDto?.unReceivedAmount,
                        true
                    )
                )
            }
            // A null or empty value is shown as the placeholder 无 instead of a blank cell.
            2 -> {
                holder.setText(R.id.tvTitle, item.itemDto?.left)
                holder.setText(
                    R.id.tvValue,
                    if (item.itemDto?.right.isNullOrEmpty()) "无" else item.itemDto?.right
                )
            }
            // Footer-style row with a grey title and value, a bottom-rounded background, the
            // divider hidden and the value set to 12 sp.
            3 -> {
                holder.setText(R.id.tvTitle, item.itemDto?.left)
                holder.setTextColor(R.id.tvTitle, ResUtils.getColor(R.color.color_595959))

                holder.setText(R.id.tvValue, item.itemDto?.right)
                holder.setTextColor(R.id.tvValue, ResUtils.getColor(R.color.color_8c8c8c))

                holder.itemView.setBackgroundResource(R.drawable.app_bg_bottom_radius_4)
                holder.setGone(R.id.view_line, true)
                //字号
                holder.getView<TextView>(R.id.tvValue)
                    .setTextSize(12f)
            }
            4 -> {
                holder.setText(R.id.tvTitle, item.itemDto?.left)
                holder.setText(R.id.tvValue, item.itemDto?.right)
                holder.setGone(R.id.view_line, true)
            }
            // Highlight row with the title and value in red on a top-rounded background and the
            // divider hidden.
            5 -> {
                holder.setText(R.id.tvTitle, item.itemDto?.left)
                holder.setTextColor(R.id.tvTitle, ResUtils.getColor(R.color.color_ff4d4f))

                holder.setText(R.id.tvValue, item.itemDto?.right)
                holder.setTextColor(R.id.tvValue, ResUtils.getColor(R.color.color_ff4d4f))
                holder.itemView.setBackgroundResource(R.drawable.app_bg_top_radius_4)
                holder.setGone(R.id.view_line, true)
            }
            6 -> {
                //交易凭证
                val rvVoucher = holder.getView<RecyclerView>(R.id.rvVoucher)
                // A new layout manager and a new ReceiptVoucherAdapter are created on every bind
                // of this row, replacing whatever the nested list showed before.
                rvVoucher.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ReceiptVoucherAdapter()
                adapter.setNewInstance(item.voucherList?.toMutableList())
                // The callback receives the nested adapter that was clicked, so the preview reads
                // the voucher list bound to this row.
                adapter.setOnItemClickListener { clickedAdapter, _, position ->
                    onClickVolucher(clickedAdapter as? ReceiptVoucherAdapter, position)
                }
                rvVoucher.adapter = adapter
            }
        }
    }

    /**
     * Turns every URL in the nested adapter into a LocalMedia typed video/mp4 when isUrlHasVideo
     * matches and image/jpeg otherwise, then opens the preview at the tapped position; if the
     * adapter is null, no preview opens.
     */
    private fun onClickVolucher(adapter: ReceiptVoucherAdapter?, position: Int) {
        val list = adapter?.data?.map {
            val localMedia = LocalMedia()
            localMedia.path = it
            localMedia.mimeType = if (PictureMimeType.isUrlHasVideo(it)) {
                "video/mp4"
            } else {
                "image/jpeg"
            }
            localMedia
        }
        if (list != null) {
            PictureSelectorUtils.openPreview(
                mContext = context,
                localMedias = list.toMutableList(),
                currentPosition = position
            )
        }
    }
}
