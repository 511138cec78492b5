/*
 * Bottom sheet that lists the selected spray maintenance items grouped by surface orientation,
 * with their summed square. onCreate reads the items from the arguments, adds up the squares and
 * flattens the groups into one list of header and item rows. onViewCreated attaches that list
 * through SelectedSprayAdapter and prints the total.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.SelectedSprayAdapter
import com.selvelix.erp.bean.SectionSparyItem
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.databinding.FragmentSelectedSprayBinding
import com.selvelix.erp.findParcelableArrayList
import com.selvelix.erp.modules.spray.CarOrientation
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel
import java.math.BigDecimal

class SelectedSprayFragment :
    CommonBottomSheetFragment<FragmentSelectedSprayBinding>() {
    /**
     * Holds the sum of every passed item's square. For example, if the helper yields 1.5 and 2,
     * this holds 3.5.
     */
    private var totalSuqare: BigDecimal = BigDecimal.ZERO
    private val mAdapter: SelectedSprayAdapter by lazy {
        SelectedSprayAdapter(handledMaintenanceList)
    }
    /**
     * Flat rows for the adapter. A header row (true plus a title) opens each non-empty group and
     * is followed by that group's items (false) in input order.
     */
    private val handledMaintenanceList by lazy {
        arrayListOf<SectionSparyItem>()
    }

    /**
     * Runs at creation, before any view exists, so the sectioned list is complete when the
     * adapter is first built. The items come from the arguments, which survive recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, this falls back to an empty list, which gives
        // no rows and a total of 0.
        val selectedMaintenanceList = arguments.findParcelableArrayList<ServiceMaintenanceDto>("selectedMaintenanceList") ?: arrayListOf()
        selectedMaintenanceList.forEach {
            totalSuqare = totalSuqare.add(StringUtils.handleStringToBigDecimal(it.maintenance?.square))
        }
        // Groups are appended in the fixed order left, top, right, inner, other, whatever the
        // input order. For example, two left items and one inner item give five rows: header,
        // item, item, header, item.
        val leftList = selectedMaintenanceList.filter { CarOrientation.LEFT.code == it.spraySurfaceOrientation }
        for (index in leftList.indices) {
            // The header is added only with a group's first item, so an empty group adds no
            // header.
            if (index == 0) {
                handledMaintenanceList.add(SectionSparyItem(true, "左侧"))
            }
            handledMaintenanceList.add(SectionSparyItem(false, maintenance = leftList[index]))
        }

        val topList = selectedMaintenanceList.filter { CarOrientation.TOP.code == it.spraySurfaceOrientation }
        for (index in topList.indices) {
            if (index == 0) {
                handledMaintenanceList.add(SectionSparyItem(true, "顶部"))
            }
            handledMaintenanceList.add(SectionSparyItem(false, maintenance = topList[index]))
        }

        val rightList = selectedMaintenanceList.filter { CarOrientation.RIGHT.code == it.spraySurfaceOrientation }
        for (index in rightList.indices) {
            if (index == 0) {
                handledMaintenanceList.add(SectionSparyItem(true, "右侧"))
            }
            handledMaintenanceList.add(SectionSparyItem(false, maintenance = rightList[index]))
        }

        val innerList = selectedMaintenanceList.filter { CarOrientation.INNER.code == it.spraySurfaceOrientation }
        for (index in innerList.indices) {
            if (index == 0) {
                handledMaintenanceList.add(SectionSparyItem(true, "内部"))
            }
            handledMaintenanceList.add(SectionSparyItem(false, maintenance = innerList[index]))
        }

        // The last group takes items whose orientation code is "W" or "OTH_". An item that matches
        // none of the five filters is counted in the total but gets no row.
        val otherList = selectedMaintenanceList.filter { "W" == it.spraySurfaceOrientation || "OTH_" == it.spraySurfaceOrientation }
        for (index in otherList.indices) {
            if (index == 0) {
                handledMaintenanceList.add(SectionSparyItem(true, "其他"))
            }
            handledMaintenanceList.add(SectionSparyItem(false, maintenance = otherList[index]))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.adapter = mAdapter

            // toPlainString avoids exponent notation when printing the total.
            it.tvTotalSquare.text = totalSuqare.toPlainString()
        }
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSelectedSprayBinding.inflate(inflater, container, false)

    companion object {
        @JvmStatic
        fun newInstance(selectedMaintenanceList: ArrayList<ServiceMaintenanceDto>) = SelectedSprayFragment().apply {
            // This key must match the one onCreate reads.
            arguments = Bundle().apply { putParcelableArrayList("selectedMaintenanceList", selectedMaintenanceList) }
        }
    }
}
