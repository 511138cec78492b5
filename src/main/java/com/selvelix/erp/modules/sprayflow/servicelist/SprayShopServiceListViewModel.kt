/*
 * Backs the spray shop service list: queryStatisticWorkOrders loads statistic rows for the current
 * type and keyword into dataSource, queryOperations fetches one row's operations, and startOrder
 * starts an order and then reloads the list. Each request shows the loading indicator and hides it
 * in both callbacks; failures only hide it and publish nothing.
 */
package com.selvelix.erp.modules.sprayflow.servicelist

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.base.BaseRecyclerViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.ChangeOrderDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.StatisticDetailDto
import com.selvelix.erp.bean.dto.sprayflow.WorkOrderOperationDetailDto
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.isNullOrZero

class SprayShopServiceListViewModel(
    private val sprayFlowRepository: SprayFlowRepository = SprayFlowRepository()
) : BaseRecyclerViewModel<FlowWorkOrderDto>() {
    /**
     * The repository receives this view model's rxManager in init, before any query can run.
     */
    init {
        sprayFlowRepository.inject(rxManager)
    }
    var plateNo: String? = null

    /**
     * True only when plateNo is both non-null and non-empty.
     */
    fun autoDispatcher(): Boolean {
        return !plateNo.isNullOrEmpty()
    }

    /**
     * Category sent with each list query and copied onto every returned row.
     */
    var type: String = ""

    var keyword = MutableLiveData<String>()

    val dataSource = SingleLiveEvent<ArrayList<StatisticDetailDto>>()

    fun clickNavigator(view: View) {
        finish()
    }

    fun clickSearch(view: View) {
        queryStatisticWorkOrders()
    }

    fun queryStatisticWorkOrders() {
        showProgressLoading()
        // keyword is passed as its current value, which can be null; each returned row is then
        // stamped with the type it was queried with.
        sprayFlowRepository.queryStatisticWorkOrders(
            type = type,
            keyword.value,
            onSuccess = {
                it.forEach { item ->
                    item.type = type
                }
                dataSource.value = it
                hideProgressLoading()
            },
            onFailure = { code, error ->
                hideProgressLoading()
            }
        )
    }

    /**
     * Carries the clicked row together with its filtered operations, so the observer gets both in
     * one value.
     */
    val operations = SingleLiveEvent<Pair<StatisticDetailDto, List<WorkOrderOperationDetailDto>>?>()
    fun queryOperations(item: StatisticDetailDto) {
        showProgressLoading()
        // The row's work order id may be null and is passed on unchanged.
        sprayFlowRepository.queryOrderOperations(item.flowWorkOrderDto?.id,
            onSuccess = {
                hideProgressLoading()
                //只保留 projectId 不为空且不为 0 的工序
                operations.value =
                    Pair(item, it.workOperation.filter { !it.projectId.isNullOrZero() })
            },
            onFailure = { code, error ->
                hideProgressLoading()
            }
        )
    }

    fun startOrder(item: StatisticDetailDto) {
        showProgressLoading()
        // On success the list is queried again with the current type and keyword.
        sprayFlowRepository.startOrder(ChangeOrderDto(item.id),
            onSuccess = {
                queryStatisticWorkOrders()
                hideProgressLoading()
            },
            onFailure = { code, error ->
                hideProgressLoading()
            }
        )
    }

}
