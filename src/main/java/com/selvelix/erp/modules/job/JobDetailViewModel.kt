/*
 * Drives a work-order detail screen that shows recommended paint formulas in tabs next to lab
 * formulas. getWorkOrder stores the order in enosprayWorkOrderDto and then calls listFormulas,
 * which clears every cache, selection, timer and paging entry and starts two independent loads:
 * the formulas for the selected tab and the lab formulas. Each tab's results are cached in
 * mTabsFormulas by tab index, and only the selected tab's entries are copied into the bound
 * formulas list, with collapse flags set on the entities. The two finished flags meet in
 * notifyAllFinished to clear requestAlgorithmicing, while minute timers push SingleLiveEvent ticks
 * so countdown rows rebind. Binding a color panel and creating algorithm requests end by reloading
 * the order, which restarts the cycle.
 */
package com.selvelix.erp.modules.job

import android.os.Bundle
import android.util.SparseArray
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selvelix.common.binding.command.BindingCommand
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LabResultDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDeviceModelDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.entity.AlgorithmicLaborFormulaEntity
import com.selvelix.erp.bean.entity.ProcessingCloudFormulEntity
import com.selvelix.erp.bean.entity.ProcessingLaborFormulaEntity
import com.selvelix.erp.bean.entity.RecommandFormulaEntity
import com.selvelix.erp.bean.entity.TitleLaborFormulaEntity
import com.selvelix.erp.bean.entity.UILocation
import com.selvelix.erp.bean.enum_.MatchType
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.modules.jobhistory.JobHistoryActivity
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.binding.command.BindingConsumer
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.toBigDecimalOrZero
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class JobDetailViewModel : BaseViewModel<ErpRepository>() {

    companion object {
        const val showCountBySimilary = 1

        /**
         * Used as a key in historyFormulaPagePair; it has the same value as the literal
         * "pageCount" key that handleCollaspedHistoryFormulas reads.
         */
        const val PAGE_COUNT = "pageCount"
    }

    /**
     * Most loads read the id, colorPanel and lab of this order and return early when the id is
     * null or zero, so it must be seeded with an id before getWorkOrder is first called.
     */
    val enosprayWorkOrderDto = MutableLiveData<WorkOrderDto>()

    /**
     * 云计算配方
     */
    val cloudFormulaDto: SprayCloudFormulaDto?
        get() = enosprayWorkOrderDto.value?.cloudLab

    /**
     * Bound to the UI for the selected tab only; it is rebuilt from mTabsFormulas on a tab switch
     * and edited in place when rows expand or collapse.
     */
    val formulas = ObservableArrayList<RecommandFormulaEntity>()

    /**
     * 实验室配方
     */
    val laborFormulas = ObservableArrayList<RecommandFormulaEntity>()

    val usedFormula = MutableLiveData<ReferenceFormulaDto>()

    /**
     * Starts true and is set false only by notifyAllFinished, once both the lab and the
     * algorithmic requests have finished.
     */
    val requestAlgorithmicing = MutableLiveData<Boolean>(true)

    val estimateTotalWeight = MutableLiveData("100.00")

    val showConnectDevice = SingleLiveEvent<Boolean>(false)

    /**
     * 定时刷新的时间
     */
    val timerChanged = SingleLiveEvent<Boolean>()

    /**
     * Ticks once a minute while the countdown for the processing cloud formula is running.
     */
    val cloudTimeChanged = SingleLiveEvent<Boolean>()

    /**
     * Entries are matched by documentType code plus documentId, not by object identity, and are
     * used to restore isChecked when the first tab is rebuilt.
     */
    val checkedFormulas: ArrayList<ReferenceFormulaDto> = ArrayList()

    /**
     * The list position is the tab index used everywhere else: 0 is spectral and 1 is history, so
     * every lookup of VEHICLE_SIMILARY returns -1 with this list.
     */
    val tabs = arrayListOf(FormulaTabType.SPECTRAL_SIMILARY, FormulaTabType.HISTORY_FORMULA)

    /**
     * Written with postValue in getAlgorithmicFormulas, and read through tabIndexValue.
     */
    val tabIndex = MutableLiveData(0)

    /**
     * A present, non-empty entry makes getAlgorithmicFormulas reuse it without a request; the
     * history entry grows as each page is appended.
     */
    val mTabsFormulas = SparseArray<List<RecommandFormulaEntity>>()

    /**
     * 获取当前选中tab到索引值
     */
    val tabIndexValue: Int
        get() = tabIndex.value ?: 0

    /**
     * Dispatches by view id: back finishes, left opens the history screen with the order id under
     * "id" (put only when known), and right shows a not-yet-available message.
     */
    val clickCommand = BindingCommand<Int>(null, object : BindingConsumer<Int> {
        override fun call(t: Int?) {
            when (t) {
                R.id.btnBack -> finish()
                R.id.btnLeft -> startActivity(
                    JobHistoryActivity::class.java,
                    Bundle().apply {
                        enosprayWorkOrderDto.value?.id?.let { putLong("id", it) }
                    }
                )
                R.id.btnRight -> showShort("该功能暂未开放")
            }
        }
    })

    /**
     * Handles the algorithm, cloud and color-panel requests, and is closed in onCleared.
     */
    private val repository = JobDetailRepository()

    private var isLabRequestFinished = false
    /**
     * Set false just before a tab request starts and true at the end of
     * handleAlgorithmicFormulasResult, so notifyAllFinished can see both loads finish.
     */
    var isAlgorithmicRequestFinished = false

    /**
     * Kept so listFormulas can dispose the lab countdown before a reload.
     */
    private var timerDisposable: Disposable? = null

    private var mCloudTimeDisposable: Disposable? = null

    /**
     * Set to null by listFormulas and filled only by a successful lab response, so after a failure
     * it stays null and handleLabFormulas adds nothing.
     */
    var labResultDto: LabResultDto? = null

    /**
     * 根据勾选状态添加或移除已选配方
     */
    fun toggleCheckedFormulaState(item: AlgorithmicLaborFormulaEntity) {
        // A second call with the same checked state changes nothing, so no duplicates arise; a
        // different entity for the same document counts as the same selection.
        val dto = item.formula
        val temp = checkedFormulas.firstOrNull {
            it.documentType?.code == dto.documentType?.code && it.documentId == dto.documentId
        }
        when {
            item.isChecked && temp == null -> {
                checkedFormulas.add(dto)
            }
            !item.isChecked && temp != null -> {
                checkedFormulas.remove(temp)
            }
        }
    }

    /**
     * 查询配方列表
     */
    fun listFormulas() {
        // Everything is cleared before the requests start, so that the cache check in
        // getAlgorithmicFormulas cannot reuse results from the previous order.
        formulas.clear()
        labResultDto = null
        laborFormulas.clear()
        mTabsFormulas.clear()
        checkedFormulas.clear()
        timerDisposable?.dispose()
        mCloudTimeDisposable?.dispose()
        historyFormulaPagePair.clear()
        isLabRequestFinished = false
        // mTabsFormulas was just cleared, so this always takes the request path and resets
        // isAlgorithmicRequestFinished.
        getAlgorithmicFormulas(tabIndexValue)
        listLabFormulas()
    }

    /**
     * 获取工单信息
     */
    fun getWorkOrder() {
        val id = enosprayWorkOrderDto.value?.id
        if (id.isNullOrZero()) return

        showProgressLoading()

        NetworkManager.create(ApiService::class.java)
            .getWorkOrder(id!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WorkOrderDto>(rxManager) {

                // Only the first element is used; a null or empty response just hides the loader
                // and leaves the old order and lists in place.
                override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                    super.onSuccess(data)
                    data?.firstOrNull()?.let {
                        enosprayWorkOrderDto.value = it
                        hideProgressLoading()
                        // The loader is hidden first, because listFormulas may show its own loader
                        // for the algorithmic request.
                        listFormulas()
                    } ?: hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 获取算法配方
     */
    fun getAlgorithmicFormulas(index: Int) {
        tabIndex.postValue(index)

        // index must be a valid position in tabs, or this throws.
        val type = tabs[index]
        formulas.clear()
        //1.如果超过5个相似颜色，则默认折叠起来显示
        mTabsFormulas[index]?.takeIf { it.isNotEmpty() }?.let {

            // Cached spectral entries are shown collapsed only above five, while fresh color-panel
            // results in handleAlgorithmicFormulasResult collapse above one; for example, six
            // cached entries show only the first, with isCollapsed true.
            if (type == FormulaTabType.SPECTRAL_SIMILARY && it.size > 5) {
                handleCollapsedByMatchColor(true)
            } else if (type == FormulaTabType.VEHICLE_SIMILARY) {
                handleOriginFormulaMatchByVehicle()
            } else if (type == FormulaTabType.HISTORY_FORMULA) {
                handleCollaspedHistoryFormulas(it)
            } else {
                formulas.addAll(it)
            }
            // Returning here leaves requestAlgorithmicing and the finished flags untouched, since
            // no request is made.
            return
        }

        //2.切换过来则会触发请求
        isAlgorithmicRequestFinished = false
        // Lowered again only by notifyAllFinished once both loads report finished.
        requestAlgorithmicing.value = true
        when (type) {
            FormulaTabType.SPECTRAL_SIMILARY -> listAlgorithmicFormulas(MatchType.COLOR_PANEL.code)
            FormulaTabType.VEHICLE_SIMILARY -> listAlgorithmicFormulas(MatchType.VEHICLE.code)
            // The history tab always loads its next page in data-handling mode.
            FormulaTabType.HISTORY_FORMULA -> getWorkOrderHistoryFormula(true)
            else -> {}
        }
    }

    /**
     * 查询算法推荐的配方列表
     */
    private fun listAlgorithmicFormulas(matchType: Int) {
        val id = enosprayWorkOrderDto.value?.id
        // A missing id or color panel is handled as an empty result, so the cache, the flags and
        // the loader are still updated.
        if (id.isNullOrZero() || enosprayWorkOrderDto.value?.colorPanel == null) {
            handleAlgorithmicFormulasResult(null, matchType)
            return
        }

        showProgressLoading()

        NetworkManager.create(ApiService::class.java)
            .listAlgorithmicFormulas(id!!, matchType)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ReferenceFormulaDto>(rxManager) {

                override fun onSuccess(data: ArrayList<ReferenceFormulaDto>?) {
                    super.onSuccess(data)
                    // Gives a 1-based display position; for example, three results get 1, 2 and 3.
                    data?.forEachIndexed { index, referenceFormulaDto -> referenceFormulaDto.index = index + 1 }
                    handleAlgorithmicFormulasResult(data, matchType)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // A failure counts as an empty result, which on the first tab also runs the
                    // cloud and auto-create logic.
                    handleAlgorithmicFormulasResult(null, matchType)
                }
            })
    }

    /**
     * 处理云计算配方（色卡匹配那个栏位的第一条）
     */
    private fun handleCloudFormulaResult(hasData: Boolean) {

        if (hasData || enosprayWorkOrderDto.value?.colorPanel == null) {//如果算法有单独配方则不显示云计算数据
            return
        }

        // The order's cloud formula is shown as one extra color-panel entity, and only while the
        // first tab is selected.
        val cloudDto: ReferenceFormulaDto? = cloudFormulaDto?.formula
        if (cloudDto != null) {
            //组装技术参数
            cloudFormulaDto?.technologyDtoList?.let { cloudDto.technologyDtoList = it }
            cloudDto.remark = cloudFormulaDto?.remark
            handleAlgorithmicFormulas(listOf(cloudDto), 0, MatchType.COLOR_PANEL.code)?.takeIf { tabIndexValue == 0 }?.let {
                formulas.addAll(it)
            }
        } else if (enosprayWorkOrderDto.value?.isAgainCloudRequest != true) {
            addProcessingCloud()
        }
    }

    /**
     * 自动创建算法请求
     */
    private fun autoCreateAlgorithmRequest(hasData: Boolean) {
        if (hasData) return//如果已有高评分配方则不创建算法请求
        if (enosprayWorkOrderDto.value?.colorPanel == null) return//没有色卡不创建
        if (enosprayWorkOrderDto.value?.isFinishedPaint() == true) return//业务已经喷漆不创建
        val id = enosprayWorkOrderDto.value?.id ?: return
        if (enosprayWorkOrderDto.value?.lab?.isLabPainting() == true) return//中压已进入喷漆
        // The three callbacks show the loader, reload the order and hide the loader; the reload
        // reruns listFormulas, so the result of the new request gets displayed.
        repository.toCreateAlgorithmRequest(id,
            { showProgressLoading() },
            { getWorkOrder() },
            { hideProgressLoading() })
    }

    /**
     * Uses the same callback pattern as autoCreateAlgorithmRequest, and needs a known order id.
     */
    private fun toCreateCloudFormulaRequest() {
        val workOrderId: Long = enosprayWorkOrderDto.value?.id ?: return
        repository.toCreateCloudFormulaRequest(workOrderId,
            { showProgressLoading() },
            { getWorkOrder() },
            { hideProgressLoading() })
    }

    /**
     * 添加“处理中”云配方（算法的第一个）
     */
    private fun addProcessingCloud() {
        // Runs only on the first tab; inserting at position 0 puts the placeholder above any
        // formulas.
        if (tabIndexValue != 0) return

        val cloudDto = cloudFormulaDto
        val temp = ProcessingCloudFormulEntity(cloudDto)
        formulas.add(0, temp)

        // The first element of the returned triple is read as the finished flag and the third as
        // the end timestamp.
        val pair = DatesUtils.getCloudFormulaCountdown(cloudDto?.cloudIssueDatetime)
        val finished = pair.first
        val endStamp = pair.third

        // The placeholder stays even when no timer starts; the countdown runs only while the cloud
        // formula is still painting and not finished.
        if (cloudDto?.isLabPainting != true || finished) return

        // Emits once per minute, first after one minute, for the remaining minute count, then
        // completes; for example, 3 minutes left gives ticks at 1, 2 and 3 minutes.
        Observable.intervalRange(
            1,
            DatesUtils.getRemainMinus(endStamp),
            1,
            1,
            TimeUnit.MINUTES
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The earlier cloud timer is disposed first, so repeated calls keep only one
                // countdown running.
                override fun onSubscribe(d: Disposable) {
                    // Registered with rxManager and kept so listFormulas can stop this countdown.
                    mCloudTimeDisposable?.dispose()
                    rxManager.register(d)
                    mCloudTimeDisposable = d
                }

                override fun onNext(t: Long) {
                    //liveData改变会自动触发databindingCallback
                    cloudTimeChanged.value = true
                }

                // Errors are ignored; the countdown just stops ticking.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 处理算法配方逻辑
     */
    private fun handleAlgorithmicFormulasResult(
        data: List<ReferenceFormulaDto>?,
        matchType: Int? = null
    ) {
        // A null matchType means history; with the current tabs, a color panel maps to 0, history
        // to 1 and vehicle to -1.
        val index = when (matchType) {
            MatchType.COLOR_PANEL.code -> tabs.indexOf(FormulaTabType.SPECTRAL_SIMILARY)
            MatchType.VEHICLE.code -> tabs.indexOf(FormulaTabType.VEHICLE_SIMILARY)
            else -> tabs.indexOf(FormulaTabType.HISTORY_FORMULA)
        }
        // Null data becomes an empty list, so the tab still gets a cache entry and will not
        // request again until listFormulas clears it.
        val currentList = handleAlgorithmicFormulas(data, index, matchType) ?: arrayListOf()
        when (matchType) {
            null -> {
                // History pages are appended to the cached pages, so after pages of 20 and 20 the
                // cache holds 40, while only the new 20 go through handleCollaspedHistoryFormulas.
                val historyFormulas = (mTabsFormulas[index] ?: arrayListOf()).toMutableList()
                historyFormulas.addAll(currentList)
                mTabsFormulas.put(index, historyFormulas)
            }
            else -> mTabsFormulas.put(index, currentList)
        }

        //3.判断当前页面是否相等，若相等，则数据填充
        if (index == this@JobDetailViewModel.tabIndexValue) {

            val size = currentList.size

            // History appends the new page, vehicle rebuilds the parent rows from the cache, and
            // other types append the list as given.
            fun currentIndexFillin() {
                if (matchType == null) {
                    handleCollaspedHistoryFormulas(currentList)
                } else if (matchType == MatchType.VEHICLE.code) {
                    handleOriginFormulaMatchByVehicle()
                } else {
                    formulas.addAll(currentList)
                }
            }

            // More than one color-panel result shows only the first, collapsed; for example, 2
            // results show the first with isCollapsed true, and a single result is shown as is.
            if (matchType == MatchType.COLOR_PANEL.code && size > 1) {
                handleCollapsedByMatchColor(true)
            } else {
                currentIndexFillin()
            }
        }

        // Runs even if the user has switched tabs, so a late response still completes the loading
        // state.
        isAlgorithmicRequestFinished = true
        notifyAllFinished()
        hideProgressLoading()

        // Cloud handling and automatic algorithm requests apply only to the color-panel tab at
        // index 0.
        if (index == 0) {
            /**
             * 处理云计算的配方结果
             */
            handleCloudFormulaResult(currentList.isNotEmpty())

            /**
             * 没有评分>=3.5的配方时，自动创建算法请求
             */
            val autoCreate = currentList.any {
                // Non-numeric levels count as zero, and exactly 3.5 qualifies; with levels 3.0 and
                // 3.4 the value is false, so autoCreateAlgorithmRequest goes on to its other
                // checks.
                it.formula.starLevel.toBigDecimalOrZero() >= BigDecimal("3.5")
            }
            autoCreateAlgorithmRequest(autoCreate)
        }
    }

    private fun handleAlgorithmicFormulas(
        data: List<ReferenceFormulaDto>?,
        index: Int,
        matchType: Int? = null
    ): List<AlgorithmicLaborFormulaEntity>? {
        // The DTOs are changed in place: needRequestDetail and matchType are stamped, and only tab
        // 0 restores checked state, so entries on other tabs are always unchecked.
        return data?.map {
            it.needRequestDetail = it.isAlgorithicFormula
            it.matchType = matchType
            val checked = if (index != 0) false else {
                //1.先根据预配方ID，确定预配方是否被选中
                checkedFormulas.any { checkedDto -> checkedDto.documentId == it.documentId && checkedDto.documentType?.code == it.documentType?.code }
            }
            AlgorithmicLaborFormulaEntity(
                it,
                isChecked = checked
            )
        }
    }

    /**
     * Holds the last loaded history page and the page count from the server; a missing key reads
     * as 0, and listFormulas clears it so the next history load starts at page 1.
     */
    private val historyFormulaPagePair = linkedMapOf<String, Int>()

    private fun handleCollaspedHistoryFormulas(source: List<RecommandFormulaEntity>?) {
        val pageIndex = historyFormulaPagePair["pageIndex"] ?: 0
        val pageCount = historyFormulaPagePair["pageCount"] ?: 0
        // For example, with page 2 of 3 loaded, hasMore is true; with missing paging both are 0
        // and it is false.
        val hasMore = pageIndex < pageCount

        // Index of the previous page's last row before appending, or -1 when the list is empty.
        val temp = formulas.size - 1
        //如果有更多那么默认折叠最后一个
        source?.forEachIndexed { index, recommandFormulaEntity ->
            if (recommandFormulaEntity is AlgorithmicLaborFormulaEntity) {
                // When more pages remain, only the last entry of the page gets isCollapsed true;
                // every other entry gets null.
                recommandFormulaEntity.isCollapsed = if (index == source.size - 1 && hasMore) {
                    true
                } else {
                    null
                }
            }
        }

        source?.let { formulas.addAll(it) }

        // From page 2 on, the previous page's last row loses its flag and is reassigned so the
        // observable list reports the change; with an index of -1, getOrNull returns null and
        // nothing happens.
        if (pageIndex > 1) {
            (formulas.getOrNull(temp) as? AlgorithmicLaborFormulaEntity)?.apply {
                isCollapsed = null
            }?.let {
                formulas[temp] = it
            }
        }
    }

    /**
     * 处理车型匹配的折叠
     */
    private fun handleOriginFormulaMatchByVehicle() {
        val index = tabs.indexOf(FormulaTabType.VEHICLE_SIMILARY)
        if (index == -1) {
            return
        }
        // Past the -1 check, the vehicle tab's cache entry must exist, because of the !! here.
        val source = mTabsFormulas[index]!!
        val formulasGroup = source.mapNotNull { it as AlgorithmicLaborFormulaEntity? }
            .groupBy { it.formula.parentDocumentId }
        val finalFormulas = formulasGroup[null] ?: emptyList()
        finalFormulas.forEach {
            val dto = it.formula
            val child = formulasGroup[dto.documentId]
            // A parent with children starts collapsed (true), and a childless parent gets null.
            it.isCollapsed = when {
                child == null -> null
                //保持折叠状态
                else -> true
            }
        }

        formulas.clear()
        formulas.addAll(finalFormulas)
    }

    /**
     * 处理车型折叠反馈
     */
    fun handleCollaspedFormulaMatchByVehicel(
        item: AlgorithmicLaborFormulaEntity,
        position: Int
    ) {
        // A null flag marks a row that has nothing to toggle. For true, the clicked row is the
        // parent; for false, the click is on a child and the parent's row is searched for.
        if (item.isCollapsed == null) return
        val index = tabs.indexOf(FormulaTabType.VEHICLE_SIMILARY)
        if (index == -1) {
            return
        }
        val source = mTabsFormulas[index] ?: return
        //找到指定位置index
        val startIndex = if (item.isCollapsed!!) position else {
            formulas.indexOfFirst {
                it is AlgorithmicLaborFormulaEntity && it.formula.documentId == item.formula.parentDocumentId
            }
        }
        if (startIndex < 0) return

        if (item.isCollapsed!!) {//添加子项
            val dto = item.formula
            val add =
                source.filterIsInstance<AlgorithmicLaborFormulaEntity>().filter { source ->
                    source.formula.parentDocumentId == dto.documentId
                }
            // Among two or more children, all but the last get null and the last gets false; a
            // single child gets false. For example, three children give null, null, false.
            add.forEachIndexed { index, algorithmicLaborFormulaEntity ->
                algorithmicLaborFormulaEntity.isCollapsed =
                    if (add.size >= 2 && index != add.size - 1) null else false
            }
            // Children are inserted directly below their parent.
            formulas.addAll(startIndex + 1, add)
        } else {//移除子项
            // Only the last child carries false, so its siblings lie between the parent and the
            // click; walking downward keeps the lower indices valid as rows are removed, and the
            // parent stays because its parentDocumentId differs.
            for (i in position downTo (startIndex)) {
                (formulas.getOrNull(i) as? AlgorithmicLaborFormulaEntity)?.takeIf { it.formula.parentDocumentId == item.formula.parentDocumentId }
                    ?.let {
                        formulas.removeAt(i)
                    }
            }
        }
        //修改收起状态
        val target = formulas.getOrNull(startIndex) ?: return
        if (target is AlgorithmicLaborFormulaEntity) {
            // The parent's flag becomes null after expanding and true after collapsing, and the
            // row is reassigned so the list reports the change.
            target.isCollapsed = if (item.isCollapsed!!) null else true
        }
        this.formulas[startIndex] = target
    }

    /**
     * 查询实验室配方
     */
    private fun listLabFormulas() {
        val workOrderId = enosprayWorkOrderDto.value?.id
        val sendLabCount = enosprayWorkOrderDto.value?.lab?.sendLabCount
        // Without an id, a color panel, or when noLabRequest is set, the lab side is marked
        // finished without any request.
        if (workOrderId.isNullOrZero() || enosprayWorkOrderDto.value?.colorPanel == null || enosprayWorkOrderDto.value?.noLabRequest == true) {
            isLabRequestFinished = true
            notifyAllFinished()
            return
        }

        NetworkManager.create(ApiService::class.java)
            .getLabFormulas(workOrderId!!, enosprayWorkOrderDto.value?.colorPanel?.jobId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<LabResultDto>(rxManager) {

                override fun onSuccess(data: ArrayList<LabResultDto>?) {
                    super.onSuccess(data)
                    isLabRequestFinished = true
                    notifyAllFinished()
                    labResultDto = data?.firstOrNull()
                    handleLabFormulas()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    isLabRequestFinished = true
                    notifyAllFinished()
                    handleLabFormulas()
                }
            })
    }

    /**
     * 处理实验室配方
     */
    fun handleLabFormulas() {
        // Public so it can be re-run, but rows are appended to laborFormulas, so calling it again
        // without listFormulas adds a second copy.
        val workOrderDto = enosprayWorkOrderDto.value
        if (workOrderDto?.noLabRequest == true) return

        val isDone = enosprayWorkOrderDto.value?.lab?.resolutionProgress?.code == "NA"
        // A done progress code together with a result that has neither documents nor formulas
        // shows nothing at all.
        if (isDone && (labResultDto?.documents.isNullOrEmpty() && labResultDto?.formulas.isNullOrEmpty())) {
            return
        }

        val labResultDto = labResultDto ?: return
        // A non-null but empty formulas list still produces the header row.
        val formulas = labResultDto.formulas ?: return

        val list = arrayListOf<RecommandFormulaEntity>()

        val isLabPainting =
            enosprayWorkOrderDto.value?.lab?.isLabPainting() == true && enosprayWorkOrderDto.value?.isFinishedPaint() == false//中压进入喷漆过程
        // The header's second text is set only while the lab reports business painting.
        val title =
            if (enosprayWorkOrderDto.value?.lab?.isBusinessPainting() == true) "已完成" else ""
        // The header takes UILocation.ALL when it is the only row (not painting, no formulas) and
        // TOP otherwise; the last argument is true when there are no documents.
        list += TitleLaborFormulaEntity(
            "配方详情",
            title,
            if (!isLabPainting && formulas.isEmpty()) UILocation.ALL else UILocation.TOP,
            this.labResultDto?.documents.isNullOrEmpty()
        )

        //倒计时时间戳显示
        if (isLabPainting) {
            val issueDatetime = enosprayWorkOrderDto.value?.lab?.issueDatetime
            val pair = DatesUtils.getLaborCountdown(issueDatetime)
            val finished = pair.first
            val endStamp = pair.third
            // The processing row is added whenever painting, even when the countdown has already
            // finished.
            list += ProcessingLaborFormulaEntity(enosprayWorkOrderDto.value?.lab)

            if (!finished) {
                // Same per-minute countdown as the cloud timer.
                Observable.intervalRange(
                    1,
                    DatesUtils.getRemainMinus(endStamp),
                    1,
                    1,
                    TimeUnit.MINUTES
                )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            rxManager.register(d)
                            timerDisposable = d
                        }

                        // Ticks post false and completion posts true, unless algorithmic loading
                        // is still in progress, so observers can tell a tick from the end.
                        override fun onNext(t: Long) {
                            //liveData改变会自动触发databindingCallback
                            timerChanged.value = false
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {
                            if (requestAlgorithmicing.value == true) return
                            timerChanged.value = true
                        }
                    })
            }
        }

        // used is true only when the order's referenceFormulaIds contains this id; for example,
        // three formulas get positions MEDIUM, MEDIUM, BOTTOM.
        list += formulas.mapIndexed { index, referenceFormulaDto ->
            referenceFormulaDto.used =
                enosprayWorkOrderDto.value?.referenceFormulaIds?.any { id -> id == referenceFormulaDto.id }
                    ?: false
            val type =
                if (index == formulas.size - 1) UILocation.BOTTOM else UILocation.MEDIUM
            AlgorithmicLaborFormulaEntity(
                referenceFormulaDto,
                type
            )
        }

        laborFormulas.addAll(list)
    }

    /**
     * 实验室配方和算法配方都请求结束后才结束加载状态
     */
    private fun notifyAllFinished() {
        // Whichever load finishes second clears the flag; the first to finish leaves it unchanged.
        if (isLabRequestFinished && isAlgorithmicRequestFinished) {
            requestAlgorithmicing.value = false
        }
    }

    /**
     * 绑定色卡到工单
     */
    fun bindColorPanelToWorkOrder(colorPanelDto: ColorPanelDto) {
        val workOrderId: Long = enosprayWorkOrderDto.value?.id ?: return
        // A minimal DTO carrying the id, the color panel, the serial number, and a device model
        // built from only the code and type.
        val dto = WorkOrderDto()
        dto.id = workOrderId
        dto.colorPanel = colorPanelDto
        dto.deviceSerialNo = colorPanelDto.deviceSerialNo
        dto.deviceModel = WorkOrderDeviceModelDto(
            colorPanelDto.deviceModel?.code,
            null,
            null,
            colorPanelDto.deviceModel?.type
        )

        showProgressLoading()

        NetworkManager.create(ApiService::class.java)
            .bindColorPanelToWorkerOrder(BaseRequest(dto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(rxManager) {

                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Both callbacks passed lead to bindColorPanelSuccess, and the loader stays up
                    // until the reload in getWorkOrder hides it.
                    repository.toggleCloudAlgorithmicColorPanel(workOrderId,
                        colorPanelDto,
                        { bindColorPanelSuccess(colorPanelDto) },
                        { bindColorPanelSuccess(colorPanelDto) })
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    /**
     * 绑定成功后通知并刷新工单
     */
    private fun bindColorPanelSuccess(colorPanelDto: ColorPanelDto) {
        ToastUtils.showToast("绑定成功")
        // The order's serviceId is posted even when null.
        EventBus.getDefault().post(PutServiceEvent(enosprayWorkOrderDto.value?.serviceId))
        getWorkOrder()
    }

    /**
     * With isHandleData true it loads the next page of 20 into the history tab; with false it
     * requests one row only, to update hasHistoryFormula.
     */
    fun getWorkOrderHistoryFormula(isHandleData: Boolean = false) {
        val workOrderId = enosprayWorkOrderDto.value?.id

        // With no id, data-handling mode still reports an empty result so the loading state can
        // finish.
        if (workOrderId.isNullOrZero()) {
            if (isHandleData) {
                handleAlgorithmicFormulasResult(null, null)
            }
            return
        }

        val map = hashMapOf<String, String>()
        map["ids"] = workOrderId.toString()
        // A null vin is sent as the string "null", since toString on a null receiver returns that
        // text.
        map["vin"] = enosprayWorkOrderDto.value?.vin.toString()
        if (isHandleData) {
            // The next page is the last loaded page plus one; for example, after page 2 it
            // requests page 3, and only page 1 shows the loader.
            val pageIndex = historyFormulaPagePair["pageIndex"] ?: 0
            map["pageIndex"] = (pageIndex + 1).toString()
            map["pageSize"] = "20"
            if (pageIndex + 1 == 1) {
                showProgressLoading()
            }
        } else {
            map["pageIndex"] = "1"
            map["pageSize"] = "1"
        }

        NetworkManager.create(ApiService::class.java).listWorkOrderHistoryFormulas(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ReferenceFormulaDto>(rxManager) {
                override fun onSuccess(response: BaseReponse<ReferenceFormulaDto>?) {
                    super.onSuccess(response)
                    val data = response?.data
                    // True when at least one row came back; this is updated in both modes.
                    val hasHistory = data?.size ?: 0 > 0
                    hasHistoryFormula.value = hasHistory

                    if (isHandleData) {
                        // Missing paging metadata stores 0 for both keys, which makes hasMore
                        // false.
                        val pageIndex = response?.meta?.paging?.pageIndex ?: 0
                        val pageCount = response?.meta?.paging?.pageCount ?: 0
                        historyFormulaPagePair["pageIndex"] = pageIndex
                        historyFormulaPagePair[PAGE_COUNT] = pageCount
                        handleAlgorithmicFormulasResult(data, null)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    if (isHandleData) {
                        handleAlgorithmicFormulasResult(null, null)
                    }
                }
            })
    }

    /**
     * Collapsed shows only the first entry, flagged true; expanded shows all entries, with only
     * the last flagged false, for example null, null, null, false for four.
     */
    fun handleCollapsedByMatchColor(isCollasped: Boolean) {
        val source = mTabsFormulas[0]
        val finals = if (isCollasped) source.take(1) else source

        finals.forEachIndexed { index, entity ->
            when (entity) {
                is AlgorithmicLaborFormulaEntity -> entity.isCollapsed =
                    if (index == finals.size - 1) isCollasped else null
            }
        }
        formulas.clear()
        formulas.addAll(finals)
    }

    /**
     * Updated by every history response and not reset by listFormulas.
     */
    val hasHistoryFormula = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        // Closes the repository together with the view model.
        repository.close()
    }
}
