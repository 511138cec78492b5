/*
 * Loads the process groups and then the order's dispatch detail, caching the dispatch items and
 * publishing which groups to show and which one starts selected. fetchData must finish before
 * toSave, because toSave reads the cache. Set orderId and projectIds before either call. toSave
 * sends cached items that match, and builds copies for new ones. startOrder submits the statistic
 * and posts a refresh event.
 */
package com.selvelix.erp.modules.sprayflow.dispatchdetail

import com.selvelix.erp.R
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.ChangeOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessGroupDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDispatchDto
import com.selvelix.erp.bean.dto.sprayflow.isUnlimitedProcess
import com.selvelix.erp.bean.eventbus.SprayFlowDispatcherRefreshEvent
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.sprayflow.SprayFlowConfigRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.utils.ResUtils
import org.greenrobot.eventbus.EventBus

class SprayFlowOrderDispatchDetailViewModel(
    private val sprayFlowRepository: SprayFlowRepository = SprayFlowRepository(),
    private val configRepository: SprayFlowConfigRepository = SprayFlowConfigRepository()
) :
    BaseViewModel<ErpRepository>() {

    var orderId: Long? = null
    var statisticId: Long? = null
    val projectIds = arrayListOf<Long>()

    val configGroups = SingleLiveEvent<List<ConfigProcessGroupDto>>()//流程分组
    val curIndex = SingleLiveEvent<Int>()

    val dataSource = arrayListOf<FlowWorkOrderDispatchDto>()//缓存数据

    fun fetchData() {

        // The detail request starts only after the groups arrive. The loading indicator stays up
        // across both calls and is hidden only in the detail callbacks.
        listGroups {
            getOrderDispatchDetail(orderId, projectIds, it)
        }
    }

    private fun listGroups(onNext: (List<ConfigProcessGroupDto>) -> Unit) {
        showProgressLoading()
        configRepository.listConfigProcessGroups({
            onNext(it)
        }, { msg, code ->
            hideProgressLoading()
        })
    }


    private fun getOrderDispatchDetail(
        orderId: Long?,
        projectIds: List<Long>,
        groups: List<ConfigProcessGroupDto>
    ) {
        sprayFlowRepository.getOrderDispatchDetail(orderId, projectIds, {

            dataSource.clear()
            dataSource.addAll(it)

            // first dispatch item that already belongs to a group
            val dto = it.firstOrNull { !it.groupId.isNullOrZero() }

            // Keeps the groups in use, plus the group of the first assigned item even when that
            // group is not in use, so an existing assignment stays visible.
            configGroups.value = groups.filter {
                it.id == dto?.groupId || it.isUse
            }

            // If the filtered groups are A, B and C and the first assigned item has B's id, the
            // index is 1. With no assigned item, or no match, indexOfFirst gives -1, which becomes
            // 0.
            curIndex.value = configGroups.value?.indexOfFirst { it.id == dto?.groupId }
                ?.let { if (it == -1) 0 else it } ?: 0

            hideProgressLoading()
        }, { msg, code ->
            hideProgressLoading()
        })
    }


    fun toSave(items: List<FlowWorkOrderDispatchDto>, onCallback: (() -> Unit)? = null) {


        val collection = arrayListOf<FlowWorkOrderDispatchDto>()

        // The first cached item supplies the orderVersion for every new copy. It is null when the
        // cache is empty.
        val dto = dataSource.firstOrNull()

        items.forEach {
            // A cached item matches when its group and its process id match. Matching cached items
            // are sent as they are, in place of the incoming item.
            val list = dataSource.filter { it1 ->
                it1.groupId == it.groupId && it1.process?.id == it.processId
            }

            if (list.isEmpty()) {
                val processName = it.processName
                //不限流程项下的数据不需要复制多份
                if (processName != null && processName.isUnlimitedProcess()) {
                    // An unlimited process item is sent once, with no projectId set.
                    collection.add(it.copy().apply {
                        this.orderId = this@SprayFlowOrderDispatchDetailViewModel.orderId
                        this.orderVersion = dto?.orderVersion
                    })
                } else {

                    //流程项下的数据每个项目复制一份
                    collection.addAll(
                        this@SprayFlowOrderDispatchDetailViewModel.projectIds
                            .map { it1 ->

                                it.copy().apply {
                                    this.orderId = this@SprayFlowOrderDispatchDetailViewModel.orderId
                                    this.projectId = it1
                                    this.orderVersion = dto?.orderVersion
                                }
                            })
                }
            } else {
                collection.addAll(list)
            }
        }

        showProgressLoading()
        sprayFlowRepository.startDispatch(collection, {

            // When onCallback is given, only it runs: no toast, no hiding of the loading indicator
            // and no finish.
            onCallback?.invoke() ?: run {
                showShort(ResUtils.getString(R.string.update_success))
                hideProgressLoading()
                finish()
            }


        }, { msg, code ->
            hideProgressLoading()

        })

    }

    //提交流程或加工
    fun startOrder() {

        showProgressLoading()
        val dto = ChangeOrderDto(statisticId = statisticId)

        //提交
        sprayFlowRepository.startOrder(dto, {

            // On success the screen closes and the dispatcher list is told to refresh with the tag
            // "submit".
            showShort(ResUtils.getString(R.string.update_success))
            finish()

            //刷新列表
            EventBus.getDefault().post(SprayFlowDispatcherRefreshEvent("submit"))

            hideProgressLoading()
        }, { msg, c ->
            hideProgressLoading()
        })
    }
}
