/*
 * Drives a multi-type part-choosing list: each entity's itemType selects one of four providers
 * (info 0, section header 1, part item 2, batch operate 3). The toggle methods change selection
 * flags, then refresh rows with PAYLOADS_CHECKED so the providers redraw only check icons. A
 * section spans from its header to the last part item whose job status code equals the header's
 * type code.
 */
package com.selvelix.erp.adapter.sprayflow.part

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.selvelix.erp.bean.dto.sprayflow.isUnequalJobType
import com.selvelix.erp.bean.dto.sprayflow.isEqualTypeJob
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartItemEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartSectionHeaderEntity
import com.selvelix.erp.utils.ToastUtils

class SprayShopChoosePartAdapter : BaseProviderMultiAdapter<SprayFlowChoosePartEntity>() {
    companion object {
        /**
         * Payload that the header and item providers match to update only their selection views.
         */
        const val PAYLOADS_CHECKED = "payload_checked"
    }

    init {
        addItemProvider(SprayShopChoosePartInfoProvider())
        addItemProvider(SprayShopChoosePartSectionHeaderProvider())
        addItemProvider(SprayShopChoosePartItemProvider())
        addItemProvider(SprayShopChoosePartBatchOperateProvider())
    }

    override fun getItemType(data: List<SprayFlowChoosePartEntity>, position: Int): Int {
        // An out-of-range position falls back to the default view type.
        val item = data.getOrNull(position) ?: return super.getDefItemViewType(position)
        return item.itemType
    }

    /**
     * 全选某个section
     */
    fun onChangedAllSection(item: SprayFlowChoosePartEntity, position: Int) {
        if (item !is SprayFlowChoosePartSectionHeaderEntity) return
        //定位该分组内部的item范围
        val end = data.indexOfLast { it is SprayFlowChoosePartItemEntity && it.job.processStatus?.code == item.type.code }
        // A header at 3 with its last matching item at 6 gives the range 3..6; an invalid
        // position, no match, or a match before the header stops here.
        if (position < 0 || end < 0 || end < position) return
        //校验是否一致性
        val duplicateList =
            data.filterIndexedTo(ArrayList()) { index, _ -> index in position + 1..end }
                .filterIsInstance<SprayFlowChoosePartItemEntity>().map { it.job }
        // If isUnequalJobType finds the jobs in the rows after the header differ, a toast is shown
        // and nothing changes.
        if (duplicateList.isUnequalJobType()) {
            ToastUtils.showToast("任务类型不一致，不可全选")
            return
        }
        //通过判断当前isAll设置和范围内的item选中置为是否可选状态 并且刷新
        val isChecked = item.isAll.not()
        for (index in position..end) {
            val item = data.getOrNull(index)
            when (item) {
                is SprayFlowChoosePartSectionHeaderEntity -> {
                    item.isAll = isChecked
                }

                is SprayFlowChoosePartItemEntity -> {
                    item.job.isChecked = isChecked
                }

                else -> {}
            }
        }
        notifyItemRangeChanged(position, end - position + 1, PAYLOADS_CHECKED)
    }

    /**
     * 点击了单个item 更新 1.改变点击的状态 2.改变可选择状态  3.改变全选状态
     */
    fun onChangedItem(item: SprayFlowChoosePartEntity, position: Int) {
        //判断item对应section 以及范围 此处正向查找即可
        if (item !is SprayFlowChoosePartItemEntity) return
        val job = item.job
        // The clicked job flips and redraws first, and the loop below skips it.
        job.isChecked = job.isChecked.not()
        //notify change
        notifyItemChanged(position, PAYLOADS_CHECKED)
        //查找对应section位置
        val sectionPosition =
            data.indexOfFirst { it is SprayFlowChoosePartSectionHeaderEntity && it.type.code == job.processStatus?.code }
        // Without a matching header, only that single-row refresh happens.
        val section = data.getOrNull(sectionPosition) as? SprayFlowChoosePartSectionHeaderEntity
            ?: return
        //限制范围 反向查找range
        val end = data.indexOfLast { it is SprayFlowChoosePartItemEntity && it.job.processStatus?.code == section.type.code }
        for (index in sectionPosition..end) {
            //改变可选择状态
            if (index == position) continue
            when (val itemPerform = data.getOrNull(index)) {
                is SprayFlowChoosePartSectionHeaderEntity -> {
                    // True only when every part item in the whole list with this status code is
                    // checked.
                    itemPerform.isAll =
                        data.filterIsInstance<SprayFlowChoosePartItemEntity>().filter { it.job.processStatus?.code == job.processStatus?.code }
                            .all { it.job.isChecked }
                }

                is SprayFlowChoosePartItemEntity -> {
                    // Other items are disabled unless isEqualTypeJob matches them to the clicked
                    // job, whether that job was just checked or unchecked.
                    itemPerform.job.disable = itemPerform.job.isEqualTypeJob(job).not()
                }

                else -> {}
            }
        }
        notifyItemRangeChanged(sectionPosition, end - sectionPosition + 1, PAYLOADS_CHECKED)
    }
}
