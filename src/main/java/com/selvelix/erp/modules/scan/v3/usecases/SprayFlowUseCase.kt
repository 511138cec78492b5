/*
 * Turns spray-flow scan results and searches into SprayFlowUiState values for the caller. A
 * scanned code leads to an order lookup, then a process lookup, then a job lookup, and each step
 * either reports a state through onCallback or goes on to the next step by itself. No query
 * results are kept here. Only the Disposable of the latest request of each tracked kind is stored,
 * so disposedLastRequset can cancel it. Every repository failure becomes a common dialog that
 * carries the failure message.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskType
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.getWarnContentString
import com.selvelix.erp.bean.dto.sprayflow.isNeedChooseJobProcess
import com.selvelix.erp.data.sprayflow.SprayFlowConfigRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.manager.RxManager
import io.reactivex.rxjava3.disposables.Disposable

class SprayFlowUseCase(
    private val sprayFlowRepository: SprayFlowRepository = SprayFlowRepository(),
    private val sprayFlwConfigRepository: SprayFlowConfigRepository = SprayFlowConfigRepository(),
) : BaseUseCase() {

    /**
     * Each of these fields is set in onSubscribe and overwritten by the next request of that kind
     * without disposing the earlier one, so only the latest request can be cancelled.
     */
    private var queryOrdersDisposable: Disposable? = null
    private var queryProcessDisposable: Disposable? = null
    /**
     * Shared by queryJobs and queryJobsByJobChoosePage, so a call to either one replaces the
     * handle of the other.
     */
    private var queryJobsDisposable: Disposable? = null

    /**
     * restartJobs, getProcessWarn and queryStatisticWorkOrders pass no onSubscribe, so none of
     * them is tracked here or cancelled by disposedLastRequset.
     */
    private var startJobDisposable: Disposable? = null
    private var internalJobDisposable: Disposable? = null

    /**
     * Passes the same RxManager to the base class and to both repositories.
     */
    override fun inject(rxManager: RxManager) {
        super.inject(rxManager)
        sprayFlowRepository.inject(rxManager)
        sprayFlwConfigRepository.inject(rxManager)
    }

    /**
     * Accepts only text that starts with "SPRAYFLOW" and uses the part after the last underscore
     * as the order number. For example, "SPRAYFLOW_A_123" gives "123". "SPRAYFLOW123" has no
     * underscore, so the whole text is used. "SPRAYFLOW_" gives an empty tail and falls through to
     * the invalid-code dialog.
     */
    fun analysisResult(
        result: String?,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        if (!result.isNullOrEmpty() && result.startsWith("SPRAYFLOW")) {
            val orderNumber = result.split("_").lastOrNull()
            if (!orderNumber.isNullOrEmpty()) {
                queryOrders(
                    orderNumber = orderNumber,
                    onCallback = onCallback
                )
                // Returning here stops the invalid-code dialog below from also being shown after
                // the query has been sent.
                return
            }
        }
        // Reached for null or empty text, a wrong prefix, or an empty order number.
        onCallback.invoke(
            SprayFlowUiState.SprayFlowCommonDialog(
                ResUtils.getString(R.string.invalide_coupon_dialog)
            )
        )
    }

    /**
     * Each search key is passed to the repository unchanged. The caller may give any one of them.
     */
    fun queryOrders(
        plateNo: String? = null,
        orderNumber: String? = null,
        vin: String? = null,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlowRepository.queryOrders(
            plateNo = plateNo,
            orderNumber = orderNumber,
            vin = vin,
            onSuccess = {
                if (it.isEmpty()) {
                    // An empty result shows the dialog with its default message.
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCommonDialog()
                    )
                } else {
                    // Groups the orders by car number, and orders with no number share one fixed
                    // placeholder key. For example, car numbers A, A and null form two groups,
                    // which leads to the vehicle chooser.
                    val groupedWorkOrders = it.groupBy { order -> order.carNumber ?: "未知" }
                    // With a single group, meaning all orders are for one car or all lack a
                    // number, the order chooser gets the full list and echoes the search keys
                    // back.
                    if (groupedWorkOrders.size > 1) {
                        onCallback.invoke(
                            SprayFlowUiState.SprayFlowChooseVehicles(group = groupedWorkOrders)
                        )
                    } else {
                        onCallback.invoke(
                            SprayFlowUiState.SprayFlowChooseWorkOrders(
                                orders = it,
                                plateNo = plateNo,
                                orderNumber = orderNumber,
                                vin = vin
                            )
                        )
                    }
                }
            },
            onFailure = { _, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            },
            onSubscribe = {
                queryOrdersDisposable = it
            }
        )
    }

    /**
     * Keeps only processes with jobCount above zero. None shows a dialog, several show a chooser
     * tied to workOrderId, and exactly one goes straight to queryJobs without asking the user.
     */
    fun queryProcess(
        workOrderId: Long?,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlowRepository.queryProcess(
            workOrderId = workOrderId,
            onSuccess = {
                val processes = it.filter { process -> process.jobCount > 0 }
                if (processes.isEmpty()) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCommonDialog()
                    )
                } else if (processes.size > 1) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowChooseProcesses(
                            process = processes,
                            orderId = workOrderId
                        )
                    )
                } else {
                    queryJobs(
                        workOrderId = workOrderId,
                        process = processes[0],
                        onCallback = onCallback
                    )
                }
            },
            onFailure = { _, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            },
            onSubscribe = {
                queryProcessDisposable = it
            }
        )
    }

    /**
     * Only the first work order in the response is examined. The checks run in this order: no
     * jobs, then whether the user must choose a job, then any paused job, then any waiting job,
     * and otherwise the job detail.
     */
    fun queryJobs(
        workOrderId: Long?,
        process: ProcessDto?,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlowRepository.queryJobs(
            workOrderId = workOrderId,
            process = process,
            onSuccess = {
                if (it.isEmpty()) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCommonDialog("")
                    )
                    // The label ends only the onSuccess lambda passed to the repository's
                    // queryJobs, not the outer method.
                    return@queryJobs
                }

                val order = it[0]
                val jobs = order.job
                val processName = process?.processName
                if (jobs.isEmpty()) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCommonDialog()
                    )
                } else if (jobs.size > 1 &&
                    processName.isNeedChooseJobProcess()) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowChooseJobs(workOrder = order)
                    )
                } else {
                    //判断工序状态
                    if (jobs.any { job ->
                            job.processStatus?.code == ProcessStatus.Pause.code }) {
                        onCallback.invoke(
                            SprayFlowUiState.SprayFlowStartDialog(
                                jobs = jobs,
                                restart = true
                            )
                        )
                        return@queryJobs
                    }
                    if (jobs.any { job ->
                            job.processStatus?.code == ProcessStatus.Waiting.code
                        }) {
                        //判为待开工
                        //获取验收警告
                        val processId = jobs[0].previousFlowProcessId
                        // The acceptance warning is fetched only when some job has isNeedBack set
                        // to true and that id is not null. Otherwise the plain start dialog is
                        // shown.
                        if (jobs.any { job -> job.isNeedBack == true }
                            && processId != null) {
                            getProcessWarn(
                                processId = processId,
                                jobs = jobs,
                                onCallback = onCallback
                            )
                        } else {
                            onCallback.invoke(
                                SprayFlowUiState.SprayFlowStartDialog(
                                    jobs = jobs
                                )
                            )
                        }
                        return@queryJobs
                    }
                    // Reached when no job is paused or waiting.
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowJobDetail(order = order)
                    )
                }
            },
            onFailure = { code, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            },
            onSubscribe = {
                queryJobsDisposable = it
            }
        )
    }

    /**
     * Unlike queryJobs, hands the raw first work order to its own callbacks and makes no dialog
     * decisions. An empty response calls onFailure with two empty strings.
     */
    fun queryJobsByJobChoosePage(
        workOrderId: Long?,
        process: ProcessDto?,
        onSuccess: (FlowWorkOrderDto) -> Unit,
        onFailure: (String?, String?) -> Unit
    ) {
        sprayFlowRepository.queryJobs(
            workOrderId = workOrderId,
            process = process,
            onSuccess = {
                it.firstOrNull()?.let { flowWorkOrderDto ->
                    onSuccess(flowWorkOrderDto)
                } ?: onFailure("", "")
            },
            onFailure = { code, message ->
                onFailure(code, message)
            },
            onSubscribe = {
                queryJobsDisposable = it
            }
        )
    }

    /**
     * On success, the returned work order is shown as the job detail.
     */
    fun startJobs(
        request: List<ServiceFlowProcessDto>,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlowRepository.startJobs(
            request = request,
            onSuccess = {
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowJobDetail(order = it)
                )
            },
            onFailure = { code, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            },
            onSubscribe = {
                startJobDisposable = it
            }
        )
    }

    /**
     * Shows the same job detail on success as startJobs does, but calls the repository's
     * restartJobs.
     */
    fun restartJobs(
        request: List<ServiceFlowProcessDto>,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlowRepository.restartJobs(
            jobs = request,
            onSuccess = {
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowJobDetail(order = it)
                )
            },
            onFailure = { code, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            }
        )
    }

    fun internalReturnJob(
        jobs: List<ServiceFlowProcessDto>,
        info: FinishTaskBackParamsDto,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        // Wraps the jobs in a finish-task request marked with the Return type, and attaches the
        // back parameters given by the caller.
        val request = FinishTaskDto()
        request.job.addAll(jobs)
        request.type = FinishTaskType.Return.code
        request.backParam = info

        sprayFlowRepository.internalReturnJobs(
            task = request,
            onSuccess = {
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowInternalReturnSuccess()
                )
            },
            onFailure = { _, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            },
            onSubscribe = {
                internalJobDisposable = it
            }
        )
    }

    /**
     * With no warnings, the plain start dialog is shown. Otherwise the check dialog shows the
     * joined warning text and a fixed confirmation line, and it carries the jobs to be started.
     */
    fun getProcessWarn(
        processId: Long,
        jobs: List<ServiceFlowProcessDto>,
        onCallback: (SprayFlowUiState) -> Unit
    ) {
        sprayFlwConfigRepository.getProcessWarn(
            processId = processId,
            onSuccess = {
                if (it.isEmpty()) {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowStartDialog(
                            jobs = jobs
                        )
                    )
                } else {
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCheckDialog(
                            warn = it.getWarnContentString() + "\n请确认上道工序验收合格后，再开始本工序施工。",
                            jobs = jobs
                        )
                    )
                }
            },
            onFailure = { _, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            }
        )
    }

    /**
     * Each returned item is stamped with the query type before the empty check. A non-empty result
     * passes only the keyword to jumpToDispatcherPage, not the list itself.
     */
    fun queryStatisticWorkOrders(
        type: String,
        keyword: String?,
        onCallback: (SprayFlowUiState) -> Unit,
        jumpToDispatcherPage: (carNumber: String?) -> Unit
    ) {
        sprayFlowRepository.queryStatisticWorkOrders(
            type = type,
            quickSearch = keyword,
            onSuccess = {
                it.forEach { item ->
                    item.type = type
                }
                if (it.isEmpty()) {
                    // An empty list shows this fixed message instead of a repository message.
                    onCallback.invoke(
                        SprayFlowUiState.SprayFlowCommonDialog("当前车辆暂无派工单！")
                    )
                } else {
                    jumpToDispatcherPage(keyword)
                }
            },
            onFailure = { _, message ->
                onCallback.invoke(
                    SprayFlowUiState.SprayFlowCommonDialog(message)
                )
            }
        )
    }

    /**
     * Runs the base cleanup first and then disposes every tracked handle. Handles that were never
     * set are skipped by the safe call, and disposing an already disposed RxJava Disposable does
     * nothing.
     */
    override fun disposedLastRequset() {
        super.disposedLastRequset()
        queryOrdersDisposable?.dispose()
        queryProcessDisposable?.dispose()
        queryJobsDisposable?.dispose()
        startJobDisposable?.dispose()
        internalJobDisposable?.dispose()
    }
}
