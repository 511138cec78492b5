/*
 * Drives a spray-shop job detail screen: it loads a work order's detail, keeps an editable copy of
 * the first job's saved finish parameters, validates and saves them, and builds the bottom action
 * buttons from the job status. Results reach the UI through the SingleLiveEvent fields, and
 * validation errors and button dialogs all go through onButtonTaskChanged into buttonTask.
 * getJobDetail has to run first, because listStations, listMaterials and toSave read
 * workOrder.value, and toSave returns early while it is null. A successful save reloads the
 * detail, and that reload hides the loading indicator.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.R
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.ConfigMaterialProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessStationDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.bean.dto.sprayflow.RestartTaskDto
import com.selvelix.erp.bean.dto.sprayflow.isSupportInternalReturn
import com.selvelix.erp.bean.dto.sprayflow.isSupportStartBranchJobProcess
import com.selvelix.erp.bean.eventbus.SprayFlowChooseJobRefreshEvent
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.sprayflow.SprayFlowConfigRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class SprayShopDetailViewModel constructor(
    internal val flowConfigRepository: SprayFlowConfigRepository = SprayFlowConfigRepository(),
    internal val flowRepository: SprayFlowRepository = SprayFlowRepository()
) : BaseViewModel<ErpRepository>() {

    val workOrder = SingleLiveEvent<FlowWorkOrderDto>()
    val stationsLiveData = SingleLiveEvent<ConfigProcessStationDto>()
    val materialLiveData = SingleLiveEvent<List<ConfigMaterialProcessDto>>()
    val buttonTask = SingleLiveEvent<SprayShopServiceButtonTask<*>>()
    val closeDialog = SingleLiveEvent<Boolean>()
    /**
     * Replaced on every successful detail load and edited in place between loads; toSave sends
     * whatever state it holds at that moment.
     */
    var finishParams: FinishTaskParamsDto = FinishTaskParamsDto()

    init {
        // Both repositories get the view model's rxManager, so their requests are tied to it.
        flowConfigRepository.inject(rxManager)
        flowRepository.inject(rxManager)
    }

    /**
     * The block receives the live finishParams object, so its edits are exactly what the next
     * toSave submits.
     */
    fun applyFinishTaskParams(block: (FinishTaskParamsDto) -> Unit) {
        block(finishParams)
    }

    fun getJobDetail(order: FlowWorkOrderDto) {

        showProgressLoading()

        flowRepository.getJobDetail(order.id, order.job, {

            workOrder.setValue(it)

            val tempMessage = it.job.firstOrNull()?.tempMessage
            // Each material is copied, so editing finishParams does not change the material
            // objects held inside workOrder's job list. If there are no jobs, or the first job has
            // no tempMessage, editing starts from an empty FinishTaskParamsDto.
            finishParams = tempMessage?.copy(materials = tempMessage.materials.map { material ->
                material.copy()
            }.toMutableList()) ?: FinishTaskParamsDto()

            hideProgressLoading()
        }, { _, _ ->
            hideProgressLoading()
        })
    }

    fun listStations() {
        // If no detail has loaded, a null jobProcessName is passed. Failures are handled by
        // ListStationsNoOpCallback.
        flowConfigRepository.listStations(workOrder.value?.jobProcessName, {
            stationsLiveData.setValue(it)
        }, ListStationsNoOpCallback)
    }

    fun listMaterials() {
        flowConfigRepository.listMaterials(workOrder.value?.jobProcessName) {
            materialLiveData.value = it
        }
    }

    fun toSave() {

        // Captured before saving so the reload after success uses the order that was saved.
        val currentWorkOrder = workOrder.value ?: return

        var canSaveData = true
        // Only materials marked isMust block the save. For example, a required material whose
        // weight is "" or null shows the dialog, and no request is sent.
        if (finishParams.materials.any { it.material?.isMust == true && it.weight.isNullOrEmpty() }) {
            onButtonTaskChanged(createCommonDialogTask("施工材料用量不可为空"))
            canSaveData = false
        }

        if (!canSaveData) {
            return
        }

        val param = FinishTaskDto()
        // The request carries every job of the current order, not only the first one.
        workOrder.value?.job?.let { param.job.addAll(it) }
        param.param = finishParams

        showProgressLoading()

        flowRepository.saveJob(param, {

            // No hideProgressLoading is called here, because the getJobDetail reload hides the
            // loading when it finishes.
            ToastUtils.showToast(ResUtils.getString(R.string.update_success))

            getJobDetail(currentWorkOrder)

        }, { _, _ ->

            hideProgressLoading()
        })
    }

    /**
     * 响应按钮事件
     */
    fun onButtonTaskChanged(task: SprayShopServiceButtonTask<*>) {
        buttonTask.value = task
    }

    /**
     * 创建通用弹窗
     */
    internal fun createCommonDialogTask(message: String = ResUtils.getString(R.string.spray_flow_job_error)): SprayShopServiceButtonTask<String> {
        // Creates a dialog task with no action attached, used for plain error messages.
        return SprayShopServiceButtonTask(message, SprayShopServiceButtonTaskType.COMMON_DIALOG)
    }

    /**
     * Posts a refresh event so the job list can reload before this page closes.
     */
    internal fun finishPage() {

        showShort(ResUtils.getString(R.string.update_success))
        hideProgressLoading()
        EventBus.getDefault().post(SprayFlowChooseJobRefreshEvent())
        finish()
    }

    /**
     * 根据工单返回对应的按钮操作
     */
    fun createBottomButtonsByWorkOrder(order: FlowWorkOrderDto): ArrayList<SprayShopServiceButtonTypeface> {

        val list = ArrayList<SprayShopServiceButtonTypeface>()
        val jobs = order.job

        // With no jobs, the user sees an error dialog and the returned list is empty.
        if (jobs.isEmpty()) {
            onButtonTaskChanged(createCommonDialogTask("当前任务存在异常，请重新刷新再试"))
            return list
        }

        val processName = order.jobProcessName
        // The first job's status decides every button. A Done status returns an empty list, so no
        // finish button is added either.
        val jobStatus = jobs.first().processStatus
        val isDoing = jobStatus?.code == ProcessStatus.Doing.code
        if (jobStatus?.code == ProcessStatus.Done.code) {
            return list
        }
        val isMultipleOrder = jobs.size > 1
        val isStartBranchEnable = processName.isSupportStartBranchJobProcess()

        //处于进行中且支持开启支路的工序，存在非临时作业时显示开启支路按钮
        if (isDoing && isStartBranchEnable && jobs.any { !it.isTemporaryJob }) {
            list.add(
                createYellowButtonModel(
                    R.string.spray_shop_start_branch_operate,
                    0.5f,
                    //依次选择作业、工序与技术员，分配完成后关闭页面
                    JobSelectionAction(this, jobs)
                )
            )
        }

        if (isDoing) {
            list.add(
                createYellowButtonModel(
                    R.string.spray_shop_pause_operate,
                    0.5f,
                    // A multi-job order whose process needs it picks the jobs to pause first.
                    PauseJobsAction(isMultipleOrder, processName.orEmpty(), jobs, this)
                )
            )
        }

        if (jobStatus?.code == ProcessStatus.Pause.code) {
            list.add(
                createYellowButtonModel(
                    R.string.spray_shop_start_operate,
                    0.5f
                ) {
                    // Every job of the order is passed to the restart dialog as its arguments.
                    val arguments = RestartTaskDto()
                    arguments.jobs.addAll(jobs)

                    onButtonTaskChanged(
                        SprayShopServiceButtonTask(
                            "是否开启施工？",
                            SprayShopServiceButtonTaskType.COMMON_DIALOG,
                            // On success the dialog closes and the detail reloads, which hides
                            // the loading.
                            AlertTaskAction(this, order)
                        ).apply {
                            this.arguments = arguments
                        })
                }
            )
        }

        // Keeps non-temporary jobs that have at least one dispatch process whose sort is below the
        // job's flowProcessId, with null values counted as 0. Example: flowProcessId 3 with sorts
        // 1 and 5 matches because of 1. A null flowProcessId matches only if some sort is
        // negative.
        val matchedProcessList = jobs
            .filter { !it.isTemporaryJob }
            .filter { job ->
                val code = job.flowProcessId ?: 0L
                job.dispatchProcess.count { (it.sort ?: 0).toLong() < code } > 0
            }

        if (isDoing && processName.isSupportInternalReturn() && matchedProcessList.isNotEmpty()) {
            list.add(
                createBlueButtonModel(
                    R.string.spray_shop_disqualify_internal_return_operate,
                    0.5f,
                    BackButtonAction(matchedProcessList, processName.orEmpty(), this)
                )
            )
        }

        // The colour-return button needs all four conditions: Doing status, the SprayWork process,
        // hasSprayMatching, and at least one non-temporary job.
        if (isDoing && processName == ProcessType.SprayWork.code && order.hasSprayMatching && jobs.any { !it.isTemporaryJob }) {
            list.add(
                createBlueButtonModel(
                    R.string.spray_shop_spray_color_internal_return_operate,
                    0.5f,
                    FinishAllAction(jobs, this)
                )
            )
        }

        // This button is added on every path that reaches here. It takes full width (1.0) when the
        // buttons before it are even in number, so it fills its own row. Examples: zero earlier
        // buttons gives 1.0; a Pause order with only the start button gives 0.5.
        list.add(
            createBlueButtonModel(
                if (processName == ProcessType.DoneAndWaitingDelivered.code)
                    R.string.spray_flow_delivered_car
                else
                    R.string.spray_shop_finish_operate,
                if (list.size % 2 == 0) 1.0f else 0.5f,
                CreateWorkOrderButtonsAction(this, isMultipleOrder, processName, jobs)
            )
        )

        return list
    }
}
