/*
 * Builds a paged preview dialog of either spray cover cards or spray formulas, each wrapped in a
 * CoverColorMergeDto. The Builder collects the list and a confirm callback. build inflates the
 * layout, connects a ViewPager2 to ColorAdapter and keeps IndicatorView in step through a page
 * callback, which is removed on dismiss. Each page is a ColorPanelColorView that loads a cover
 * image through Glide or draws a formula's colour panel.
 */
package com.selvelix.erp.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.bean.dto.SprayFormulaDto
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.ColorPanelColorView
import com.selvelix.erp.view.IndicatorView
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.utils.ScreenUtils

class ColorBookPreviewDialog constructor(context: Context) : Dialog(
    context,
    R.style.CustomDialogStyle
) {

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.width = ScreenUtils.getScreenWidth() -
                2 * ScreenUtils.dp2px(24f).toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    class Builder constructor(val context: Context) {
        private var mDatas: List<CoverColorMergeDto> = listOf()
        private var rightLisenter: ((CoverColorMergeDto) -> Unit)? = null
        /**
         * Covers take precedence: if both lists are given, the formulas are ignored. Null entries
         * still make pages, with both fields null.
         */
        fun setDataSource(
            covers: List<SprayCoverCardDto?>? = null,
            formulas: List<SprayFormulaDto?>? = null
        ): Builder {
            mDatas = when {
                covers != null -> covers.map { CoverColorMergeDto(colorCard = it) }
                formulas != null -> formulas.map { CoverColorMergeDto(formula = it) }
                else -> {
                    listOf()
                }
            }
            return this
        }

        fun setRightLisenter(rightLisenter: ((CoverColorMergeDto) -> Unit)): Builder {
            this.rightLisenter = rightLisenter
            return this
        }

        fun build(): ColorBookPreviewDialog {
            val dialog = ColorBookPreviewDialog(context)
            dialog.setContentView(View.inflate(context, R.layout.dialog_preview_color_panel_texture_layout, null))
            val viewPager2 = dialog.findViewById<ViewPager2>(R.id.viewPager2)
            viewPager2.adapter = ColorAdapter(mDatas)
            // Zero is not accepted as an offscreen limit, so an empty list is raised to 1.
            // Otherwise every page is kept laid out.
            viewPager2.offscreenPageLimit = mDatas.size.coerceAtLeast(1)
            val indicatorView = dialog.findViewById<IndicatorView>(R.id.indicatorView)
            indicatorView?.setCount(mDatas.size)
            // The indicator is hidden for zero or one page.
            indicatorView?.visibility = if (mDatas.size < 2) View.GONE else View.VISIBLE
            val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicatorView?.setSelectedIndex(position)
                }
            }
            viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
            val btnAgain = dialog.findViewById<TextView>(R.id.btnAgain)
            val btnContinue = dialog.findViewById<TextView>(R.id.btnContinue)
            btnAgain?.text = ResUtils.getString(R.string.cancel)
            btnAgain?.visibility = View.VISIBLE
            // The confirm button is always visible, even with no pages.
            btnContinue?.text = "确认调用"
            btnContinue?.visibility = View.VISIBLE
            btnContinue?.setOnClickListener {
                if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                // With an empty list, getOrNull yields null and the click does nothing. The
                // callback gets the page currently shown and does not dismiss the dialog.
                val item = mDatas.getOrNull(viewPager2.currentItem) ?: return@setOnClickListener
                rightLisenter?.invoke(item)
            }
            btnAgain?.setOnClickListener {
                dialog.dismiss()
            }
            // Removes the page callback so the ViewPager2 stops calling into the indicator after
            // the dialog closes.
            dialog.setOnDismissListener {
                viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
            }
            return dialog
        }
    }

    private class ColorAdapter(
        val list: List<CoverColorMergeDto>
    ) : RecyclerView.Adapter<ColorViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            // The no-content flag is decided once, from the first item only, and applied to every
            // holder created.
            val first = list.firstOrNull()
            val enableShowNoContentFormula = first?.formula != null
            val colorView = ColorPanelColorView(parent.context)
            colorView.setEnableShowNoContent(enableShowNoContentFormula)
            colorView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ColorViewHolder(colorView)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            holder.bind(list[position])
        }

    }

    private class ColorViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder always creates a ColorPanelColorView.
         */
        private val ivColor = itemView as ColorPanelColorView

        fun bind(item: CoverColorMergeDto) {
            // The cover branch and the formula branch each run only when that DTO's id is not null
            // or zero. If both ids are set, both run on the same view.
            if (!item.colorCard?.id.isNullOrZero()) {
                Glide.with(ivColor)
                    .load(item.colorCard?.scale3xUrl)
                    .into(ivColor)
                // Marks the view as having no content when url is null or empty, even though the
                // image itself is loaded from scale3xUrl.
                ivColor.setEnableShowNoContent((item.colorCard?.url == null || item.colorCard?.url?.isEmpty() == true))
            }
            if (!item.formula?.id.isNullOrZero()) {
                val colorPanels =
                    item.formula?.colorPanel ?: ColorPanelDto()
                ivColor.setColorPanels(listOf(colorPanels))
            }
        }
    }
}
