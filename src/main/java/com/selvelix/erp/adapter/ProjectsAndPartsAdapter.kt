/*
 * Binds each service-maintenance project row: its name, charging method, team, assignees, editable
 * price, labor hours and discount, and a collapsible nested list of parts. A full bind fills every
 * view, while the payload overload redraws only the views named by the integer codes in the
 * companion object. Edits in the three text fields flow back into the item through a per-field
 * watcher kept in the view's tag. Removing a part updates the nested list, the project's goods and
 * the shown count.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.utils.StringUtils

class ProjectsAndPartsAdapter :
    BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(
        R.layout
            .item_projects_and_parts_layout
    ) {
    /**
     * Integer payload codes matched by the payload overload of convert; sending one with a partial
     * item change redraws only that part of the row instead of the whole item.
     */
    companion object {
        const val CHANGE_CHARGE_METHOD_PAYLOAD = 1 //修改收费方式
        const val CHANGE_WORKING_TEAM_PAYLOAD = 2 //修改服务团队
        const val CHANGE_MEMBER_PAYLOAD = 3 //修改服务成员
        const val CHANGE_GOODS_PAYLOAD = 4 //修改配件
        const val EXPAND_COLLPOSE_PAYLOAD = 5 //展开收起
    }

    /**
     * Full bind. The name falls back to the linked maintenance's name when the item's own name is
     * null or empty.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceDto) {
        holder.setText(
            R.id.tvProjectsName,
            if (item.name.isNullOrEmpty()) item.maintenance?.name else item.name
        )

        holder.setText(R.id.tvChooseType, StringUtils.handleEmptyString(item.chargingMethod?.message))

        // Team text is written only when a team is set, so a row with no team keeps whatever text
        // the view already holds.
        if (item.workingTeam != null) {
            holder.setText(R.id.tvChooseTeam, StringUtils.handleEmptyString(item.workingTeam?.name))
        }

        item.assignees?.let {
            if (it.isNotEmpty()) {
                // Assignee names are joined with commas, e.g. three assignees give "A,B,C"; an
                // empty or null list leaves the view as it was.
                val sb = StringBuilder()
                it.forEachIndexed { index, bean ->
                    if (index != 0) {
                        sb.append(",")
                    }
                    sb.append(bean?.assignee?.name)
                }
                holder.setText(R.id.tvChooseTeacher, sb.toString())
            }
        }


        addEditTextWatch(holder, item)

        // Shown as "(n)", with 0 when the goods list is null.
        val count: Int = if (item.maintenanceGoods == null) 0 else item.maintenanceGoods!!.size
        holder.setText(R.id.tvPartsCount, "($count)")

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        if (item.isExpanded) {
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
      // A fresh parts adapter and layout manager are built on every bind, given the item's goods
      // list, and wired to the remove handler tied to this holder.
      val goodsAdapter = PartsInfoAdapter()
      recyclerView.apply {
          layoutManager = LinearLayoutManager(this@ProjectsAndPartsAdapter.context)
          adapter = goodsAdapter
          goodsAdapter.setNewInstance(item.maintenanceGoods)
          setOnPartRemoveListener(goodsAdapter, holder)
      }
    }

    // removes the clicked part from the list and from the project's goods
    private fun setOnPartRemoveListener(goodsAdapter: PartsInfoAdapter, holder: BaseViewHolder) {
        goodsAdapter.setOnItemChildClickListener { adapter, _, position ->
            var itemTemp = adapter.getItem(position) ?: return@setOnItemChildClickListener
            adapter.removeAt(position)
            getItem(holder.adapterPosition).maintenanceGoods?.remove(itemTemp)
            // The count follows the nested adapter's data after removal, e.g. 3 parts minus one
            // shows "(2)".
            holder.setText(R.id.tvPartsCount, "(${adapter.data.size})")
        }
    }

    /**
     * Partial bind: each payload is handled in turn and touches only its own views, so a list of
     * several codes applies all of them.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ServiceMaintenanceDto,
        payloads: List<Any>
    ) {
        payloads.forEach {
            when (it) {
                CHANGE_CHARGE_METHOD_PAYLOAD -> {
                    holder.setText(R.id.tvChooseType, item.chargingMethod?.message)
                }
                CHANGE_WORKING_TEAM_PAYLOAD -> {
                    if (item.workingTeam != null) {
                        holder.setText(R.id.tvChooseTeam, item.workingTeam?.name)
                    }
                }
                CHANGE_MEMBER_PAYLOAD -> {
                    item.assignees?.let {
                        if (it.isNotEmpty()) {
                            val sb = StringBuilder()
                            it.forEachIndexed { index, bean ->
                                if (index != 0) {
                                    sb.append(",")
                                }
                                sb.append(bean?.assignee?.name)
                            }
                            holder.setText(R.id.tvChooseTeacher, sb.toString())
                        }
                    }
                }
                // Rebuilds the nested list the same way as the full bind, then recounts.
                CHANGE_GOODS_PAYLOAD -> {
                    val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                    val goodsAdapter = PartsInfoAdapter()
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(this@ProjectsAndPartsAdapter.context)
                        adapter = goodsAdapter
                        goodsAdapter.setNewInstance(item.maintenanceGoods)
                        setOnPartRemoveListener(goodsAdapter, holder)
                    }
                    val count: Int = if (item.maintenanceGoods == null) 0 else item.maintenanceGoods!!.size
                    holder.setText(R.id.tvPartsCount, "($count)")
                }
                EXPAND_COLLPOSE_PAYLOAD -> {
                    val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                    if (item.isExpanded) {
                        recyclerView.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Each field first detaches the watcher left in its tag by an earlier bind, so a recycled view
     * stops writing into the item it showed before; the new watcher, holding the position captured
     * at this bind, goes into the tag for next time. Because setText runs after the watcher is
     * attached, filling in the value also passes through afterTextChanged and writes that text
     * back into the item.
     */
    private fun addEditTextWatch(helper: BaseViewHolder, item: ServiceMaintenanceDto) {
        helper.getView<EditText>(R.id.etPrice).apply {
            this.tag?.let {
                if (it is TextWatcher) {
                    removeTextChangedListener(it)
                }
            }
            val tempWatcher = MyTextWatcher(R.id.etPrice, helper.adapterPosition)
            this.addTextChangedListener(tempWatcher)
            tag = tempWatcher
            setText(StringUtils.handleEmptyString(item.price.toString()).toString())
        }

        helper.getView<EditText>(R.id.etWorkHours).apply {
            this.tag?.let {
                if (it is TextWatcher) {
                    removeTextChangedListener(it)
                }
            }
            val tempWatcher = MyTextWatcher(R.id.etWorkHours, helper.adapterPosition)
            this.addTextChangedListener(tempWatcher)
            tag = tempWatcher
            setText(StringUtils.handleEmptyString(item.laborHour.toString()).toString())
        }

        helper.getView<EditText>(R.id.etDiscount).apply {
            this.tag?.let {
                if (it is TextWatcher) {
                    removeTextChangedListener(it)
                }
            }
            val tempWatcher = MyTextWatcher(R.id.etDiscount, helper.adapterPosition)
            this.addTextChangedListener(tempWatcher)
            tag = tempWatcher
            setText(StringUtils.handleEmptyString(item.discountRate.toString()).toString())
        }
    }

    /**
     * Writes the trimmed text of one field into the item at a fixed index; id picks whether price,
     * labor hours or discount rate is set.
     */
    private inner class MyTextWatcher(val id: Int, val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            when (id) {
                R.id.etPrice -> {
                    getItem(index).price = s.toString().trim()
                }
                R.id.etWorkHours -> {
                    getItem(index).laborHour = s.toString().trim()
                }
                R.id.etDiscount -> {
                    getItem(index).discountRate = s.toString().trim()
                }
            }
        }
    }

    interface PartsClickLisenter {
        fun removeParts(parentsIndex: Int, childIndex: Int)
    }
}
