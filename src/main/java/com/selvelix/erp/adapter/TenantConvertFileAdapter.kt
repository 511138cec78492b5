/*
 * Lists tenant-conversion files with a check mark. Each row shows the file name in book-title
 * brackets, followed by its type in smaller text. The item's isChecked flag is mirrored into the
 * check icon's selected state.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.GuangXuanFileDto
import com.selvelix.erp.utils.SpanUtils

class TenantConvertFileAdapter:BaseQuickAdapter<GuangXuanFileDto, BaseViewHolder>(R.layout.item_tenant_convert_file_layout) {

    override fun convert(holder: BaseViewHolder, item: GuangXuanFileDto) {
        holder.setText(R.id.tvFileName, getFileName(item))
        holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = item.isChecked
    }

    /**
     * When the type is empty, an empty segment is appended instead, so nothing shows after the
     * name.
     */
    private fun getFileName(item: GuangXuanFileDto): SpannableStringBuilder {
        return SpanUtils()
                .append("《${item.fileName}》")
                .append(if (!item.fileType.isNullOrEmpty()) "(${item.fileType})" else "").setFontSize(12, true)
                .create()
    }


}
