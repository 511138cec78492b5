/*
 * Builds a spreadsheet-style panel that compares reference formulas column by column. It supplies
 * view holders and bindings for the left row titles, the top column headers, the corner cell and
 * the body cells of an ExcelPanelAdapter. The itemType carried by each row, header or body item
 * picks the layout when a holder is created, and the holder's subclass then picks the binding
 * path. Headers and body cells share one three-way colour cycle keyed on the column index minus
 * one, so each formula column keeps its palette from header to body. Header delete taps and
 * colour-panel texture taps leave the adapter through the two constructor callbacks.
 */
package com.selvelix.erp.adapter.excel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.LeftCellItem
import com.selvelix.erp.bean.MajorCellItem
import com.selvelix.erp.bean.TopCellItem
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.color.TextureColorImageView
import com.selvelix.lib_base.view.excel.ExcelPanelAdapter

/**
 * onDeleteCallback receives the shifted column index and the formula held by that header item,
 * which may be null. onTextureAngleClick receives the texture tapped inside a colour-panel body
 * cell.
 */
class FormulaCompareAdapter(
    val onDeleteCallback: ((Int, ReferenceFormulaDto?) -> Unit),
    val onTextureAngleClick: ((ColorPanelTextureDto) -> Unit)
) :
    ExcelPanelAdapter<LeftCellItem, TopCellItem, MajorCellItem>() {

    /**
     * viewType is the body item's itemType, from getNormalItemViewType. Types 14 and 15 share one
     * layout and differ only when bound. Any other value, including the 0 returned for a missing
     * item, gets the plain cell layout.
     */
    override fun onCreateNormalCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            12 -> NormalTitleViewHolder(generateItemView(parent, R.layout.item_formula_compare_top_layout))
            13 -> MajorColorPanelViewHolder(generateItemView(parent, R.layout.item_formula_compare_major_color_panel_layout))
            14,
            15 -> MajorColorInclineViewHolder(
                generateItemView(parent, R.layout.item_formula_compare_major_color_incline_layout)
            )
            else -> NormalCellViewHolder(generateItemView(parent, R.layout.item_formula_compare_normal_layout))
        }
    }

    override fun onBindNormalCellViewHolder(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
        // 取出行列实际数据
        val item = getMajorItem(row, column) ?: return
        getRealRow(row)
        // The shifted column drives the palette. For example, column 4 gives realColumn 3, and 3 %
        // 3 is 0, so the first palette applies. Column 0 gives -1, and -1 % 3 is -1 in Kotlin,
        // which falls to the else branch.
        val realColumn = column - 1
        when (holder) {
            is NormalCellViewHolder -> {
                holder.setText(R.id.tvContent, item.title)
                //背景色
                bindMajorItemBackgroundColor(holder, realColumn, R.id.tvContent)
            }
            is NormalTitleViewHolder -> {
                // The raw row is passed as realRow, so only a title cell in row 0 gets the strong
                // header styling. The delete button stays hidden for body cells.
                bindTopMajor(
                    holder,
                    item.title,
                    row,
                    realColumn,
                    false
                )
                //背景色
                bindMajorItemBackgroundColor(holder, realColumn, R.id.container)
            }
            is MajorColorPanelViewHolder -> {
                val colorPanelDto: ColorPanelDto? = item.colorPanel
                val clIvColor: TextureColorImageView? = holder.getViewOrNull(R.id.ivColor)
                // INVISIBLE rather than GONE keeps the image's space, so cells without a colour
                // panel keep the same layout size.
                clIvColor?.visibility = if (colorPanelDto != null) View.VISIBLE else View.INVISIBLE
                if (colorPanelDto != null) {
                    if (clIvColor != null) {
                        clIvColor.setColorPanel(colorPanelDto)
                        // A new listener is attached on every bind, so a recycled holder reports
                        // the texture of the item it currently shows.
                        clIvColor.setOnClickTextureColorImageViewLisenter(object:TextureColorImageView.OnClickTextureColorImageViewLisenter{
                            override fun onClickTextureAngle(texture: ColorPanelTextureDto) {
                                onTextureAngleClick(texture)
                            }

                        })
                    }
                }
                //背景色
                bindMajorItemBackgroundColor(holder, realColumn, R.id.container)
            }
            is MajorColorInclineViewHolder -> {
                val itemType = item.itemType
                // Type 14 reads colorIncline. Every other type reaching this holder, which in
                // practice is 15, reads particleIncline.
                val value = if (itemType == 14) {
                    item.incline?.colorIncline
                } else {
                    item.incline?.particleIncline
                }
                // The cell shows "/" whenever the incline object itself is missing, whatever the
                // item type.
                holder.setText(R.id.tvContent, if (item.incline == null) "/" else value)
                //背景色
                bindMajorItemBackgroundColor(holder, realColumn, R.id.tvContent)
            }
        }
    }

    /**
     * viewType comes from getLeftItemViewType. Types 2003 and 2004 share a layout and differ only
     * in the label built at bind time.
     */
    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int, row: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2001 -> LeftTitleViewHolder(generateItemView(parent, R.layout.item_fomula_compare_left_top_layout))
            2002 -> LeftColorPanelViewHodler(generateItemView(parent, R.layout.item_formula_compare_left_color_panel_layout))
            2003,
            2004 -> LeftColorInclineViewHolder(
                generateItemView(parent, R.layout.item_formula_compare_left_color_incline_layout)
            )
            else -> LeftViewHolder(generateItemView(parent, R.layout.item_formula_compare_left_layout))
        }
    }

    override fun onBindLeftCellViewHolder(holder: RecyclerView.ViewHolder, row: Int) {
        val item = getLeftItem(row) ?: return
        when (holder) {
            is LeftTitleViewHolder -> {
                // Title rows in the left column get a fixed grey background, while the corner cell
                // clears its background to transparent.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_f5f5f5))
                holder.setText(R.id.tvTitle, item.title)
            }
            is LeftColorPanelViewHodler -> {
                holder.setText(R.id.tvTitle, item.title)
            }
            is LeftColorInclineViewHolder -> {
                val title = if (item.itemType == 2003) "颜色偏向" else "颗粒偏向"
                // The label is the angle, a degree sign, then the fixed title for the type. For
                // example, angle 45 with type 2003 gives "45°" followed by the first title. A
                // missing incline shows as 0°.
                holder.setText(R.id.tvTitle, "${item.incline?.angle ?: 0}°${title}")
            }
            is LeftViewHolder -> {
                holder.setText(R.id.tvTitle, item.title)
            }
        }
    }

    override fun onCreateTopCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every header uses the same layout whatever getTopItemViewType
        // returns.
        return TopItemViewHolder(generateItemView(parent, R.layout.item_formula_compare_top_layout))
    }

    override fun onBindTopCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindTopCellViewHolder(holder, position)
        if (holder !is TopItemViewHolder) return
        // This is the same one-column shift used for body cells, so a header and the cells below
        // it get the same palette.
        val realColumn = position - 1
        val item = getTopItem(position) ?: return
        bindTopMajor(
            holder,
            item.title,
            0,
            realColumn,
            true
        )

        val ivDelete: ImageView = holder.getViewOrNull(R.id.btnDeleteFormula) ?: return
        // The listener is replaced on each bind, so a recycled header deletes the column and
        // formula it currently shows.
        ivDelete.setOnClickListener { onDeleteCallback(realColumn, item.formula) }
    }

    /**
     * Styles the title view of a header or title cell. Row 0 gets the strong top-rounded drawable
     * with white text. Other rows get the pale drawable with text in the column's colour. For
     * example, realColumn 4 gives 4 % 3 = 1, which selects the second pair.
     */
    private fun bindTopMajor(
        holder: BaseViewHolder,
        title: String?,
        realRow: Int,
        realColumn: Int,
        showDelete: Boolean
    ) {
        val leftDraw = when (realColumn % 3) {
            0 -> if (realRow == 0) R.drawable.app_bg_3ac9c5_top_half_radius else R.drawable.app_bg_b9f0eb_top_half_radius
            1 -> if (realRow == 0) R.drawable.app_bg_f2995f_top_half_radius else R.drawable.app_bg_f9e0c7_top_half_radius
            else -> if (realRow == 0) R.drawable.app_bg_48c79c_top_half_radius else R.drawable.app_bg_bcebdc_top_half_radius
        }
        val colorRes = if (realRow == 0) {
            R.color.white
        } else {
            when (realColumn % 3) {
                0 -> R.color.color_18BCBC
                1 -> R.color.color_ed7b2f
                else -> R.color.color_00A870
            }
        }
        holder.setText(R.id.tvTitle, title)
        holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(holder.itemView.context, colorRes))
        holder.setBackgroundResource(R.id.tvTitle, leftDraw)

        // setGone with the negated flag removes the delete button entirely. Only the top headers
        // pass true.
        holder.setGone(R.id.btnDeleteFormula, !showDelete)
    }


    override fun onCreateLeftTopViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeftTitleViewHolder(generateItemView(parent, R.layout.item_fomula_compare_left_top_layout))
    }

    override fun onBindLeftTopViewHolder(holder: RecyclerView.ViewHolder?, row: Int, column: Int) {
        super.onBindLeftTopViewHolder(holder, row, column)
        if (holder !is LeftTitleViewHolder) return
        // The corner holder shares its class with the left title rows, so it clears the background
        // instead of taking their grey.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        holder.setText(R.id.tvTitle, "配方序号")
    }

    override fun getLeftItemViewType(row: Int): Int {
        // Row 0 is always given type 0, which makes onCreateLeftViewHolder fall through to the
        // plain LeftViewHolder whatever that item's own type is.
        if (row == 0) return 0
        val item = getLeftItem(row)
        return item?.itemType ?: 0
    }

    override fun getTopItemViewType(column: Int): Int {
        val item = getTopItem(column) ?: return 0
        return item.itemType
    }

    override fun getNormalItemViewType(row: Int, column: Int): Int {
        val item = getMajorItem(row, column)
        return item?.itemType ?: 0
    }

    /**
     * Applies the body palette to the view named by containerId. It uses the same three-way cycle
     * as the headers, so the column index alone decides the colour.
     */
    private fun bindMajorItemBackgroundColor(holder: BaseViewHolder, realColumn: Int, containerId: Int) {
        //背景色
        holder.setBackgroundColor(
            containerId, ResUtils.getColor(
                when (realColumn % 3) {
                    0 -> R.color.color_f3fdfc
                    1 -> R.color.color_fef8f0
                    else -> R.color.color_f1fbf7
                }
            )
        )
    }

    private fun generateItemView(parent: ViewGroup, resourceId: Int): View {
        return LayoutInflater.from(parent.context).inflate(
            resourceId, parent, false
        )
    }

    // ********************************** ViewHolder **********************************

    class TopItemViewHolder(itemView: View) : BaseViewHolder(itemView)

    class MajorColorPanelViewHolder(itemView: View) : BaseViewHolder(itemView)
    class MajorColorInclineViewHolder(itemView: View) : BaseViewHolder(itemView)
    class NormalTitleViewHolder(itemView: View) : BaseViewHolder(itemView)
    class NormalCellViewHolder(itemView: View) : BaseViewHolder(itemView)
    class LeftColorInclineViewHolder(itemView: View) : BaseViewHolder(itemView)
    class LeftViewHolder(itemView: View) : BaseViewHolder(itemView)
    class LeftTitleViewHolder(itemView: View) : BaseViewHolder(itemView)
    class LeftColorPanelViewHodler(itemView: View) : BaseViewHolder(itemView)

}
