/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that only inflates
 * classic_header_layout into itself. It leaves every drag, release, animation, colour and state
 * callback empty, so the code does not react to the pull. The refresh layout moves it in Translate
 * style and keeps it shown after finishing for the delay that onFinish returns. The header never
 * follows horizontal drags or opens itself.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvelix.erp.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ClassicHeader @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {



  init {
    inflate(context, R.layout.classic_header_layout, this)
  }

  override fun getView(): View {
    return this
  }

  override fun getSpinnerStyle(): SpinnerStyle {
    return SpinnerStyle.Translate
  }

  override fun setPrimaryColors(vararg colors: Int) {
  }

  override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

  }

  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

  }

  override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

  }

  override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

  }

  override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
    // The library waits this many milliseconds after a refresh finishes before closing the header,
    // with the same delay for success and failure.
    return 500
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

  }

  override fun isSupportHorizontalDrag(): Boolean {
    return false
  }

  // The refresh layout opens the header itself.
  override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false


  override fun onStateChanged(
    refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
  ) {

  }

}
