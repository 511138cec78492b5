/*
 * Lays out a horizontal row of equal-width colour panel views. The kind of child is chosen by the
 * current ColorModel: a ColorImageView for RGB or a TextureColorImageView for TEXTURE.
 * setColorPanels rebuilds the row from scratch. In TEXTURE mode, angle clicks from each child are
 * forwarded to the group listener together with the panel they belong to. The mode must be set
 * before setColorPanels, because existing children are not rebuilt when it changes.
 */
package com.selvelix.erp.view.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.lib_base.isNullOrZero
import com.selvelix.lib_base.utils.ScreenUtils

class ColorImageViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context,attrs) {

    /**
     * Receives texture-angle clicks only; RGB children never report clicks.
     */
    private var lisenter:OnClickColorImageViewGroupLisenter? = null
    private var model= ColorModel.RGB
    /**
     * Unlike ColorImageView, which defaults to 0, this defaults to 4 when the attribute is absent.
     * Any value above 0 enables rounded clipping.
     */
    private var clipRountRadius= 0F
    init {
        setWillNotDraw(false)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorImageViewGroup)
        //mode 属性值，对应ColorModel的序号
        val tempMode = array.getInt(R.styleable.ColorImageViewGroup_mode,0)
        //clip_round_radius
        clipRountRadius = array.getDimension(R.styleable.ColorImageViewGroup_clip_round_radius,4F)

        // The attribute is taken as an enum ordinal: 0 gives RGB and 1 gives TEXTURE. Any other
        // value is outside values() and throws.
        setColorModel(ColorModel.values()[tempMode])
        array.recycle()
    }

    fun setOnClickColorImageViewGroupLisenter(li:OnClickColorImageViewGroupLisenter){
        this.lisenter = li
    }

    fun setColorModel(model:ColorModel){
        this.model = model
    }

    fun setColorPanels(list:List<ColorPanelDto>){
        // An empty list returns before removeAllViews, so the previously shown panels stay on
        // screen.
        if(list.size.isNullOrZero()){
            return
        }
        removeAllViews()
        val childSize = list.size

        // Only TEXTURE children after the first get a gap. For three texture panels the left
        // margins are 0, 8dp and 8dp; RGB panels always sit flush.
        val defaultMargin = ScreenUtils.dp2px(8F).toInt()
        list.forEachIndexed{ index,colorpanel ->
            val leftMargin = if(index >0 && model == ColorModel.TEXTURE){
                defaultMargin
            }else 0

            val tempView = if(model == ColorModel.RGB){
                createColorImageView(1F,leftMargin,colorpanel)
            }else{
                createTextureColorImageView(1F,leftMargin,colorpanel)
            }

            addView(tempView)
        }
    }

    private fun createColorImageView(weight:Float,leftMargin:Int,colorpanel:ColorPanelDto):ColorImageView{
        val colorImageView = ColorImageView(context)
        // A width of 0 with weight 1 splits the row evenly. For example, four panels each take a
        // quarter of the width, after any margins.
        colorImageView.layoutParams = LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.weight = weight
            this.leftMargin = leftMargin
        }
        colorImageView.setColorPanel(colorpanel)

        return colorImageView
    }

    private fun createTextureColorImageView(weight:Float,leftMargin:Int,colorpanel:ColorPanelDto):TextureColorImageView{
        val textureColorImageView = TextureColorImageView(context)
        textureColorImageView.layoutParams = LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.weight = weight
            this.leftMargin = leftMargin
        }
        textureColorImageView.setColorPanel(colorpanel)

        // The closure captures this panel, so the group listener gets both the panel and the
        // clicked texture.
        textureColorImageView.setOnClickTextureColorImageViewLisenter(object:TextureColorImageView.OnClickTextureColorImageViewLisenter{
            override fun onClickTextureAngle(texture: ColorPanelTextureDto) {
                lisenter?.onClickColorPanelTextureAngle(colorpanel,texture)
            }
        })

        return textureColorImageView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(clipRountRadius > 0F){
            val tempPath = Path()
            tempPath.addRoundRect(0f,0F,width.toFloat(),height.toFloat(),clipRountRadius,clipRountRadius,Path.Direction.CW)
            canvas.clipPath(tempPath)
        }
    }

    interface OnClickColorImageViewGroupLisenter{
        fun onClickColorPanelTextureAngle(colorPanelDto: ColorPanelDto,textureDto: ColorPanelTextureDto)
    }
}
