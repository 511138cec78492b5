/*
 * Binds one painting-summary row per spray team, showing the team name, the total surface count,
 * the A, B and C surface counts, and a cost ratio formatted by Tools.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.PaintingSummaryDto
import com.selvelix.erp.utils.Tools

class SprayTeamSummaryAdapter: BaseQuickAdapter<PaintingSummaryDto, BaseViewHolder>(R.layout.item_spray_team_summary_layout) {
    override fun convert(holder: BaseViewHolder, item: PaintingSummaryDto) {
        // A null team name falls back to a fixed label, so an unnamed team still gets a readable
        // row.
        holder.setText(R.id.tvTeamName, item.workingTeam ?: "其它")
        holder.setText(R.id.tvSurfaceCount, item.surfaceCount)
        holder.setText(R.id.tvASurfaceCount, item.asurfaceCount)
        holder.setText(R.id.tvBSurfaceCount, item.bsurfaceCount)
        holder.setText(R.id.tvCSurfaceCount, item.csurfaceCount)
        holder.setText(R.id.tvCostRatio, Tools.getCostRatioPercent(item.costRatio))
    }
}
