/*
 * Drop-down popup menu that dims its host activity while it is open. The Builder inflates
 * layout_menu, fills its RecyclerView with MenuItem rows through MenuItemAdapter and wires up
 * clicks. showAsDropDown lowers the activity window's alpha to 0.7 before showing, and dismiss
 * restores it to 1 before closing. Both must go through this class to keep the dimming paired.
 */
package com.selvelix.erp.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.MenuItem

class MenuDailog(
    private var mContext: Context?,
    attrs: AttributeSet? = null
) : PopupWindow(mContext, attrs, 0, R.style.CustomDialogStyle) {
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // Dimming happens only when the context is an Activity that is not finishing. Otherwise
        // the menu shows without it.
        if (null != mContext && mContext is Activity) {
            val activity = mContext as Activity
            if (!activity.isFinishing) {
                val window = activity.window
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.alpha = 0.7f
                // Reassigning the attributes is what applies the changed alpha to the window.
                window.attributes = params
            }
        }
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * Restores full opacity before the popup closes, under the same Activity check as
     * showAsDropDown.
     */
    override fun dismiss() {
        if (null != mContext && mContext is Activity) {
            val activity = mContext as Activity
            if (!activity.isFinishing) {
                val window = activity.window
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.alpha = 1f
                window.attributes = params
            }
        }
        super.dismiss()
    }

    /**
     * Collects the list, click listener and arrow flag. Only create() reads them, so the setters
     * must be called before it.
     */
    class Builder(val context: Context) {
        private var lisenter: MenuItemLisenter? = null
        private var list: ArrayList<MenuItem>? = null
        private var isShowArrow = true

        fun setList(list: ArrayList<MenuItem>): Builder {
            this.list = list
            return this
        }

        fun setItemClickLisenter(l: MenuItemLisenter): Builder {
            lisenter = l
            return this
        }

        fun setVisibleArrow(isShowArrow: Boolean): Builder {
            this.isShowArrow = isShowArrow
            return this
        }

        fun create(isCanableTouchOutSide: Boolean = true): MenuDailog {
            val dailog = MenuDailog(context)
            val inflater = LayoutInflater.from(context)
            dailog.contentView = inflater.inflate(R.layout.layout_menu, null, false)

            dailog.width = ViewGroup.LayoutParams.WRAP_CONTENT
            dailog.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent background together with isOutsideTouchable lets a touch outside close
            // the popup when isCanableTouchOutSide is true.
            dailog.setBackgroundDrawable(ColorDrawable(0x00000000)) //实例化一个ColorDrawable颜色为透明
            dailog.isFocusable = true //设置PopupWindow可获得焦点
            dailog.isOutsideTouchable = isCanableTouchOutSide //设置PopupWindow外部可触摸
            val recyclerView: RecyclerView = dailog.contentView.findViewById(R.id.recyclerView)
            val adapter = MenuItemAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setNewInstance(list)
            // The popup is dismissed before the listener runs, so the window is already undimmed
            // when clickItem receives the item and its position.
            adapter.setOnItemClickListener { adapter, view, position ->
                dailog.dismiss()
                lisenter?.run {
                    val item = adapter.getItem(position)
                    clickItem(item as MenuItem, position)
                }
            }
            val ivArrow = dailog.contentView.findViewById<ImageView>(R.id.triangle)
            ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
            return dailog
        }
    }

    private class MenuItemAdapter :
        BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_menu_layout) {
        override fun convert(holder: BaseViewHolder, item: MenuItem) {
            // An iconResId of 0 means no icon, so the image view is hidden and no resource is set.
            holder.setGone(R.id.ivIcon, item.iconResId == 0)
            if (item.iconResId != 0) {
                holder.setImageResource(R.id.ivIcon, item.iconResId)
            }
            holder.setText(R.id.tvTitle, item.title)
        }
    }

    interface MenuItemLisenter {
        fun clickItem(menu: MenuItem, pos: Int)
    }
}
