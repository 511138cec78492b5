/*
 * Shows one spray-shop work order as a list of mixed detail rows plus a block of bottom action
 * buttons, and copies what the user edits into the view model's finish-task parameters. initView
 * reads the FlowWorkOrderDto from the intent and asks the view model for the detail. Each
 * workOrder emission rebuilds the rows, starts station and material loading, and lays out the
 * buttons. The station and material observers then insert extra rows only when no row of that type
 * exists yet, and child clicks edit the station and baking-room times, each change mirrored
 * through applyFinishTaskParams. Button actions arrive as buttonTask values whose taskType picks a
 * picker or dialog; the user's choice is written into the task's arguments and handed on through
 * nextCallback.
 */
package com.selvelix.erp.modules.sprayflow.detail

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvelix.erp.R
import com.selvelix.erp.getViewModels
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.adapter.sprayflow.service.SprayShopServiceDetailAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigStationDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigStationTimeDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTeamTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskMaterialDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.PauseTaskDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.bean.dto.sprayflow.RestartTaskDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobBrakingRoomEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailInfoEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailMaterialEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobStationEntity
import com.selvelix.erp.bean.entity.sprayshop.toCreateJobDetailEntities
import com.selvelix.erp.bottomsheet.SprayFlowTechnicianBottomSheetFragment
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowChooseJobAndProcessBottomSheetFragment
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowChooseJobBottomSheetFragment
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowInnerReturnBottomSheetFragment
import com.selvelix.erp.databinding.ActivitySprayShopDetailBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import java.util.Calendar

/**
 * Implements OnItemChildClickListener so the adapter can route clicks on the child view ids
 * registered in initViewObservables to onItemChildClick.
 */
class SprayFlowJobDetailActivity : VMBaseActivity<ActivitySprayShopDetailBinding, SprayShopDetailViewModel>(), OnItemChildClickListener {
    override fun initVariableId(): Int = 7

    override fun initViewModel(): SprayShopDetailViewModel = getViewModels(SprayShopDetailViewModel::class)

    override fun createViewBinding(): ActivitySprayShopDetailBinding = ActivitySprayShopDetailBinding.inflate(this.layoutInflater)

    override fun getTitleString(): String = "工单详情"

    companion object{
        const val EXTRA_ORDER = "extra_order"
    }

    /**
     * The adapter holds different SprayFlowJobDetailEntity subtypes in one list, so the observers
     * and click handlers find rows by type with indexOfFirst rather than by fixed positions.
     */
    private val mAdapter by lazy { SprayShopServiceDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = mAdapter
        }
        // If the intent, its extras or the parcelable order is missing, the method returns before
        // the save button is set up and before the detail is requested, so the screen keeps an
        // empty list.
        val intent = intent ?: return
        val extras = intent.extras ?: return
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped one.
        val data = if (Build.VERSION.SDK_INT >= 33) extras.getParcelable(EXTRA_ORDER, FlowWorkOrderDto::class.java) else extras.getParcelable(EXTRA_ORDER)
        data ?: return
        // Save is registered here but hidden straight away; the workOrder observer makes it
        // visible only while the order is doing.
        setToolBarRightTextWithBackground(getString(R.string.save), R.drawable.app_bg_5469d4_radius_4) {
            viewModel.toSave()
        }
        binding.toolbarLayout.rightText.visibility = View.GONE
        viewModel.getJobDetail(data)
    }

    override fun initViewObservables() {
        super.initViewObservables()
        mAdapter.run {
            addChildClickViewIds(
                R.id.tvBrakingStartTime,
                R.id.tvBrakingEndTime,
                R.id.ivBrakingEndTime,
                R.id.tvStation
            )
            setOnItemChildClickListener(this@SprayFlowJobDetailActivity)
        }
        // Runs on every workOrder emission. setNewInstance replaces all rows, so the station and
        // material observers repeat their indexOfFirst checks against the new list before
        // inserting again.
        viewModel.workOrder.observe(this, Observer {
            //右上角
             binding.toolbarLayout.rightText.visibility = if(it.doing) View.VISIBLE else View.GONE
            //获取工位和烘烤时间
            viewModel.listStations()
            //获取物料
            viewModel.listMaterials()
            //根据工单创建详情列表
            val list = it.toCreateJobDetailEntities()
            mAdapter.setNewInstance(list)
            //创建底部的动作按钮
            binding.buttonsContainer.post {
                binding.buttonsContainer.removeAllViews()
                val width = binding.buttonsContainer.width - binding.buttonsContainer.paddingLeft - binding.buttonsContainer.paddingRight
                // Each button model builds its own view from the usable inner width, which is the
                // container width minus its horizontal padding.
                val children = viewModel.createBottomButtonsByWorkOrder(it).map { createBottomButtonByModel(it, width) }
                // Buttons fill rows of the container: two half-width ones share a row 8dp apart, a
                // full-width one takes a row of its own.
                val gap = ScreenUtils.dp2px(8f).toInt()
                var row: LinearLayout? = null
                var free = 0
                children.forEach { button ->
                    val params = LinearLayout.LayoutParams(button.layoutParams)
                    // Worked example: with width 1000 and gap 24, a 488 button opens a row and
                    // leaves free 512. A second 488 needs 24+488=512, which is not above 512, so
                    // it joins with a 24 start margin and free drops to 0. A third button opens a
                    // new row. A 1000 button always opens a row of its own.
                    if (row == null || gap + params.width > free) {
                        row = LinearLayout(this).also {
                            // childCount is read before this addView, so only rows after the first
                            // get the gap as top margin.
                            binding.buttonsContainer.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                .apply { if (binding.buttonsContainer.childCount > 0) topMargin = gap })
                        }
                        free = width
                    } else {
                        params.marginStart = gap
                        free -= gap
                    }
                    free -= params.width
                    // row is a var captured by the lambda, so Kotlin can't smart-cast it and the
                    // safe call is needed even though it was just assigned.
                    row?.addView(button, params)
                }
            }
        })
        //用户的处理工位
        viewModel.stationsLiveData.observe(this, Observer {
            // With no stations loaded, neither the station row nor the baking-room row is added.
            if(it.stations.isEmpty()){
                return@Observer
            }
            //当前用户所在的工位只有一个时，自动选中该工位
            val userStationIndex = mAdapter.data.indexOfFirst { it is SprayFlowJobStationEntity }
            // The station and baking-room rows are anchored after the detail-info row; without
            // that row nothing is inserted.
            var tmpStationEntityPosition = mAdapter.data.indexOfFirst { it is SprayFlowJobDetailInfoEntity }
            if(tmpStationEntityPosition < 0){
                return@Observer
            }
            if(userStationIndex == -1){
            // A station counts as the user's when one of its technicians has the current user's
            // enocbootUserId. Only an exact single match is preselected; with zero or several
            // matches the row starts empty and the user chooses via tvStation.
            val userStations = it.stations.filter { it.technicians.isNotEmpty() && it.technicians.any { it.technicianId == UserManager.getInstance().userBean?.enocbootUserId } }
            val tmpStation = if(userStations.size == 1) userStations[0] else null
            // The pre-increment puts the station row right after the info row and leaves the index
            // on it, so a baking-room row inserted below lands directly after the station row. The
            // same station, or null, is written to the finish params.
            mAdapter.addData(++tmpStationEntityPosition, SprayFlowJobStationEntity(tmpStation,viewModel.workOrder.value?.doing == true))
            viewModel.applyFinishTaskParams { task-> task.station = tmpStation }
            }
            //烤漆工序时添加隔热房
            val brakingRoomIndex = mAdapter.data.indexOfFirst { it is SprayFlowJobBrakingRoomEntity }
            // The baking-room row is added only for the SprayWork process, only when baking times
            // are configured, and only once.
            if(viewModel.workOrder.value?.jobProcessName == ProcessType.SprayWork.code && it.times.isNotEmpty() && brakingRoomIndex == -1){
                mAdapter.addData(tmpStationEntityPosition + 1,SprayFlowJobBrakingRoomEntity(isEnable = viewModel.workOrder.value?.doing == true))
            }
        })

        // Material rows are appended once, at the end of the list; a non-empty list is ignored
        // when a material row already exists.
        viewModel.materialLiveData.observe(this, Observer {
            if(it.isEmpty()){
                return@Observer
            }
            val materialIndex = mAdapter.data.indexOfFirst { it is SprayFlowJobDetailMaterialEntity }
            if(materialIndex != -1){
                return@Observer
            }
            val materials = it.map { FinishTaskMaterialDto(it) }
            // Only the first material row gets true for the second constructor argument, and rows
            // are editable only while the order is doing.
            mAdapter.addData(materials.mapIndexed { index, finishTaskMaterialDto -> SprayFlowJobDetailMaterialEntity(finishTaskMaterialDto, index == 0, viewModel.workOrder.value?.doing == true) })
            // The same FinishTaskMaterialDto objects are handed both to the rows and to the finish
            // params, which replace any earlier material list.
            viewModel.applyFinishTaskParams { task->
                task.materials.clear()
                task.materials.addAll(materials)
            }

        })

        // Only bottom-sheet fragments are closed by dismissAllDialog; popup windows and
        // CommonAlertDialogs opened below stay open.
        viewModel.closeDialog.observe(this, Observer {
            if(it){
                dismissAllDialog()
            }
        })
        // Each branch casts task.data to the type that branch expects. The picker result is
        // written into arguments for the matching DTO type, and toNext then passes arguments on,
        // including when a DTO type keeps nothing.
        viewModel.buttonTask.observe(this, Observer { task->
            val arguments = task.arguments
            when(task.taskType){
                SprayShopServiceButtonTaskType.CHOOSE_TECHNICIAN -> {
                    (task.data as List<ConfigTeamTechnicianDto>).let {
                        val data = ArrayList(it)
                        val tmpFragment = SprayFlowTechnicianBottomSheetFragment.newInstance(data).apply {
                            setOnSprayFlowTeamTechnicianCallback {
                                // Only OtherJobDto keeps the chosen technician; the other argument
                                // types continue unchanged.
                                when(arguments){
                                    is OtherJobDto ->{
                                        arguments.teamTechnician = it
                                    }
                                    is FinishTaskDto ->{}
                                    is PauseTaskDto ->{}
                                    is RestartTaskDto -> {}
                                }
                                task.toNext(arguments)
                            }
                        }
                        tmpFragment.showAllowingStateLoss(this.supportFragmentManager, "SprayShopChoosePartBott")
                    }

                }
                SprayShopServiceButtonTaskType.CHOOSE_PROCESS -> {
                    (task.data as List<ConfigProcessDto>).let {
                        // A null selection leaves processId and processName as they were but still
                        // continues the chain.
                        ChooseWindowUtils.show( this,"选择工序", ArrayList(it), object : ChooseListPopupWindow.ChooseItemClickLisenter<ConfigProcessDto>{
                           override fun clickItem(t: ConfigProcessDto?) {
                               when(arguments){
                                   is OtherJobDto ->{
                                       t?.apply {
                                           arguments.processId = id
                                           arguments.processName = processName
                                       }
                                   }
                                   is FinishTaskDto ->{}
                                   is PauseTaskDto ->{}
                                   is RestartTaskDto -> {}
                               }
                               task.toNext(arguments)
                           }
                       })
                    }

                }
                SprayShopServiceButtonTaskType.CHOOSE_JOB -> {
                    (task.data as? List<ServiceFlowProcessDto>).let {
                        val data = ArrayList<ServiceFlowProcessDto>()
                        if (it != null) {
                            data.addAll(it)
                        }
                        val jobs = SprayFlowChooseJobBottomSheetFragment.newInstance(data).apply {
                            setOnSprayShopChoosePartResultCallback {
                                when(arguments){
                                    is OtherJobDto ->{
                                        // OtherJobDto and FinishTaskDto store the chosen jobs in
                                        // job, and PauseTaskDto stores them in jobs; each list is
                                        // cleared first, so picking again replaces it instead of
                                        // appending.
                                        arguments.job.clear()
                                        arguments.job.addAll(it)
                                    }
                                    is FinishTaskDto ->{
                                        arguments.job.clear()
                                        arguments.job.addAll(it)
                                    }
                                    is PauseTaskDto ->{
                                        arguments.jobs.clear()
                                        arguments.jobs.addAll(it)
                                    }
                                    is RestartTaskDto -> {}
                                }
                                task.toNext(arguments)
                                task.noneNextTask
                            }
                        }
                        jobs.showAllowingStateLoss(this.supportFragmentManager, "SprayShopChoosePartBott")
                    }

                }
                SprayShopServiceButtonTaskType.CHOOSE_JOB_PROCESS ->{
                    (task.data as? List<ServiceFlowProcessDto>).let {

                        // Unlike CHOOSE_JOB, this branch casts data straight to a list, so data
                        // must be a List of ServiceFlowProcessDto here.
                        val jobProcess = SprayFlowChooseJobAndProcessBottomSheetFragment.newInstance(it as List<ServiceFlowProcessDto>).apply {
                            this.setSprayFlowChooseJobResultCallback {
                                when(arguments){
                                    is OtherJobDto ->{
                                        arguments.job.clear()
                                        arguments.job.addAll(it)
                                    }
                                    is FinishTaskDto ->{
                                        arguments.job.clear()
                                        arguments.job.addAll(it)
                                    }
                                    is PauseTaskDto ->{
                                        arguments.jobs.clear()
                                        arguments.jobs.addAll(it)
                                    }
                                    is RestartTaskDto -> {}
                                }
                                task.toNext(arguments)
                            }
                        }
                        jobProcess.showAllowingStateLoss(this.supportFragmentManager, "SprayFlowChooseJobAndPr")
                    }

                }
                SprayShopServiceButtonTaskType.INTERNAL_RETURN -> {
                    // The lambda's Boolean result, task.noneNextTask, is what
                    // showInternalReturnDialog's onCallback returns to the bottom sheet's
                    // callback.
                    showInternalReturnDialog(task.data as ConfigProcessDto?){
                        when(arguments){
                            is OtherJobDto -> {}
                            is FinishTaskDto -> {
                                // When allCheckFlag is set, the whole back-params object is
                                // serialized with Gson and stored as backRemark on every
                                // backProcess of every job; backParam and targetNode are left
                                // untouched in that case.
                                if(arguments.allCheckFlag){
                                    val json = Gson().toJson(it)
                                    arguments.job.forEach {
                                        it.backProcess.forEach { processDto->
                                            processDto.backRemark = json
                                        }
                                    }
                                }else{
                                    // Otherwise the params are stored as backParam, and each job's
                                    // targetNode becomes the chosen process name, but only when
                                    // that name is non-empty.
                                    arguments.backParam = it
                                    arguments.job.forEach { processDto->
                                        if(it.process?.processName?.isNotEmpty() == true){
                                            processDto.targetNode = it.process?.processName
                                        }
                                    }
                                }
                            }
                            is PauseTaskDto -> {}
                            is RestartTaskDto -> {}
                        }
                        task.toNext(arguments)
                        return@showInternalReturnDialog task.noneNextTask
                    }

                }
                SprayShopServiceButtonTaskType.CHECK_YOURSELF ->{
                    // data must be the message String. Cancel has an empty listener, so the chain
                    // stops there; only confirm calls toNext.
                    val prepareMissingDialog = CommonAlertDialog.Builder(this).setTitle("提示信息")
                        .setMessage(task.data as String)
                        .setGravity(Gravity.START)
                        .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                        .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                            when(arguments){
                                is OtherJobDto -> {}
                                is FinishTaskDto ->{}
                                is PauseTaskDto -> {}
                                is RestartTaskDto -> {}
                            }
                            task.toNext(arguments)
                        }
                        .create()
                    prepareMissingDialog?.show()
                }
                SprayShopServiceButtonTaskType.COMMON_DIALOG -> {
                    // Same confirm-to-continue flow as CHECK_YOURSELF, but the message keeps the
                    // dialog's default gravity.
                    val commonDialog = CommonAlertDialog.Builder(this).setTitle("提示信息")
                        .setMessage(task.data as String)
                        .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                        .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                            when(arguments){
                                is OtherJobDto -> {}
                                is FinishTaskDto ->{}
                                is PauseTaskDto -> {}
                                is RestartTaskDto -> {}
                            }
                            task.toNext(arguments)
                        }
                        .create()
                    commonDialog?.show()
                }
            }
        })
    }

    /**
     * When nextCallback is null the call does nothing, so the button flow simply ends.
     */
    fun <T:JobTaskDto>SprayShopServiceButtonTask<*>.toNext(argument:T){
        this.nextCallback?.invoke(argument)
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull ignores clicks on a position that is no longer in the list.
        val tmpEntity = mAdapter.getItemOrNull(position) ?: return

        when(view.id){
             R.id.tvBrakingStartTime -> {
                toStartTime(tmpEntity, position)
             }
            R.id.tvBrakingEndTime ->{
                toEndTime(tmpEntity, position, true)
            }
            R.id.ivBrakingEndTime -> {
                toEndTime(tmpEntity, position, false)
            }
            R.id.tvStation ->{
                // The picker lists a copy of the loaded stations, or nothing if they have not
                // arrived yet.
                ChooseWindowUtils.show( this,"选择工位", ArrayList<ConfigStationDto>().apply {  addAll(viewModel.stationsLiveData.value?.stations?: listOf()) } , object : ChooseListPopupWindow.ChooseItemClickLisenter<ConfigStationDto>{
                    override fun clickItem(t: ConfigStationDto?) {
                        val tmpStationEntity = tmpEntity as? SprayFlowJobStationEntity ?: return
                        // A null selection clears the row's station and the finish-params station,
                        // and toEndTime then refuses to set an end time until a station is chosen
                        // again.
                        tmpStationEntity.station = t
                        mAdapter.notifyItemChanged(position)
                        viewModel.applyFinishTaskParams { task-> task.station = t }
                    }
                })
            }

        }
    }

    /**
     * 选择隔热房开始时间
     */
    private fun toStartTime(entity: SprayFlowJobDetailEntity, position: Int){
        // The picker opens at the current time. The start is stored as ISO 8601 in both the row
        // and the finish params, and any end time already chosen is left as it was.
        val tmpEntity = entity as? SprayFlowJobBrakingRoomEntity ?: return
        TimeBuilderUtils.createToMinusTimePickerBuilder( this) { date, v ->
            val dateString = DatesUtils.getIso8601DateFormat(Calendar.getInstance().apply { time = date })
            tmpEntity.startTime = dateString
            mAdapter.notifyItemChanged(position)
            viewModel.applyFinishTaskParams { task-> task.startBrakingTime = dateString }
        }?.setDate(Calendar.getInstance())?.build()?.show()
    }

    /**
     * With custom true the user picks the end time directly. Otherwise a configured baking
     * duration is added to the start time; for a 10:00 start and workTime 40, the end becomes
     * 10:40. Both ways need a station in finishParams and a start time first.
     */
    private fun toEndTime(entity: SprayFlowJobDetailEntity, position: Int,custom:Boolean = true){
        val tmpEntity = entity as? SprayFlowJobBrakingRoomEntity ?: return
        if(viewModel.finishParams.station == null){
            ToastUtils.showToast("请先选择工位")
            return
        }
        if(tmpEntity.startTime.isNullOrEmpty()){
            ToastUtils.showToast("请先选择开始时间")
            return
        }
        if(custom){
            val currentCalendar  = DatesUtils.parseISOToCalander(tmpEntity.startTime)
            TimeBuilderUtils.createToMinusTimePickerBuilder( this) { date, v ->
                val calendar = Calendar.getInstance().apply { time = date }
                // Only a chosen time earlier than the start is rejected; an end equal to the start
                // is accepted.
                if(currentCalendar.compareTo(calendar) > 0){
                    ToastUtils.showToast("结束时间不可早于开始时间")
                    return@createToMinusTimePickerBuilder
                }
                resetBrakingRoomEndTime(tmpEntity,calendar,position)
            }?.setDate(currentCalendar)?.build()?.show()
        }else{
            val list = viewModel.stationsLiveData.value?.times
            val times = list?: arrayListOf()
            // Choosing nothing (null) leaves the end time unchanged.
            ChooseWindowUtils.show( this,"选择烘烤时间",times , object : ChooseListPopupWindow.ChooseItemClickLisenter<ConfigStationTimeDto>{
                override fun clickItem(t: ConfigStationTimeDto?) {
                    if (t != null) {
                        val currentCalendar  = DatesUtils.parseTime(tmpEntity.startTime)
                        currentCalendar.add(Calendar.MINUTE, t.workTime)
                        resetBrakingRoomEndTime(tmpEntity,currentCalendar,position)
                    }

                }
            })
        }


    }

    /**
     * The end time goes to both the row and the finish params in the same ISO 8601 format as the
     * start time, and the row is redrawn.
     */
    fun resetBrakingRoomEndTime(tmpEntity:SprayFlowJobBrakingRoomEntity, calendar: Calendar,position:Int){

        tmpEntity.endTime = DatesUtils.getIso8601DateFormat(calendar)
        viewModel.applyFinishTaskParams { task-> task.endBrakingTime = tmpEntity.endTime }
        mAdapter.notifyItemChanged(position)
    }

    private fun showInternalReturnDialog(process: ConfigProcessDto?, onCallback:(FinishTaskBackParamsDto)->Boolean ){
        // The optional process is passed to the bottom sheet, and whatever it returns through its
        // callback goes to onCallback.
        val tmpFragment = SprayFlowInnerReturnBottomSheetFragment.newInstance(process).apply {
            setOnSprayShopInternalReturnResultCallback {
                onCallback(it)
            }
        }
        tmpFragment.showAllowingStateLoss(this.supportFragmentManager, "SprayShopInnerReturnBot")
    }

    private fun dismissAllDialog(){
        // Uses dismissAllowingStateLoss so closing still works after the activity state has been
        // saved.
        this.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
    /**
     * Button appearance and size come entirely from the model's createButtonByTypeface; the row
     * packing in the workOrder observer only reads the resulting layoutParams width.
     */
    private fun createBottomButtonByModel(model: SprayShopServiceButtonTypeface, width:Int): AppCompatTextView {
        return model.createButtonByTypeface(this, width)

    }
}
