/*
 * Fills the order summary row (item type 1) from the entity's order. Each labelled field goes to a
 * SprayShopInfoTextView through findInfoView, and times pass through replaceTimeStringToMinutes.
 * The status text is looked up in ProcessStatus. The start and expected dates come from one of two
 * sources, depending on whether the order holds a temporary job.
 */
package com.selvelix.erp.adapter.sprayflow.service

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailInfoEntity
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView

class ServiceDetailInfoItemProvider : BaseItemProvider<SprayFlowJobDetailEntity>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_shop_service_detail_info_layout

    override fun convert(helper: BaseViewHolder, item: SprayFlowJobDetailEntity) {
        if (item !is SprayFlowJobDetailInfoEntity) return

        val order = item.order
        findInfoView(helper, R.id.tvEnterDataTime, "进厂日期", order.repairStartTime.replaceTimeStringToMinutes())
        findInfoView(helper, R.id.tvPromiseDataTime, "约定交车日期", order.appointTime.replaceTimeStringToMinutes())
        findInfoView(helper, R.id.tvPredictDataTime, "预计交车日期", order.predictDeliveryTime.replaceTimeStringToMinutes())
        // Car number and vehicle types are joined with no separator.
        findInfoView(helper, R.id.tvPlateNo, "车牌号码", order.carNumber + order.vehicleTypes)
        findInfoView(helper, R.id.tvSerialNo, "工单单号", order.workOrderNumber)
        findInfoView(helper, R.id.tvProcedure, "施工工序", order.jobProcessName)
        findInfoView(helper, R.id.tvTechnician, "施工技师", order.jobTechnician)
        findInfoView(helper, R.id.tvMaintenance, "施工项目", order.jobStrings(true))
        val dispatchDto = order.dispatchDto
        // If any job is temporary, the actual start comes from the first job, which need not be
        // the temporary one, and both expected dates stay null. Otherwise all three come from
        // dispatchDto, and a missing dispatchDto leaves them null. For example, jobs [A normal, B
        // temporary] show A's actualStartTime.
        val isTempJob = order.job.any { it.isTemporaryJob }
        val actualStartTime = if (isTempJob) order.job.firstOrNull()?.actualStartTime else dispatchDto?.actualStartTime
        val expectedStartTime = if (isTempJob) null else dispatchDto?.expectedStartTime
        val expectedEndTime = if (isTempJob) null else dispatchDto?.expectedEndTime
        findInfoView(helper, R.id.tvJobStartTime, "实际施工开始日期", actualStartTime.replaceTimeStringToMinutes())
        findInfoView(helper, R.id.tvExpectedStartTime, "预计施工开始日期", expectedStartTime.replaceTimeStringToMinutes())
        findInfoView(helper, R.id.tvExpectedEndTime, "预计施工结束日期", expectedEndTime.replaceTimeStringToMinutes())
        // Only the first job's status is shown; with no jobs, or a code that matches no
        // ProcessStatus entry, the text is null.
        val status = order.job.firstOrNull()?.processStatus?.code
        val statusText = ProcessStatus.values().find { it.code == status }?.message
        helper.setText(R.id.tvJobStatus, statusText)

    }

    /**
     * getViewOrNull makes a layout without the given id skip that field instead of failing.
     */
    private fun findInfoView(helper: BaseViewHolder, viewId: Int, title: String, value: String?) {
        helper.getViewOrNull<SprayShopInfoTextView>(viewId)?.setInfoData(title, value)
    }

}
