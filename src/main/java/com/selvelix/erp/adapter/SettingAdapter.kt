/*
 * Shows the settings list with two row types: type 1 for SettingEntity rows and type 2 for
 * SubHelpEntity help sub-rows. toggleHelper expands or collapses two help sub-rows under a tapped
 * row. It uses the sign of that row's iconRotate as the open state and as the arrow's rotation,
 * then rebinds the row.
 */
package com.selvelix.erp.adapter

import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.bean.SettingEntity
import com.selvelix.erp.bean.SettingMultiEntity
import com.selvelix.erp.bean.SubHelpEntity
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ResUtils
import java.math.BigDecimal

class SettingAdapter :
    BaseMultiItemQuickAdapter<SettingMultiEntity, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_setting_layout)
        addItemType(2, R.layout.item_sub_setting_layout)
    }

    override fun convert(holder: BaseViewHolder, item: SettingMultiEntity) {//基于item的类型去做数据处理及类型划分
        when (item) {
            is SettingEntity -> {
                holder.bindNormalSetting(item)
            }
            is SubHelpEntity -> {
                holder.setText(R.id.tvSubtitle, item.title)
            }
        }
    }

    fun BaseViewHolder.bindNormalSetting(item: SettingEntity) {
        setText(R.id.tvTitle, item.title)
        // The arrow shows only when both the right text and the subtitle are empty.
        setGone(R.id.ivRight, item.right.isNullOrEmpty().not() || item.subtitle.isNullOrEmpty().not())
        setGone(R.id.tvRight, item.right.isNullOrEmpty())
        setText(R.id.tvRight, item.right)
        setGone(R.id.tvSubtitle, item.subtitle.isNullOrEmpty())
        setText(R.id.tvSubtitle, item.subtitle)
        // The divider is hidden on the row directly above the help row and on the last row.
        setGone(R.id.view_line, lastIndexOfHelp(getItemPosition(item)) || getItemPosition(item) == data.size - 1)
        getViewOrNull<ImageView>(R.id.ivRight)?.rotation = item.iconRotate
    }

    /**
     * 点击帮助后填充子帮助
     */
    fun toggleHelper(position: Int){
        val item = data.getOrNull(position) ?: return
        if (item !is SettingEntity) return
        // Negating flips the state. For example, -90 gives 90, which is positive, so the sub-rows
        // are removed and 90 is stored; the next tap gives -90 and inserts them. A rotation of 0
        // stays 0 and takes the insert branch.
        val rotate = BigDecimal(item.iconRotate.toString()).negate().toFloat()
        if (rotate > 0){//从有子列表改为没有子列表
            //查找子帮助第一个位置
            val firstIndex = data.indexOfFirst {
                it is SubHelpEntity
            }
            if (firstIndex < 0) return
            val lastIndex = data.indexOfLast {
                it is SubHelpEntity
            }
            if (lastIndex < 0) return
            if (firstIndex > lastIndex) return

            // The higher index is removed first so that firstIndex still points at the same row.
            removeAt(lastIndex)
            removeAt(firstIndex)
        }else{//显示二级列表
            // The URLs come from the current profile and are null when no profile is loaded.
            addData(position + 1,SubHelpEntity("软件使用", WebViewActivity::class.java, Bundle().apply {
                putString("url", UserManager.getInstance().profileDto?.helpUrl)
            }))
            addData(position + 2,SubHelpEntity("测色仪", WebViewActivity::class.java, Bundle().apply {
                putString("url", UserManager.getInstance().profileDto?.deviceHelpUrl)
                putBoolean("show", true)
                putString("title", "测色仪")
            }))
        }
        item.iconRotate = rotate
        notifyItemChanged(position)

    }


    /**
     * Returns true when position is the index just before the first row titled with the help
     * string. When no such row exists the index is -1, the comparison is with -2, and it never
     * matches.
     */
    private fun lastIndexOfHelp(position: Int):Boolean {
        val aPosition = data.indexOfFirst {
            it.title == ResUtils.getString(R.string.help)
        }
        return aPosition - 1 == position
    }
}
