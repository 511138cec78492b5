/*
 * A view that strokes a white, anti-aliased V from both top corners down to the middle of the
 * bottom edge, in a box size wide and half as tall.
 */
package com.selvelix.erp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class QuitButton(context: Context, private val size: Int) : View(context) {

	private var center_X = size / 2

	private var center_Y = center_X

	private var strokeWidth = size / 15f

	private var paint = Paint()

	internal var path: Path = Path()

	init {
		paint.isAntiAlias = true
		paint.color = Color.WHITE
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = strokeWidth
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The parent's measure specs are ignored.
		setMeasuredDimension(size, size / 2)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		path.moveTo(strokeWidth, strokeWidth / 2f)

		// center_Y equals size / 2, the bottom edge, so the apex is raised by half the stroke
		// width to keep the line inside the view.
		path.lineTo(center_X.toFloat(), center_Y - strokeWidth / 2f)

		path.lineTo(size - strokeWidth, strokeWidth / 2f)

		canvas.drawPath(path, paint)
	}
}
