/*
 * Shows operation documents in the same item_news_layout used for messages, with load-more
 * support. Every row first shows the audit status area and hides the more arrow. The progress code
 * then picks an icon and a one-character label through setIconAndText, and any other or null
 * progress hides the status area again.
 */
package com.selvelix.erp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.enum_.DocumentBusinessStatus
import com.selvelix.erp.utils.ResUtils

class OperationDocumentAdapter :  BaseQuickAdapter<DocumentDto, BaseViewHolder>(R.layout.item_news_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DocumentDto) {
        holder.setText(R.id.tvNewTitle,item.title)
        holder.setText(R.id.tvNewsContent,item.contents)
        holder.setText(R.id.tvNewsTime,item.preparedDatetime?.replace("T"," "))
        // The status area is shown here and hidden again in the else branch, so every bind sets
        // its visibility from this item's progress.
        holder.setGone(R.id.llAuditStatus,false)
        holder.setGone(R.id.ivMore,false)
        holder.setTextColor(R.id.tvDocumentStatus,ResUtils.getColor(R.color.color_262626))
        holder.getViewOrNull<TextView>(R.id.tvDocumentStatus)?.textSize = 14f
        // A null progress gives a null code, which matches no branch and reaches else.
        when(item. progress?.code){
            DocumentBusinessStatus.SERVICE_DEBT.code->setIconAndText(R.drawable.icon_flag_debt,"欠",holder)
            DocumentBusinessStatus.SERVICE_SETTLED.code->setIconAndText(R.drawable.icon_flag_settlement,"清",holder)
            DocumentBusinessStatus.SERVICE_CREDIT.code->setIconAndText(R.drawable.icon_flag_credit,"挂",holder)
            else->holder.setGone(R.id.llAuditStatus,true)
        }
    }
    /**
     * Sets both the image and the label, so each matched status replaces whatever a recycled row
     * showed.
     */
    private fun setIconAndText(icon:Int,text:String,holder: BaseViewHolder){
        holder.setImageResource(R.id.ivDocumentStatus,icon)
        holder.setText(R.id.tvDocumentStatus,text)
    }

}
