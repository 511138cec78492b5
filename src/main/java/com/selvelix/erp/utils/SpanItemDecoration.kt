/*
 * Splits a fixed column spacing across the cells of a GridLayoutManager row, so each gap between
 * neighbouring items is columnSpacing wide and the outer edges get none.
 */
package com.selvelix.erp.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.IntRange
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 类描述：不同spanCount类型的item 设计间距
 */
class SpanItemDecoration(
    @param:IntRange(from = 1) var spanCount: Int, @IntRange(from = 0)
    var columnSpacing: Int,
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val TAG = "SpanItemDecoration"
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        // 判断 position 是否越界
        if (position < 0 || position >= state.itemCount) return

        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanSize = spanSizeLookup.getSpanSize(position) // 获取当前 position 的 item 占据的列数
            // spanCount here must match the grid's own span count, otherwise spanIndex and the
            // offsets drift.
            val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount) // 获取当前 position 的 Index

            // Items that span the whole row keep zero side offsets.
            if (spanSize == spanCount) {
                return
            }

            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 0/20,
            // 10/10 and 20/0, so each inner gap is 30.
            outRect.left = columnSpacing * spanIndex / spanCount
            outRect.right = columnSpacing - (columnSpacing * (spanIndex + spanSize) / spanCount)
        }
    }
}
