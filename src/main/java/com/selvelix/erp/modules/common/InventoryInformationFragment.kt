/*
 * Shows the basic information for one inventory item that is passed in as a fragment argument.
 * newInstance stores the item, initData reads it back, and initUI fills the title, the type label
 * and the list. The layout of the list rows depends on which concrete item class was passed in.
 */
package com.selvelix.erp.modules.common

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.adapter.BasicInformationAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.bean.enum_.InventoryQueryType
import com.selvelix.erp.databinding.FragmentBasicInformationBinding

class InventoryInformationFragment : VBaseFragment<FragmentBasicInformationBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(inventoryDto: IInventoryQueryDto? = null): InventoryInformationFragment {
            return InventoryInformationFragment().apply {
                arguments = Bundle().apply {
                    // Any item that is not null must also be a Parcelable, or the cast fails.
                    putParcelable("inventoryDto", inventoryDto as Parcelable?)
                }
            }
        }
    }

    private var inventoryDto: IInventoryQueryDto? = null
    val mAdapter by lazy {
        BasicInformationAdapter()
    }

    override fun initData() {
        super.initData()
        // Runs before initUI, which reads the field this sets.
        inventoryDto = arguments?.getParcelable<Parcelable>("inventoryDto") as IInventoryQueryDto?
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.tvTitle?.text = inventoryDto?.goodsName
        // A config item is labelled with the warehouse type. Every other case, null included, is
        // labelled with the batch type.
        binding?.tvType?.text = "(${
            (if (inventoryDto is InventoryConfigQueryDto)
                InventoryQueryType.TYPE_WAREHOUSE
            else InventoryQueryType.TYPE_BATCH).message
        })"
        binding?.recyclerView?.adapter = mAdapter
        // Items of any other class, and null, leave the adapter empty.
        when (val dto = inventoryDto) {
            is InventoryConfigQueryDto -> {
                mAdapter.setNewInstance(dto.getInventoryInformationList())
            }

            is InventoryQueryDto -> {
                mAdapter.setNewInstance(dto.getInventoryInformationList())
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBasicInformationBinding {
        return FragmentBasicInformationBinding.inflate(inflater, container, false)
    }
}
