/*
 * Declares the Retrofit endpoints of the flow service for work orders, jobs, dispatch, statistics
 * and configuration lists. Each method returns an RxJava Observable of BaseReponse, so no request
 * is sent until the caller subscribes. GET methods pass their inputs as query parameters, and
 * Retrofit leaves a parameter out when its argument is null. POST methods send a BaseRequest
 * wrapper as the request body. Paths have no leading slash, so they resolve against the base URL
 * of the Retrofit instance that creates this service.
 */
package com.selvelix.erp

import com.selvelix.erp.bean.dto.sprayflow.ChangeOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMaterialDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMessageDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessGroupDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessStationDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessWarnDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTeamTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigWorkingTimeDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDispatchDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.MyStatisticsDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.StatisticDetailDto
import com.selvelix.erp.bean.dto.sprayflow.StatisticDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Several endpoints share a body or response type, so one DTO object can be sent to, or read from,
 * more than one call.
 */
interface FlowApiService {

    /**
     * 接口查询条件
     *             查询（orderId 工单id，processName 工序名称）
     */
    @GET("enocbootflow/flow/job")
    fun listJobs(
        @Query("orderId") orderId: Long?,
        @Query("processName") processName: String? = null,
    ): Observable<BaseReponse<FlowWorkOrderDto>>


    /**
     * 接口查询条件
     *             查询（workOrderNumber 工单号，carNumber 车牌号，vin 车架号）
     */
    @GET("enocbootflow/flow/order")
    fun listOrders(
        @Query("workOrderNumber") workOrderNumber: String? = null,
        @Query("carNumber") carNumber: String? = null,
        @Query("vin") vin: String? = null
    ): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * 方法说明：获取工单详情
     */
    @GET("enocbootflow/flow/job/detail")
    fun getJobDetail(
        @Query("orderId") orderId: Long?,
        @Query("jobId") jobId: List<Long>?,
    ): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * Takes no parameters, and the response uses the same FlowWorkOrderDto type as the order and
     * job lists.
     */
    @GET("enocbootflow/flow/plate")
    fun queryPlates(
    ): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filter keys.
     */
    @GET("enocbootflow/flow/job/query")
    fun queryMyWorkOrders(
        @QueryMap map: Map<String, String?>
    ): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * A null type drops the parameter from the URL. The response type is StatisticDetailDto, not
     * the StatisticDto that getManagerStatistics returns.
     */
    @GET("enocbootflow/order/statistics/query")
    fun queryStatisticWorkOrders(
        @Query("type") type: String?
    ): Observable<BaseReponse<StatisticDetailDto>>

    /**
     * Posts to flow/do and returns a Long. It uses the same ServiceFlowProcessDto body type as
     * startJob and pauseJob.
     */
    @POST("enocbootflow/flow/do")
    fun restartJob(@Body request: BaseRequest<ServiceFlowProcessDto>): Observable<BaseReponse<Long>>

    /**
     * Takes the same FinishTaskDto body as saveJob, which posts it to flow/temp/msg instead of
     * flow/finish.
     */
    @POST("enocbootflow/flow/finish")
    fun finishJob(@Body request: BaseRequest<FinishTaskDto>): Observable<BaseReponse<Any>>


    /**
     * 方法说明：启动支线
     */

    @POST("enocbootflow/flow/other")
    fun startBranchJob(@Body request: BaseRequest<OtherJobDto>): Observable<BaseReponse<Any>>

    /**
     * Because the body type matches restartJob and startJob, one request object can be sent to the
     * start, pause and flow/do endpoints.
     */
    @POST("enocbootflow/flow/pause")
    fun pauseJob(@Body request: BaseRequest<ServiceFlowProcessDto>): Observable<BaseReponse<Any>>

    /**
     * 方法说明：开始工序
     */

    @POST("enocbootflow/flow/start")
    fun startJob(@Body request: BaseRequest<ServiceFlowProcessDto>): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * 方法说明：暂存信息
     */

    @POST("enocbootflow/flow/temp/msg")
    fun saveJob(@Body request: BaseRequest<FinishTaskDto>): Observable<BaseReponse<String>>

    /**
     * Takes no arguments and reads the config/msg list.
     */
    @GET("enocbootflow/config/msg")
    fun listMessages(): Observable<BaseReponse<ConfigMessageDto>>


    /**
     * Takes no arguments. getManagerStatistics reads order/statistics instead.
     */
    @GET("enocbootflow/flow/statistic")
    fun getTechnicianStatistics(): Observable<BaseReponse<MyStatisticsDto>>

    /**
     * If orderId is null, the request goes out with no query string.
     */
    @GET("enocbootflow/flow/process")
    fun listProcess(@Query("orderId") orderId: Long?): Observable<BaseReponse<ProcessDto>>

    /**
     * 方法说明：分配工序
     */

    @POST("enocbootflow/order/dispatch")
    fun startDispatch(@Body request: BaseRequest<FlowWorkOrderDispatchDto>): Observable<BaseReponse<String>>

    /**
     * 方法说明：开始订单
     */
    @POST("enocbootflow/order/start")
    fun startOrder(@Body request: BaseRequest<ChangeOrderDto>): Observable<BaseReponse<String>>

    /**
     * Sibling of queryStatisticWorkOrders, which adds a type filter on order/statistics/query.
     */
    @GET("enocbootflow/order/statistics")
    fun getManagerStatistics(): Observable<BaseReponse<StatisticDto>>

    /**
     * Uses the same path as startDispatch but sends GET. The HTTP method alone decides between
     * listing and dispatching.
     */
    @GET("enocbootflow/order/dispatch")
    fun listOrderOperation(@Query("orderId") orderId: Long?): Observable<BaseReponse<FlowWorkOrderDto>>

    /**
     * 方法说明：派工详情
     */

    @GET("enocbootflow/order/dispatch/detail")
    fun getOrderDispatchDetail(@Query("orderId") orderId: Long?, @Query("projectIds") projectIds: List<Long>?): Observable<BaseReponse<FlowWorkOrderDispatchDto>>

    /**
     * If processName is null, the material list is requested with no filter.
     */
    @GET("enocbootflow/config/base/materials")
    fun listMaterials(@Query("processName") processName: String?): Observable<BaseReponse<ConfigMaterialDto>>

    /**
     * If processName is null, the station list is requested with no filter.
     */
    @GET("enocbootflow/config/station")
    fun listStations(@Query("processName") processName: String?): Observable<BaseReponse<ConfigProcessStationDto>>

    /**
     * Uses the same caller-built query-map form as queryMyWorkOrders and listTimes.
     */
    @GET("enocbootflow/config/team/technician")
    fun listTeams(@QueryMap map: Map<String, String?>): Observable<BaseReponse<ConfigTeamTechnicianDto>>

    /**
     * Both parameters are optional, and each one is omitted when it is null.
     */
    @GET("enocbootflow/config/technician")
    fun listTechnicians(@Query("orderId") orderId: Long?, @Query("processName") processName: String?): Observable<BaseReponse<ConfigTechnicianDto>>

    /**
     * Each entry of the map becomes a query parameter on config/time.
     */
    @GET("enocbootflow/config/time")
    fun listTimes(@QueryMap map: Map<String, String?>): Observable<BaseReponse<ConfigWorkingTimeDto>>

    /**
     * Takes no arguments.
     */
    @GET("enocbootflow/config/process/group")
    fun listConfigProcessGroup(): Observable<BaseReponse<ConfigProcessGroupDto>>

    /**
     * If processId is null, the request is sent without a processId parameter.
     */
    @GET("enocbootflow/config/process/warn")
    fun getProcessWarn(@Query("processId") processId: Long?): Observable<BaseReponse<ConfigProcessWarnDto>>


}
