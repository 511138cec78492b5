/*
 * Shows a horizontally scrollable row of fixed-width text tabs with a rounded bar under the
 * selected one. setTabs turns titles into TextViews inside one horizontal container, and each tap
 * goes through onTabChanged, which stores the index, optionally tells the listener and recolors
 * the tabs. The bar is not a view: onDraw paints it at a rectangle computed from the selected
 * child's current position, so every selection change is followed by invalidate.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.selvelix.erp.R
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

class TabViewLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var lisenter: OnTabChangedLisenter? = null

    interface OnTabChangedLisenter {
        fun onTabChanged(index: Int)
    }

    /**
     * Index of the selected child in mTabContainer; setTabs resets it to 0 and calcIndicatorRect
     * reads that child, so it has to stay below the child count.
     */
    private var mCurrentTab = 0

    private var mTextSelectedColor: Int
    private var mTextUnSelectedColor: Int
    private var mTextSize: Float

    private var mIndicatorWidth: Int
    private var mIndicatorHeight: Float = ScreenUtils.dp2px(1.5f)
    private var mIndicatorRadius: Float
    private var mIndicatorColor: Int = Color.WHITE

    private var mTabWidth: Int

    private val mTabContainer = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Created on first use in onDraw, after init has replaced the white default with the attribute
     * color; later changes to mIndicatorColor would not reach this paint.
     */
    private val mPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = mIndicatorColor
        paint.style = Paint.Style.FILL
        paint
    }

    init {
        val res = context.obtainStyledAttributes(attrs, R.styleable.TabViewLayout)
        mTextSelectedColor = res.getColor(R.styleable.TabViewLayout_tl_textSelectColor, Color.WHITE)
        mTextUnSelectedColor = res.getColor(R.styleable.TabViewLayout_tl_textUnselectColor, Color.WHITE)
        // Kept in pixels and applied with COMPLEX_UNIT_PX, so the 12f fallback means 12 px, not 12
        // sp.
        mTextSize = res.getDimension(R.styleable.TabViewLayout_tl_textsize, 12f)
        mIndicatorWidth = res.getDimension(R.styleable.TabViewLayout_tl_indicator_width, ScreenUtils.dp2px(24f)).toInt()
        mIndicatorColor = res.getColor(R.styleable.TabViewLayout_tl_indicator_color, ResUtils.getColor(R.color.color_5469d4))
        mIndicatorRadius = res.getDimension(R.styleable.TabViewLayout_tl_indicator_corner_radius, ScreenUtils.dp2px(2f))
        mTabWidth = res.getDimension(R.styleable.TabViewLayout_tl_tab_width, ScreenUtils.dp2px(56f)).toInt()
        res.recycle()

        isFillViewport = true
        // A ViewGroup skips onDraw unless this is cleared, and the indicator is only drawn there.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        scrollBarSize = 0
        addView(mTabContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnTabChangedLisenter(li: OnTabChangedLisenter) {
        lisenter = li
    }

    /**
     * Rebuilds every tab and moves the selection to the first one without calling the listener; an
     * empty list leaves no children, so no bar is drawn.
     */
    fun setTabs(tabs: List<String>) {
        mTabContainer.removeAllViews()
        mCurrentTab = 0
        for ((index, str) in tabs.withIndex()) {
            val tab = createTabView(str, index)
            mTabContainer.addView(tab, FrameLayout.LayoutParams(mTabWidth, LayoutParams.MATCH_PARENT))
        }
        notifyTabsUI()
    }

    /**
     * Ignores the already selected index, so repeated taps never reach the listener; pass notify =
     * false to move the selection silently.
     */
    fun onTabChanged(index: Int, notify: Boolean = true) {
        if (mCurrentTab == index) return
        mCurrentTab = index
        if(notify) lisenter?.onTabChanged(index)
        notifyTabsUI()
    }

    private fun notifyTabsUI() {
        for (i in 0 until mTabContainer.childCount) {
            val temp = mTabContainer.getChildAt(i)
            if (temp is TextView) {
                temp.setTextColor(if (i == mCurrentTab) mTextSelectedColor else mTextUnSelectedColor)
            }
        }

        val width = (mTabWidth - mIndicatorWidth) / 2
        invalidate()
    }

    private fun createTabView(title: String?, index: Int): TextView {
        return TextView(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            setTextColor(if (mCurrentTab == index) mTextSelectedColor else mTextUnSelectedColor)
            setOnClickListener {
                onTabChanged(index)
            }
            tag = "tag:$index"
            gravity = Gravity.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(calcIndicatorRect(), mIndicatorRadius, mIndicatorRadius,mPaint)
    }

    /**
     * Centers a bar of mIndicatorWidth under the selected child along the bottom edge: a tab at
     * left 112 px and 112 px wide with a 48 px bar gives left 112 + 32 = 144 and right 192.
     */
    private fun calcIndicatorRect(): RectF {
        if (mTabContainer.childCount < 1) {
            return RectF(0f, 0f, 0f, 0f)
        } else {
            val currentTab = mTabContainer.getChildAt(mCurrentTab)
            var left = currentTab.left.toFloat()
            left += (currentTab.width - mIndicatorWidth) / 2f
            val top = measuredHeight - mIndicatorHeight
            val bottom = measuredHeight.toFloat()
            return RectF(left, top, left + mIndicatorWidth, bottom)
        }
    }
}
