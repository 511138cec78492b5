/*
 * Rounded card showing a process title from XML attributes plus waiting and doing counts over a
 * solid background colour. The constructor reads the title and colour once and may hide the
 * waiting count, and callers then supply the numbers through setProcessCounts. Drawing clips to
 * 4dp rounded corners before the children paint.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.databinding.LayoutProcedureCountViewBinding
import com.selvelix.lib_base.utils.ScreenUtils

class ProcedureCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs)
{
    private val binding = LayoutProcedureCountViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read from pcv_backgroundColor, with -1 as the fallback, which as an ARGB int is opaque
     * white.
     */
    private var bgColor: Int = -1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProcedureCountView)
        bgColor = ta.getColor(R.styleable.ProcedureCountView_pcv_backgroundColor, -1)
        val process = ta.getString(R.styleable.ProcedureCountView_pcv_process)
        binding.tvTitle.text = process
        // The left count is hidden when the title equals the fixed repair title or the ProcessType
        // code.
        binding.tvLeftCount.visibility = if (process != "待修车辆" && process != ProcessType.DoneAndWaitingDelivered.code) View.VISIBLE else View.GONE
        ta.recycle()
    }

    fun setProcessCounts(waitingCount: Int?, doingCount: Int?)
    {
        binding.tvLeftCount.text = waitingCount.toString()
        binding.tvRightCount.text = doingCount.toString()
    }

    // Clip to rounded corners and fill the background before drawing children.
    override fun dispatchDraw(canvas: Canvas)
    {
        val width = this.width
        val height = this.height
        val radius = ScreenUtils.dp2px(4f)
        val clipPath = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Because the clip comes before drawColor, the area outside the rounded rectangle stays
        // unpainted.
        canvas.clipPath(clipPath)
        canvas.drawColor(bgColor)
        super.dispatchDraw(canvas)
    }
}
