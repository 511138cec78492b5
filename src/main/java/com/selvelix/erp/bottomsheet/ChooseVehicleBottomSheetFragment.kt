/*
 * Shows a bottom sheet that lists the vehicles passed to newInstance, plus one extra leading row,
 * and reports the tapped row to an OnChooseVehicleClickLisenter before closing. The vehicles
 * travel through the arguments bundle and are copied into ownerVehicles when the view is created.
 * The listener is only stored on the field.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.adapter.ChooseVehicleAdapter
import com.selvelix.erp.bean.ChooseVehicleMultiEntity
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.databinding.FragmentChooseVehicleBottomSheetBinding
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.NumberUtils

class ChooseVehicleBottomSheetFragment : CommonBottomSheetFragment<FragmentChooseVehicleBottomSheetBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(list: ArrayList<VehicleDto>, lisenter: OnChooseVehicleClickLisenter): ChooseVehicleBottomSheetFragment {
            val fragment = ChooseVehicleBottomSheetFragment()
            val bundle = Bundle()

            // Stored under the key vehicle, which onViewCreated reads back with the same key.
            bundle.putParcelableArrayList("vehicle", list)

            fragment.arguments = bundle
            fragment.lisenter = lisenter

            return fragment
        }
    }

    var lisenter: OnChooseVehicleClickLisenter? = null
    val ownerVehicles: MutableList<VehicleDto> by lazy { ArrayList() }
    private val mAdapter: ChooseVehicleAdapter by lazy { ChooseVehicleAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            val list = bundle.getParcelableArrayList<VehicleDto>("vehicle")
            if (list != null) ownerVehicles.addAll(list)
        }

        binding?.recyclerView?.adapter = mAdapter
        // Each vehicle becomes an entity of type 2, and a type 1 entity with no vehicle is
        // inserted at index 0. Adapter position 0 is therefore that extra row, and vehicle i sits
        // at position i + 1.
        val list: MutableList<ChooseVehicleMultiEntity> = ownerVehicles.map { vehicle -> ChooseVehicleMultiEntity(2, vehicle) }.toMutableList()
        list.add(0, ChooseVehicleMultiEntity(1))
        mAdapter.setNewInstance(list)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The type 1 row carries no vehicle, so tapping it passes a newly created empty
            // VehicleDto instead of null.
            lisenter?.onVehicleChoose(item.vehicleDto ?: VehicleDto())
            dismiss()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChooseVehicleBottomSheetBinding {
        return FragmentChooseVehicleBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun getPeekHeight(): Int {
        return NumberUtils.getPeekHeight(600f)
    }

    interface OnChooseVehicleClickLisenter {
        fun onVehicleChoose(vechile: VehicleDto)
    }
}
