/*
 * Shows a horizontally scrolling row of bold text tabs, one per allowed vehicle type, with a small
 * rounded indicator drawn under the selected tab. setSurfaceSprayType rebuilds the tab list and
 * the tabs. setCurrentType then colours the matching tab, scrolls it into view and moves the
 * indicator. Tab clicks are only reported through the listener, so the selection changes only when
 * the caller calls setCurrentType.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.modules.spray.CarNewType
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.modules.spray.appAllowedVehicleTypesBySurfaceType
import com.selvelix.erp.modules.spray.isVehicleBrandCarByCarType
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

class SparyCarToggleTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    interface CarTabToggleLisenter {
        fun toggleCar(carType: String)
    }

    /**
     * Child index of the selected tab in mTabContainer. It is read by onDraw and not reset when
     * the tabs are rebuilt, so it can point past the new last tab.
     */
    private var mCurrentIndex = 0
    private val mPaint: Paint
    private val mTabContainer: LinearLayoutCompat = LinearLayoutCompat(context)
    private var surfaceType: String = SurfaceNewType.PAINT.code//当前表面处理类型
    private val allowedVehicleTypes: ArrayList<CarNewType> = arrayListOf()//表面处理对应的车辆车型

    /**
     * Renames the generated setter for Java callers so it does not clash with the explicit
     * setLisenter method, which has the same JVM signature.
     */
    @set:JvmName("setLisenterProperty")
    var lisenter: CarTabToggleLisenter? = null

    fun setLisenter(lisenter: CarTabToggleLisenter?) {
        this.lisenter = lisenter
    }

    init {
        // The container is the single child of the scroll view. Its width wraps its tabs, so it
        // can be wider than the view and scroll.
        addView(mTabContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = ResUtils.getColor(R.color.color_5469d4)
        mPaint.style = Paint.Style.FILL
    }

    /**
     * 表面处理对应车辆车型
     */
    fun setSurfaceSprayType(surfaceType: String, mCurrentCarType: String, vehicle: VehicleDto?) {
        // Removing the old tabs first keeps the child indices in step with allowedVehicleTypes.
        this.surfaceType = surfaceType
        mTabContainer.removeAllViews()
        calculateAllowedVehicleTypesBySurfaceType(surfaceType, mCurrentCarType)
        // Every tab gets the same joined spec text, for example ["A","B"] becomes "A/B". createTab
        // uses it only for brand types.
        allowedVehicleTypes.forEach { car ->
            mTabContainer.addView(createTab(car, vehicle?.vehicleSpec?.joinToString("/")))
        }
    }

    private fun calculateAllowedVehicleTypesBySurfaceType(surfaceType: String, mCurrentCarType: String) {
        // A brand car type gives at most one tab: its own entry, or none if no CarNewType has that
        // code. Any other type uses the list for the surface type.
        val allowedVehicleTypes = if (mCurrentCarType.isVehicleBrandCarByCarType()) {
            CarNewType.entries.find { it.code == mCurrentCarType }?.let { listOf(it) } ?: listOf()
        } else {
            appAllowedVehicleTypesBySurfaceType(surfaceType)
        }
        // Refills the shared field in place so earlier references to the list stay valid.
        this.allowedVehicleTypes.clear()
        this.allowedVehicleTypes.addAll(allowedVehicleTypes)
    }

    /**
     * 设置当前车辆车型
     */
    fun setCurrentType(carType: String) {
        // Does nothing unless carType is among the allowed types, so this must run after
        // setSurfaceSprayType has filled the list.
        allowedVehicleTypes.forEachIndexed { index, carType1 ->
            if (carType1.code == carType) {
                scrollToTab(carType)
                return
            }
        }
    }

    private fun scrollToTab(carType: String) {
        for (i in 0 until mTabContainer.childCount) {
            val childAt = mTabContainer.getChildAt(i)
            val tag = childAt.tag
            if (childAt is TextView) {
                // Matches the tag that createTab set to the type code. Every other tab is reset to
                // the unselected colour.
                val isSelected = tag == carType
                val selectColor = if (isSelected) R.color.color_262626 else R.color.color_8c8c8c
                childAt.setTextColor(ResUtils.getColor(selectColor))
                if (isSelected) {
                    mCurrentIndex = i
                    scrollTabOnScreen(childAt)
                }
            }
        }
        // Requests a redraw so onDraw moves the indicator to the new mCurrentIndex.
        postInvalidate()
    }

    /**
     * Scrolls only as far as needed to bring the tab fully on screen. It
     * measures against the screen width, not this view's width. Example: a tab spanning screen x
     * 1000..1100 on a 1080px screen scrolls by 20. A tab starting at -40 scrolls by -40.
     */
    private fun scrollTabOnScreen(childView: View) {
        val location = IntArray(2)
        childView.getLocationOnScreen(location)
        val screenWidth = ScreenUtils.getScreenWidth()
        val childStart = location[0]
        val childEnd = childStart + childView.width
        if (childStart < 0) {
            val dx = childStart
            smoothScrollBy(dx, 0)
        } else if (childEnd > screenWidth) {
            val dx = childEnd - screenWidth
            smoothScrollBy(dx, 0)
        }
    }

    private fun createTab(carType: CarNewType, vehicleSpecs: String?): TextView {
        val padding = (ScreenUtils.dp2px(20f)).toInt()
        val textView = TextView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )
            setPadding(padding, 0, padding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // A brand type with non-empty specs shows the specs. Otherwise, for example when
            // vehicle is null, the tab shows the type's message.
            text = if (carType.isVehicleBrand() && !vehicleSpecs.isNullOrEmpty()) vehicleSpecs else carType.message
            setOnClickListener {
                // Reports the code only. Colour and indicator stay as they are until
                // setCurrentType is called.
                lisenter?.toggleCar(carType.code)
            }
            tag = carType.code//定义唯一标识
            typeface = Typeface.DEFAULT_BOLD
        }
        return textView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No tab at the current index yet (no tabs, or fewer tabs than before)
        if (mTabContainer.getChildAt(mCurrentIndex) == null) return
        val dp3 = ScreenUtils.dp2px(3f)
        canvas.drawRoundRect(calcIndicatorRect(), dp3, dp3, mPaint)
    }

    private fun calcIndicatorRect(): RectF {
        val currentChild: View = mTabContainer.getChildAt(mCurrentIndex)
        val tabX: Float = currentChild.x
        val tabWidth = currentChild.width.toFloat()
        val indicatorWidth = ScreenUtils.dp2px(16f)
        val indicatorHeight = ScreenUtils.dp2px(6f)
        val dx = (tabWidth - indicatorWidth) / 2
        val left: Float = dx + tabX
        // The indicator sits 4 raw pixels above the view's bottom edge. Example: tab x 200 and
        // width 120, indicator 32 by 12, view height 100. Then dx = 44, giving left 244, right
        // 276, top 84 and bottom 96.
        val top = height - indicatorHeight - 4
        val right = left + indicatorWidth
        return RectF(left, top, right, top + indicatorHeight)
    }
}
