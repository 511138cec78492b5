/*
 * Shows a checkable list of spray surfaces and keeps the check marks in step with taps on rows or
 * on an SVG vehicle drawing. Both paths end in notifyChange, which flips one row's isSelected.
 * Before selecting a skylight or rear-cover row, it clears that group's already selected row, so
 * when changes go through it each group keeps at most one selected row. Redraws pass the
 * CHANGE_CHECK_STATE payload so that only the check icon is rebound.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SURFACE
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.modules.spray.SpraySurfaceUtils
import kotlin.text.endsWith

class SparyCheckAdapter : BaseQuickAdapter<SurfaceDto, BaseViewHolder>(R.layout.item_spray_check_layout) {
    override fun convert(holder: BaseViewHolder, item: SurfaceDto) {
        holder.setText(R.id.tvMaintenanceName, item.message)
        holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
    }

    /**
     * Partial rebind that handles only the CHANGE_CHECK_STATE payload: it refreshes the check icon
     * from item.isSelected without touching the name text, and any other payload leaves the row as
     * it is.
     */
    override fun convert(holder: BaseViewHolder, item: SurfaceDto, payloads: List<Any>) {
        for (o in payloads) {
            if (o == CHANGE_CHECK_STATE) {
                holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
            }
        }
    }

    companion object {
        const val CHANGE_CHECK_STATE = "changeState"
    }

    fun notifyChange(pos: Int) {
        // Out-of-range positions are ignored, including the -1 the finders return when nothing
        // matches; with 5 rows, pos 5 or -1 returns here.
        if (pos < 0 || pos > data.size - 1) {
            return
        }
        val item = getItem(pos)
        val skyLight = SpraySurfaceUtils.isSkyLight(item.code)
        val rearCoverArea = SpraySurfaceUtils.isRearCoverArea(item.code)
        // The group's previously selected row is flipped off only when a skylight or rear-cover
        // row is being selected; tapping an already selected row skips this and just deselects it
        // below.
        if (skyLight && !item.isSelected) {
            val findSelectedStyLightIndex: Int = findSelectedStyLightIndex()
            if (findSelectedStyLightIndex != -1) {
                data[findSelectedStyLightIndex].isSelected = !data[findSelectedStyLightIndex].isSelected
                notifyItemChanged(findSelectedStyLightIndex, CHANGE_CHECK_STATE)
            }
        } else if (rearCoverArea && !item.isSelected) {
            val findSelectedRearCoverIndex: Int = findSelectedRearCoverIndex()
            if (findSelectedRearCoverIndex != -1) {
                data[findSelectedRearCoverIndex].isSelected = !data[findSelectedRearCoverIndex].isSelected
                notifyItemChanged(findSelectedRearCoverIndex, CHANGE_CHECK_STATE)
            }
        }
        item.isSelected = !item.isSelected
        notifyItemChanged(pos, CHANGE_CHECK_STATE)
    }

    //天窗、后盖特殊处理
    fun toggleBySVGPath(svgPathDto: SVGPathDto) {
        // If the tapped shape covers an unselected skylight or rear cover, notifyChange gets the
        // index of that group's currently selected row, so that row is deselected. If none is
        // selected, the index is -1 and nothing changes.
        val skyLight = svgPathDto.spraySurfaces.any { SpraySurfaceUtils.isSkyLight(it) }
        val rearCover = svgPathDto.spraySurfaces.any { SpraySurfaceUtils.isRearCover(it) }
        if (skyLight && !svgPathDto.isSelected) {
            val findSelectedStyLightIndex: Int = findSelectedStyLightIndex()
            notifyChange(findSelectedStyLightIndex)
        } else if (rearCover && !svgPathDto.isSelected) {
            val findSelectedRearCoverIndex: Int = findSelectedRearCoverIndex()
            notifyChange(findSelectedRearCoverIndex)
        } else {
            // Otherwise the first row whose code matches any of the shape's surfaces is toggled;
            // for example, surfaces [a, b] and row codes [c, b, a] give index 1.
            val indexOfFirst = data.indexOfFirst { surfaceDto ->
                val any = svgPathDto.spraySurfaces.any {
                    it == surfaceDto.code
                }
                any
            }
            notifyChange(indexOfFirst)
        }
    }

    /**
     * Returns the first selected row whose code ends with one of the three skylight surface
     * suffixes, or -1 if there is none; rows with a null code are skipped.
     */
    private fun findSelectedStyLightIndex(): Int {
        data.forEachIndexed { i, surfaceDto ->
            surfaceDto.code?.let { c ->
                if (c.endsWith(SURFACE.O_RWNS.sparySurface) || c.endsWith(SURFACE.O_RWWS.sparySurface) || c.endsWith(SURFACE.O_RWHS.sparySurface)) {
                    if (surfaceDto.isSelected) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    private fun findSelectedRearCoverIndex(): Int {
        data.forEachIndexed { i, surfaceDto ->
            surfaceDto.code?.let { c ->
                if (c.endsWith(SURFACE.O_RCVR.sparySurface) || c.endsWith(SURFACE.O_RCVRRP.sparySurface)) {
                    if (surfaceDto.isSelected) {
                        return i
                    }
                }
            }
        }
        return -1
    }
}
