/*
 * Shows the fields of a MingjueVehicleDto as labelled rows in a bottom sheet and lets the user
 * hand that record back with one tap. newInstance puts the record into the arguments and keeps the
 * listener in a field. initDatas reads the record back and turns nine of its fields into label and
 * value rows for the adapter. It also wires the submit button to pass the same record to the
 * listener and close the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.adapter.MingjueAnalysisInfoAdapter
import com.selvelix.erp.bean.MingjueAnalysisItemDto
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.selvelix.erp.databinding.FragmentVehicleBranchInfoBottomSheetBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.luck.picture.lib.utils.DoubleUtils
import kotlin.jvm.JvmStatic

class MingjueAnalysisInfoBottomSheetFragment :
    CommonBottomSheetFragment<FragmentVehicleBranchInfoBottomSheetBinding>() {

    /**
     * This is set only by newInstance and is not kept in the arguments. When it is null, a submit
     * click only dismisses the sheet.
     */
    private var lisenter: MingjueAnalysisLisenter? = null

    private val mAdapter: MingjueAnalysisInfoAdapter by lazy {
        MingjueAnalysisInfoAdapter()
    }

    override fun initDatas() {
        super.initDatas()
        binding?.recyclerView?.adapter = mAdapter
        // This may be null. Every row then gets an empty value through the ?: fallbacks below
        // instead of failing.
        val analysisDto = arguments?.getParcelable<MingjueVehicleDto>("analysisDto")
        val datas = mutableListOf<MingjueAnalysisItemDto>()
        datas.add(MingjueAnalysisItemDto("品牌",analysisDto?.brand?:""))
        datas.add(MingjueAnalysisItemDto("厂牌",analysisDto?.subBrand?:""))
        datas.add(MingjueAnalysisItemDto("车系",analysisDto?.vehicleSys?:""))
        datas.add(MingjueAnalysisItemDto("车组",analysisDto?.vehicleGroup?:""))
        datas.add(MingjueAnalysisItemDto("年款",analysisDto?.producedYear?:""))
        datas.add(MingjueAnalysisItemDto("排量",analysisDto?.displacement?:""))
        datas.add(MingjueAnalysisItemDto("发动机",analysisDto?.engine?:""))
        datas.add(MingjueAnalysisItemDto("变速箱",analysisDto?.transmission?:""))
        datas.add(MingjueAnalysisItemDto("车辆类型",analysisDto?.body?:""))
        // Rows appear in the order they were added, with brand first and vehicle type last.
        mAdapter.setNewInstance(datas)
        binding?.btnSubmit?.setOnClickListener {
            // Ignores a tap that comes too soon after the previous one, so a double press cannot
            // call the listener twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Passes on the same possibly-null record that was read from the arguments, then
            // closes the sheet.
            lisenter?.clickOneKeyDragIn(analysisDto)
            this.dismiss()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVehicleBranchInfoBottomSheetBinding {
        return FragmentVehicleBranchInfoBottomSheetBinding.inflate(inflater, container, false)
    }


    companion object {
        @JvmStatic
        fun newInstance(analysisDto: MingjueVehicleDto?, li: MingjueAnalysisLisenter) = MingjueAnalysisInfoBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("analysisDto", analysisDto)
            }
            lisenter = li
        }
    }

    interface MingjueAnalysisLisenter {
        /**
         * 一键拖入
         */
        fun clickOneKeyDragIn(analysisDto: MingjueVehicleDto?)
    }

}
