package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.modules.spray.SpraySurfaceUtils

/**
 * The car diagram: draws the surface paths parsed from a vector file (already scaled to this
 * view) and lets the user tap them. A tapped path toggles its selection; only one sky-light and one
 * rear-cover path can be selected at a time, as in the surface list beside it.
 */
class CarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface CarViewItemClickListener {
        /** The path's selection has just been toggled. */
        fun clickSVGItem(svgPathDto: SVGPathDto)

        /** Returns true to refuse the tap on [item], leaving its selection as it is. */
        fun onInterceptTouchEventChanged(item: SVGPathDto): Boolean
    }

    private val paths = ArrayList<SVGPathDto>()
    private var lisenter: CarViewItemClickListener? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val selectedColor = ContextCompat.getColor(context, R.color.color_5469d4)
    private val normalFillColor = Color.parseColor("#F0F0F0")
    private val normalStrokeColor = Color.parseColor("#8C8C8C")

    fun setLisenter(lisenter: CarViewItemClickListener?) {
        this.lisenter = lisenter
    }

    fun setList(list: List<SVGPathDto>) {
        paths.clear()
        paths.addAll(list)
        invalidate()
    }

    /**
     * Shows on the diagram a selection made in the surface list: the paths of [item]'s surface take
     * its state, and a newly selected sky-light or rear-cover surface clears the others of its group.
     */
    fun toggleByMaintenanceDTO(item: SurfaceDto) {
        val code = item.code
        if (item.isSelected) {
            when {
                SpraySurfaceUtils.isSkyLight(code) -> clearGroup { SpraySurfaceUtils.isSkyLight(it) }
                SpraySurfaceUtils.isRearCoverArea(code) -> clearGroup { SpraySurfaceUtils.isRearCover(it) }
            }
        }
        paths.forEach { path ->
            if (path.checkSVGBySpraySurface(code)) path.isSelected = item.isSelected
        }
        invalidate()
    }

    private fun clearGroup(inGroup: (String?) -> Boolean) {
        paths.forEach { path ->
            if (path.spraySurfaces.any { inGroup(it) }) path.isSelected = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val item = findPath(event.x, event.y) ?: return true
                if (lisenter?.onInterceptTouchEventChanged(item) == true) return true
                val selecting = !item.isSelected
                if (selecting) {
                    when {
                        item.spraySurfaces.any { SpraySurfaceUtils.isSkyLight(it) } ->
                            clearGroup { SpraySurfaceUtils.isSkyLight(it) }

                        item.spraySurfaces.any { SpraySurfaceUtils.isRearCover(it) } ->
                            clearGroup { SpraySurfaceUtils.isRearCover(it) }
                    }
                }
                item.isSelected = selecting
                invalidate()
                performClick()
                lisenter?.clickSVGItem(item)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** The topmost path under the point, or null. */
    private fun findPath(x: Float, y: Float): SVGPathDto? {
        val bounds = RectF()
        val clip = Region()
        for (i in paths.indices.reversed()) {
            val path = paths[i].pathData as? Path ?: continue
            path.computeBounds(bounds, true)
            if (!bounds.contains(x, y)) continue
            clip.set(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt() + 1, bounds.bottom.toInt() + 1)
            val region = Region()
            region.setPath(path, clip)
            if (region.contains(x.toInt(), y.toInt())) return paths[i]
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paths.forEach { item ->
            val path = item.pathData as? Path ?: return@forEach
            fillPaint.color = if (item.isSelected) selectedColor else parseColor(item.fillColor, normalFillColor)
            canvas.drawPath(path, fillPaint)
            strokePaint.color = parseColor(item.strokeColor, normalStrokeColor)
            strokePaint.strokeWidth = (item.strokeWidth?.toFloat() ?: 1f).coerceAtLeast(1f)
            canvas.drawPath(path, strokePaint)
        }
    }

    private fun parseColor(value: Any?, default: Int): Int {
        val text = value?.toString()
        if (text.isNullOrEmpty()) return default
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            default
        }
    }
}
