/*
 * Drives the spray flow job-choosing page: each action shows the loading indicator, hands the
 * chosen jobs to SprayFlowUseCase, hides the indicator in the callback and publishes the resulting
 * SprayFlowUiState through uiState. workOrder holds the current work order and must be set before
 * getJobs, which reloads it and closes the page once no jobs remain.
 */
package com.selvelix.erp.modules.sprayflow.joblist

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.isEqualProcessGroup
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUseCase

class SprayFlowChooseJobViewModel(
    private val sprayFlowUseCase: SprayFlowUseCase = SprayFlowUseCase(),
) : BaseViewModel<ErpRepository>() {

    /**
     * Every use case result reaches the page through onSprayFlowStateChanged into this one-shot
     * event.
     */
    val uiState = SingleLiveEvent<SprayFlowUiState>()
    val workOrder = SingleLiveEvent<FlowWorkOrderDto>()

    fun onSprayFlowStateChanged(newUiState: SprayFlowUiState) {
        this.uiState.value = newUiState
    }

    /**
     *  开始作业
     *  进入作业详情时刷新作业列表
     */
    fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.startJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
            if (it is SprayFlowUiState.SprayFlowJobDetail) getJobs()
        }
    }

    /**
     *  重新开始作业
     *  进入作业详情时刷新作业列表
     */
    fun restartJob(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.restartJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
            if (it is SprayFlowUiState.SprayFlowJobDetail) getJobs()
        }
    }

    /**
     *  内部退回
     */
    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        showProgressLoading()
        // Unlike start and restart, no list reload follows an internal return; only the resulting
        // state is published.
        sprayFlowUseCase.internalReturnJob(jobs, info) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun getJobs() {
        // With no work order set there is nothing to reload, so the call returns at once and no
        // loading is shown.
        val value = workOrder.value ?: return
        showProgressLoading()
        // On success the reloaded order replaces workOrder and an empty job list finishes the
        // page; on failure the code is dropped and only the message is shown in a common dialog.
        sprayFlowUseCase.queryJobsByJobChoosePage(
            workOrderId = value.id,
            process = value.process,
            onSuccess = {
                workOrder.value = it
                hideProgressLoading()
                if (it.job.isEmpty()) finish()
            },
            onFailure = { code, message ->
                hideProgressLoading()
                onSprayFlowStateChanged(SprayFlowUiState.SprayFlowCommonDialog(message))
            }
        )
    }

    fun queryWarns(jobs: List<ServiceFlowProcessDto>) {
        // Warnings are fetched only when every job shares the first job's process group and the
        // first has a previous flow process; for example three jobs in one group with a previous
        // id go to getProcessWarn, while a mixed selection or a missing previous id gets the
        // generic check dialog.
        if (jobs.all { it.isEqualProcessGroup(jobs.first()) } && jobs[0].previousFlowProcessId != null) {
            sprayFlowUseCase.getProcessWarn(jobs[0].previousFlowProcessId!!, jobs = jobs) {
                hideProgressLoading()
                onSprayFlowStateChanged(it)
            }
        } else {
            // The page showed the loading before asking; it is hidden here as on the warning path.
            hideProgressLoading()
            onSprayFlowStateChanged(
                SprayFlowUiState.SprayFlowCheckDialog(
                    "请检查上一工序以上施工是否合格，再开始施工！",
                    jobs = jobs
                )
            )
        }

    }

}
