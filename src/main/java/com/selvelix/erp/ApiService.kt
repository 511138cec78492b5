/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one request, built
 * from its verb, relative path, path, query and body parameters, to an RxJava 3 Observable that a
 * Retrofit instance configured elsewhere turns into a call. Every @Body here is wrapped in
 * BaseRequest, and most replies are read into a BaseReponse envelope. A few methods instead return
 * the raw retrofit Response, a bare DTO, or ALGResponseDto. Paths carry no leading slash, so they
 * resolve under the base URL's path, and that base URL must end with a slash for its last segment
 * to be kept.
 */
package com.selvelix.erp

import com.selvelix.erp.base.ALGResponseDto
import com.selvelix.erp.bean.AnalysisDto
import com.selvelix.erp.bean.dto.AdvisorStatisticsDto
import com.selvelix.erp.bean.dto.AdvisorTeamDto
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.AlgorithmColorPanelVerifyResultDto
import com.selvelix.erp.bean.dto.AppBusinessReportDto
import com.selvelix.erp.bean.dto.AppStatementPerformanceDto
import com.selvelix.erp.bean.dto.AppStatementProfitDto
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.dto.ChargingStandardConfigureDto
import com.selvelix.erp.bean.dto.ClerkDto
import com.selvelix.erp.bean.dto.CloudBranchDto
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.CommitDto
import com.selvelix.erp.bean.dto.CreateFeedbackRequest
import com.selvelix.erp.bean.dto.CustomerCategoryDto
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.DashboardDto
import com.selvelix.erp.bean.dto.DocumentApplicationDto
import com.selvelix.erp.bean.dto.DocumentAuditorDto
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.bean.dto.EnosprayCustomerAgencyDto
import com.selvelix.erp.bean.dto.FinalInspectorDto
import com.selvelix.erp.bean.dto.FormFieldsSettingDto
import com.selvelix.erp.bean.dto.GoodsDto
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.bean.dto.LabResultDto
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.MallCouponDto
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.MergeInventoryDto
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.selvelix.erp.bean.dto.OCRScanDrivingLicenseDto
import com.selvelix.erp.bean.dto.OCRScanPlatenoDto
import com.selvelix.erp.bean.dto.PaintTypeDto
import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto
import com.selvelix.erp.bean.dto.ProfitsStatisticsDto
import com.selvelix.erp.bean.dto.QuestionModuleDto
import com.selvelix.erp.bean.dto.ReceiptDto
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.ReceivableExportDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.RoleDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.dto.ServiceMaterialExportDto
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto
import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.bean.dto.SprayFormulaDto
import com.selvelix.erp.bean.dto.SprayImageAnalysisDto
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.bean.dto.SprayLabMessageDto
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto
import com.selvelix.erp.bean.dto.SprayTenantThirdChannelConfigDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.bean.dto.SystemAttribute
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.dto.TenantConvertStepDetailDto
import com.selvelix.erp.bean.dto.TenantDto
import com.selvelix.erp.bean.dto.TenantQueryDto
import com.selvelix.erp.bean.dto.TransformEXRPNGDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.UserMessageDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.bean.dto.VehicleTypeApplyAuditDto
import com.selvelix.erp.bean.dto.VehicleTypeDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.WorkOrderServiceDto
import com.selvelix.erp.bean.dto.WorkerOrderPaintTypesDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.CustomTypeBean
import com.selvelix.erp.bean.reponse.FaultDescriptionBean
import com.selvelix.erp.bean.reponse.GoodsCategoryBean
import com.selvelix.erp.bean.reponse.MaintenanceCategoryBean
import com.selvelix.erp.bean.reponse.OssProfileDto
import com.selvelix.erp.bean.reponse.SignatureBean
import com.selvelix.erp.bean.reponse.UpdateConfigDto
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.bean.request.ChangePasswordRequest
import com.selvelix.erp.bean.request.CreateMaintenanceRequest
import com.selvelix.erp.bean.request.CreatePartsRequest
import com.selvelix.erp.bean.request.CreditRequest
import com.selvelix.erp.bean.request.LoginRequest
import com.selvelix.erp.bean.request.MatchAnalysisRequest
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bean.request.RechargeRequest
import com.selvelix.erp.bean.request.ReferenceFormulaSearchingRequest
import com.selvelix.erp.bean.request.SendCouponRequest
import com.selvelix.erp.bean.request.SprayImageAnalysisRequest
import com.selvelix.erp.bean.request.SsoCellphonePasswordDto
import com.selvelix.erp.bean.request.SwitchoverGaugeDto
import com.selvelix.erp.bean.request.WXLoginRequest
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every method returns a cold Observable. The request is made on subscription and made again for
 * each new subscriber. It is cancelled if the subscription is disposed before it completes. No
 * scheduler is chosen here, so threading depends on the caller or on how the call adapter is set
 * up.
 */
interface ApiService {

    /**
     * Because the return type is not Response, a non-2xx status reaches subscribers as onError
     * with an HttpException rather than as a value. The String inside BaseReponse is passed
     * through untouched.
     */
    @POST("enocloud/security/authenticate")
    fun login(@Body body: BaseRequest<LoginRequest>): Observable<BaseReponse<String>>

    @GET("enocloud/dashboard")
    fun dashboard(): Observable<BaseReponse<DashboardDto>>

    /**
     * Response<Any> makes every HTTP status, including 4xx and 5xx, arrive as a normal onNext
     * value. Only transport or conversion failures reach onError, so callers must check
     * isSuccessful or code themselves.
     */
    @POST("enocloud/security/logout")
    fun loginOut(): Observable<Response<Any>>

    @GET("enocloud/security/user")
    fun user(): Observable<BaseReponse<UserDto>>

    @GET("enocloud/common/vehicle")
    fun vehicle(@QueryMap map: Map<String, String>): Observable<BaseReponse<VehicleDto>>

    /**
     * vehicleId is nullable in the signature, but Retrofit rejects a null path value. The request
     * then fails with IllegalArgumentException before anything is sent, surfacing through onError.
     */
    @GET("enocloud/common/vehicle/{vehicleId}")
    fun vehicleDetail(@Path("vehicleId") vehicleId: Long?): Observable<BaseReponse<VehicleDto>>

    /**
     * Uses the same path as putVehicle, so only the verb selects create versus update. Creation
     * expects a Long payload inside BaseReponse.
     */
    @POST("enocloud/common/vehicle")
    fun createVehicle(@Body request: BaseRequest<VehicleDto>): Observable<BaseReponse<Long>>


    /**
     * Update counterpart of createVehicle. Its payload is typed Any, so no field of the reply is
     * read through a model here.
     */
    @PUT("enocloud/common/vehicle")
    fun putVehicle(@Body request: BaseRequest<VehicleDto>): Observable<BaseReponse<Any>>

    /**
     * Same nullable-path rule as vehicleDetail: a null customerId fails the request instead of
     * calling the bare customer path.
     */
    @GET("enocloud/common/customer/{customerId}")
    fun customer(@Path("customerId") customerId: Long?): Observable<BaseReponse<CustomerDto>>

    @GET("enocloud/common/customer/category")
    fun customerCategory(@QueryMap map: Map<String, String>): Observable<BaseReponse<CustomerCategoryDto>>

    @GET("enocloud/common/area/children")
    fun areaChildren(@QueryMap map: Map<String, String>): Observable<BaseReponse<AreaDto>>

    @GET("enocloud/service/query")
    fun serviceQuery(@QueryMap map: Map<String, String>): Observable<BaseReponse<ServiceExportDto>>

    /**
     * Takes two explicit query values instead of a map. code is a non-null String and is therefore
     * always added, and pageSize is sent as its decimal text.
     */
    @GET("enocloud/common/clerk")
    fun clerk(@Query("code") code: String, @Query("pageSize") pageSize: Int): Observable<BaseReponse<ClerkDto>>

    /**
     * The query variant returns ReceivableExportDto, while receivableDetail on the same path
     * prefix returns ReceivableDto.
     */
    @GET("enocloud/settlement/receivable/query")
    fun receivableQuery(@QueryMap map: Map<String, String>): Observable<BaseReponse<ReceivableExportDto>>

    /**
     * The detail record is selected by query parameters rather than a path id, so the caller must
     * put the identifying key into the map.
     */
    @GET("enocloud/settlement/receivable")
    fun receivableDetail(@QueryMap map: Map<String, String>): Observable<BaseReponse<ReceivableDto>>

    @POST("enocloud/settlement/receipt/batch")
    fun receipt(@Body request: BaseRequest<ReceiptDto>): Observable<BaseReponse<Long>>

    /**
     * creditReceivable and receipt both post to settlement paths. Only receipt expects a Long
     * payload back; this one types its reply as Any.
     */
    @POST("enocloud/settlement/receivable/credit")
    fun creditReceivable(@Body creditRequest: BaseRequest<CreditRequest>): Observable<BaseReponse<Any>>

    /**
     * ServiceDto is also the body of putService, putMaterial and createServiceRework, each going
     * to a different path. A field added to ServiceDto can therefore appear in all four requests,
     * depending on the converter's null handling.
     */
    @POST("enocloud/service")
    fun createOrder(@Body request: BaseRequest<ServiceDto>): Observable<BaseReponse<Long>>

    @PUT("enocloud/service")
    fun putService(@Body request: BaseRequest<ServiceDto>): Observable<BaseReponse<Any>>

    @PUT("enocloud/service/material")
    fun putMaterial(@Body request: BaseRequest<ServiceDto>): Observable<BaseReponse<Any>>

    /**
     * Status changes send ServiceMaterialExportDto, the same type that material() returns, so a
     * fetched item can be edited and sent back.
     */
    @PUT("enocloud/service/material/status")
    fun putMaterialStatus(@Body request: BaseRequest<ServiceMaterialExportDto>): Observable<BaseReponse<Any>>

    @GET("enocloud/service/material")
    fun material(@QueryMap map: Map<String, String>): Observable<BaseReponse<ServiceMaterialExportDto>>

    /**
     * Kotlin default arguments apply here: a Kotlin caller that omits them sends restrictBranch=N
     * and pageSize=999. Retrofit itself sees all three parameters, so callers from Java must pass
     * every value.
     */
    @GET("enocloud/common/vehicle/{vehicleId}/material/history")
    fun getHistoryMaterials(@Path("vehicleId") vehicleId: Long?, @Query("restrictBranch") restrictBranch: String = "N", @Query("pageSize") pageSize: Int = 999): Observable<BaseReponse<ServiceGoodsDto>>

    @GET("enocloud/common/finalinspector")
    fun finalinspector(): Observable<BaseReponse<FinalInspectorDto>>

    @GET("enocloud/common/workingteam")
    fun getWorkingTeam(@Query("branchIds") branchId: List<Long>): Observable<BaseReponse<WorkingTeamDto>>

    /**
     * Same base path as the list overload, extended by the team id. Kotlin resolves between the
     * overloads by argument type: a List goes to the list query, a Long to this one.
     */
    @GET("enocloud/common/workingteam/{workingTeamId}")
    fun getWorkingTeam(@Path("workingTeamId") workingTeamId: Long): Observable<BaseReponse<WorkingTeamDto>>

    /**
     * Same GET path as the List overload of getWorkingTeam. Filters here come from a map, so each
     * key carries only a single string value.
     */
    @GET("enocloud/common/workingteam")
    fun listWorkingTeams(@QueryMap map: Map<String, String>): Observable<BaseReponse<WorkingTeamDto>>

    /**
     * Create, update and delete of working teams share one base path. Create expects a Long
     * payload, while update and delete only type Any.
     */
    @POST("enocloud/common/workingteam")
    fun createWorkingTeam(@Body request: BaseRequest<WorkingTeamDto>): Observable<BaseReponse<Long>>

    /**
     * Rework creation posts a full ServiceDto but, unlike createOrder, types its reply as Any
     * rather than Long.
     */
    @POST("enocloud/service/rework")
    fun createServiceRework(@Body request: BaseRequest<ServiceDto>): Observable<BaseReponse<Any>>

    /**
     * DELETE carries only the non-null path id and no body.
     */
    @DELETE("enocloud/common/workingteam/{workingTeamId}")
    fun deleteWorkingTeam(@Path("workingTeamId") workingTeamId: Long): Observable<BaseReponse<Any>>

    @PUT("enocloud/common/workingteam")
    fun putWorkingTeam(@Body request: BaseRequest<WorkingTeamDto>): Observable<BaseReponse<Any>>

    /**
     * The advisor-team calls mirror the working-team set. Lists are filtered by map, reads and
     * deletes take a path id, create expects a Long and update expects Any.
     */
    @GET("enocloud/common/advisorteam")
    fun listAdvisorTeams(@QueryMap map: Map<String, String>): Observable<BaseReponse<AdvisorTeamDto>>

    @GET("enocloud/common/advisorteam/{advisorTeamId}")
    fun getAdvisorTeam(@Path("advisorTeamId") advisorTeamId: Long): Observable<BaseReponse<AdvisorTeamDto>>

    /**
     * Member listing goes to a sub-path and is read as AdvisorTeamMemberDto, not as
     * AdvisorTeamDto.
     */
    @GET("enocloud/common/advisorteam/advisor")
    fun getAdvisorList(@QueryMap map: Map<String, String>): Observable<BaseReponse<AdvisorTeamMemberDto>>

    @POST("enocloud/common/advisorteam")
    fun createAdvisorTeam(@Body request: BaseRequest<AdvisorTeamDto>): Observable<BaseReponse<Long>>

    @PUT("enocloud/common/advisorteam")
    fun putAdvisorTeam(@Body request: BaseRequest<AdvisorTeamDto>): Observable<BaseReponse<Any>>

    @DELETE("enocloud/common/advisorteam/{advisorTeamId}")
    fun deleteAdvisorTeam(@Path("advisorTeamId") advisorTeamId: Long): Observable<BaseReponse<Any>>


    @GET
    fun getFile(@Url url: String): Observable<UpdateConfigDto>

    @GET
    fun getProfile(@Url url: String): Observable<OssProfileDto>

    @POST("enocloud/common/oss/signature")
    fun getOssSignature(): Observable<BaseReponse<SignatureBean>>


    /**
     * Even a plain String payload is wrapped in BaseRequest, so the converter serializes the
     * envelope object rather than a bare string.
     */
    @POST("enocloud/common/ocr/scan/vin")
    fun ocrScanVin(@Body request: BaseRequest<String>): Observable<BaseReponse<String>>

    @POST("enocloud/common/ocr/signature")
    fun ocrSignature(): Observable<BaseReponse<SignatureBean>>

    /**
     * The lookup code is fixed in the path. commonLookup with the same code builds an identical
     * URL but parses the reply as CommonTypeBean instead.
     */
    @GET("enocloud/common/lookup/CUSTTYPE")
    fun lookupCustomTypeList(): Observable<BaseReponse<CustomTypeBean>>


    /**
     * A fixed lookup code combined with caller-supplied query parameters. The map may be empty.
     */
    @GET("enocloud/common/lookup/CHGMTD")
    fun lookupChargeMehtodList(@QueryMap map: Map<String, String>): Observable<BaseReponse<ChargeMethod>>

    /**
     * path fills one segment and is percent-encoded, so a value containing a slash becomes %2F
     * rather than extra path levels.
     */
    @GET("enocloud/common/hint/{path}")
    fun commonHint(@Path("path") path: String): Observable<BaseReponse<CommonHintDto>>

    /**
     * Generic form of the fixed lookups above. The caller supplies the lookup code as one encoded
     * segment.
     */
    @GET("enocloud/common/lookup/{path}")
    fun commonLookup(@Path("path") path: String): Observable<BaseReponse<CommonTypeBean>>

    /**
     * Same URL template as commonLookup. The two differ only in the type the converter builds, so
     * one server reply can be read in either shape.
     */
    @GET("enocloud/common/lookup/{path}")
    fun commonLookupWithValue(@Path("path") path: String): Observable<BaseReponse<CommonTypeWithValueBean>>

    /**
     * A third method on the lookup template. lookupType is bound by name, and the reply is read as
     * QuestionModuleDto.
     */
    @GET("enocloud/common/lookup/{lookupType}")
    fun feedbackQuestionTypies(@Path("lookupType") lookupType: String): Observable<BaseReponse<QuestionModuleDto>>

    @POST("enocloud/common/feedback/submit")
    fun submitFeedback(@Body request: BaseRequest<CreateFeedbackRequest>): Observable<BaseReponse<Any>>

    @GET("enocloud/common/vehicle/brand")
    fun getVehicleBrandList(@Query("depth") depth: Int): Observable<BaseReponse<VehicleBrandBean>>

    /**
     * pagingEnabled is an Int here and is sent as digits. maintenanceCategoryList sends a
     * parameter of the same name from a Boolean, as true or false.
     */
    @GET("enocloud/common/vehicle/type")
    fun getVehicleTypeList(@Query("pagingEnabled") pagingEnabled: Int): Observable<BaseReponse<VehicleTypeDto>>

    /**
     * Another fixed-code lookup, parsed into the same CommonTypeBean that commonLookup returns.
     */
    @GET("enocloud/common/lookup/RMGOIL")
    fun getOilList(): Observable<BaseReponse<CommonTypeBean>>

    // 查询客户
    @GET("enocloud/common/customer")
    fun getCustomer(@QueryMap map: Map<String, String>): Observable<BaseReponse<CustomerDto>>

    /**
     * Uses the same path that getCustomer reads with GET and putCustomer updates with PUT. Only
     * the verb distinguishes search, create and update.
     */
    @POST("enocloud/common/customer")
    fun createCustomer(@Body request: BaseRequest<CustomerDto>): Observable<BaseReponse<Long>>

    @PUT("enocloud/common/customer")
    fun putCustomer(@Body request: BaseRequest<CustomerDto>): Observable<BaseReponse<Any>>

    /**
     * Top-up posts to a customer sub-path and types its reply as Any.
     */
    @POST("enocloud/common/customer/topup")
    fun topup(@Body recharge: BaseRequest<RechargeRequest>): Observable<BaseReponse<Any>>

    @GET("enocloud/common/goods")
    fun searchGoods(@QueryMap map: Map<String, String>): Observable<BaseReponse<GoodsDto>>

    /**
     * Its path has a different prefix from listMergeInventories, so the two reach separate
     * endpoints despite the shared final segment.
     */
    @GET("enocloud/inventory")
    fun searchInventory(@QueryMap map: Map<String, String>): Observable<BaseReponse<InventoryDto>>

    /**
     * Posts to the path that searchGoods reads with GET, so only the verb makes this a create. The
     * parameter name is irrelevant to the request.
     */
    @POST("enocloud/common/goods")
    fun createParts(@Body requets: BaseRequest<CreatePartsRequest>): Observable<BaseReponse<Any>>

    /**
     * Posts to the same path that maintenance() queries with GET.
     */
    @POST("enocloud/common/maintenance")
    fun createMaintenance(@Body request: BaseRequest<CreateMaintenanceRequest>): Observable<BaseReponse<Any>>

    /**
     * Both values are required Strings, so the caller formats pageSize as text. Other methods here
     * take pageSize as an Int, and the query string looks the same either way.
     */
    @GET("enocloud/common/service/category")
    fun getServiceCategoryList(@Query("status") status: String, @Query("pageSize") pageSize: String): Observable<BaseReponse<ServiceCategoryDto>>

    /**
     * name is non-null, so the name parameter is always present in the query.
     */
    @GET("enocloud/common/goods/category")
    fun getGoodsCatgeoryList(@Query("name") name: String): Observable<BaseReponse<GoodsCategoryBean>>

    // 保养二级分类
    @GET("enocloud/common/maintenance/category")
    fun maintenanceCategoryList(@Query("pagingEnabled") pagingEnabled: Boolean): Observable<BaseReponse<MaintenanceCategoryBean>>

    /**
     * A fixed lookup code in the path, with the reply read as PaintTypeDto.
     */
    @GET("enocloud/common/lookup/PAINTTYPE")
    fun getPaintTypeList(): Observable<BaseReponse<PaintTypeDto>>

    /**
     * The response type comes from the request package and is also posted as the body of
     * bindColorPanelToJobHistory. A change to it therefore affects both reading and writing.
     */
    @GET("enospray/workorder/paint/sample/history/{workOrderId}")
    fun listJobHistories(@Path("workOrderId") workOrderId: Long): Observable<BaseReponse<PaintSampleHistoryDto>>

    @GET("enocloud/common/maintenance")
    fun maintenance(@QueryMap map: Map<String, String>): Observable<BaseReponse<MaintenanceDto>>

    // 故障和维修
    @GET("enocloud/common/hint/SERVDESC")
    fun getFaultDescriptionList(): Observable<BaseReponse<FaultDescriptionBean>>


    // 故障和维修
    @GET("enocloud/common/hint/SERVSOLU")
    fun getFaultReasonList(): Observable<BaseReponse<FaultDescriptionBean>>

    //   表单配置
    @GET("enocloud/form/fields/setting")
    fun fieldSetting(): Observable<BaseReponse<FormFieldsSettingDto>>

    /**
     * Admin user update. putUser and createUser share a path and differ only by verb, and only the
     * create expects a Long payload.
     */
    @PUT("enocloud/admin/user")
    fun putUser(@Body user: BaseRequest<UserDto>): Observable<BaseReponse<Any>>

    @POST("enocloud/admin/user")
    fun createUser(@Body user: BaseRequest<UserDto>): Observable<BaseReponse<Long>>

    @GET("enocloud/admin/user")
    fun listUsers(@QueryMap map: Map<String, String>): Observable<BaseReponse<UserDto>>

    /**
     * A null userId fails the request through onError instead of calling the bare user path.
     */
    @GET("enocloud/admin/user/{userId}")
    fun userDetail(@Path("userId") userId: Long?): Observable<BaseReponse<UserDto>>

    @POST("enocloud/admin/user/{userId}/password")
    fun resetPassword(@Path("userId") userId: Long): Observable<BaseReponse<Any>>

    /**
     * The id is taken as a String here, unlike the Long ids of the other admin user calls. Any
     * text is inserted as one encoded segment.
     */
    @POST("enocloud/admin/user/{userId}/auditall")
    fun markUserAuditall(@Path("userId") userId: String): Observable<BaseReponse<Any>>

    /**
     * pageSize is a String and is the only parameter, so no other filter can be passed.
     */
    @GET("enocloud/admin/role")
    fun listRoles(@Query("pageSize") pageSize: String): Observable<BaseReponse<RoleDto>>

    @GET("enocloud/admin/user/message")
    fun queryUserMessages(@QueryMap map: Map<String, String>): Observable<BaseReponse<UserMessageDto>>

    /**
     * Combines a path id with a body. serviceId must be non-null when the request is built, while
     * the image data travels in the BaseRequest body.
     */
    @PUT("enocloud/service/{serviceId}/image")
    fun putServiceImages(@Path("serviceId") serviceId: Long?, @Body request: BaseRequest<ServiceVehicleImgUrlDto>): Observable<BaseReponse<Any>>

    /**
     * DELETE carries no body here. Ids to remove go as repeated id query parameters, one per list
     * element, and an empty list sends none.
     */
    @DELETE("enocloud/service/{serviceId}/image")
    fun deleteServiceImages(@Path("serviceId") serviceId: Long?, @Query("id") ids: List<Long>): Observable<BaseReponse<Any>>

    @GET("enocloud/common/branch/attribute")
    fun attribute(): Observable<BaseReponse<SystemAttribute>>

    //  车型
    @GET("enocloud/service/vehicletypes")
    fun vehicleTypes(@Query("brandModel") brandModel: String?): Observable<BaseReponse<VehicleModelTypeDto>>


    /**
     * A POST whose data is all in the query string. A null serviceId is left out, and each phone
     * number becomes its own cellphone parameter. Response<Any> delivers HTTP error statuses as
     * values rather than as errors.
     */
    @POST("enocloud/service/share")
    fun sendMessageToCustomer(@Query("serviceId") serviceId: Long?, @Query("cellphone") map: List<String>): Observable<Response<Any>>

    /**
     * 上传图片
     */
    @Multipart
    @POST
    fun uploadImage(@Url url: String, @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<Response<Any>>

    //   E领版本获取所有色板列表
    @GET("enospray/workorder/spectrum")
    fun listXriteColorPanels(@QueryMap map: Map<String, String>): Observable<BaseReponse<ColorPanelDto>>

    /**
     * The list counterpart of getPurchase, which reads a single purchase by path id under the same
     * base path.
     */
    @GET("enospray/spray/purchase")
    fun listPurchases(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayPurchaseDto>>

    //    配方分组查询
    @GET("enospray/formula")
    fun listFormulas(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayFormulaDto>>

    @GET("enospray/formula/{formulaId}")
    fun getFormula(@Path("formulaId") formulaId: Long): Observable<BaseReponse<SprayFormulaDto>>

    @GET("enospray/common/customer/agency")
    fun listCustomerAgencies(@QueryMap map: Map<String, String>): Observable<BaseReponse<EnosprayCustomerAgencyDto>>

    //    小程序qrcode
    @GET("enospray/workorder/{workerServiceId}/qrcode")
    fun enosparyWorkerOrderQrcode(@Path("workerServiceId") workerServiceId: Long?): Observable<BaseReponse<String>>

    /**
     * ids expands to repeated ids parameters, so several work orders' services come back in one
     * call.
     */
    @GET("enospray/workorder/service")
    fun enosprayWorkorderService(@Query("ids") ids: List<Long>): Observable<BaseReponse<WorkOrderServiceDto>>

    @GET("enospray/workorder/productionsummmary")
    fun enosprayProductionSummary(@QueryMap map: Map<String, String>): Observable<BaseReponse<PaintingProductionSummaryDto>>

    //    发起换色板
    @POST("enospray/workorder/switch/spectrum")
    fun toggleCloudAlgorithmicColorPanel(@Body request: BaseRequest<SwitchoverGaugeDto>): Observable<BaseReponse<Any>>

    @GET("enospray/workorder/history/formula")
    fun listWorkOrderHistoryFormulas(@QueryMap query: Map<String, String>): Observable<BaseReponse<ReferenceFormulaDto>>

    /**
     * Same verb, path and body type as bindAlgorithmicFormulaToWorkOrder, so the two methods send
     * identical requests.
     */
    @POST("enospray/workorder/choose/algorithmic/formula")
    fun bindFormulaToWorkOrder(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    //    选择算法配方
    @POST("enospray/workorder/choose/algorithmic/formula")
    fun bindAlgorithmicFormulaToWorkOrder(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    /**
     * Both values are non-null and always sent. matchType goes as its decimal text.
     */
    @GET("enospray/workorder/algorithmic/formula")
    fun listAlgorithmicFormulas(@Query("workOrderId") workOrderId: Long, @Query("matchType") matchType: Int): Observable<BaseReponse<ReferenceFormulaDto>>

    //    给施工单分配色板
    @POST("enospray/workorder/spectrum/bind")
    fun bindColorPanelToWorkerOrder(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    /**
     * 传图片 AI识图
     */
    @POST("enocloud/common/ocr/scan/plateno")
    fun ocrScanPlateno(@Body request: BaseRequest<String>): Observable<BaseReponse<OCRScanPlatenoDto>>

    /**
     * 拍行驶证 信息提取
     */
    @POST("enocloud/common/ocr/scan/drivinglicence/face")
    fun ocrScanDrivingLicence(@Body request: BaseRequest<String>): Observable<BaseReponse<OCRScanDrivingLicenseDto>>

    /**
     * tenantId is a String here, while getTenant takes a Long for the same kind of path segment.
     */
    @GET("enospray/common/tenant/{tenantId}/branches")
    fun listBranches(@Path("tenantId") tenantId: String): Observable<BaseReponse<CloudBranchDto>>

    //选择配方  重新匹配配方
    @POST("enospray/workorder/choose/lab/formula")
    fun bindLabFormulaToWorkOrder(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    //  暂无配方查询实验室图片
    @GET("enospray/workorder/lab/formula")
    fun getLabFormulas(@Query("workOrderId") workOrderId: Long, @Query("jobId") jobId: String?): Observable<BaseReponse<LabResultDto>>

    // 查询工单详情
    @GET("enospray/workorder/{workOrderId}")
    fun getWorkOrder(@Path("workOrderId") workOrderId: Long): Observable<BaseReponse<WorkOrderDto>>

    /**
     * The path placeholder is bound by the annotation name workOrderId, not by the Kotlin
     * parameter name workerOrderId.
     */
    @GET("enospray/workorder/vehicleTypeChangeInfo/{workOrderId}")
    fun getVehicleTypeChangeInfo(@Path("workOrderId") workerOrderId: Long): Observable<BaseReponse<VehicleTypeApplyAuditDto>>

    // 编辑工单
    @PUT("enospray/workorder")
    fun updateWorkOrder(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    // 提交工单
    @POST("enospray/workorder/{workOrderId}/commit")
    fun commitWorkOrder(@Path("workOrderId") workOrderId: Long): Observable<BaseReponse<Any>>

    // 云端配方详情
    @GET("enospray/workorder/cloud/detail")
    fun getCloudFormula(@Query("workOrderId") workOrderId: Long, @Query("jobId") jobId: String?): Observable<BaseReponse<SprayCloudFormulaDto>>

    // 电子码卡券使用信息
    @GET("enocloud/service/coupon/instance/available")
    fun availableCounponeInstance(@QueryMap map: Map<String, String>, @Query("filter") filter: Boolean): Observable<BaseReponse<MallCouponInstanceDto>>

    // 变更密码
    @POST("enocloud/security/password")
    fun changePassword(@Body request: BaseRequest<ChangePasswordRequest>): Observable<BaseReponse<Any>>

    // 工人端查询配方
    @POST("enospray/workorder/algorithmic/formula/detail")
    fun getAlgorithmicFormulaDetail(@Body request: BaseRequest<ReferenceFormulaSearchingRequest>): Observable<BaseReponse<ReferenceFormulaDto>>

    // 绑定配方色板
    @POST("enospray/workorder/formula/spectrum/bind")
    fun bindFormulaColorPanel(@Body request: BaseRequest<WorkOrderDto>): Observable<BaseReponse<Any>>

    // 盖色板
    @POST("enospray/workorder/sample/history/spectrum/bind")
    fun bindColorPanelToJobHistory(@Body request: BaseRequest<PaintSampleHistoryDto>): Observable<BaseReponse<Any>>

    // 电子码卡券信息
    @GET("enocloud/mall/coupon/instance/sn/{serialNo}")
    fun getCouponInstanceFromBusinessWechat(@Path("serialNo") serialNo: String): Observable<BaseReponse<MallCouponInstanceDto>>

    // 验证电子码卡券
    @POST("enocloud/mall/coupon/instance/{couponInstanceId}/verification")
    fun verifyCouponInstanceFromBusinessWechat(@Path("couponInstanceId") couponInstanceId: Long, @Body request: BaseRequest<MallCouponInstanceDto>): Observable<BaseReponse<Any>>


    /**
     * Sends the lab message as a BaseRequest body and types the reply as Any.
     */
    @POST("enospray/workorder/lab")
    fun sendWorkOrderToLabor(@Body request: BaseRequest<SprayLabMessageDto>): Observable<BaseReponse<Any>>

    // 盖底子分析图片
    @POST("enospray/workorder/img/analysis")
    fun analysisImags(@Body request: BaseRequest<SprayImageAnalysisRequest>): Observable<BaseReponse<SprayImageAnalysisDto>>

    //   所有租户
    @GET("enospray/common/tenant/query")
    fun queryAllTenants(@QueryMap map: Map<String, String>): Observable<BaseReponse<TenantQueryDto>>

    //    色差匹配率
    @POST("enospray/workorder/match/analysis")
    fun matchAnalysis(@Body request: BaseRequest<MatchAnalysisRequest>): Observable<BaseReponse<AnalysisDto>>

    //   表面工艺
    @GET("enocloud/common/surface")
    fun surfaces(@Query("surfaceType") surfaceType: String, @Query("brand") brand: String?, @Query("model") model: String?, @Query("businessChannel") businessChannel: String?): Observable<BaseReponse<SurfaceDto>>

    //    租户信息
    @GET("enospray/common/tenant/{tenantId}")
    fun getTenant(@Path("tenantId") tenantId: Long): Observable<BaseReponse<TenantDto>>

    /**
     * Paint types are scoped by whatever filters the map carries. There is no path id.
     */
    @GET("enospray/workorder/workOrderPaintTypes")
    fun getWorkOrderPaintTypes(@QueryMap map: Map<String, String>): Observable<BaseReponse<WorkerOrderPaintTypesDto>>

    //    修改密码
    @POST("enocloud/security/password/cellphone")
    fun changePasswordByCellPhone(@Body request: BaseRequest<SsoCellphonePasswordDto>): Observable<BaseReponse<Any>>


    // 服务详情
    @GET("enocloud/service/{id}")
    fun getOrder(@Path("id") id: String): Observable<BaseReponse<ServiceDto>>

    /**
     * Inventory summary grouped as the path names, read into InventoryConfigQueryDto rather than
     * the InventoryDto of searchInventory.
     */
    @GET("enocloud/inventory/summary/warehousegoods")
    fun listInventorySummaryByWarehouseGoods(@QueryMap map: Map<String, String>): Observable<BaseReponse<InventoryConfigQueryDto>>


    /**
     * An alternative sign-in that yields the same BaseReponse<String> shape as login, so one
     * handler can process either reply.
     */
    @POST("enocloud/security/wechat/authenticate")
    fun wxLogin(@Body body: BaseRequest<WXLoginRequest>): Observable<BaseReponse<String>>

    /**
     * Uses a different prefix from searchInventory and is read as MergeInventoryDto.
     */
    @GET("enospray/inventory")
    fun listMergeInventories(@QueryMap map: Map<String, String>): Observable<BaseReponse<MergeInventoryDto>>

    //    盖底子配方查询
    @GET("enospray/cover")
    fun listCoverCards(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayCoverCardDto>>


    /**
     * The detail counterpart of listCoverCards, using the same base path extended by a non-null
     * card id.
     */
    @GET("enospray/cover/{cardId}")
    fun getCoverCardDetail(@Path("cardId") cardId: Long): Observable<BaseReponse<SprayCoverCardDto>>

    //经销商过色板历史记录
    @GET("enospray/device/manage/color/monitor/verify/history")
    fun querySpectroVerifyHistoryForClient(@QueryMap map: Map<String, String>): Observable<BaseReponse<SpectroVerifyHistoryDto>>

    /**
     * The body is a ColorPanelDto, the same type the color-panel list returns. The verification
     * outcome arrives as a separate result type.
     */
    @POST("enospray/device/manage/color/monitor/verify")
    fun verifySpectroForClient(@Body request: BaseRequest<ColorPanelDto>): Observable<BaseReponse<AlgorithmColorPanelVerifyResultDto>>

    /**
     * 调漆器管理
     */
    @GET("enospray/workorder/device/owner")
    fun listDeviceManager(@QueryMap map: Map<String, String>): Observable<BaseReponse<FormulaCollectDeviceDto>>


    /**
     *业务汇报查询
     */
    @GET("enocloud/dashboard/businessreport")
    fun businessReport(@QueryMap map: Map<String, String>): Observable<BaseReponse<AppBusinessReportDto>>

    /**
     * Agree, reject and discard share one template and a CommitDto body. Only the final segment
     * chooses the outcome.
     */
    @PUT("enocloud/service/discount/{documentApplicationId}/agree")
    fun auditDocumentApplication(@Path("documentApplicationId") documentApplicationId: Long, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    @PUT("enocloud/service/discount/{documentApplicationId}/reject")
    fun rejectDocumentApplication(@Path("documentApplicationId") documentApplicationId: Long, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    /**
     * Unlike the agree and reject calls, the id here is nullable, and a null value fails the
     * request before it is sent. The Kotlin name differs from the placeholder, but binding follows
     * the annotation.
     */
    @PUT("enocloud/service/discount/{documentApplicationId}/discard")
    fun closeDocumentApplication(@Path("documentApplicationId") applicationId: Long?, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    /**
     * Mixes a map with a repeated branchIds list. If the map also contains a branchIds key,
     * Retrofit adds those values as well rather than replacing them.
     */
    @GET("enocloud/statement/advisor")
    fun statistcsAdvisor(@QueryMap map: Map<String, String>, @Query("branchIds") branchIds: List<Long>): Observable<BaseReponse<AdvisorStatisticsDto>>

    /**
     * vin fills one encoded path segment, so any reserved characters in it are percent-escaped.
     */
    @GET("enocloud/common/vehicle/spec/{vin}")
    fun mingjueVehicleSpec(@Path("vin") vin: String): Observable<BaseReponse<MingjueVehicleDto>>

    @GET
    fun transformEXR2PNG(@Url url: String, @Query("exrpath") exrpath: String): Observable<ALGResponseDto<TransformEXRPNGDto>>

    /**
     * A GET carrying only the phone number as a query parameter. Its reply is typed Any.
     */
    @GET("enocloud/security/password/cellphone/verify/code")
    fun sendVerificationCode(@Query("cellphone") cellphone: String): Observable<BaseReponse<Any>>

    /**
     * Shares its path with the GET above. This POST sends SsoCellphonePasswordDto, the same body
     * type that changePasswordByCellPhone uses.
     */
    @POST("enocloud/security/password/cellphone/verify/code")
    fun verifyCode(@Body request: BaseRequest<SsoCellphonePasswordDto>): Observable<BaseReponse<Any>>


    /**
     * A nullable userId fails the request if null. The POST carries no body.
     */
    @POST("enocloud/admin/user/{userId}/wechat/unbind")
    fun unbindWeixin(@Path("userId") userId: Long?): Observable<BaseReponse<Any>>

    /**
     * Same nullable-path rule as unbindWeixin. The String payload is returned as is.
     */
    @GET("enocloud/admin/user/{userId}/wechat/bind/url")
    fun getUserWecharBindUrl(@Path("userId") userId: Long?): Observable<BaseReponse<String>>


    /**
     * The customer id is a String here, unlike the Long used by customer() on the same base path.
     */
    @GET("enocloud/common/customer/{id}/wechat/bind/url")
    fun getWechatBindUrl(@Path("id") id: String): Observable<BaseReponse<String>>

    /**
     * Reads one inventory-in record by path id. listInventoryIns queries the same base path with a
     * map.
     */
    @GET("enospray/inventory/in/{sprayInventoryInId}")
    fun getInventoryIn(@Path("sprayInventoryInId") sprayInventoryInId: Long): Observable<BaseReponse<SprayInventoryInDto>>

    @GET("enospray/inventory/in")
    fun listInventoryIns(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayInventoryInDto>>

    @GET("enospray/spray/stock/in/detail")
    fun listSprayStockInGoods(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayStockInGoodsDto>>

    /**
     * Create and update of stock-in share this path. updateSprayStockIn differs only by verb.
     */
    @POST("enospray/spray/stock/in")
    fun createSprayStockIn(@Body request: BaseRequest<SprayStockInDto>): Observable<BaseReponse<Any>>

    @GET("enocloud/common/warehouse")
    fun listWarehouses(): Observable<BaseReponse<WarehouseDto>>

    @PUT("enospray/spray/stock/in")
    fun updateSprayStockIn(@Body request: BaseRequest<SprayStockInDto>): Observable<BaseReponse<Any>>

    /**
     * Auditing posts a CommitDto body to a sub-path of the inventory-in record, with the id taken
     * from the path.
     */
    @POST("enospray/inventory/in/{sprayInventoryInId}/audit")
    fun auditStockIn(@Path("sprayInventoryInId") sprayInventoryInId: Long, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    @GET("enospray/spray/stock/in/{sprayStockInId}")
    fun getSprayStockIn(@Path("sprayStockInId") sprayStockInId: Long): Observable<BaseReponse<SprayStockInDto>>

    @GET("enospray/spray/stock/in")
    fun listSprayStockIns(@QueryMap map: Map<String, String>): Observable<BaseReponse<SprayStockInDto>>

    @GET("enospray/spray/purchase/{sprayPurchaseId}")
    fun getPurchase(@Path("sprayPurchaseId") sprayPurchaseId: Long): Observable<BaseReponse<SprayPurchaseDto>>

    /**
     * A POST with no body; the work order is chosen only by path id. The reject call below uses
     * the same shape.
     */
    @POST("enospray/workorder/selvelix/{workOrderId}/modify/surface/application/audit")
    fun auditModifySurfaceWorkOrderApplication(@Path("workOrderId") workOrderId: Long): Observable<BaseReponse<Any>>

    @POST("enospray/workorder/selvelix/{workOrderId}/modify/surface/application/reject")
    fun rejectModifySurfaceApplication(@Path("workOrderId") workOrderId: Long): Observable<BaseReponse<Any>>

    /**
     * Takes no parameters, so the convert record returned depends on server-side context rather
     * than on an id passed here.
     */
    @GET("enospray/common/tenant/convert")
    fun getTenantCovert(): Observable<BaseReponse<TenantConvertDto>>

    /**
     * PUTs a TenantConvertDto. updateTenantGoodsSchedule posts the same type to a different path.
     */
    @PUT("enospray/common/tenant/convert/information")
    fun updateTenantConvertInformation(@Body request: BaseRequest<TenantConvertDto>): Observable<BaseReponse<Any>>

    /**
     * updateTenantConvertSelvelix below targets the same path with a tenantId segment appended.
     */
    @PUT("enospray/common/tenant/convert/convert/detail")
    fun updateTenantCovert(@Body request: BaseRequest<TenantConvertStepDetailDto>): Observable<BaseReponse<Any>>

    /**
     * tenantId is non-null, so the extra segment is always filled, and the body type matches
     * updateTenantCovert.
     */
    @PUT("enospray/common/tenant/convert/convert/detail/{tenantId}")
    fun updateTenantConvertSelvelix(@Path("tenantId") tenantId: Long, @Body request: BaseRequest<TenantConvertStepDetailDto>): Observable<BaseReponse<Any>>

    @POST("enospray/common/tenant/convert/goods/schedule")
    fun updateTenantGoodsSchedule(@Body request: BaseRequest<TenantConvertDto>): Observable<BaseReponse<Any>>

    /**
     * Commit and audit send no body. The reject call below is the only one in this group that
     * carries a CommitDto.
     */
    @POST("enospray/common/tenant/convert/{convertStepDetailId}/commit")
    fun commitTenantConvert(@Path("convertStepDetailId") convertStepDetailId: Long): Observable<BaseReponse<Any>>

    @POST("enospray/common/tenant/convert/{convertStepDetailId}/audit")
    fun auditTenantConvert(@Path("convertStepDetailId") convertStepDetailId: Long): Observable<BaseReponse<Any>>

    /**
     * The step detail id is in the path and the reason-bearing CommitDto is in the body.
     */
    @POST("enospray/common/tenant/convert/{convertStepDetailId}/reject")
    fun rejectTenantConvert(@Path("convertStepDetailId") convertStepDetailId: Long, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    @GET("enocloud/statement/profits")
    fun statementProfits(@QueryMap map: Map<String, String>): Observable<BaseReponse<ProfitsStatisticsDto>>

    @GET("enocloud/inventory/query")
    fun queryGoodsInventories(@QueryMap map: Map<String, String>): Observable<BaseReponse<InventoryQueryDto>>

    @GET("enospray/common/chargingStandards")
    fun listTenantChargingStandardConfigures(): Observable<BaseReponse<ChargingStandardConfigureDto>>

    /**
     * Sending coupons posts SendCouponRequest. mallInstanceCoupons reads instances from a sibling
     * path.
     */
    @POST("enocloud/mall/coupon/instance/customer/send")
    fun sendCoupon(@Body request: BaseRequest<SendCouponRequest>): Observable<BaseReponse<Any>>

    @GET("enocloud/mall/coupon")
    fun mallCouponse(@QueryMap map: Map<String, String>): Observable<BaseReponse<MallCouponDto>>

    @GET("enocloud/mall/coupon/instance")
    fun mallInstanceCoupons(@QueryMap map: Map<String, String>): Observable<BaseReponse<MallCouponInstanceDto>>

    /**
     * auditorOnly is always added. A map entry with the same key would be added as a second
     * parameter rather than replacing it.
     */
    @GET("enocloud/common/document/application")
    fun getDocumentApplication(@Query("auditorOnly") auditorOnly: Boolean, @QueryMap map: Map<String, String>): Observable<BaseReponse<DocumentApplicationDto>>

    /**
     * A null id fails the request. The placeholder and parameter share the same spelling, so
     * binding is direct.
     */
    @GET("enocloud/common/document/application/{documentApplicaitonId}")
    fun documentApplicationDetail(@Path("documentApplicaitonId") documentApplicaitonId: Long?): Observable<BaseReponse<DocumentApplicationDto>>

    @GET("enocloud/common/document")
    fun listDocuments(@QueryMap map: Map<String, String>): Observable<BaseReponse<DocumentDto>>

    @GET("enocloud/common/document/{documentId}")
    fun getDocument(@Path("documentId") documentId: Long): Observable<BaseReponse<DocumentDto>>

    /**
     * type is required and always sent as a query parameter.
     */
    @GET("enocloud/common/document/auditor")
    fun documentAuditors(@Query("type") type: String): Observable<BaseReponse<DocumentAuditorDto>>

    @GET("enocloud/app/statement/profit")
    fun appStatementProfit(@QueryMap map: Map<String, String>): Observable<BaseReponse<AppStatementProfitDto>>

    @GET("enocloud/app/statement/performance")
    fun appStatementPerformance(@QueryMap map: Map<String, String>): Observable<BaseReponse<AppStatementPerformanceDto>>

    /**
     * Posts to the discount path whose per-id sub-paths are used by auditDocumentApplication and
     * the related calls. It expects a Long payload, the same type those calls take as the id.
     */
    @POST("enocloud/service/discount")
    fun postDocumentApplication(@Body request: BaseRequest<DocumentApplicationDto>): Observable<BaseReponse<Long>>

    /**
     * The history list is read as ServiceDto, the same model used when creating and updating
     * services.
     */
    @GET("enocloud/service/complex")
    fun serviceHistory(@QueryMap map: Map<String, String>): Observable<BaseReponse<ServiceDto>>

    /**
     * Listing, update, audit and detail of transfer-outs share this base path. Audit and detail
     * append the id.
     */
    @GET("enospray/stock/transfer/out")
    fun listStockOuts(@QueryMap map: Map<String, String>): Observable<BaseReponse<EnocloudStockTransferOutDto>>

    @PUT("enospray/stock/transfer/out")
    fun updateStockOut(@Body request: BaseRequest<EnocloudStockTransferOutDto>): Observable<BaseReponse<Any>>

    @POST("enospray/stock/transfer/out/{stockTransferOutId}/audit")
    fun auditStockOut(@Path("stockTransferOutId") stockTransferOutId: Long, @Body request: BaseRequest<CommitDto>): Observable<BaseReponse<Any>>

    @GET("enospray/stock/transfer/out/{stockTransferOutId}")
    fun getStockOut(@Path("stockTransferOutId") stockTransferOutId: Long): Observable<BaseReponse<EnocloudStockTransferOutDto>>

    @GET("enospray/common/thirdchannel")
    fun getThirdChannels(): Observable<BaseReponse<SprayTenantThirdChannelConfigDto>>

    /**
     * The update body is a TenantDto, the same model getTenant returns, so a fetched tenant can be
     * edited and sent back.
     */
    @PUT("enospray/common/tenant")
    fun updateTenant(@Body request: BaseRequest<TenantDto>): Observable<BaseReponse<Any>>

}
