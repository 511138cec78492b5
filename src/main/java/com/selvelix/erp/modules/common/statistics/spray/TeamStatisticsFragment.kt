/*
 * Lists spray totals for each working team. Every entry that lacks a team name or has a zero
 * surface count is folded into one "其它" row, which is shown first. The first such entry serves as
 * the accumulator and is modified in place, and its cost ratio is recomputed from the summed cost
 * and amount. The finished list is cached in shownData, so a rebuilt view reuses it instead of
 * summing again.
 */
package com.selvelix.erp.modules.common.statistics.spray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.SprayTeamSummaryAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.PaintingSummaryDto
import com.selvelix.erp.isNotZero
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal4
import com.selvelix.lib_base.databinding.CommonRecyclerviewBinding
import java.math.RoundingMode

class TeamStatisticsFragment : VBaseFragment<CommonRecyclerviewBinding>() {


    private val mAdapter by lazy { SprayTeamSummaryAdapter() }

    private val workingTeamSummaries by lazy { arrayListOf<PaintingSummaryDto>() }

    /**
     * This is null until the first initUI. After that it holds a copy of the list given to the
     * adapter.
     */
    private var shownData: ArrayList<PaintingSummaryDto>? = null


    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.activity)
        binding?.recyclerView?.adapter = mAdapter
        // The early return matters because the merged DTO already carries the sums. Running the
        // merge again would add the other entries into it a second time.
        shownData?.let {
            mAdapter.setNewInstance(ArrayList(it))
            return
        }
        //将其他团队拎出来单独处理
        val data = ArrayList<PaintingSummaryDto>()
        data.addAll(workingTeamSummaries.filter { it.workingTeam.isNullOrEmpty().not() && it.surfaceCount.isNotZero() })

        val tempData = workingTeamSummaries.filter { it.workingTeam.isNullOrEmpty() || it.surfaceCount.isZero() }
        var otherDto: PaintingSummaryDto? = null
        // The first leftover entry becomes the seed, and the loop below adds each remaining entry
        // into it. The while body therefore runs only after otherDto has been set.
        tempData.iterator().also {
            if (it.hasNext()) {
                otherDto = it.next()
            }
        }.run {
            while (this.hasNext()) {
                val dto = this.next()
                // Each field is parsed with string2Bigdecimal, summed and stored back as a plain
                // string. For example, surfaceCount values "3" and "2" give "5".
                otherDto = otherDto!!.apply {
                    surfaceCount = string2Bigdecimal(surfaceCount).add(string2Bigdecimal(dto.surfaceCount)).toPlainString()
                    asurfaceCount = string2Bigdecimal(asurfaceCount).add(string2Bigdecimal(dto.asurfaceCount)).toPlainString()
                    bsurfaceCount = string2Bigdecimal(bsurfaceCount).add(string2Bigdecimal(dto.bsurfaceCount)).toPlainString()
                    csurfaceCount = string2Bigdecimal(csurfaceCount).add(string2Bigdecimal(dto.csurfaceCount)).toPlainString()
                    surfaceAmount = string2Bigdecimal(surfaceAmount).add(string2Bigdecimal(dto.surfaceAmount)).toPlainString()
                    cost = string2Bigdecimal(cost).add(string2Bigdecimal(dto.cost)).toPlainString()
                }
            }
        }
        otherDto?.apply {
            // A zero amount yields "0" instead of a division by zero. The quotient is taken to four
            // decimals before toDecimal4. For example, "10.00" / "4" gives 2.5000.
            costRatio = if (surfaceAmount.isZero()) "0" else string2Bigdecimal(cost).divide(string2Bigdecimal(surfaceAmount), 4, RoundingMode.HALF_EVEN).toDecimal4().toPlainString()
            // Renaming the merged row and inserting it at index 0 puts it at the top of the list.
            // The other rows keep the costRatio they arrived with.
            workingTeam = "其它"
            data.add(0, this)
        }
        shownData = ArrayList(data)
        mAdapter.setNewInstance(data)
    }

    companion object {
        @JvmStatic
        fun newInstance(summaries: List<PaintingSummaryDto>): TeamStatisticsFragment {
            return TeamStatisticsFragment().apply {
                workingTeamSummaries.addAll(summaries)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonRecyclerviewBinding {
        return CommonRecyclerviewBinding.inflate(inflater, container, false)
    }
}
