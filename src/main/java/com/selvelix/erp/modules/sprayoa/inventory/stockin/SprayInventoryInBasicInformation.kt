/*
 * Shows the basic information of one stock-in document as a vertical list. newInstance puts the
 * DTO into the fragment arguments under "sprayInventoryInDto". initUI reads it back and hands the
 * rows built by getSprayInventoryInBasicInformationList to the adapter.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.adapter.BasicInformationAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class SprayInventoryInBasicInformation : VBaseFragment<FragmentRecyclerBinding>() {

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // binding is nullable, and the ?. calls skip the setup when it is null.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter

        // If the arguments or the parcelable are missing, the adapter keeps no rows and nothing is
        // reported.
        arguments?.apply {
            val sprayInventoryInDto = getParcelable<SprayInventoryInDto>("sprayInventoryInDto")
            sprayInventoryInDto?.apply {
                mAdapter.setNewInstance(this.getSprayInventoryInBasicInformationList())
            }
        }
    }

    private val mAdapter by lazy {
        BasicInformationAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }

    /**
     * Use newInstance rather than the constructor. The DTO travels in the arguments Bundle, which
     * Android restores when the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(sprayInventoryInDto: SprayInventoryInDto): SprayInventoryInBasicInformation {
            return SprayInventoryInBasicInformation().apply {
                arguments = Bundle().apply {
                    putParcelable("sprayInventoryInDto", sprayInventoryInDto)
                }
            }
        }
    }

}
