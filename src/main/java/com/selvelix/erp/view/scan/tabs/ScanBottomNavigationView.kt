/*
 * A bottom tab bar of scan types. Setting the tabs list builds one equal-width text tab per type.
 * A click, a horizontal swipe or an outside call selects a tab. Each change restyles the tabs,
 * moves a small indicator under the chosen one, then notifies the single listener that the two-way
 * binding uses.
 */
package com.selvelix.erp.view.scan.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.selvelix.erp.R
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.lib_base.utils.ScreenUtils

class ScanBottomNavigationView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private lateinit var tabLayout: LinearLayoutCompat

    private lateinit var indicator: View
    private var _tabs:List<ScanType> = emptyList()
    private var _selectedTab: ScanType? = null
    /**
     * True for two or more tabs, the same threshold that postHorizontalSliding checks.
     */
    fun getSlideable() = _tabs.size>1

    var tabs:List<ScanType>
        get() = _tabs
        set(value) {
            // Replacing the list rebuilds every tab view from scratch.
            _tabs = value
            resetUI()
        }
    fun getSelectedTab(): ScanType? {
        return _selectedTab
    }

    fun setSelectedTab(newTab: ScanType) {
        // Selecting the current tab again does nothing, so the listener fires only on a real
        // change.
        if(_selectedTab==newTab)return
        _selectedTab = newTab
        updateViews()
        lisenter?.onScanChanged(newTab)
    }

    private var lisenter:OnScanLayoutChangedLisenter? = null
    fun setScanLayoutLisenter(li: OnScanLayoutChangedLisenter){
        lisenter = li
    }

    fun postHorizontalSliding(dx: Float) {
        if (_tabs.size<2) return
        // A negative dx moves to the next tab and any other value to the previous one; both wrap
        // around the ends.
        if (dx < 0) {
            nextIndex()
        }else {
            previousIndex()
        }
    }
    private fun nextIndex() {
        // With no selection, indexOf gives -1, so the next index is 0; past the last tab it wraps
        // to 0.
        val index = _tabs.indexOf(_selectedTab) + 1
        val newIndex = if (index >= _tabs.size) 0 else index
        setSelectedTab(_tabs[newIndex])
    }

    private fun previousIndex() {
        // With no selection this gives -2, which wraps to the last tab, as index 0 does.
        val index = _tabs.indexOf(_selectedTab) - 1
        val newIndex = if (index < 0) _tabs.size - 1 else index
        setSelectedTab(_tabs[newIndex])
    }

    init {
        setBackgroundColor(Color.parseColor("#A6000000"))
        tabLayout = LinearLayoutCompat(context)
        // The row is 56dp tall and the indicator sits 43dp down, inside it; onMeasure fixes the
        // bar at 84dp.
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(56f).toInt()))

        indicator = createIndicatorView().apply {
            addView(this)
        }
        indicator.layoutParams = (indicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ScreenUtils.dp2px(43f).toInt()
        }
    }

    private fun resetUI(){
        tabLayout.removeAllViews()
        for ((index, tab) in _tabs.withIndex()) {

            val tv = createTextView(tab,index)
            // Zero width with weight 1 gives every tab an equal share of the row.
            LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                tabLayout.addView(tv, this)
            }
        }
    }

    private fun updateViews() {
        for (i in 0 until tabLayout.childCount) {
            // Every child comes from createTextView, so both casts hold.
            val tv = tabLayout.getChildAt(i) as TextView? ?: return
            val tab = tv.tag as ScanType
            val isSelected = tab==_selectedTab
            tv.isSelected = isSelected
            tv.textSize = if (isSelected) 18f else 16f
            tv.typeface = if (isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            if (isSelected) {
                // Move the indicator once the tab has been laid out
                post {
                    indicator.x = getIndicatiorXByTab(tv)
                }
            }
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width follows the parent's spec, and the height is always 84dp, whatever super
        // measured.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            ScreenUtils.dp2px(84f).toInt()
        )
    }

    private fun createIndicatorView(): View {
        val width = ScreenUtils.dp2px(18f)
        val height = ScreenUtils.dp2px(4f)
        return View(context).apply {
            setBackgroundResource(R.drawable.app_bg_white_radius)
            layoutParams = LayoutParams(width.toInt(), height.toInt())
        }
    }

    private fun createTextView(tab: ScanType,position:Int): TextView{
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.scan_tab_text_color
                )
            )
            typeface = Typeface.DEFAULT
            text = tab.title
            setPadding(0, ScreenUtils.dp2px(16f).toInt(), 0, 0)
            gravity = Gravity.CENTER_HORIZONTAL
            // The tag lets updateViews match each view to _selectedTab.
            tag = tab
            setOnClickListener {
                setSelectedTab(tab)
            }
        }
    }

    private fun getIndicatiorXByTab(tabView: View): Float {
        // Centers the indicator under the tab: a tab at x=100 that is 120px wide, with a 36px
        // indicator, gives 100+60-18=142.
        return tabView.x + tabView.width / 2f - indicator.width / 2f
    }

}
