/*
 * Binds the image-comparison row, which holds up to three color panels (original, measured
 * formula, recommended mix) shown either as RGB swatches or as texture images, with a title under
 * each and optional gray-level and craft lines. The full bind sets panels, titles, visibility and
 * the texture-angle click hook. The PLOAD_TOGGLE_IMAGE payload bind only redoes visibility and
 * titles after the model changes. Texture-angle clicks are forwarded to the callback held by the
 * owning FormulaDetailAdapter.
 */
package com.selvelix.erp.adapter.formula

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.entity.FormulaColorPanelCompareEntity
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.view.color.ColorImageViewGroup
import com.selvelix.erp.view.color.ColorModel

/**
 * 调色-图片对比-Provider
 */
class FormulaColorPanelCompareProvider : BaseItemProvider<FormulaEntity>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_create_formula_color_panel_compare_layout

    override fun convert(
        helper: BaseViewHolder,
        item: FormulaEntity
    ) {
        if (item !is FormulaColorPanelCompareEntity) return
        // Panels go in the fixed order original, formula, mix, and null ones are skipped, so with
        // no mix panel the list has two entries.
        val colorPanelList = mutableListOf<ColorPanelDto>()
        item.originalColorPanel?.let { colorPanelList.add(it) }
        item.formulaColorPanel?.let { colorPanelList.add(it) }
        item.mixColorPanel?.let { colorPanelList.add(it) }

        helper.getViewOrNull<ColorImageViewGroup>(R.id.ivColor)?.setColorPanels(colorPanelList)

        // Visibility follows item.model: TEXTURE hides the RGB group, RGB hides the texture group,
        // and a value that is neither leaves both visible. Both groups get the same panel list.
        helper.setGone(R.id.ivColor, item.model == ColorModel.TEXTURE)
        helper.getViewOrNull<ColorImageViewGroup>(R.id.ivTextureColor)?.apply {
            setColorModel(ColorModel.TEXTURE)
            setColorPanels(colorPanelList)
        }

        helper.setGone(R.id.ivTextureColor, item.model == ColorModel.RGB)

        helper.setText(
            R.id.tvOriginFormulaTitle,
            getDescriptionsByMode(item.originalColorPanel?.displayName, item.model)
        )
        helper.getViewOrNull<TextView>(R.id.tvOriginFormulaTitle)
        helper.setText(
            R.id.tvMeasureFormulaTitle,
            getDescriptionsByMode(item.formulaColorPanel?.displayName, item.model)
        )

        // Only the recommended title is hidden when there is no mix panel. The other two titles
        // stay visible and become empty text when their name is null or empty.
        helper.setGone(R.id.tvRecommandFormulaTitle, item.mixColorPanel == null)
        helper.setText(
            R.id.tvRecommandFormulaTitle,
            getDescriptionsByMode(item.mixColorPanel?.displayName, item.model)
        )

        helper.getViewOrNull<ColorImageViewGroup>(R.id.ivTextureColor)?.apply {
            // The adapter's callback is looked up on each click rather than captured here, and a
            // null callback makes the click do nothing.
            setOnClickColorImageViewGroupLisenter(object :
                ColorImageViewGroup.OnClickColorImageViewGroupLisenter {
                override fun onClickColorPanelTextureAngle(
                    colorPanelDto: ColorPanelDto,
                    textureDto: ColorPanelTextureDto
                ) {
                    (this@FormulaColorPanelCompareProvider.getAdapter() as FormulaDetailAdapter?)?.onClickColorPanelTextureAngle?.invoke(
                        colorPanelDto,
                        textureDto
                    )
                }
            })
        }
        // The gray-level and craft lines are each hidden when their text is null or empty.
        helper.setGone(
            R.id.tvGrayLevel,
            TextUtils.isEmpty(item.grayLevel)
        )
        helper.setText(
            R.id.tvGrayLevel,
            "推荐灰度:" + item.grayLevel
        )
        helper.setGone(
            R.id.tvCraft,
            TextUtils.isEmpty(item.technology)
        )
        helper.setText(
            R.id.tvCraft,
            item.technology
        )
    }

    /**
     * Partial refresh handles only PLOAD_TOGGLE_IMAGE and leaves panels and listeners as they are.
     * Other payloads change nothing here.
     */
    override fun convert(helper: BaseViewHolder, item: FormulaEntity, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (item !is FormulaColorPanelCompareEntity) return
        payloads.forEach {
            when (it) {
                FormulaDetailAdapter.PLOAD_TOGGLE_IMAGE -> {
                    helper.setGone(R.id.ivColor, item.model == ColorModel.TEXTURE)
                    helper.setGone(R.id.ivTextureColor, item.model == ColorModel.RGB)

                    helper.setText(
                        R.id.tvOriginFormulaTitle,
                        getDescriptionsByMode(item.originalColorPanel?.displayName, item.model)
                    )
                    helper.setText(
                        R.id.tvMeasureFormulaTitle,
                        getDescriptionsByMode(item.formulaColorPanel?.displayName, item.model)
                    )

                    helper.setText(
                        R.id.tvRecommandFormulaTitle,
                        getDescriptionsByMode(item.mixColorPanel?.displayName, item.model)
                    )
                }
            }
        }
    }

    private fun getDescriptionsByMode(description: String?, model: ColorModel?): SpannableStringBuilder {
        // With no name the whole title is empty, so the model label is dropped too.
        if (description.isNullOrEmpty()) return SpannableStringBuilder()
        val modelType = if (model == ColorModel.TEXTURE) "颗粒图像" else "RGB"
        // Example: name "A" with model TEXTURE gives "A", a blank line, then "颗粒图像" in
        // color_666666. Any model other than TEXTURE is labelled RGB.
        return SpanUtils().append(description)
            .append("\n")
            .append("\n")
            .append(modelType).setForegroundColor(ResUtils.getColor(R.color.color_666666))
            .create()
    }

}
