/*
 * Shows one purchase's basic-information entries as a vertical list. newInstance stores a
 * SprayPurchaseDto in the fragment arguments under the key "sprayPurchaseDto". initData reads it
 * back under that key, attaches a lazily built adapter to the recycler view and fills it from
 * getPurchaseBasicInformationList. The host can later push a newer dto through
 * resetSprayPurchaseDataToUI, which swaps the adapter's whole list.
 */
package com.selvelix.erp.modules.sprayoa.purchase.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.BasicInformationAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding

class BasfPurchaseInformationFragment : VBaseFragment<FragmentRecyclerBinding>() {

    /**
     * One adapter instance serves both initData and resetSprayPurchaseDataToUI, so a reset changes
     * the list that is attached to the recycler view.
     */
    private val mAdapter: BasicInformationAdapter by lazy {
        BasicInformationAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(sprayPurchaseDto: SprayPurchaseDto): BasfPurchaseInformationFragment =
            BasfPurchaseInformationFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the getParcelable call in initData exactly. If it does
                    // not, the lookup returns null and the list stays empty.
                    putParcelable("sprayPurchaseDto", sprayPurchaseDto)
                }
            }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // The binding is nullable. If it is null, the safe calls skip attaching, but the adapter
        // is still filled from the arguments.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        val sprayPurchaseDto = arguments?.getParcelable<SprayPurchaseDto>("sprayPurchaseDto")
        // If no arguments or no dto were stored, the adapter is never filled and the list shows
        // nothing.
        sprayPurchaseDto?.let {
            mAdapter.setNewInstance(it.getPurchaseBasicInformationList())
        }
    }

    /**
     * This replaces the list wholesale and leaves the stored argument unchanged, so a later
     * initData reads the dto given to newInstance again.
     */
    fun resetSprayPurchaseDataToUI(sprayPurchaseDto: SprayPurchaseDto) {
        mAdapter.setNewInstance(sprayPurchaseDto.getPurchaseBasicInformationList())
    }
}
