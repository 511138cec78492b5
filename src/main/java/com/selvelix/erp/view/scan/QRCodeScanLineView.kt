/*
 * Shows the scan-line drawable and drives its animator from Tools. Starting the animation makes
 * the view visible, and cancelling it hides the view.
 */
package com.selvelix.erp.view.scan

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.selvelix.erp.R
import com.selvelix.erp.utils.Tools

class QRCodeScanLineView : AppCompatImageView {
	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet? = null
	) : super(context, attrs) {
		setImageResource(R.drawable.icon_scan_line)
	}

	private val scanLineAnimation: ValueAnimator by lazy {
		Tools.getScanLineAnimation(this)
	}
	fun startAnimation() {
		// Stops a repeat call from restarting an animation that is already running.
		if (!scanLineAnimation.isRunning) {
			scanLineAnimation.start()
			visibility = View.VISIBLE
		}
	}

	fun cancelAnimation() {
		scanLineAnimation.cancel()
		visibility = View.GONE
	}
}
