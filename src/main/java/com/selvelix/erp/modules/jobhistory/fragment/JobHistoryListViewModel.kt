/*
 * Builds and refreshes a job-history screen's rows for one work order, and sends user actions that
 * bind a color panel to a sample or a formula to the work order. list() clears the shared entites
 * list and fires two independent requests: one appends the sample section and the other inserts
 * the history-formula section at the front. Both send their results into the same observable list
 * that the screen binds to. The two binding calls report success through bindedHistory and
 * usedFormula.
 */
package com.selvelix.erp.modules.jobhistory.fragment

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.entity.JobHistoryEntity
import com.selvelix.erp.bean.entity.NoDataJobHistoryEntity
import com.selvelix.erp.bean.entity.RefercenceFormulaJobHistoryEntity
import com.selvelix.erp.bean.entity.SampleJobHistoryEntity
import com.selvelix.erp.bean.entity.TitleJobHistoryEntity
import com.selvelix.erp.bean.entity.WorkOrderJobHistoryEntity
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class JobHistoryListViewModel :BaseViewModel<ErpRepository>(){

    /**
     * Set this before calling list(). Its id gates every request except the color panel binding,
     * and its referenceFormulaIds decide the used flag of the history formula.
     */
    var workOrder: WorkOrderDto? = null
    fun getWorkOrderId() = workOrder?.id
    /**
     * A flat list of mixed row types, made of title rows, placeholders, formula headers and
     * samples, in display order.
     */
    val entites = ObservableArrayList<JobHistoryEntity>()
    val bindedHistory = MutableLiveData<PaintSampleHistoryDto>()
    val usedFormula = MutableLiveData<ReferenceFormulaDto>()


    fun list(){
        entites.clear()
        // The list is cleared before this check, so a missing or zero id leaves the screen empty
        // and sends no request.
        if (getWorkOrderId().isNullOrZero()) return
        showProgressLoading()
        // Both requests run concurrently, and their callbacks may arrive in either order.
        listJobHistories()
        getWorkOrderHistoryFormula()
    }

    private fun listJobHistories() {
        if (getWorkOrderId().isNullOrZero()) return
        NetworkManager.create(ApiService::class.java)
            .listJobHistories(workOrderId = getWorkOrderId()!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<PaintSampleHistoryDto>(rxManager){
                override fun onSuccess(data: ArrayList<PaintSampleHistoryDto>?) {
                    super.onSuccess(data)
                    hideProgressLoading()
                    // The rows are sorted newest first before grouping. groupBy keeps the order in
                    // which keys first appear, so groups are ordered by their newest sample. For
                    // example, samples A(f1, 10:00), B(f2, 09:00) and C(f1, 08:00) become f1:[A,
                    // C], then f2:[B].
                    data?.sortedByDescending {
                        it.datetime
                    }?.let { details->

                        entites.add(TitleJobHistoryEntity("打板记录"))

                        // With an empty result, the placeholder is the only row added after the
                        // title, because the loop below has nothing to add.
                        if (details.isEmpty()) entites.add(NoDataJobHistoryEntity("该车辆无打板记录"))
                        // group samples by reference formula, heading each group with its formula
                        details.groupBy {
                            // Samples whose referenceFormula or its id is null all fall into one
                            // shared group.
                            it.referenceFormula?.id
                        }.values.forEachIndexed { index, list ->
                            list.forEachIndexed { subIndex, paintSampleHistoryDto ->
                                if (subIndex == 0) {
                                    entites.add(RefercenceFormulaJobHistoryEntity(paintSampleHistoryDto.referenceFormula))
                                }
                                // The flag is true only for the first sample of the first group,
                                // which is the newest sample overall.
                                entites.add(
                                    SampleJobHistoryEntity(
                                        paintSampleHistoryDto,
                                        index == 0 && subIndex == 0
                                    )
                                )
                            }
                        }

                    }

                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    private fun getWorkOrderHistoryFormula(){
        if (getWorkOrderId().isNullOrZero()) return
        val params = HashMap<String, String>()
        params["ids"] = getWorkOrderId().toString()
        params["vin"] = workOrder?.vin.toString()
        // Asks for the first page with a page size of one, so at most one history formula is
        // shown.
        params["pageIndex"] = 1.toString()
        params["pageSize"] = 1.toString()
        NetworkManager.create(ApiService::class.java)
            .listWorkOrderHistoryFormulas(query = params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<ReferenceFormulaDto>(rxManager){
                override fun onSuccess(data: ArrayList<ReferenceFormulaDto>?) {
                    super.onSuccess(data)
                    handleWorkOrderHistoryFormula(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })

    }

    private fun handleWorkOrderHistoryFormula(data: ArrayList<ReferenceFormulaDto>?){
        val entities = arrayListOf<JobHistoryEntity>()
        entities.add(TitleJobHistoryEntity("历史调色"))
        data?.firstOrNull()?.let {
            // The flag is true only when the work order's referenceFormulaIds contains this
            // formula's id. A null id list gives false.
            it.used = workOrder?.referenceFormulaIds?.any { id->id==it.id } ?: false
            entities.add(WorkOrderJobHistoryEntity(it))
        } ?: kotlin.run {
            entities.add(NoDataJobHistoryEntity("该车辆无调色记录"))
        }
        // The rows are inserted at index 0, so this section sits above the sample section
        // whichever response lands first.
        entites.addAll(0, entities)
    }

    fun bindColorPanelToJobHistory(colorpanel: ColorPanelDto, jobHistory: PaintSampleHistoryDto){
        if (jobHistory.id.isNullOrZero()) return
        // A new object that carries only the id and the panel. This same partial object is what
        // bindedHistory observers receive, not the full jobHistory.
        val history = PaintSampleHistoryDto()
        history.id = jobHistory.id
        history.colorPanel = colorpanel
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .bindColorPanelToJobHistory(request = BaseRequest(history))
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<Any>(rxManager){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    hideProgressLoading()
                    bindedHistory.value = history
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    fun useFormulaToWorkorder(formula: ReferenceFormulaDto){
        if (getWorkOrderId().isNullOrZero()) return
        // This local variable shadows the property, so the held workOrder and its
        // referenceFormulaIds stay unchanged after a successful bind.
        val workOrder = WorkOrderDto()
        workOrder.id = getWorkOrderId()
        workOrder.referenceFormula = formula
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .bindFormulaToWorkOrder(BaseRequest(workOrder))
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<Any>(rxManager){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    showShort("使用成功")
                    // Observers receive the formula that was passed in, and the entites rows are
                    // not rebuilt here.
                    usedFormula.value = formula
                    hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })

    }
}
