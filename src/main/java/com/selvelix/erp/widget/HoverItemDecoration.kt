/*
 * Draws alphabetical group headers in a RecyclerView backed by a BaseQuickAdapter of
 * VehicleBrandBean items, grouping rows by the first character of nameHint, ignoring case.
 * getItemOffsets reserves mDividerHeight above each group's first row, and onDraw fills that gap
 * with a band and the group letter. onDrawOver paints a pinned band at the top for the first
 * visible row's group, which is pushed up as that group's last row scrolls off. isHeader, isFooter
 * and getHeaderText hold the grouping rules, and setting isAddHeader to false turns every step
 * off.
 */
package com.selvelix.erp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvelix.erp.bean.reponse.VehicleBrandBean

class HoverItemDecoration(val context: Context, val mDividerHeight: Int, var isAddHeader : Boolean = true) : RecyclerView.ItemDecoration(){
    /**
     * Paints are created on first draw; the text size converts 12sp using the context's display
     * metrics.
     */
    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#f5f5f5")
        }
    }
    private val mTextPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#000000")
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources?.displayMetrics)
        }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if(!isAddHeader) return;
        if (isHeader(parent, parent.getChildAdapterPosition(view))) {
            // 分组头部预留出空间
            outRect.set(0, mDividerHeight, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if(!isAddHeader) return;
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPos = parent.getChildAdapterPosition(child)
            // 绘制头部
            if (isHeader(parent, childPos)) {
                drawHeader(c, parent, child, childPos)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if(!isAddHeader) return;
        if (parent.childCount < 2) return; // 包含 HeaderView 时, parent.childCount 会包含 Header 的布局
        val firstChild = parent.getChildAt(0) // 第一个可见的 View
        val secondChild = parent.getChildAt(1) // firstChild 紧接着的第二个可见的 View
        if (firstChild == null || secondChild == null) {
            return
        }
        val firstVisiblePos = parent.getChildAdapterPosition(firstChild)
        // Without a valid adapter position there is no group to show, so nothing is pinned.
        if (firstVisiblePos == RecyclerView.NO_POSITION) return
        val titleText = getHeaderText(parent, firstVisiblePos)

        val r = Rect()
        r.left = parent.paddingLeft
        r.right = parent.width - parent.paddingRight
        r.top = 0
        r.bottom = mDividerHeight

        // 这是当前 View 需要往上挪动的距离
        var moveUp = 0

        // When the first visible row ends its group and its bottom rises above mDividerHeight, the
        // band moves up with it so the next group's header can take over. Example: mDividerHeight
        // 40 and bottom 25 give moveUp -15 and a band from -15 to 25.
        if (isFooter(parent, firstVisiblePos) && firstChild.bottom <= mDividerHeight) {
            moveUp = -(mDividerHeight - firstChild.bottom)
        }
        r.top += moveUp
        r.bottom += moveUp

        // 文字绘制的基线，保证文字垂直居中显示
        val fm = mTextPaint.fontMetricsInt
        // Adding the rect edges and subtracting the font's top and bottom centres the glyphs
        // vertically. Example: a rect from 0 to 40 with fm.top -30 and fm.bottom 8 gives baseline
        // 31.
        val baseline = (r.bottom + r.top - fm.bottom - fm.top) / 2

        // 这里只是掩体作用，把第一个可见顶部的 item 隐藏
        c.drawRect(r, mPaint)
        val textWidth = mTextPaint.measureText(titleText)
        // The text is centred horizontally on x = paddingLeft + mDividerHeight.
        c.drawText(
            titleText,
            parent.paddingLeft + mDividerHeight.toFloat() - textWidth / 2,
            baseline.toFloat(),
            mTextPaint
        )
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, child: View, currentPos: Int) {
        // 获取需要绘制的文本
        val titleText = getHeaderText(parent, currentPos)
        val params = child.layoutParams
            ?: return
        // 这里不需要处理左右边距，直接占满，这个drawRect就是把第一个可见的item文字不显示了，
        if (params is RecyclerView.LayoutParams) {
            val r = Rect()
            r.left = parent.paddingLeft
            r.right = parent.width - parent.paddingRight
            // The band fills the gap reserved by getItemOffsets, ending at the child's top minus
            // its top margin.
            r.bottom = child.top - params.topMargin
            r.top = r.bottom - mDividerHeight

            // 文字绘制的基线，保证文字垂直居中显示
            val fm = mTextPaint.fontMetricsInt
            val baseline = (r.bottom + r.top - fm.bottom - fm.top) / 2

            c.drawRect(r, mPaint)
            val textWidth = mTextPaint.measureText(titleText)
            c.drawText(
                titleText,
                parent.paddingLeft + mDividerHeight.toFloat() - textWidth / 2,
                baseline.toFloat(),
                mTextPaint
            )
        }
    }
    private fun isHeader(parent: RecyclerView, pos: Int): Boolean {
        if (pos == RecyclerView.NO_POSITION){
            return false
        }
        // Only a BaseQuickAdapter is handled; any other adapter yields no headers.
        val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return false
        if (pos >= adapter.itemCount){
            return false
        }

        // Position 0 always starts a group. Otherwise a header is a row whose first character
        // differs from the previous item's. A null or empty previous nameHint counts as the same
        // group, and items that are not VehicleBrandBean are never headers.
        if (pos == 0){
            return true
        }
        val preData = adapter.getItem(pos - 1)
        val nextData = adapter.getItem(pos)
        if (preData is VehicleBrandBean && nextData is VehicleBrandBean) {
            val preUserName = preData.nameHint?.firstOrNull()?.toString()
            val nextUserName = nextData.nameHint?.firstOrNull()?.toString()
            val same = preUserName?.equals(nextUserName, true)?: true
            return !same

        } else {
            return false
        }
    }
    private fun isFooter(parent: RecyclerView, pos: Int): Boolean {
        if (pos == RecyclerView.NO_POSITION) return false
        val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return false
        if (pos > adapter.itemCount - 1) return false
        // Mirror of isHeader looking forward: the last adapter item always ends a group, and
        // otherwise a group ends where the next item's first character differs.
        if (pos == adapter.itemCount - 1) return true
        val preData = adapter.getItem(pos)
        val nextData = adapter.getItem(pos + 1)
        if (preData is VehicleBrandBean && nextData is VehicleBrandBean) {
            val preUserName = preData.nameHint?.firstOrNull()?.toString()
            val nextUserName = nextData.nameHint?.firstOrNull()?.toString()
            val same = preUserName?.equals(nextUserName, true)?: true
            return !same

        } else {
            return false
        }
    }
    private fun getHeaderText(parent: RecyclerView, pos: Int): String {
        val adapter = parent.adapter as? BaseQuickAdapter<*, *>

        // Returns the upper-cased first character of nameHint, or an empty string when the
        // adapter, the item type or nameHint gives nothing.
        return when (val user = adapter?.getItem(pos)) {
            is VehicleBrandBean -> {
                user.nameHint?.firstOrNull()?.toString()?.uppercase().orEmpty()
            }

            else -> {
                ""
            }
        }
    }
}
