/*
 * Shows a bottom sheet that lists a vehicle's service records one page at a time and appends more
 * as the user scrolls. getServiceList requests the current page. If the page is non-empty and the
 * user has a spray tenant, enosprayWorkerOrderService first fetches spray work orders for those
 * service ids and attaches each one to its record. Either branch ends in queryServicesSuccess,
 * which fills the adapter and advances page. A child click stores clickToPosition, and
 * getWarrantQrcode reads it later to find the plate and serial number for the QR code screen.
 */
package com.selvelix.erp.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.adapter.ServiceHistoryAdapter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.WorkOrderServiceDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderType
import com.selvelix.erp.databinding.FragmentServiceHistoryBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.warrant.WarrantQrcodeActivity
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.EConfigs
import com.selvelix.lib_base.view.BottomSheetModel
import com.selvelix.lib_base.view.LoadingView
import com.luck.picture.lib.utils.DoubleUtils
import java.io.Serializable

class ServiceHistoryFragment : CommonBottomSheetFragment<FragmentServiceHistoryBinding>() {


	private var plateNo : String? = null
	private var vehicleId : Long?= null

	companion object {
		const val TAG = "ServiceHistoryFragment"
		@JvmStatic
		fun newInstance(plateno : String?, vehicelId : Long?): ServiceHistoryFragment{
			return ServiceHistoryFragment().apply {
				arguments = Bundle().apply {
					putString("plateNo", plateno)
					if (vehicelId != null) {
						putLong("vehicle", vehicelId)
					}
				}
			}
		}
	}

	override fun buildModel(): BottomSheetModel {
		return BottomSheetModel.EXACTLY
	}

	override fun initDatas() {
		super.initDatas()
		plateNo = arguments?.getString("plateNo")
		// Bundle.getLong returns 0 when the key is absent, so the key is checked first and
		// vehicleId stays null whenever no id was passed.
		vehicleId = arguments?.takeIf { it.containsKey("vehicle") }?.getLong("vehicle")

	}

	/**
	 * preLoadNumber = 2 asks for the next page when the list is two items from its end. With
	 * isEnableLoadMoreIfNotFullPage off, a first page that does not fill the screen does not
	 * trigger another request on its own.
	 */
	private val mAdapter: ServiceHistoryAdapter by lazy {
		ServiceHistoryAdapter().apply {
			loadMoreModule.run {
				loadMoreView = CustomLoadMoreView()
				preLoadNumber = 2
				isEnableLoadMoreIfNotFullPage = false
			}
		}
	}

	/**
	 * One-based index of the next page to request. Only queryServicesSuccess increments it, and
	 * only when more pages remain, so a failed request retries the same page.
	 */
	private var page = 1
	/**
	 * Set on every child click and read later in the QR code success callback. While it is -1,
	 * getOrNull yields null there.
	 */
	private var clickToPosition = -1

	override fun initViews() {
		binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
		binding?.recyclerView?.adapter = mAdapter
		mAdapter.setEmptyView(R.layout.layout_empty)
		binding?.tvPlateNo?.text = if(!plateNo.isNullOrEmpty()) " (${StringUtils.handlePlateNumber(plateNo)})" else ""


		mAdapter.addChildClickViewIds(R.id.tvWarrantActive, R.id.ivTeacherCheck)
		mAdapter.setOnItemChildClickListener { adapter, view, position ->
			val bean = mAdapter.getItem(position)?:return@setOnItemChildClickListener
			clickToPosition = position
			when(view.id){
				R.id.tvWarrantActive ->{
					// Takes the first work order whose type code matches SPRAY. If there is none,
					// the id stays null and is still sent to the QR request.
					var workOrderId: Long? = null
					if (bean.workOrderServiceDto != null) {
						bean.workOrderServiceDto?.run {
							this.workOrders?.run {
								val data = find {
									it.sprayWorkOrderType?.code == SprayWorkOrderType.SPRAY.code
								}
								workOrderId = data?.workOrderId
							}
						}
						// Runs only when the spray lookup attached work order data to this record.
						getWarrantQrcode(workOrderId)
					}
				}
				R.id.ivTeacherCheck ->{
					//技修检验
					startActivity(Intent(activity, WebViewActivity::class.java).apply {
						putExtra(
							"url",
							EConfigs.BASE_URL + "static/svc.html?serviceId=" + bean.id
						)
					})
				}
			}

		}
		mAdapter.setOnItemClickListener { adapter, view, position ->
			if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener
			val bean = mAdapter.getItem(position)
			startActivity(Intent(activity, ServiceDetailActivity::class.java).apply {
				// The cast selects the Serializable overload of putExtra, which accepts a null id.
				putExtra("serviceId", bean?.id as Serializable?)
			})
		}

		//加载更多
		mAdapter.loadMoreModule.setOnLoadMoreListener {
			getServiceList()
		}
		getServiceList()

	}
	fun getServiceList(){
		val map = HashMap<String, String>().apply {
			// When vehicleId is null the parameter is omitted and the request is not filtered by
			// vehicle.
			vehicleId?.let { put("vehicleId", it.toString()) }
			put("mobileStatus", "AL")
			put("pageIndex", page.toString())
			put("pageSize", "10")
			put("rsexp","id,serialNo,enterDatetime,serviceCategory[name],advisor[name],settlementProgress[code],receivable[status[code]],status[code],vehicle[id,plateNo],serviceVehicleImgUrls[type[code]]")
		}
		NetworkManager.create(ApiService::class.java)
			.serviceHistory(map)
			.compose(RxHelper.applySchedulers())
			.subscribe(object : BaseObserver<ServiceDto>(){

				override fun onSuccess(response: BaseReponse<ServiceDto>?) {
					super.onSuccess(response)
					val list = response?.data
					val meta = response?.meta
					//有喷涂租户时需要查询服务对应的工单信息
					if(!list.isNullOrEmpty() && UserManager.getInstance().userBean?.sprayTenant!=null ){
						enosprayWorkerOrderService(list, meta)
					}else{
						queryServicesSuccess(list, meta)
					}
				}
				override fun onFailure(code: String?, message: String?) {
					super.onFailure(code, message)
					mAdapter.loadMoreModule.loadMoreFail()
				}
			})
	}

	/**
	 * 查询服务对应的喷涂工单信息
	 */
	fun enosprayWorkerOrderService(serviceDtos : ArrayList<ServiceDto>?, metaBean: MetaBean?) {
		// Null and zero ids are dropped. A null list sends an empty id list.
		val list = serviceDtos?.filter {
			it.id!=null && it.id != 0L
		}?.mapNotNull {
			it.id
		} ?: mutableListOf()
		NetworkManager.create(ApiService::class.java)
			.enosprayWorkorderService(list)
			.compose(RxHelper.applySchedulers())
			.subscribe(object : BaseObserver<WorkOrderServiceDto>() {
				override fun onSuccess(data: ArrayList<WorkOrderServiceDto>?) {
					super.onSuccess(data)
					if(data.isNullOrEmpty()){
						queryServicesSuccess(serviceDtos, metaBean)
						return
					}
					// Each work order is attached to every service with the same id. If several
					// work orders share a service id, the last one wins.
					data?.forEach { vo->
						serviceDtos?.forEach {
							if (vo.serviceId == it.id)
								it.workOrderServiceDto = vo
						}
					}
					queryServicesSuccess(serviceDtos, metaBean)
				}

				// On failure the services are still shown without work order data, so paging keeps
				// going.
				override fun onFailure(code: String?, message: String?) {
					super.onFailure(code, message)
					queryServicesSuccess(serviceDtos, metaBean)
				}

			})
	}


	private fun queryServicesSuccess(data: ArrayList<ServiceDto>?, metadata: MetaBean?){

		// A response for page 1 replaces the list. Any other page, or a response without paging
		// meta, is appended.
		if (metadata?.paging != null && metadata.paging?.pageIndex == 1) {
			mAdapter.setNewInstance(data)
		} else {
			data?.let { mAdapter.addData(it) }
		}
		// Example: pageIndex 2 of pageCount 3 increments page to 3 and completes the load. Page 3
		// of 3 calls loadMoreEnd(true), which hides the end footer. Missing paging gives 0 < 0,
		// which also ends loading.
		val pageIndex = metadata?.paging?.pageIndex ?: 0
		if (pageIndex < (metadata?.paging?.pageCount ?: 0)) {
			page++
			mAdapter.loadMoreModule.loadMoreComplete()
		} else {
			mAdapter.loadMoreModule.loadMoreEnd(true)
		}
	}
	/**
	 * Built once on first use. It is null if the fragment has no activity at that moment.
	 */
	private val loadingView by lazy {
		activity?.let {
			LoadingView.Builder(it).create()
		}
	}

	fun getWarrantQrcode(workeOrderServiceId : Long?){
		loadingView?.show()
		NetworkManager.create(ApiService::class.java)
			.enosparyWorkerOrderQrcode(workeOrderServiceId)
			.compose(RxHelper.applySchedulers())
			.subscribe(object : BaseObserver<String>(){
				override fun onSuccess(data: ArrayList<String>?) {
					super.onSuccess(data)
					loadingView?.hide()
					// Reads clickToPosition when the response arrives, so a later tap before the
					// response changes which row is used.
					val servicesDto = mAdapter.data.getOrNull(clickToPosition)
					// Only the first returned string is passed on as the QR content. An empty or
					// null list opens nothing.
					data?.getOrNull(0)?.let {
						WarrantQrcodeActivity.navToWarrantQrcodeActivity(activity, servicesDto?.vehicle?.plateNo, servicesDto?.serialNo, it)
					}
				}

				override fun onFailure(code: String?, message: String?) {
					super.onFailure(code, message)
					loadingView?.hide()
				}
			})

	}

	override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentServiceHistoryBinding {
		return FragmentServiceHistoryBinding.inflate(inflater, container, false)
	}

}
