/*
 * Builds the pause flow: a confirmation dialog whose action pauses the jobs in its arguments,
 * closes the page on success and hides loading on failure. For a multi-job detail whose current
 * process needs a job choice, a CHOOSE_JOB task comes first and its result becomes the dialog's
 * arguments; otherwise every given job goes into dto and the dialog shows directly.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.PauseTaskDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.isNeedChooseJobProcess

/**
 * 暂停工单
 */
internal class PauseJobsAction(
    private val isMultiJob: Boolean,
    private val currentProcessName: String,
    private val jobs: List<ServiceFlowProcessDto>,
    private val viewModel: SprayShopDetailViewModel
) : () -> Unit {
    override fun invoke() {
        val dto = PauseTaskDto()
        val alertTask = SprayShopServiceButtonTask(
            "是否暂停施工？",
            SprayShopServiceButtonTaskType.COMMON_DIALOG,
            {
                viewModel.showProgressLoading()
                viewModel.flowRepository.pauseJobs(
                    (it as PauseTaskDto).jobs,
                    { viewModel.finishPage() },
                    { _, _ -> viewModel.hideProgressLoading() }
                )
            }
        )
        if (isMultiJob && currentProcessName.isNeedChooseJobProcess()) {
            SprayShopServiceButtonTask(
                jobs,
                SprayShopServiceButtonTaskType.CHOOSE_JOB,
                {
                    // The choice result replaces dto as the dialog's arguments, so it must be a
                    // PauseTaskDto for the cast in the dialog action.
                    alertTask.arguments = it
                    viewModel.onButtonTaskChanged(alertTask)
                }
            )
        } else {
            dto.jobs.addAll(jobs)// 默认申请本工单的暂停
            null
        }?.also {
            it.arguments = dto
            viewModel.onButtonTaskChanged(it)
        } ?: alertTask.apply {
            arguments = dto
            viewModel.onButtonTaskChanged(this)
        }
    }
}
