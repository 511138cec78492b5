/*
 * Binds one user message per row into item_news_layout, with load-more support. The constructor's
 * newsCategory decides whether the title block, unread dot and audit status area can show, while
 * each message's tag and type code decide the spray tag and the more arrow.
 */
package com.selvelix.erp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MSGSTAT
import com.selvelix.erp.bean.dto.UserMessageDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.enums.NotificationCategory

class NewsAdapter(val newsCategory: String) :  BaseQuickAdapter<UserMessageDto, BaseViewHolder>(R.layout.item_news_layout), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: UserMessageDto) {
        holder.setText(R.id.tvNewTitle,item.title)
        // The title block is hidden for the TYPE_BUS category and for any message whose title is
        // null or empty.
        holder.setGone(R.id.llTitleContainer,newsCategory== NotificationCategory.TYPE_BUS.code || item.title?.isNotEmpty() != true)
        holder.setText(R.id.tvNewsContent,item.message)
        // The unread dot shows only in the TYPE_BUS category, for a message whose status is not
        // MSGSTAT_READ. A null status counts as unread.
        holder.setGone(R.id.ivUnread,newsCategory!= NotificationCategory.TYPE_BUS.code || item.status?.code== MSGSTAT.MSGSTAT_READ.code)
        // The "T" between the date and time parts becomes a space. A null time leaves the text
        // null.
        holder.setText(R.id.tvNewsTime,item.preparedDatetime?.replace("T"," "))
        holder.setGone(R.id.tvSparyType,item.params?.tag != "SPRAY")
        // The more arrow shows only for the two type codes ECSVSTLRCT and ECDSVCSTE.
        holder.setGone(R.id.ivMore,!(item.type?.code == "ECSVSTLRCT"||item.type?.code == "ECDSVCSTE"))
        // OP rows show the audit status area with dark 14sp status text, and every other category
        // hides it.
        if (newsCategory == NotificationCategory.OP.code){
            holder.setGone(R.id.llAuditStatus,false)
            holder.setTextColor(R.id.tvDocumentStatus,ResUtils.getColor(R.color.color_262626))
            holder.getViewOrNull<TextView>(R.id.tvDocumentStatus)?.textSize = 14f
        }else holder.setGone(R.id.llAuditStatus,true)
    }
}
