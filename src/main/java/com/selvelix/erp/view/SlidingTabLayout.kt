package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutTabBinding

/**
 * A horizontal strip of tab titles bound to a ViewPager2: tapping a title turns the pager, turning
 * the pager moves the selection and the indicator under the title. Each tab (layout_tab) also holds
 * a message badge, reached through [getMsgView], [showMsg] and [hideMsg].
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    private val tabs = ArrayList<LayoutTabBinding>()

    private var viewPager2: ViewPager2? = null
    private var currentTab = 0
    private var currentPositionOffset = 0f

    private val textSelectColor: Int
    private val textUnselectColor: Int
    private val textSize: Float
    private val indicatorWidth: Float
    private val indicatorHeight: Float
    private val indicatorCornerRadius: Float
    private val indicatorRect = RectF()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentTab = position
            currentPositionOffset = positionOffset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            currentTab = position
            updateTabSelection()
        }
    }

    init {
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        textSelectColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_textSelectColor,
            ContextCompat.getColor(context, R.color.color_5469d4)
        )
        textUnselectColor = ta.getColor(
            R.styleable.SlidingTabLayout_tl_textUnselectColor,
            ContextCompat.getColor(context, R.color.color_595959)
        )
        textSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 14 * resources.displayMetrics.scaledDensity)
        indicatorPaint.color = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, textSelectColor)
        indicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, 24 * density)
        indicatorCornerRadius = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 1.5f * density)
        ta.recycle()
        indicatorHeight = 3 * density

        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Builds one tab per title and follows [viewPager2]. The pager's adapter must hold as many
     * pages as there are titles. A null pager (a binding not inflated) does nothing.
     */
    fun setViewPager2(viewPager2: ViewPager2?, titles: Array<out String?>) {
        viewPager2 ?: return
        unregisterOnPageChangeCallback()
        this.viewPager2 = viewPager2
        currentTab = viewPager2.currentItem
        currentPositionOffset = 0f
        tabsContainer.removeAllViews()
        tabs.clear()
        val inflater = LayoutInflater.from(context)
        val equalWidth = titles.size <= MAX_EQUAL_TABS
        val padding = (16 * resources.displayMetrics.density).toInt()
        titles.forEachIndexed { index, title ->
            val tab = LayoutTabBinding.inflate(inflater, tabsContainer, false)
            tab.tvTabTitle.text = title
            tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tab.rtvMsgTip.visibility = View.GONE
            tab.root.setOnClickListener {
                if (viewPager2.currentItem != index) {
                    viewPager2.setCurrentItem(index, Math.abs(viewPager2.currentItem - index) == 1)
                }
            }
            val lp = if (equalWidth) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                tab.root.setPadding(padding, 0, padding, 0)
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab.root, lp)
            tabs.add(tab)
        }
        updateTabSelection()
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Stops following the pager given to [setViewPager2].
     */
    fun unregisterOnPageChangeCallback() {
        viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun getTitleView(index: Int): TextView = tabs[index].tvTabTitle

    fun getMsgView(index: Int): MsgView = tabs[index].rtvMsgTip

    /**
     * Shows the badge of tab [position]. A positive [num] is shown as its number, or as
     * "[maxNum]+" above a positive [maxNum] (a [maxNum] of zero or less sets no cap); a [num] of
     * zero or less shows the badge without text, keeping its size and background.
     */
    fun showMsg(position: Int, num: Int, maxNum: Int) {
        val msgView = tabs.getOrNull(position)?.rtvMsgTip ?: return
        msgView.text = when {
            num <= 0 -> ""
            maxNum > 0 && num > maxNum -> "$maxNum+"
            else -> num.toString()
        }
        msgView.visibility = View.VISIBLE
    }

    fun hideMsg(position: Int) {
        tabs.getOrNull(position)?.rtvMsgTip?.visibility = View.GONE
    }

    /**
     * Moves the badge of tab [position] [leftPadding] px right of the title and [bottomPadding] px
     * above the title's top.
     */
    fun setMsgMargin(position: Int, leftPadding: Float, bottomPadding: Float) {
        val msgView = tabs.getOrNull(position)?.rtvMsgTip ?: return
        val lp = msgView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.leftMargin = leftPadding.toInt()
        lp.topMargin = -bottomPadding.toInt()
        msgView.layoutParams = lp
    }

    private fun updateTabSelection() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == currentTab
            tab.tvTabTitle.isSelected = selected
            tab.tvTabTitle.setTextColor(if (selected) textSelectColor else textUnselectColor)
        }
        scrollToCurrentTab()
        invalidate()
    }

    private fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val offset = (currentPositionOffset * tab.width).toInt()
        // Keeps the current tab near the middle of the strip.
        val target = tab.left + offset - (width - tab.width) / 2
        scrollTo(target.coerceAtLeast(0), 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scrollToCurrentTab()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        var center = tab.left + tab.width / 2f
        val next = tabsContainer.getChildAt(currentTab + 1)
        if (next != null && currentPositionOffset > 0f) {
            val nextCenter = next.left + next.width / 2f
            center += (nextCenter - center) * currentPositionOffset
        }
        val bottom = height - paddingBottom.toFloat()
        indicatorRect.set(center - indicatorWidth / 2, bottom - indicatorHeight, center + indicatorWidth / 2, bottom)
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint)
    }

    companion object {
        /** Up to this many tabs share the width equally; more tabs scroll. */
        private const val MAX_EQUAL_TABS = 5
    }
}
