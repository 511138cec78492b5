package com.selvelix.erp.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.toLayerDrawable

class ImageViewViewAdapter {

    companion object {
        @BindingAdapter(
        value = ["formulaColorPanel", "vehicleColorPanel", "colorPanel", "contrastCount"],
        requireAll = false
        )
        @JvmStatic
        fun setColorPanelContrast(
            imageView: ImageView,
            formulaColorPanel:ColorPanelDto? = null,
            vehicleColorPanel:ColorPanelDto? = null,
            colorPanel:ColorPanelDto? = null,
            contrastCount:Int = 3,
        ){
            // Posted so the view has been laid out and width is measured before the drawable is
            // sized; run directly, width can still be 0.
            imageView.post {
                val colorPanels = mutableListOf<ColorPanelDto>()
                // A missing panel becomes an empty ColorPanelDto, so each panel keeps its position
                // in the layer order.
                colorPanels.add(formulaColorPanel ?: ColorPanelDto())
                colorPanels.add(vehicleColorPanel ?: ColorPanelDto())

                // With 3 or more, or with 0 (what data binding passes when a layout omits the
                // attribute), a third panel is added; any other value of 2 or less shows only
                // formula and vehicle.
                if(contrastCount > 2 || contrastCount == 0){
                    colorPanels.add(colorPanel ?: ColorPanelDto())
                }

                imageView.setImageDrawable(colorPanels.toList().toLayerDrawable(imageView.width))
            }
        }
    }

}
