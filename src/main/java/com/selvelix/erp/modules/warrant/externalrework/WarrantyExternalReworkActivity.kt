/*
 * Shows the return reasons as a checklist and returns the chosen codes to the caller. The
 * presenter's lookup result arrives in getReturnReasonType, which fills reasons. The inline
 * adapter draws reasons and toggles entries in selected, so these two collections are the shared
 * state behind the list, the select-all control and the sure button. A vehicle type query also
 * runs, and its result is stored in vehicleTypes.
 */
package com.selvelix.erp.modules.warrant.externalrework

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.databinding.ActivityWarrantyExternalReworkBinding
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 外部返修: picks the return reasons (lookup RWKTP) of a warranty rework of the service in extra
 * "serviceDto"; "sure" hands the chosen reason codes back as "reasons".
 */
class WarrantyExternalReworkActivity : VBaseMVPActivity<ActivityWarrantyExternalReworkBinding, WarrantyExternalReworkPresenter>() {

    /**
     * The shown reasons, in server order; they are replaced on each lookup result.
     */
    private val reasons = ArrayList<CommonTypeBean>()
    /**
     * Chosen reasons, matched by the bean's equals. Insertion order is kept, so codes are returned
     * in the order they were picked.
     */
    private val selected = LinkedHashSet<CommonTypeBean>()
    private var vehicleTypes: List<VehicleModelTypeDto> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = CheckedTextView(parent.context).apply {
                setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
                // Padding is given in raw pixels, not dp.
                setPadding(32, 24, 32, 24)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = reasons.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = reasons[position]
            (holder.itemView as CheckedTextView).apply {
                text = item.message ?: item.name
                isChecked = item in selected
                // The check mark drawable is set again on every bind, because recycled views keep
                // the previous row's state.
                setCheckMarkDrawable(if (isChecked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
                setOnClickListener {
                    // remove returns false when the item was not chosen, so the item is added
                    // then; one tap flips its state.
                    if (!selected.remove(item)) selected.add(item)
                    // bindingAdapterPosition is read at click time, so the right row is redrawn
                    // even if positions have shifted since binding.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun createViewBinding(): ActivityWarrantyExternalReworkBinding =
        ActivityWarrantyExternalReworkBinding.inflate(layoutInflater)

    override fun initPresenter(): WarrantyExternalReworkPresenter = WarrantyExternalReworkPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        @Suppress("DEPRECATION")
        val serviceDto: ServiceDto? = intent?.getParcelableExtra("serviceDto")
        binding.toolbarTitle.text = "外部返修"
        binding.toolbarBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvAllSelect.setOnClickListener {
            // When every reason is already chosen, the selection is cleared; otherwise all reasons
            // are chosen. For example, with 3 reasons, 3 chosen clears to 0, while 2 chosen fills
            // to 3. With no reasons loaded, the sizes match at 0 and nothing changes.
            if (selected.size == reasons.size) selected.clear() else selected.addAll(reasons)
            adapter.notifyDataSetChanged()
        }
        binding.btnSure.setOnClickListener {
            if (selected.isEmpty()) {
                ToastUtils.showToast("请选择返修原因")
                return@setOnClickListener
            }
            // Reasons without a code are dropped, so the returned list may be shorter than the
            // selection.
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("reasons", ArrayList(selected.mapNotNull { it.code })))
            finish()
        }
        mPresenter.lookup()
        // The vehicle spec parts are joined with "^"; a missing service, vehicle or spec passes
        // null.
        mPresenter.vehicelTypes(serviceDto?.vehicle?.vehicleSpec?.joinToString("^"))
    }

    fun getReturnReasonType(data: List<CommonTypeBean>?) {
        reasons.clear()
        data?.let { reasons.addAll(it) }
        // Selections that are no longer in the new list are dropped, so sure never returns a code
        // that is not shown.
        selected.retainAll(reasons.toSet())
        adapter.notifyDataSetChanged()
    }

    fun vehicleTypesSuccess(data: List<VehicleModelTypeDto>) {
        vehicleTypes = data
    }
}
