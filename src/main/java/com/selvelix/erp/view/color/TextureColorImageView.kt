/*
 * Fills a horizontal row with one tile per texture angle of a colour panel. Textures are sorted by
 * angle, and those without a URL are dropped. When a panel has no textures, a single
 * ColorImageView in TEXTURE mode is shown instead, which displays the panel's fallback text. Tile
 * clicks pass through a double-click filter and go to the listener. Pending image conversions of
 * old or destroyed tiles are cancelled.
 */
package com.selvelix.erp.view.color

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.lib_base.utils.DoubleUtils

class TextureColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context,attrs) ,DefaultLifecycleObserver {

    private var lisenter:OnClickTextureColorImageViewLisenter? = null
    fun setOnClickTextureColorImageViewLisenter(li:OnClickTextureColorImageViewLisenter){
        this.lisenter = li
    }

    fun setColorPanel(colorpanel: ColorPanelDto) {
        // Old tiles are cancelled before removal so their conversion callbacks cannot load images
        // into views that are no longer shown.
        for (index in 0 until childCount) (getChildAt(index) as? TextureAngleColorImageView)?.cancel()
        removeAllViews()
        // For example, angles 90, 0 and 45 become tiles 0°, 45°, 90° from left to right.
        val textures = colorpanel.textures?.sortedBy { it.displayAngle }
        if (!textures.isNullOrEmpty()) {
            //按角度从小开始排列，没有url的角度跳过。
            textures.forEach {
                // If every texture lacks a URL the row is left empty, because the fallback below
                // only runs when the list itself is empty.
                if(it.url.isNullOrEmpty()){
                    return@forEach
                }else{
                    addView(createTextureAngleColorImageView(it))
                }
            }

        } else {
            // Setting TEXTURE mode makes ColorImageView skip the colour drawable and show the
            // panel's fallback text.
            addView(createColorImageView(colorpanel))
        }


    }

    private fun createTextureAngleColorImageView(texture: ColorPanelTextureDto):TextureAngleColorImageView{
        val view = TextureAngleColorImageView(context)
        view.layoutParams = LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.weight = 1F
        }
        view.setTextureImageUrl(texture)

        view.setOnClickListener {
            // Rapid repeat taps are dropped so the listener fires once per deliberate click.
            if(DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            lisenter?.onClickTextureAngle(texture)
        }

        return view
    }

    private fun createColorImageView(colorPanel: ColorPanelDto):ColorImageView{
        val view = ColorImageView(context)
        view.layoutParams = LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.weight = 1F
        }
        view.setColorMode(ColorModel.TEXTURE)
        view.setColorPanel(colorPanel)

        return view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(ViewTreeLifecycleOwner.get(this) != null){
            ViewTreeLifecycleOwner.get(this)?.getLifecycle()?.addObserver(this)
        }
    }

    /**
     * Disposes every child's pending conversion when the hosting lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        for(index in 0 until childCount){
            val child = getChildAt(index)
            if(child is TextureAngleColorImageView){
                child.cancel()
            }
        }
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    interface OnClickTextureColorImageViewLisenter{
        fun onClickTextureAngle(texture: ColorPanelTextureDto)
    }

    companion object{
        private const val TAG = "TextureColorImageView"
    }
}
