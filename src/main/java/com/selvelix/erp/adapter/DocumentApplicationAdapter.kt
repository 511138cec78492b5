/*
 * Binds document entries, with load-more support, to news-style rows showing title, content,
 * prepared time and progress message. The progress code picks the status styling: the audit-status
 * block is hidden for the two proposal codes, and audit, reject and discard codes get their own
 * icon and colour. Holders are recycled, so the status text's original colours are saved once in a
 * view tag and restored for every other code, so a reused row does not keep a previous item's
 * colour.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.enum_.DocumentBusinessProgress
import com.selvelix.erp.utils.ResUtils
import android.content.res.ColorStateList
import android.widget.TextView

class DocumentApplicationAdapter : BaseQuickAdapter<DocumentDto,BaseViewHolder>(R.layout.item_news_layout),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DocumentDto) {
        holder.setText(R.id.tvNewTitle,item.title)
        holder.setText(R.id.tvNewsContent,item.contents)
        // Every T is replaced by a space, so a date-time is shown with a space between its date
        // and time parts.
        holder.setText(R.id.tvNewsTime,item.preparedDatetime?.replace("T", " "))
        holder.setGone(R.id.llAuditStatus,
            item.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code
                    || item.progress?.code == DocumentBusinessProgress.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_PROPOSAL.code
        )
        holder.setText(R.id.tvDocumentStatus,item.progress?.message)
        val tvStatus = holder.getView<TextView>(R.id.tvDocumentStatus)
        // The tag is written only on the first bind of this view, so it keeps the layout's colours
        // rather than one set by a later bind.
        if (tvStatus.getTag(R.id.tvDocumentStatus) == null) {
            tvStatus.setTag(R.id.tvDocumentStatus, tvStatus.textColors)
        }
        // Only the audit, reject and discard codes of the two application kinds set an icon and
        // text colour here. Other codes hide the icon and restore the layout's text colour.
        if (item.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_AUDIT.code ||
            item.progress?.code == DocumentBusinessProgress.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_AUDIT.code) {
            holder.setGone(R.id.ivDocumentStatus, false)
                holder.setImageResource(R.id.ivDocumentStatus, R.drawable.icon_flag_settlement)
            holder.setTextColor(R.id.tvDocumentStatus, ResUtils.getColor(R.color.color_52c41a))
        }else if (item.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_REJECT.code ||
            item.progress?.code == DocumentBusinessProgress.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_REJECT.code ) {
            holder.setGone(R.id.ivDocumentStatus, false)
                holder.setImageResource(R.id.ivDocumentStatus, R.drawable.icon_flag_debt)
                holder.setTextColor(R.id.tvDocumentStatus, ResUtils.getColor(R.color.color_ff4d4f))
        }else if (item.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_DISCARD.code ||
            item.progress?.code == DocumentBusinessProgress.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_DISCARD.code) {
            // Discarded entries show no icon, only grey text.
            holder.setGone(R.id.ivDocumentStatus, true)
            holder.setTextColor(R.id.tvDocumentStatus, ResUtils.getColor(R.color.color_BFBFBF))
        }else {
            holder.setGone(R.id.ivDocumentStatus, true)
            // This is the only branch that reads the tag saved above.
            tvStatus.setTextColor(tvStatus.getTag(R.id.tvDocumentStatus) as ColorStateList)
        }
    }

}
