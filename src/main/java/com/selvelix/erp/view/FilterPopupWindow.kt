/*
 * Shows a popup list of strings with a triangle arrow that points at the anchor view. The adapter
 * renders each string and hands a tapped item to the optional listener. When the popup library
 * lays the popup out, computeGravity picks the side from the gap between the popup and anchor
 * centres, and onPopupLayout uses the same gaps to put the arrow on the top or bottom edge and
 * slide it under the anchor's centre.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

class FilterPopupWindow(context: Context?, val lisenter: FilterItemClickLisenter? = null) : BasePopupWindow(context) {

    private var mIvArrow: TriangleView? = null
    private var recycleView: RecyclerView? = null
    private val mAdapter = MyItemAdapter()
    init {
        setContentView(R.layout.filter_status_popup_layout)
        mIvArrow = findViewById(R.id.iv_arrow)
        recycleView = findViewById(R.id.recyclerView)
        recycleView?.layoutManager = LinearLayoutManager(context)
        recycleView?.adapter = mAdapter

        // A tap passes that row's string to the listener; with no listener the tap does nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            lisenter?.clickItem(item)
        }
    }

    /**
     * Replaces the rows shown in the list with the given strings.
     */
    fun setList(list: ArrayList<String>?) {
        mAdapter.setNewInstance(list)
    }

    /**
     * Moves the arrow only when the popup lies wholly below or wholly above the anchor; when they
     * overlap vertically the arrow keeps its previous position.
     */
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        val dx = popupRect.centerX() - anchorRect.centerX()
        val dy = popupRect.centerY() - anchorRect.centerY()
        // Sum of the two half heights, for example a 300 px popup and a 40 px anchor give 170, so
        // dy of at least 170 means no vertical overlap.
        val mHalfGap2 = popupRect.height() / 2 + anchorRect.height() / 2
        if (dy >= mHalfGap2) {
            // popup lies below the anchor: arrow at the top (TriangleView gravity 1)
            mIvArrow?.setTriangleGravity(1)
            mIvArrow?.setTranslationY(0f)
            if (dx == 0) {
                // The anchor is centred on the popup, so the arrow is centred, using integer
                // halving of the leftover width.
                mIvArrow?.setTranslationX(((popupRect.width() - (mIvArrow?.width ?: 0)) shr 1)
                    .toFloat())
            }
            else if (dx > 0) {
                // The anchor centre lies left of the popup centre. Example: width 200, dx 50,
                // arrow 20 gives 100 - 50 - 10 = 40, so the arrow's middle is at 50, under the
                // anchor centre; beyond half the width it is pinned near the left edge.
                if (dx > popupRect.width() / 2)
                    mIvArrow?.setTranslationX((getIvArrowWidth()) / 2)
                else
                    mIvArrow?.setTranslationX((popupRect.width() / 2f)
                        .minus(dx)
                        .minus(getIvArrowWidth()
                            .toInt()
                            .shr(1)))
            }
            else {
                // Mirror case with the anchor right of centre; beyond half the width the arrow is
                // pinned flush against the right edge.
                if (abs(dx) > popupRect.width() / 2)
                    mIvArrow?.setTranslationX((popupRect.width().toFloat())
                        .minus(getIvArrowWidth()))
                else
                    mIvArrow?.setTranslationX((popupRect.width() / 2f).plus(abs(dx))
                        .minus(getIvArrowWidth()
                            .toInt()
                            .shr(1)))
            }
        }
        else if (dy <= -mHalfGap2) {
            // popup lies above the anchor: arrow at the bottom (TriangleView gravity 4)
            mIvArrow?.setTriangleGravity(4)
            // Puts the arrow on the bottom edge by offsetting it by the popup height less the
            // arrow height.
            mIvArrow?.setTranslationY((popupRect.height().toFloat()).minus(getIvArrowHeight()))
            if (dx == 0) {
                mIvArrow?.setTranslationX(((popupRect.width() - (mIvArrow?.width ?: 0)) shr 1)
                    .toFloat())
            }
            else if (dx > 0) {
                if (dx > popupRect.width() / 2)
                    mIvArrow?.setTranslationX((getIvArrowWidth()) / 2)
                else
                    mIvArrow?.setTranslationX((popupRect.width() / 2f)
                        .minus(dx)
                        .minus(getIvArrowWidth()
                            .toInt()
                            .shr(1)))
            }
            else {
                if (abs(dx) > popupRect.width() / 2)
                    mIvArrow?.setTranslationX((popupRect.width().toFloat())
                        .minus(getIvArrowWidth()))
                else
                    mIvArrow?.setTranslationX((popupRect.width() / 2f).plus(abs(dx))
                        .minus(getIvArrowWidth()
                            .toInt()
                            .shr(1)))
            }
        }
    }

    /**
     * A horizontal gap of at least the half-width sum gives LEFT or RIGHT, a vertical gap beyond
     * the half-height sum adds TOP or BOTTOM, and overlap on both axes gives NO_GRAVITY.
     */
    override fun computeGravity(popupRect: Rect, anchorRect: Rect): Int {
        var gravity = Gravity.NO_GRAVITY
        val dx = popupRect.centerX() - anchorRect.centerX()
        val dy = popupRect.centerY() - anchorRect.centerY()
        val mHalfGap = popupRect.width() / 2 + anchorRect.width() / 2 //横向一半的匹配宽度
        val mHalfGap2 = popupRect.height() / 2 + anchorRect.height() / 2 //纵向一半的匹配高度
        if (dx >= mHalfGap) {      // popup to the right of the anchor
            gravity = when {
                dy > mHalfGap2 -> Gravity.BOTTOM or Gravity.RIGHT
                dy < -mHalfGap2 -> Gravity.TOP or Gravity.RIGHT
                else -> Gravity.RIGHT
            }
        }
        else if (dx <= -mHalfGap) {
            // popup to the left of the anchor
            gravity = when {
                dy > mHalfGap2 -> Gravity.BOTTOM or Gravity.LEFT
                dy < -mHalfGap2 -> Gravity.TOP or Gravity.LEFT
                else -> Gravity.LEFT
            }
        }
        else {
            gravity = when {
                dy > mHalfGap2 -> Gravity.BOTTOM
                dy < -mHalfGap2 -> Gravity.TOP
                else -> Gravity.NO_GRAVITY
            }
        }
        return gravity
    }

    /**
     * Returns 0 when the arrow view is missing from the layout; an arrow that has not been
     * measured yet also reports width 0.
     */
    private fun getIvArrowWidth(): Float {
        return if (mIvArrow == null) 0F else mIvArrow!!.width.toFloat()
    }

    private fun getIvArrowHeight(): Float {
        return if (mIvArrow == null) 0F else mIvArrow!!.height.toFloat()
    }

    private inner class MyItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_layout){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvItem, item)
        }

    }

    interface FilterItemClickLisenter {
        fun clickItem(item: String?)
    }

}
