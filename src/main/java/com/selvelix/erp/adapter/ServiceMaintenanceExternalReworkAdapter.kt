/*
 * Shows a list of rework entries for service maintenances, each row with the maintenance name, the
 * rework reason and a check mark. Rows whose spray surface counts as whole-car also show a nested
 * list of child maintenances, each with a delete button. Partial refreshes use payloads that
 * update only the check mark or rebuild the nested list. Child delete taps go to the constructor
 * callback as a parent and child index pair.
 */
package com.selvelix.erp.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceExternalReworkDto
import com.selvelix.erp.modules.spray.SpraySurfaceUtils

/**
 * The callback only reports the indices; this adapter removes nothing itself, so the caller must
 * change the data and notify the adapters.
 */
class ServiceMaintenanceExternalReworkAdapter(val onChildServiceMaintenceDeleteComplete:(parentPosition:Int, childPosition:Int)->Unit) : BaseQuickAdapter<ServiceMaintenanceExternalReworkDto, BaseViewHolder>(
    R.layout.item_warraty_return_maintenance_layout
){
    companion object{
        /**
         * Pass these keys to notifyItemChanged so only the matching part of a row is redrawn
         * instead of a full convert.
         */
        const val PAYLOAD_CHANGE_CHECK = "check_changed"
        const val PAYLOAD_CHANGE_CHILD_MAINTENANCE = "child_maintenances_changed"
    }

    @SuppressLint("RestrictedApi")
    override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceExternalReworkDto) {
        holder.setText(R.id.tvMaintenanceName, item.serviceMaintenance?.name)
        holder.setText(R.id.tvReturnReason, item.reworkType?.message)
        holder.getViewOrNull<ImageView>(R.id.ivCheck)?.let {
            it.isSelected = item.isChecked
        }
        // This one flag controls both the nested list and the choose-spray-surface button.
        val isWholeCar = SpraySurfaceUtils.isWholeCarMaintence(item.serviceMaintenance?.maintenance?.spraySurface)
        holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.let {
            it.visibility = if(isWholeCar) View.VISIBLE else View.GONE
            if(isWholeCar){
                it.layoutManager = LinearLayoutManager(it.context)
                // A new child adapter is built on each bind, so a recycled row never keeps another
                // item's children.
                val adapter = ChildServiceMaintanceAdapter()
                // The parent position is read from this row's holder when a delete is tapped,
                // so delete callbacks report the current parent index.
                adapter.setOnItemDeleteLisenter(holder)
                adapter.setNewInstance(item.childServiceMaintences)
                // The delete button's id must be registered here, or the child click listener
                // never fires for it.
                adapter.addChildClickViewIds(R.id.btnDeleteServiceMaintence)
                it.adapter = adapter
            }
        }
        holder.setGone(R.id.recyclerView, !isWholeCar)
        holder.setGone(R.id.btnChooseSpraySurface, !isWholeCar)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceExternalReworkDto, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads?.forEach {
            when(it){
                PAYLOAD_CHANGE_CHECK->{
                    holder.getViewOrNull<ImageView>(R.id.ivCheck)?.let {
                        it.isSelected = item.isChecked
                    }
                }

                // Only the nested list is rebuilt here; its visibility stays as the last full bind
                // left it.
                PAYLOAD_CHANGE_CHILD_MAINTENANCE->{
                    holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.let {
                        it.layoutManager = LinearLayoutManager(it.context)
                        val adapter = ChildServiceMaintanceAdapter()
                        adapter.setOnItemDeleteLisenter(holder)
                        adapter.setNewInstance(item.childServiceMaintences)
                        adapter.addChildClickViewIds(R.id.btnDeleteServiceMaintence)
                        it.adapter = adapter
                    }
                }
            }
        }
    }

    // Reports child delete clicks with the parent item's position at the time of the tap
    private fun ChildServiceMaintanceAdapter.setOnItemDeleteLisenter(parentHolder: BaseViewHolder){
        // childPosition is the index in the child adapter's list at the time of the tap.
        setOnItemChildClickListener{ _, _, childPosition ->
            val parentPosition = parentHolder.bindingAdapterPosition
            // During a removal or before layout the parent row has no position, so the tap is
            // ignored.
            if (parentPosition != RecyclerView.NO_POSITION) {
                onChildServiceMaintenceDeleteComplete(parentPosition, childPosition)
            }
        }
    }

    /**
     * Child rows show only the maintenance name.
     */
    private class ChildServiceMaintanceAdapter : BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(R.layout.item_warray_return_maintance_child_layout){
        override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceDto) {
            holder.setText(R.id.tvMaintanceName, item.name)
        }

    }
}
