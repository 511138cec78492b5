/*
 * Wraps the spray-flow endpoints of FlowApiService in callback-style methods, so callers pass
 * success and failure lambdas instead of handling Rx streams. Each method builds the service
 * through NetworkManager, applies RxHelper.applySchedulers, and subscribes with a BaseObserver
 * built with the shared mRxManager. Every override calls the BaseObserver handler first and then
 * the caller's lambda. Some methods reduce the response list to its first element and report an
 * empty or null list as a failure. queryJobs and getJobDetail also fill each job's projectName
 * from the order's project list. Call inject before any request; otherwise each observer is
 * constructed with a null manager.
 */
package com.selvelix.erp.data.sprayflow

import com.selvelix.erp.FlowApiService
import com.selvelix.erp.bean.dto.sprayflow.ChangeOrderDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDispatchDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.MyStatisticsDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.StatisticDetailDto
import com.selvelix.erp.bean.dto.sprayflow.StatisticDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.RxManager

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no request state of its own; the only field is the RxManager passed to every observer, so
 * a single instance can serve many concurrent requests.
 */
class SprayFlowRepository {
    /**
     * Stays null until inject runs; requests made earlier hand null to BaseObserver.
     */
    private var mRxManager: RxManager? = null

    /**
     * Replaces any earlier manager, and only observers created after this call receive the new
     * one.
     */
    fun inject(manager: RxManager) {
        mRxManager = manager
    }

    /**
     * All three filters are optional and are passed by name to listOrders, so an omitted filter is
     * sent as null; the success lambda never receives null, because a null list becomes an empty
     * one.
     */
    fun queryOrders(
        plateNo: String? = null,
        orderNumber: String? = null,
        vin: String? = null,
        onSuccess: (List<FlowWorkOrderDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null,
    ) {
        NetworkManager.create(FlowApiService::class.java).listOrders(
            workOrderNumber = orderNumber,
            carNumber = plateNo,
            vin = vin,
        ).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                // The base handler runs first, then the optional hook gives the caller the
                // Disposable so it can cancel the request itself.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    onSuccess.invoke(data ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }

    /**
     * Loads the process list of one work order; a null response becomes a new empty ArrayList,
     * which matches the ArrayList type the success lambda expects.
     */
    fun queryProcess(
        workOrderId: Long?,
        onSuccess: (data: ArrayList<ProcessDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null,
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .listProcess(workOrderId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ProcessDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<ProcessDto>?) {
                    super.onSuccess(data)
                    onSuccess.invoke(data ?: arrayListOf<ProcessDto>())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }

    /**
     * Only the processName of the given process reaches the server, so a null process, or one
     * without a name, sends a null processName.
     */
    fun queryJobs(
        workOrderId: Long?,
        process: ProcessDto?,
        onSuccess: (List<FlowWorkOrderDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null,
    ) {
        NetworkManager.create(FlowApiService::class.java).listJobs(
            orderId = workOrderId,
            processName = process?.processName,
        ).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    // Each job gets projectName from the project in its own order's
                    // workOrderProject whose id equals the job's projectId. For example, a job
                    // with projectId 7 in an order whose projects have ids 5 and 7 gets the name
                    // of project 7; if only 5 is present, the name is set to null. The DTOs are
                    // changed in place before being handed on.
                    data?.forEach { orderDto ->
                        orderDto.job.forEach { jobDto ->
                            jobDto.projectName =
                                orderDto.workOrderProject.find { it.id == jobDto.projectId }
                                    ?.projectName
                        }
                    }
                    onSuccess.invoke(data ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }

    /**
     * Copies all given items into the data list of a new BaseRequest and expects at least one
     * order back.
     */
    fun startJobs(
        request: List<ServiceFlowProcessDto>,
        onSuccess: (data: FlowWorkOrderDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .startJob(BaseRequest<ServiceFlowProcessDto>().apply {
                data.addAll(request)
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    // A null or empty response is not a success here: the failure lambda is called
                    // with null code and null message, so onSuccess never receives null.
                    val firstOrNull = data?.getOrNull(0)
                    if (firstOrNull == null) {
                        onFailure.invoke(null, null)
                        return
                    }
                    onSuccess(firstOrNull)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }
            })
    }

    /**
     * Sends a single job wrapped in BaseRequest; whatever list comes back is ignored and success
     * carries no data.
     */
    fun startBranchJob(
        job: OtherJobDto,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java).startBranchJob(BaseRequest(job))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Sends all given jobs in one request; the response body is ignored.
     */
    fun pauseJobs(
        jobs: List<ServiceFlowProcessDto>,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .pauseJob(BaseRequest<ServiceFlowProcessDto>().apply {
                data.addAll(jobs)
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    onSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }
            })
    }

    /**
     * Sends all given jobs in one request and expects a list of Long values back.
     */
    fun restartJobs(
        jobs: List<ServiceFlowProcessDto>,
        onSuccess: (data: FlowWorkOrderDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .restartJob(BaseRequest<ServiceFlowProcessDto>().apply {
                data.addAll(jobs)
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(d: ArrayList<Long>?) {
                    super.onSuccess(d)
                    // The result is built locally rather than read from the server: id is the
                    // first returned Long, or null if the list is empty or null, and job is a new
                    // ArrayList copy of the jobs passed in. Restarting two jobs with a response of
                    // [42] yields an order with id 42 holding those same two job objects.
                    onSuccess(
                        FlowWorkOrderDto(id = d?.firstOrNull(), job = ArrayList(jobs))
                    )
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Sends the task wrapped in BaseRequest to finishJob; success carries no data.
     */
    fun finishJobs(
        task: FinishTaskDto,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java).finishJob(BaseRequest(task))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Calls the same finishJob endpoint with the same wrapping as finishJobs, so what the server
     * receives depends only on the task passed in.
     */
    fun internalReturnJobs(
        task: FinishTaskDto,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java).finishJob(BaseRequest(task))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Only the non-null ids of the given jobs are sent, because mapNotNull drops jobs with a null
     * id. There is no onSubscribe hook, so callers cannot get the Disposable.
     */
    fun getJobDetail(
        orderId: Long?,
        jobs: List<ServiceFlowProcessDto>,
        onSuccess: (data: FlowWorkOrderDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .getJobDetail(
                orderId = orderId,
                jobId = jobs.mapNotNull { it.id }
            )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    val get = data?.firstOrNull()
                    if (get == null) {
                        // An empty or null response becomes a failure with empty strings as code
                        // and message, not nulls as in startJobs, so callers that branch on a null
                        // code do not see null here.
                        onFailure("", "")
                        return
                    }

                    // Uses the same projectId-to-projectName lookup as queryJobs, applied only to
                    // the first returned order.
                    get.job.forEach { jobDto ->
                        jobDto.projectName =
                            get.workOrderProject.find { it.id == jobDto.projectId }
                                ?.projectName
                    }
                    onSuccess(get)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Only the first element of the response is passed on; any further elements are dropped, and
     * an empty or null list is reported as a failure with empty strings.
     */
    fun getStatistics(
        onSuccess: (data: StatisticDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).getManagerStatistics()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<StatisticDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<StatisticDto>?) {
                    super.onSuccess(data)
                    val firstOrNull = data?.firstOrNull()
                    if (firstOrNull == null) {
                        onFailure("", "")
                        return
                    }

                    onSuccess(firstOrNull)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Works like getStatistics but calls the technician endpoint and returns MyStatisticsDto.
     */
    fun getMyStatistics(
        onSuccess: (data: MyStatisticsDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).getTechnicianStatistics()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MyStatisticsDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<MyStatisticsDto>?) {
                    super.onSuccess(data)
                    val firstOrNull = data?.firstOrNull()
                    if (firstOrNull == null) {
                        onFailure("", "")
                        return
                    }

                    onSuccess(firstOrNull)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Takes no filter; a null response becomes an empty ArrayList.
     */
    fun queryPlates(
        onSuccess: (data: ArrayList<FlowWorkOrderDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).queryPlates()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    onSuccess.invoke(data ?: ArrayList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }
            })
    }

    /**
     * Only type is sent to the server; quickSearch is applied on the device after the response
     * arrives.
     */
    fun queryStatisticWorkOrders(
        type: String,
        quickSearch: String?,
        onSuccess: (data: ArrayList<StatisticDetailDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).queryStatisticWorkOrders(type)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<StatisticDetailDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<StatisticDetailDto>?) {
                    super.onSuccess(data)
                    onSuccess(
                        ArrayList<StatisticDetailDto>().apply {
                            data?.forEach {
                                // A null or empty quickSearch keeps every item. Otherwise an item
                                // is kept only if its carNumber contains quickSearch ignoring
                                // case, and an item with a null carNumber is dropped. For example,
                                // quickSearch "ab" keeps "XAB12" and drops both "X1234" and null.
                                // The order of the kept items is unchanged.
                                if (quickSearch.isNullOrEmpty() || it.carNumber?.contains(
                                        quickSearch,
                                        true
                                    ) == true
                                ) {
                                    add(it)
                                }
                            }
                        }
                    )
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Returns only the first order of the response, and an empty or null list becomes a failure
     * with empty strings.
     */
    fun queryOrderOperations(
        orderId: Long?,
        onSuccess: (data: FlowWorkOrderDto) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).listOrderOperation(orderId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<FlowWorkOrderDto>?) {
                    super.onSuccess(data)
                    val firstOrNull = data?.firstOrNull()
                    if (firstOrNull == null) {
                        onFailure("", "")
                        return
                    }
                    onSuccess(firstOrNull)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }

            })
    }

    /**
     * Sends the order id and the list of project ids as given; a null response becomes an empty
     * list.
     */
    fun getOrderDispatchDetail(
        orderId: Long?,
        projectIds: List<Long>,
        onSuccess: (data: List<FlowWorkOrderDispatchDto>) -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .getOrderDispatchDetail(orderId, projectIds)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<FlowWorkOrderDispatchDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<FlowWorkOrderDispatchDto>?) {
                    super.onSuccess(data)
                    onSuccess.invoke(data ?: ArrayList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }

    fun startDispatch(
        dispatches: List<FlowWorkOrderDispatchDto>,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit,
    ) {
        // Adds every dispatch, in the given order, to the data list of a new BaseRequest; the
        // returned strings are ignored.
        NetworkManager.create(FlowApiService::class.java).startDispatch(
            BaseRequest<FlowWorkOrderDispatchDto>().apply {
                dispatches.forEach {
                    data.add(it)
                }
            }
        ).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }

    /**
     * Sends the task through saveJob; the returned strings are ignored and success carries no
     * data.
     */
    fun saveJob(
        finishTaskDto: FinishTaskDto,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .saveJob(BaseRequest(finishTaskDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    onSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(code, message)
                }
            })
    }

    /**
     * Sends the ChangeOrderDto wrapped in BaseRequest; success carries no data and there is no
     * onSubscribe hook.
     */
    fun startOrder(
        request: ChangeOrderDto,
        onSuccess: () -> Unit,
        onFailure: (code: String?, message: String?) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .startOrder(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code, message)
                }
            })
    }
}
