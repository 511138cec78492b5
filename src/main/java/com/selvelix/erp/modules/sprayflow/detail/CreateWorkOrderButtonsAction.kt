/*
 * Handles the finish-construction button: it checks required material weights, then either posts a
 * job-choice task or attaches every job to a FinishTaskDto and queries process warnings. The
 * companion's queryWarns and finishJobs take the view model and request explicitly;
 * FinishTaskNextCallback calls finishJobs.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskType
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.isNeedChooseJobProcess

/**
 * 结束施工：先校验必填材料用量，多工序且需要选择工序时弹出选择工序，否则查询预警信息
 */
internal class CreateWorkOrderButtonsAction(
    private val viewModel: SprayShopDetailViewModel,
    private val isMultiJob: Boolean,
    private val currentProcessName: String?,
    private val jobs: List<ServiceFlowProcessDto>
) : () -> Unit {

    override fun invoke() {
        val materialList = viewModel.finishParams.materials
        // The result of all is unused. The first material marked required (isMust exactly true)
        // with a null or empty weight posts an error dialog, and the non-local return then leaves
        // invoke before any request is built. An isMust of null counts as optional.
        materialList.all {
            val material = it.material
            if (material == null || material.isMust != true) {
                true
            } else {
                val weight = it.weight
                if (weight.isNullOrEmpty()) {
                    viewModel.onButtonTaskChanged(viewModel.createCommonDialogTask("施工材料用量不可为空"))
                    return
                }
                true
            }
        }
        val request = FinishTaskDto(type = FinishTaskType.Finish.code).apply {
            param = viewModel.finishParams
        }
        // A job choice is posted only when isMultiJob holds and the current process name needs it,
        // and request.job then stays empty. Otherwise queryWarns posts the next task itself, so
        // null means nothing is posted here.
        val task = when {
            isMultiJob && currentProcessName.isNeedChooseJobProcess() -> {
                SprayShopServiceButtonTask(
                    data = jobs,
                    taskType = SprayShopServiceButtonTaskType.CHOOSE_JOB,
                    nextCallback = WarnJobTaskAction(viewModel)
                )
            }
            else -> {
                request.job.addAll(jobs)
                queryWarns(viewModel, request)
                null
            }
        }
        if (task != null) {
            task.arguments = request
            viewModel.onButtonTaskChanged(task)
        }
    }

    companion object {
        /** 完工 */
        fun finishJobs(viewModel: SprayShopDetailViewModel, request: FinishTaskDto) {
            viewModel.showProgressLoading()
            viewModel.flowRepository.finishJobs(
                request,
                FinishJobsFinishAction(viewModel),
                FinishJobsErrorAction(viewModel)
            )
        }

        /** 获取预警信息 */
        fun queryWarns(viewModel: SprayShopDetailViewModel, request: FinishTaskDto) {
            // Warnings are keyed by the first job's flowProcessId, or by null when request.job is
            // empty; both callbacks carry this same request forward.
            viewModel.flowConfigRepository.getProcessWarn(
                request.job.firstOrNull()?.flowProcessId,
                WarnsLoadedCallback(viewModel, request),
                WarnsLoadFailedCallback(viewModel, request)
            )
        }
    }
}
