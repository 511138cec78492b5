/*
 * Shows one colour panel as a rounded, clipped swatch. setColorPanel draws a colour drawable only
 * in RGB mode and otherwise shows the panel's fallback text. So setColorMode has to be called
 * before setColorPanel.
 */
package com.selvelix.erp.view.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.databinding.ViewColorImageLayoutBinding
import com.selvelix.erp.defaultColorDrawable
import com.selvelix.erp.toColorDrawable

/**
 * Inflates its layout into itself. The optional clip radius is read once at construction.
 */
class ColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context,attrs) {

    private val binding = ViewColorImageLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Read only inside setColorPanel, so changing it later does not redraw the current panel.
     */
    var mode:ColorModel = ColorModel.RGB
    private var clipRoundRadius= 0F

    init {
        // A ViewGroup skips onDraw by default; without this line the rounded clip below would
        // never run.
        setWillNotDraw(false)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorImageView)
        clipRoundRadius = array.getDimension(R.styleable.ColorImageViewGroup_clip_round_radius,0F)

        array.recycle()
    }

    fun setColorMode(m:ColorModel){
        mode = m
    }

    fun setColorPanel(colorPanel: ColorPanelDto?){
        var colorDrawable: Drawable? = null
        // In TEXTURE mode, or when the panel is null, colorDrawable stays null. The view then gets
        // a zero-valued default drawable and the text view becomes visible.
        if(mode == ColorModel.RGB){
            colorDrawable  = colorPanel?.toColorDrawable(0F)
        }

        binding.ivColor.setImageDrawable(colorDrawable?:defaultColorDrawable(0F,0F,0F,0F))
        //空状态或textrue模式显示
        binding.tvDisplay.visibility = if(colorDrawable == null) View.VISIBLE else View.GONE
        // A null panel, or null text, leaves the label empty rather than keeping its previous
        // text.
        binding.tvDisplay.text = colorPanel?.hasNotColorPanelDisplayText?:""
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The clip is added after this view's own drawing on the same canvas, so it shapes what is
        // drawn afterwards, such as the child views.
        if(clipRoundRadius > 0F){
            val tempPath = Path()
            tempPath.addRoundRect(0f,0F,width.toFloat(),height.toFloat(),clipRoundRadius,clipRoundRadius,Path.Direction.CCW)
            canvas.clipPath(tempPath)
        }
    }
}
