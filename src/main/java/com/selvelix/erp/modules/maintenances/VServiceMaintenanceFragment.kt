/*
 * An abstract fragment that shows one service order's maintenance rows in a list and lets the user
 * edit them in place: charge method, working team, technicians, a repair photo and deletion.
 * Subclasses supply the type string and the predicate that picks which rows of the ServiceDto are
 * shown, and may hook the top buttons, the add button and row clicks. A row tap stores its
 * position in mSelectedIndex before any popup or picture callback fires, and those callbacks then
 * edit the row at that index. Each edit path ends by posting ServiceChangedEvent, and the one-key
 * screen writes its team, technician or charge changes back into matching rows.
 */
package com.selvelix.erp.modules.maintenances

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.ServiceMaintencesAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AttributeType
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceAssigneeDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.SystemAttribute
import com.selvelix.erp.bean.dto.ValuationMethod
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.eventbus.ServiceChangedEvent
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.databinding.FragmentServiceMaintenanceV2Binding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.assignAndChargeMethod.OneKeyAssginActivity
import com.selvelix.erp.modules.spray.SpraySurfaceUtils
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.MultiChoosePopupWindow
import com.selvelix.erp.view.MultiChooseSaveLisenter
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus

abstract class VServiceMaintenanceFragment : VBaseMVPFragment<FragmentServiceMaintenanceV2Binding, VServiceMaintenancePresenter>(), View.OnClickListener {
    /**
     * Values for mType. Warranty hides the add-project button, and only normal sends rows under
     * the normal-maintenances key to the one-key screen.
     */
    companion object{
        const val TYPE_NORMAL_MAINTENANCE = "normal"
        const val TYPE_SPARY_MAINTENANCE = "spray"
        const val TYPE_WARRANTY_MAINTENCE = "warranty"
    }
    var mServiceDto: ServiceDto? = null
    var mType: String = TYPE_NORMAL_MAINTENANCE

    private val mWorkingTeamList: ArrayList<WorkingTeamDto> by lazy { arrayListOf() }
    /**
     * Built on first access with the type, the service status and the third-channel flag as they
     * are at that moment; later status changes reach it through serviceStatus in setDataToUI.
     */
    protected val mAdapter: ServiceMaintencesAdapter by lazy{
        ServiceMaintencesAdapter(createType(), mServiceDto?.status, mServiceDto?.isThirdChannel == true)
    }
    /**
     * Position of the row last tapped, or -1 when none. The popup and picture callbacks edit the
     * row at this index.
     */
    protected var mSelectedIndex: Int = -1

    //图片查看
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A RESULT_OK from the preview clears the selected row's image URL.
            if (it.resultCode == Activity.RESULT_OK) {
                notifyItemImageUrl(null)
            }
        }
    private val addPictureLuancher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Uploads the picked media, then stores only the first uploaded path on the
                // selected row; a failed upload just hides the loading view and leaves the row
                // unchanged.
                val localMedias = PictureSelector.obtainSelectorList(it.data)
                if (!localMedias.isNullOrEmpty()) {
                    OssUploadUtils.getInstance().uploadImages(localMedias, object : OssUploadCallback() {
                        override fun uploadStart() {
                            super.uploadStart()
                            showProgressLoading()
                        }

                        override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                            super.uploadSuccess(uploadUrls)
                            hideProgressLoading()
                            val media = uploadUrls.firstOrNull()
                            notifyItemImageUrl(media?.path)
                        }

                        override fun uploadFail(message: String?) {
                            super.uploadFail(message)
                            hideProgressLoading()
                        }
                    }, "pointRepair")
                }
            }
        }
    //一键派工、一键收费类别: the rows picked there come back with their team and technicians, or
    // their charge method, changed
    private val oneKeyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The intent's "type" extra picks which fields are copied: team and assignees for
            // "oneKeyAssign", the charge method for anything else.
            val data = result.data ?: return@registerForActivityResult
            val isAssign = data.getStringExtra("type") == "oneKeyAssign"
            // This copy holds the same row objects as the adapter, so assigning fields below
            // changes the adapter's rows, while removing a matched row from the copy only stops a
            // second returned entry from updating it again.
            val rows = mAdapter.data.toMutableList()
            data.getParcelableArrayListExtra<ServiceMaintenanceDto>("maintenances")?.forEach { changed ->
                val row = rows.firstOrNull {
                    // A row matches only when id, project id and name are all equal; returned
                    // entries with no match are skipped.
                    it.id == changed.id && it.maintenance?.id == changed.maintenance?.id && it.name == changed.name
                } ?: return@forEach
                rows.remove(row)
                if (isAssign) {
                    row.workingTeam = changed.workingTeam
                    row.assignees = changed.assignees
                } else row.chargingMethod = changed.chargingMethod
            }
            mAdapter.notifyDataSetChanged()
            postServiceChanged()
        }
    //计费方式选择
    private val mChargeMethodDialog: ChooseListPopupWindow? by lazy {
        // The list given here is taken once; the row click handler refreshes it before each show,
        // because the allowed charge methods depend on the current rows.
        ChooseWindowUtils.create(activity, "收费类别", getChargeMethodList(),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<ChargeMethod> {
                override fun clickItem(t: ChargeMethod?) {
                    if (mSelectedIndex != -1) {
                        val maintenance = mAdapter.getItemOrNull(mSelectedIndex)
                        maintenance?.apply {
                            chargingMethod = t
                            // Picking a method resets the row's discount to that method's default.
                            // RWK also forces the price to "0", and payload 1 lets the adapter
                            // redraw just that part.
                            discountRate = t?.defaultDiscountRate
                            if (t?.code == CHARGEMTD.RWK.code) {
                                price = "0"
                            }
                        }
                        mAdapter.notifyItemChanged(mSelectedIndex, 1)
                        postServiceChanged()
                    }
                }
            })
    }
    //班组
    private val mWorkingTeamDialog: ChooseListPopupWindow? by lazy {
        ChooseWindowUtils.create(activity, "班组", mWorkingTeamList,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<WorkingTeamDto> {
                override fun clickItem(t: WorkingTeamDto?) {
                    if (mSelectedIndex != -1) {
                        val maintenance = mAdapter.getItemOrNull(mSelectedIndex)
                        maintenance?.apply {
                            // The return leaves clickItem, since apply is inline, so choosing the
                            // team the row already has changes nothing and posts no event.
                            if (maintenance.workingTeam?.id == t?.id) return
                            workingTeam = t
                            // A new team drops the old technicians, as they were picked from the
                            // previous team's members.
                            if (!maintenance.assignees.isNullOrEmpty()) maintenance.assignees.clear()
                            mAdapter.notifyItemChanged(mSelectedIndex, 2)
                            postServiceChanged()
                        }
                    }
                }
            })
    }
    //技工
    private val mTeacherDialog: MultiChoosePopupWindow? by lazy {
        ChooseWindowUtils.createMulti(activity, "技工", arrayListOf(), object : MultiChooseSaveLisenter<WorkingTeamMemberDto> {
            override fun onSave(result: List<WorkingTeamMemberDto>?) {
                if (mSelectedIndex != -1) {
                    mAdapter.getItem(mSelectedIndex)?.takeIf { it is ServiceMaintenanceDto }?.let {
                        val maintenance = it as ServiceMaintenanceDto
                        // Each selected member becomes a new assignee carrying that member's user
                        // and user name; the row's old list is replaced entirely, and an empty
                        // result clears it.
                        val assignees = result.orEmpty().map {
                            val teacherDto: WorkingTeamMemberDto? = it
                            ServiceMaintenanceAssigneeDto().apply {
                                assignee = teacherDto?.user
                                name = teacherDto?.user?.name
                            }
                        }
                        maintenance.assignees.clear()
                        maintenance.assignees.addAll(assignees)
                        mAdapter.notifyItemChanged(mSelectedIndex, 3)
                        postServiceChanged()
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        arguments?.apply {
            // The service comes from the "serviceDto" argument; without it mServiceDto stays null
            // and the team request goes out with a null branch id.
            getParcelable<ServiceDto>("serviceDto")?.also { mServiceDto = it }
        }
        mType = createType()
        mPresenter.getWorkingTeam(mServiceDto?.branch?.id)
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        // A blank 100dp footer leaves empty space below the last row.
        mAdapter.addFooterView(View(activity)
            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,
                ScreenUtils.dp2px(100f).toInt()) })
        setDataToUI()
        initLisenters()
    }

    open fun setDataToUI() {
        // Each subclass shows only the rows its predicate accepts. The list is made mutable so the
        // adapter can remove rows from it.
        val projetcs = mServiceDto?.maintenances?.filter { serviceMaintenceFilterPredicate(it) }?.toMutableList()
        mAdapter.serviceStatus = mServiceDto?.status
        mAdapter.setNewInstance(projetcs)
        resetServiceMaintencesTabCount()
        //已结算或已作废、或质保类型时隐藏添加项目按钮
        binding?.llAddProjectsContainer?.visibility = if(mServiceDto?.isSettledOrAbandoned == true || mType == TYPE_WARRANTY_MAINTENCE) View.GONE else View.VISIBLE
    }

    /**
     * Returns the adapter's current rows, including edits made on this page, not the rows of
     * mServiceDto.
     */
    fun getServiceMaintenances(): MutableList<ServiceMaintenanceDto> {
        return mAdapter.data
    }

    open fun resetServiceMaintenances(serviceDto: ServiceDto?) {
        mServiceDto = serviceDto
        setDataToUI()
    }

    private fun initLisenters() {
        binding?.tvTopItem1?.setOnClickListener(this)
        binding?.tvTopItem2?.setOnClickListener(this)
        binding?.llAddProjectsContainer?.setOnClickListener(this)

        mAdapter.addChildClickViewIds(R.id.tvChooseType, R.id.tvChooseTeam, R.id.tvChooseTeacher,
            R.id.ivDeleteProjects,R.id.tvChooseProjects,R.id.btnPointRepair)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val maintence = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when(view.id){
                R.id.tvChooseType -> {
                    // A tap while the popup is already showing returns early, so mSelectedIndex
                    // and onItemChildClick are not updated.
                    if (mChargeMethodDialog?.isShowing == true) return@setOnItemChildClickListener
                    val list = getChargeMethodList()
                    if (list != null) {
                        mChargeMethodDialog?.setList(list)
                    }
                    mChargeMethodDialog?.show()
                }
                R.id.tvChooseTeam -> {
                    if (mWorkingTeamDialog?.isShowing == true) return@setOnItemChildClickListener
                    mWorkingTeamDialog?.show()
                }
                R.id.tvChooseTeacher -> {
                    val workingTeam = maintence.workingTeam
                    // Offers the members of the row's team, ticking each member whose user id
                    // equals an assignee's user id; a row with no team gets an empty list.
                    val teachers = arrayListOf<WorkingTeamMemberDto>()
                    workingTeam?.members?.also { teachers.addAll(it) }
                    teachers.onEach {
                        it.checked = maintence.assignees.any { teacher -> teacher.assignee?.id == it.user?.id }
                    }
                    mTeacherDialog?.setList(teachers)
                    mTeacherDialog?.show()
                }
                R.id.ivDeleteProjects -> {
                    // The hook, the alert below and the early returns in other branches all skip
                    // the selection update and the onItemChildClick call at the end.
                    if (onInterceptDeleteSprayMaintance()) return@setOnItemChildClickListener
                    val deleteAlertString = maintence.deleteAlertString
                    // A row with a delete alert string is not removed; the message is shown
                    // instead.
                    if (!deleteAlertString.isNullOrEmpty()) {
                        showDeleteAlertString(deleteAlertString)
                        return@setOnItemChildClickListener
                    }
                    mAdapter.removeAt(position)
                    resetServiceMaintencesTabCount()
                    postServiceChanged()
                }
                R.id.btnPointRepair -> {
                    // With no image yet the picker opens and the result goes to
                    // addPictureLuancher; otherwise the existing image opens in preview with
                    // previewLauncher.
                    if (maintence.imgUrl.isNullOrEmpty()){
                        val dialog = ChooseWindowUtils.createPictureSelector(context, 0, 0, false,
                            false, 0, addPictureLuancher, null)
                        dialog?.show()
                    }else{
                        val media = newLocalMedia(maintence.imgUrl)
                        PictureSelectorUtils.openPreview(
                            context,
                            true,
                            false,
                            false,
                            false,
                            false,
                            arrayListOf(media),
                            0,
                            "",
                            null,
                            previewLauncher
                        )
                    }
                }
            }
            // Set after the dialogs are shown, but their callbacks only run once the user picks
            // something, by which time this index is in place.
            mSelectedIndex = position
            onItemChildClick(view, position)
        }
    }

    override fun onClick(v: View?) {
        // Fast repeat taps are dropped, and settled or abandoned services ignore the top buttons
        // and the add button.
        if (DoubleUtils.isFastDoubleClick()) return
        if (mServiceDto?.isSettledOrAbandoned == true) return
        when (v?.id) {
            R.id.tvTopItem1 -> onClickTopItem1()
            R.id.tvTopItem2 -> onClickTopItem2()
            R.id.llAddProjectsContainer -> {
                onClickAddMaintenances()
            }
        }
    }

    /**
     * Refills the same list object that was handed to the team popup when it was built, keeping
     * only teams whose status code is "A".
     */
    fun getWorkingTeamSuccess(data: ArrayList<WorkingTeamDto>) {
        mWorkingTeamList.clear()
        mWorkingTeamList.addAll(data.filter { it.status?.code == "A" })
    }

    /**
     * Applies to the row at mSelectedIndex, which the photo button tap set; a null url clears the
     * image.
     */
    internal fun notifyItemImageUrl(url: String?) {
        val maintenance = mAdapter.getItemOrNull(mSelectedIndex)
        if (maintenance != null) maintenance.imgUrl = url
        mAdapter.notifyItemChanged(mSelectedIndex)
        postServiceChanged()
    }

    open fun onClickAddMaintenances(){}

    abstract fun serviceMaintenceFilterPredicate(maintenance: ServiceMaintenanceDto): Boolean

    abstract fun createType():String

    protected fun createServiceMaintenanceDto(maintenanceDto: MaintenanceDto? = null, serviceMaintenanceDto: ServiceMaintenanceDto? = null): ServiceMaintenanceDto {
        // The project comes from maintenanceDto when given, else from the existing row. Values
        // already on that row (charge method, labour hours, price) win over the defaults worked
        // out here.
        val projectItem = maintenanceDto ?: serviceMaintenanceDto?.maintenance
        val chargingMethod = getChargeMethodList()?.firstOrNull()
        val vehicleType = mServiceDto?.vehicle?.type
        val valuationMethodAttribute = checkServiceMaintencensValutationMethod()
        // Price follows the valuation attribute. For example, with "P", vehicle type 5 and
        // standards for types 3 (300) and 5 (450), the price is 450; with no type 5 standard it
        // falls back to the project's fixedPrice. "H" does the same with unitPrice, and any other
        // value gives "".
        var price: String? = when(valuationMethodAttribute?.value){
            "H" -> projectItem?.chargingStandards?.firstOrNull { it.vehicleType?.id == vehicleType?.id }?.unitPrice ?: projectItem?.unitPrice
            "P" -> projectItem?.chargingStandards?.firstOrNull { it.vehicleType?.id == vehicleType?.id }?.fixedPrice ?: projectItem?.fixedPrice
            else -> ""
        }
        // Labour hours come from the project only under "H"; otherwise they default to "1".
        var labourHour: String? = if (valuationMethodAttribute?.value == "H") projectItem?.laborHour else "1"
        return ServiceMaintenanceDto().apply {
            maintenance = projectItem
            this.chargingMethod = serviceMaintenanceDto?.chargingMethod ?: chargingMethod
            name = projectItem?.name ?: ""
            // The discount is worked out from the charge method chosen on the line above, so the
            // existing row's method takes priority.
            discountRate = mServiceDto?.calculateMaintenanceDefaultDiscount(this.chargingMethod)
            this.laborHour = serviceMaintenanceDto?.laborHour ?: labourHour
            this.price = serviceMaintenanceDto?.price ?: price

            valuationMethod = ValuationMethod().apply { code = valuationMethodAttribute?.value }
            print = CommonTypeWithValueBean("Y")
            // The warrantied flag is set only for projects with a spray surface: "N" for the
            // cover-paint surface type, otherwise "Y", including when no existing row is given.
            if (!projectItem?.spraySurface.isNullOrEmpty()) {
                warrantied = if (serviceMaintenanceDto?.surfaceType?.code == SurfaceNewType.COVER_PAINT.code) CommonTypeWithValueBean("N") else CommonTypeWithValueBean("Y")
            }
            workingTeam = serviceMaintenanceDto?.workingTeam
            assignees = serviceMaintenanceDto?.assignees ?: arrayListOf()
            dataType = serviceMaintenanceDto?.dataType
            vehicle = serviceMaintenanceDto?.vehicle
            surfaceType = serviceMaintenanceDto?.surfaceType
        }
    }

    /** Opens the one-key screen ([type] "oneKeyAssign" or "oneKeyChargeMethod") with this page's rows. */
    protected fun openOneKey(type: String) {
        jumpToActivity(OneKeyAssginActivity::class.java, Bundle().apply {
            putString("type", type)
            // A missing branch id is sent as 0. Spray and warranty pages both use the
            // spray-maintenances key, and the result comes back through oneKeyLauncher.
            putLong("branchId", mServiceDto?.branch?.id ?: 0L)
            putParcelableArrayList(if (mType == TYPE_NORMAL_MAINTENANCE) OneKeyAssginActivity.NORMAL_MAINTENANCES
                else OneKeyAssginActivity.SPRAY_MAINTENANCES, ArrayList(mAdapter.data))
        }, oneKeyLauncher)
    }

    open fun onClickTopItem1(){}

    open fun onClickTopItem2(){}

    open fun onInterceptDeleteSprayMaintance() = false

    open fun onItemChildClick(view: View?, position: Int){}

    /**
     * 显示删除提示
     */
    private fun showDeleteAlertString(string: String) {
        // The alert has only a confirm button with no listener, so closing it just dismisses it.
        val alertDialog = CommonAlertDialog.Builder(context)
            .setTitle(string)
            .setRightButtonTextAndLisenter(getString(R.string.sure), null)
            .create()
        alertDialog?.show()
    }

    /**
     * 重新设置维修项目数量
     */
    protected fun resetServiceMaintencesTabCount() {
        binding?.tvAddProjects?.text = "${mAdapter.data.size}个"
    }

    protected fun postServiceChanged(isChanged: Boolean = true) {
        // Always posts true; the isChanged parameter is not read.
        EventBus.getDefault().post(ServiceChangedEvent(true))
    }

    /**
     * 获取收费类别，默认过滤RWK与SBT；喷漆或质保类型下若已有整车项目为RWK，则只过滤SBT
     */
    protected fun getChargeMethodList(): ArrayList<ChargeMethod>? {
        // Example: on a spray or warranty page where one whole-car row already uses RWK, only SBT
        // is filtered out, so RWK stays available. On a normal page, or with no such row, both RWK
        // and SBT are removed.
        val isFilterRWK = if (mType == TYPE_SPARY_MAINTENANCE || mType == TYPE_WARRANTY_MAINTENCE) {
            mAdapter.data.any { SpraySurfaceUtils.isWholeCarMaintence(it.maintenance?.spraySurface) && it.chargingMethod?.code == CHARGEMTD.RWK.code }
        } else false
        val filterList = if (isFilterRWK) listOf(CHARGEMTD.SBT) else listOf(CHARGEMTD.RWK, CHARGEMTD.SBT)
        // Returns null when the user manager holds no charge methods; callers then skip the list
        // refresh or leave the charge method null.
        return UserManager.getInstance().chargeMethod?.filterTo(arrayListOf()) { chargeMethod -> filterList.none{ it.code == chargeMethod.code } }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentServiceMaintenanceV2Binding {
        return FragmentServiceMaintenanceV2Binding.inflate(inflater, container, false)
    }

    override fun initPresenter(): VServiceMaintenancePresenter {
        return VServiceMaintenancePresenter()
    }

    protected fun checkServiceMaintencensValutationMethod(): SystemAttribute?{
        // Finds the valuation method setting, whose value ("H", "P" or other) drives price and
        // labour hours in createServiceMaintenanceDto; null when no attribute has that code.
        return UserManager.getInstance().systemAttribute?.firstOrNull { it.id?.code == AttributeType.SERVICE_MAINTENANCE_VALUATION_METHOD.code }
    }

    protected fun serviceMaintenanceDefaultLaborHourPrice(): SystemAttribute?{
        // Same lookup for the default labour-hour price setting; null when it is absent.
        return UserManager.getInstance().systemAttribute?.firstOrNull { it?.id?.code == AttributeType.SERVICE_MAINTENANCE_DEFAULT_LABOR_HOUR_PRICE.code }
    }

}
