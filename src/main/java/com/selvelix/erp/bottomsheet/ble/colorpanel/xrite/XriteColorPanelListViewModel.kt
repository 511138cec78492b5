/*
 * Loads the colour panel list for the current device one server page at a time. Each page is
 * appended to the shared list, and refresh, load-more and server-message state go back to the
 * fragment through live data. refreshData resets to page 1 and clears the list before loading;
 * loadData alone continues from the current page.
 */
package com.selvelix.erp.bottomsheet.ble.colorpanel.xrite

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import java.util.HashMap

class XriteColorPanelListViewModel : ColorPanelListViewModel() {

	private val map = HashMap<String, String>()

	val error = SingleLiveEvent<String?>()

	init {
		map["pageSize"] = "10"
	}

	override fun loadData() {
		if (device == null) return
		val apiService = NetworkManager.create(ApiService::class.java)
		// Only pageIndex is always rewritten per request; pageSize stays at its initial value
		// across calls.
		map["pageIndex"] = "$page"
		device?.serialNo?.let { map["sn"] = it }
		apiService.listXriteColorPanels(map).compose(RxHelper.applySchedulers())
			.subscribe(object : BaseObserver<ColorPanelDto>(rxManager) {
				override fun onSuccess(response: BaseReponse<ColorPanelDto>?) {
					super.onSuccess(response)
					val pageIndex = response?.meta?.paging?.pageIndex ?: 0
					val pageCount = response?.meta?.paging?.pageCount ?: 0
					// Skip the currently selected panel and tag the rest with the device info
					response?.data?.let { data ->
						this@XriteColorPanelListViewModel.standardSampleList.addAll(data.mapNotNull {
							// Panels whose jobId matches the selected panel are left out of the
							// list.
							if (it.jobId != selectedColorPanel?.jobId) {
								it.deviceSerialNo = device?.serialNo
								it.deviceModel = device?.model
								it
							} else null
						})
					}
					// Only the first page ends the pull-to-refresh and publishes the server
					// message.
					if (pageIndex == 1) {
						stopRefreshing()
						error.value = response?.extraData?.msg
					}
					// For example, pageIndex 2 of pageCount 3 moves page to 3 and allows more
					// loading. Missing paging gives 0 < 0, which ends load-more.
					if (pageIndex < pageCount) {
						page += 1
						stopLoading(true)
					} else {
						stopLoading(false)
					}
				}

				override fun onFailure(code: String?, message: String?) {
					super.onFailure(code, message)
					stopRefreshing()
					stopLoading(false)
				}
			})
	}

	override fun refreshData() {
		refreshing.postValue(true)
		page = 1
		standardSampleList.clear()
		loadData()
	}

	private fun stopRefreshing() {
		// Posts false only while a refresh is showing.
		if (refreshing.value == true) refreshing.postValue(false)
	}

	private fun stopLoading(success: Boolean) {
		isLoadMore.postValue(success)
	}
}
