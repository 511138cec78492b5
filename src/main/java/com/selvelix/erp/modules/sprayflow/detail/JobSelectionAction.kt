/*
 * Walks the steps for starting a branch job: choose a job, then a process, then a technician, then
 * call startBranchJob. At each step the code either publishes a choice task to the view model,
 * with the shared OtherJobDto as its arguments, or fills that dto itself and moves straight to the
 * next step. The same dto is changed along the way, so later steps read the job, processId and
 * processName that earlier steps wrote.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.multiPartProcessList
import com.selvelix.erp.bean.dto.sprayflow.toProcessDto

/**
 * 工单选择
 */
internal class JobSelectionAction(
    private val viewModel: SprayShopDetailViewModel,
    private val jobs: List<ServiceFlowProcessDto>
) : () -> Unit {
    override fun invoke() {
        val dto = OtherJobDto()
        // Temporary jobs are never offered. With two or more left, the user picks through a
        // CHOOSE_JOB task; with zero or one, that job list goes into dto and process lookup starts
        // at once.
        val chooseJobs = jobs.filter { !it.isTemporaryJob }
        if (chooseJobs.size > 1) {
            viewModel.onButtonTaskChanged(
                SprayShopServiceButtonTask(
                    chooseJobs,
                    SprayShopServiceButtonTaskType.CHOOSE_JOB,
                    JobChoiceAction(viewModel)
                ).apply { arguments = dto }
            )
        } else {
            dto.job.addAll(chooseJobs)
            queryProcess(viewModel, dto)
        }
    }
}

/**
 * Trims each team's technicians in place to those listing dto.processName, then drops teams left
 * empty. For example, if processName is spray, a team with A (spray) and B (polish) keeps only A.
 */
internal fun queryTechnicians(viewModel: SprayShopDetailViewModel, dto: OtherJobDto) {
    viewModel.flowConfigRepository.listTeams(
        dto.processName,
        { teams ->
            // 仅保留可执行当前工序的技师
            teams.forEach { team ->
                val techs = team.child.filter { tech ->
                    tech.process.any { it.processName == dto.processName }
                }
                team.child.clear()
                team.child.addAll(techs)
            }
            val validTeams = teams.filter { it.child.isNotEmpty() }
            if (validTeams.isEmpty()) {
                viewModel.onButtonTaskChanged(viewModel.createCommonDialogTask("当前暂无技师选择"))
            } else {
                viewModel.onButtonTaskChanged(
                    SprayShopServiceButtonTask(
                        validTeams,
                        SprayShopServiceButtonTaskType.CHOOSE_TECHNICIAN,
                        { args ->
                            viewModel.showProgressLoading()
                            // args is the dto set as arguments below, so the cast holds while no
                            // one replaces it; on failure, HideLoadingAction clears the loading.
                            viewModel.flowRepository.startBranchJob(
                                args as OtherJobDto,
                                AssignCompleteAction(viewModel),
                                HideLoadingAction(viewModel)
                            )
                        }
                    ).apply {
                        arguments = dto
                    }
                )
            }
        },
        { _, _ ->
            viewModel.onButtonTaskChanged(viewModel.createCommonDialogTask("当前暂无技师选择"))
        }
    )
}

internal fun queryProcess(viewModel: SprayShopDetailViewModel, dto: OtherJobDto) {
    // Processes come from the shared multiPartProcessList, not from dto. None gives a dialog,
    // several give a CHOOSE_PROCESS task, and exactly one is written into dto.
    val processList = multiPartProcessList.map { it.toProcessDto() }
    val task = if (processList.isEmpty()) {
        viewModel.createCommonDialogTask("当前技师暂无符合工序")
    } else if (processList.size > 1) {
        SprayShopServiceButtonTask(
            processList,
            SprayShopServiceButtonTaskType.CHOOSE_PROCESS,
            ProcessChoiceAction(viewModel)
        )
    } else {
        processList.first().let {
            dto.processId = it.id
            dto.processName = it.processName
        }
        queryTechnicians(viewModel, dto)
        // null means nothing is published here, because queryTechnicians publishes its own task.
        null
    }
    task?.let {
        it.arguments = dto
        viewModel.onButtonTaskChanged(it)
    }
}
