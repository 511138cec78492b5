/*
 * Edits a tenant's spray settings in place on the TenantDto held in copyTenantDto, shown as a list
 * of collapsible sections through GeneralOptionsAdapter. Taps on a row are routed by the row's
 * title string to a text field, a date picker, a person picker or a choice dialog, and each pick
 * writes straight back into copyTenantDto and refreshes the row. List data is loaded through
 * TenantSpraySettingPresenter and comes back through the public Success methods, which fill cached
 * lists and create most dialogs on first arrival. Every edit posts a
 * TenantSpraySettingInformationChangedEvent on the default EventBus so other screens can tell the
 * settings changed.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.adapter.GeneralOptionsAdapter
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.dto.CloudBranchDto
import com.selvelix.erp.bean.dto.EnosprayCustomerAgencyDto
import com.selvelix.erp.bean.dto.PaintTypeDto
import com.selvelix.erp.bean.dto.SprayTenantSupervisorDto
import com.selvelix.erp.bean.dto.TenantDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.bean.entity.GeneralAddressItem
import com.selvelix.erp.bean.entity.GeneralBusinessPolicyItem
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.MultiChargingStandardEntiy
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.bean.enum_.SupervisorType
import com.selvelix.erp.bean.eventbus.TenantSpraySettingInformationChangedEvent
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bottomsheet.BusinessPolicyDetailBottomSheetFragment
import com.selvelix.erp.databinding.FragmentInformationBinding
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.view.AddressView
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.itemDecoration.PinnedHeaderItemDecoration
import com.selvelix.lib_base.itemDecoration.callback.OnHeaderClickListener
import org.greenrobot.eventbus.EventBus

class TenantSpraySettingFragment : VBaseMVPFragment<FragmentInformationBinding, TenantSpraySettingPresenter>(), TenantConvertInputTextWatcher, AddressView.OnSelectedAddressLisenter {

    companion object {
        @JvmStatic
        fun newInstance(copyTenantDto: TenantDto?): TenantSpraySettingFragment {
            val fragment = TenantSpraySettingFragment();
            // The DTO is set on a field, not put in the fragment arguments, so the caller's object
            // is the one that gets edited.
            fragment.copyTenantDto = copyTenantDto
            return fragment;
        }
    }

    /**
     * The working copy that every picker and input handler writes into; when it is null, all the
     * writes are skipped by the safe calls.
     */
    var copyTenantDto: TenantDto? = null
    /**
     * The section that is open right now, or null when all are closed; it is passed back when the
     * list is rebuilt.
     */
    private var mExpandSectionEntity: TenantConvertInformationSectionEntity? = null
    val mAdapter: GeneralOptionsAdapter by lazy {
        GeneralOptionsAdapter(this, this)
    }
    /**
     * Set by the child click listener before any picker opens; the date picker callback reads it
     * to find which row it belongs to, and the -1 start value makes getItemOrNull return null so a
     * stray callback does nothing.
     */
    var lastClickPosition = -1;

    /**
     * Caches one choice dialog per row title, so titles that share a lookup code, such as the
     * several FLAG rows, still each get their own dialog and selection.
     */
    private val multipleChoiceDialogMap by lazy(MultipleChoiceDialogMapFactory)
    private val paintTypeList by lazy { ArrayList<CommonTypeBean>() }
    private val chargingStandardList by lazy { ArrayList<CommonTypeBean>() }
    private val userList by lazy { ArrayList<UserDto>() }
    private val branchesList by lazy { ArrayList<CloudBranchDto>() }
    /**
     * Kept as a Lazy object instead of a delegate so clickOptions can check isInitialized;
     * customerAgencySuccess creates it by reading value once data arrives.
     */
    private val customerAgencyDilaog = lazy {
        ChooseWindowUtils.create(
            context,
            context?.getString(R.string.basfCustomerAgency),
            arrayListOf<EnosprayCustomerAgencyDto>(),
            CustomerAgencyItemClickListener(this)
        )
    }
    private val selvelixCustomerAengencyDialog = lazy {
        ChooseWindowUtils.create(
            context,
            context?.getString(R.string.selvelixCustomerAgency),
            arrayListOf<EnosprayCustomerAgencyDto>(),
            SelvelixCustomerAgencyItemClickListener(this)
        )
    }

    //当前用户需要分配的副主管
    private val deputySupervisorDialog by lazy {
        ChooseWindowUtils.createMulti(
            context,
            context?.getString(R.string.deputy_supervisor),
            arrayListOf<SprayTenantSupervisorDto>(),
            DeputySupervisorSaveListener(this)
        )
    }
    /**
     * Created only when listUsersSuccess reads its value, and shared by every person field;
     * clickOptions changes its title to the tapped row before showing it.
     */
    private val userDialog = lazy {
        ChooseWindowUtils.create(
            context,
            context?.getString(R.string.customerAgency),
            arrayListOf<UserDto>(),
            UserChooseItemClickListener(this)
        )
    }
    private val branchesDialog by lazy {
        ChooseWindowUtils.createMulti(
            context,
            context?.getString(R.string.tenant_workOrderBranches),
            arrayListOf<CloudBranchDto>(),
            BranchesSaveListener(this)
        )
    }
    private val paintTypeDialog by lazy {
        ChooseWindowUtils.createMulti(
            context,
            context?.getString(R.string.paintTypes),
            arrayListOf<PaintTypeDto>(),
            PaintTypeSaveListener(this)
        )
    }
    private val chargingStandardsDialog by lazy {
        ChooseWindowUtils.createMulti(
            context,
            getString(R.string.chargingStandard),
            arrayListOf<MultiChargingStandardEntiy>(),
            ChargingStandardsSaveListener(this)
        )
    }
    /**
     * Created only when listWarehouseSuccess gets non-null data, so the warehouse row does nothing
     * until then.
     */
    private val warehouseDialog = lazy {
        ChooseWindowUtils.create(
            context,
            context?.getString(R.string.selvelixWarehouse),
            arrayListOf<WarehouseDto>(),
            WarehouseChooseItemClickListener(this)
        )
    }

    private val timeBuilder: TimePickerBuilder? by lazy {
        // Builds one picker builder for all the date rows, and its callback works out which field
        // to set from the title of the row at lastClickPosition.
        TimeBuilderUtils.createThreeLevelTimePickerBuilder(context) { date, v ->
            val item = mAdapter.getItemOrNull(lastClickPosition) ?: return@createThreeLevelTimePickerBuilder
            // Written back as year-month-day, the same pattern showTimeDialog uses to parse the
            // current value, so a picked date reopens on itself.
            val dateStr = DatesUtils.formatDate(date, "yyyy-MM-dd")
            if (item !is GeneralChoiceItem) {
                return@createThreeLevelTimePickerBuilder
            }
            // Titles are matched against localized resource strings, so two rows with the same
            // text would both land on the first matching branch.
            when (item.title) {
                context?.getString(R.string.joinDate) -> {
                    copyTenantDto?.joinDate = dateStr;
                }

                context?.getString(R.string.preparingStartDate) -> {
                    copyTenantDto?.preparingStartDate = dateStr;
                }

                context?.getString(R.string.equipmentInstallDate) -> {
                    copyTenantDto?.equipmentInstallDate = dateStr;
                }

                context?.getString(R.string.expectedExecutingStartDate) -> {
                    copyTenantDto?.expectedExecutingStartDate = dateStr;
                }

                context?.getString(R.string.actualExecutingStartDate) -> {
                    copyTenantDto?.actualExecutingStartDate = dateStr;
                }

                context?.getString(R.string.executedDate) -> {
                    copyTenantDto?.executedDate = dateStr;
                }

                context?.getString(R.string.importDate) -> {
                    copyTenantDto?.importDate = dateStr;
                }

                context?.getString(R.string.erpExecutingDate) -> {
                    copyTenantDto?.erpExecutingDate = dateStr;
                }
            }
            // Updates the visible row and posts the change event; this runs even when the title
            // matched none of the date branches above.
            notifyItemChanged(item.title, dateStr);
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInformationBinding {
        return FragmentInformationBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): TenantSpraySettingPresenter {
        return TenantSpraySettingPresenter()
    }

    override fun initData() {
        super.initData()
        // Starts every load the pickers need up front; clickOptions only shows dialogs whose data
        // has already arrived, except for branches, which it asks for again.
        mPresenter.listUser("");
        mPresenter.customeAgency("BASF");
        mPresenter.customeAgency("ENOCHW");
        // Branches are loaded for this tenant's id, so a null copyTenantDto sends a null id.
        mPresenter.listBranches(copyTenantDto?.tenantId);
        mPresenter.listWarehouse();
    }

    /**
     * 重新设置tenantDto并刷新list
     */
    fun resetTenantDto(tenantDto: TenantDto?) {
        // Only the reference is swapped; later edits go to the new object and the old one is no
        // longer touched.
        this.copyTenantDto = tenantDto
        // Passing mExpandSectionEntity keeps the open section open after the list is rebuilt.
        mAdapter.setList(copyTenantDto?.getSpraySettingList(mExpandSectionEntity))
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        val onHeaderClickListener = object : OnHeaderClickListener {
            override fun onHeaderClick(view: View?, section: Int, position: Int) {
                // Tapping a pinned header acts the same as tapping the section container inside
                // the list.
                clickSectionExpandAndCollapse(position)
            }

            override fun onHeaderLongClick(view: View?, section: Int, position: Int) {
            }
        }
        binding?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(5)
                .enableDivider(false)
                .setHeaderClickListener(onHeaderClickListener)
                .create()
        )
        mAdapter.setList(copyTenantDto?.getSpraySettingList(mExpandSectionEntity))
        mAdapter.addChildClickViewIds(
            R.id.tvValueType,
            R.id.llSectionContainer
        )
        // Position is stored before dispatch because the date picker and other dialog callbacks
        // read lastClickPosition later, not the position passed here.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            lastClickPosition = position
            when (view.id) {
                R.id.tvValueType -> {
                    clickOptions(position)
                }

                R.id.llSectionContainer -> {
                    clickSectionExpandAndCollapse(position)
                }
            }
        }
    }

    private fun clickOptions(position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item is GeneralBusinessPolicyItem) {
            // Fills paintTypeString on the item's own DTO in place: it joins, with an ideographic
            // comma, the names of the tenant's paint types whose settlement policy code matches
            // this policy's; for example, two matching types A and B give "A、B".
            val dto = item.paintTypeDto?.apply {
                paintTypeString = copyTenantDto?.paintTypes?.filter {
                    it.settlementPolicy?.code == settlementPolicy?.code
                }?.mapNotNull { it.paintType?.message }?.joinToString("、")
            }
            val fragment = BusinessPolicyDetailBottomSheetFragment.newInstance(dto)
            // State loss is allowed so the sheet can still be shown after the host has saved its
            // state.
            fragment.showAllowingStateLoss(childFragmentManager, "BusinessPolicyDetailBot")
            return
        }
        if (item !is GeneralChoiceItem) {
            return
        }
        when (item.title) {
            context?.getString(R.string.tenant_workOrderBranches) -> {
                //工单分部
                if (branchesList.isNullOrEmpty()) {
                    mPresenter.listBranches(copyTenantDto?.tenantId);
                    return
                }
                showWorkOrderBranchesDialog()
            }

            context?.getString(R.string.basfCustomerAgency) -> {//巴斯夫客户担保
                // Stays silent until customerAgencySuccess has created the dialog with data.
                if (!customerAgencyDilaog.isInitialized()) {
                    return
                }
                customerAgencyDilaog.value?.show()
            }

            context?.getString(R.string.selvelixCustomerAgency) -> {
                if (!selvelixCustomerAengencyDialog.isInitialized()) {
                    return
                }
                selvelixCustomerAengencyDialog.value?.show()
            }

            context?.getString(R.string.chargingStandard) -> {//收取策略
                // The first tap loads the list through the lookup path, and lookupSuccess opens
                // the dialog; later taps reuse the cached list and rebuild the checked states.
                if (chargingStandardList.isNotEmpty()) {
                    showChargingStandardsDialog()
                } else {
                    showMultipleChoiceDialog("CHGLEVEL", item.title)
                }
            }

            context?.getString(R.string.tenant_parent) -> {//父级
                // The first argument is the lookup code sent to the presenter, and the title
                // doubles as the cache key and as the route lookupSuccess takes.
                showMultipleChoiceDialog("TNTPRT", item.title)
            }

            context?.getString(R.string.invoiceType) -> {//发票类型
                showMultipleChoiceDialog("IVCTP", item.title)
            }

            context?.getString(R.string.category) -> {//类别
                showMultipleChoiceDialog("SRYTNTCGY", item.title)
            }

            context?.getString(R.string.businessPolicyCostChecked) -> {//业务政策成本核算
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.businessPolicyWarrantyChecked) -> {//业务政策质保核算
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.bonusPolicy) -> {//奖金政策
                showMultipleChoiceDialog("BNSPOL", item.title)
            }

            context?.getString(R.string.performanceSendPolicy) -> {//业绩发放政策
                showMultipleChoiceDialog("PFMSNDPOL", item.title)
            }

            context?.getString(R.string.performanceWarrantyChecked) -> {//业绩质保核算
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.weigherBrand) -> {//称量品牌
                showMultipleChoiceDialog("WHBRD", item.title)
            }

            context?.getString(R.string.newSurface) -> {//新面层启用
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.createWorkOrderManually) -> {//手动开单
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.preventManualUpdate) -> {//防止手动更新
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.status) -> {//状态
                showMultipleChoiceDialog("SRYTNTSTAT", item.title)
            }

            context?.getString(R.string.enocherpConverted) -> {//已转化ERP用户
                showMultipleChoiceDialog("FLAG", item.title)
            }

            context?.getString(R.string.erpConversionIntention) -> {//转化ERP意向
                showMultipleChoiceDialog("ERPCVINT", item.title)
            }

            context?.getString(R.string.selvelixErpUsagePurpose) -> {//erp已使用业务
                showMultipleChoiceDialog("EHERPUSPPE", item.title)
            }

            context?.getString(R.string.selvelixWarehouse) -> {//仓库
                // Does nothing until listWarehouseSuccess has created the dialog.
                if (warehouseDialog.isInitialized()) {
                    warehouseDialog.value?.show()
                }
            }

            // All these person roles share one user dialog and differ only in its title; the pick
            // is handled by UserChooseItemClickListener.
            context?.getString(R.string.salesman),
            context?.getString(R.string.signedBy),
            context?.getString(R.string.equipmentInstallBy),
            context?.getString(R.string.executedBy),
            context?.getString(R.string.supervisor),
            context?.getString(R.string.manager),
            context?.getString(R.string.finance) -> {//人员选择
                if (userDialog.isInitialized()) {
                    userDialog.value?.setTitle(item.title)
                    userDialog.value?.show()
                }
            }

            context?.getString(R.string.deputy_supervisor) -> {//副主管
                // Both deputy rows use the same multi-select dialog, told apart only by the
                // supervisor type passed in.
                showDeputySupervisorDialog(item.title, SupervisorType.SUPERVISOR_BY)
            }

            context?.getString(R.string.deputy_executeBy) -> {//副执行人
                showDeputySupervisorDialog(item.title, SupervisorType.EXECUTE_BY)
            }

            context?.getString(R.string.joinDate) -> {
                // Opens the picker on the field's current value; the callback in timeBuilder
                // writes the result back by row title.
                showTimeDialog(copyTenantDto?.joinDate)
            }

            context?.getString(R.string.preparingStartDate) -> {
                showTimeDialog(copyTenantDto?.preparingStartDate)
            }

            context?.getString(R.string.equipmentInstallDate) -> {
                showTimeDialog(copyTenantDto?.equipmentInstallDate)
            }

            context?.getString(R.string.expectedExecutingStartDate) -> {
                showTimeDialog(copyTenantDto?.expectedExecutingStartDate)
            }

            context?.getString(R.string.actualExecutingStartDate) -> {
                showTimeDialog(copyTenantDto?.actualExecutingStartDate)
            }

            context?.getString(R.string.executedDate) -> {
                showTimeDialog(copyTenantDto?.executedDate)
            }

            context?.getString(R.string.importDate) -> {
                showTimeDialog(copyTenantDto?.importDate)
            }

            context?.getString(R.string.erpExecutingDate) -> {
                showTimeDialog(copyTenantDto?.erpExecutingDate)
            }
        }
    }

    /**
     * 显示副主管选择框
     */
    private fun showDeputySupervisorDialog(title: String, supervisorType: SupervisorType) {
        // Builds one entry per loaded user: if the tenant already has a deputy of this type for
        // that user, that stored object is reused, marked checked and enabled; otherwise a new
        // unchecked entry is made.
        val list = userList.map {
            val list = copyTenantDto?.deputySupervisor?.filter { deputySupervisor ->
                deputySupervisor.supervisorType?.code == supervisorType.code && deputySupervisor.user?.id == it.id
            }
            // apply changes the deputy objects inside copyTenantDto itself, so their checked and
            // disable flags stay set even if the dialog is cancelled.
            list?.firstOrNull()?.apply {
                checked = true
                disable = false
            } ?: SprayTenantSupervisorDto(null, supervisorType.toLookup(), it.toEnocloudUserDto(), false, false)
        }
        // With an empty userList, the dialog still opens but has no entries.
        deputySupervisorDialog?.setTitle(title)
        deputySupervisorDialog?.setList(ArrayList(list))
        deputySupervisorDialog?.show()
    }

    private fun clickSectionExpandAndCollapse(position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item !is TenantConvertInformationSectionEntity) {
            return
        }
        // Works like an accordion: opening a section closes the others, and mExpandSectionEntity
        // tracks which one is open so rebuilding the list keeps it.
        if (item.isExpanded) {
            mAdapter.collapse(position, true)
            mExpandSectionEntity = null
        } else {
            mAdapter.expandAndCollapseOther(position)
            mExpandSectionEntity = item
        }
    }

    /**
     * Called by the text watcher for each input row; the row's title decides which DTO field gets
     * the raw text, null included.
     */
    override fun inputString(input: String?, position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item !is GeneralInputItem) {
            return
        }
        when (item.title) {
            context?.getString(R.string.tenant_fullname) -> {
                copyTenantDto?.name = input
            }

            context?.getString(R.string.tenant_shortname) -> {
                copyTenantDto?.shortName = input
            }

            context?.getString(R.string.contacts) -> {
                copyTenantDto?.contacts = input
            }

            context?.getString(R.string.contactsCellphone) -> {
                copyTenantDto?.contactsCellphone = input
            }

            context?.getString(R.string.address_detail) -> {
                copyTenantDto?.address = input
            }

            context?.getString(R.string.serviceErp) -> {
                copyTenantDto?.serviceErp = input
            }

            context?.getString(R.string.quotationSystem) -> {
                copyTenantDto?.quotationSystem = input
            }

            context?.getString(R.string.erpConversionIntentionComment) -> {
                copyTenantDto?.erpConversionIntentionComment = input
            }

            context?.getString(R.string.comment) -> {
                copyTenantDto?.comment = input
            }
        }
        // Posted for every input row, even one whose title matched no branch.
        handleInformationChanged(true)
    }

    /**
     * 多选框数据加载完成，显示多选框
     */
    fun lookupSuccess(data: ArrayList<CommonTypeBean>?, title: String) {
        // The title passed to showMultipleChoiceDialog comes back here, so this routes the loaded
        // data to the right dialog.
        when (title) {
            context?.getString(R.string.paintTypes) -> {//漆种
                // Adds to the list without clearing it first, then builds a fresh dialog list from
                // it.
                data?.let { paintTypeList.addAll(it) }
                showPaintTypeDialog();
            }

            getString(R.string.chargingStandard) -> {//收取策略
                // When data is null the old list is kept, and the dialog is still shown with it.
                data?.let {
                    chargingStandardList.clear()
                    chargingStandardList.addAll(it)
                }
                showChargingStandardsDialog()
            }

            context?.getString(R.string.enocherpConverted) -> {//已转化ERP用户
                data?.forEach {
                    // Swaps each message for one of two fixed labels, chosen by whether the code
                    // is exactly Y, before the data reaches the dialog.
                    it.message = if (it.code == "Y") "已切换" else "未切换"
                }
                val dialog = multipleChoiceDialogMap[title]
                //如果数据已经加载过了
                if (dialog != null) {
                    dialog.setTitle(title)
                    dialog.setList(data ?: arrayListOf())
                    dialog.show()
                } else {
                    val newDialog = ChooseWindowUtils.create(context, title, data, TitledChooseItemClickListener(title, this))
                    // If the dialog cannot be made, nothing is cached or shown, so the next tap
                    // asks for the lookup again.
                    if (newDialog == null) {
                        return
                    }
                    multipleChoiceDialogMap.put(title, newDialog)
                    newDialog.show()
                }
            }

            else -> {
                // Generic path for every other lookup title: the first load makes and caches a
                // titled dialog, and later loads refresh the cached one.
                val dialog = multipleChoiceDialogMap[title]
                //如果数据已经加载过了
                if (dialog != null) {
                    dialog.setTitle(title)
                    dialog.setList(data ?: arrayListOf())
                    dialog.show()
                } else {
                    val newDialog = ChooseWindowUtils.create(context, title, data, TitledChooseItemClickListener(title, this))
                    if (newDialog == null) {
                        return
                    }
                    multipleChoiceDialogMap.put(title, newDialog)
                    newDialog.show()
                }
            }
        }
    }

    private fun showMultipleChoiceDialog(path: String, title: String) {
        // Once the dialog is cached, later taps show it without loading again, so lookup data is
        // fetched only once per title while this fragment lives.
        val input = multipleChoiceDialogMap[title];
        if (input != null) {
            //如果数据已经加载过了
            input.show();
        } else {
            mPresenter.commonHints(path, title);
        }
    }


    fun customerAgencySuccess(data: ArrayList<EnosprayCustomerAgencyDto>?, type: String) {
        // Only the two agency types asked for in initData are handled, and any other type is
        // ignored.
        if (type == "BASF") {
            if (data != null) {
                // Reading value here is what creates the dialog, so with null data it is never
                // created and the row stays inert.
                customerAgencyDilaog.value?.setList(data)
            }
        } else if (type == "ENOCHW") {
            if (data != null) {
                selvelixCustomerAengencyDialog.value?.setList(data)
            }
        }
    }

    fun listUsersSuccess(data: ArrayList<UserDto>?, title: String) {
        // Null data keeps the previous users; the dialog is still created and given the shared
        // userList.
        data?.let {
            userList.clear()
            userList.addAll(it)
        }
        // The title set here is a default only; clickOptions sets the tapped role's title before
        // each show.
        userDialog.value?.setTitle(title)
        userDialog.value?.setList(userList)
    }

    fun listBranchSuccess(data: ArrayList<CloudBranchDto>?) {
        // Only stores the data; nothing is shown, so a tap that found the list empty must be
        // repeated.
        data?.let {
            branchesList.clear()
            branchesList.addAll(it)
        }
    }

    fun listWarehouseSuccess(data: ArrayList<WarehouseDto>?) {
        // The dialog is created only for non-null data.
        data?.let {
            warehouseDialog.value?.setList(it)
        }
    }

    /**
     * 显示WorkOrderBranches选择框
     */
    private fun showWorkOrderBranchesDialog() {
        //根据已选工单分部设置checked
        branchesList.forEach {
            // Checked state is worked out again on every show from the tenant's current branches,
            // and a branch whose id is null or zero is never marked checked.
            val checked = copyTenantDto?.workOrderBranches?.any { dd ->
                dd.id == it.id && !it.id.isNullOrZero()
            } ?: false
            // This changes the cached branch objects directly, so their checked flags carry the
            // last shown state.
            it.checked = checked
        };
        branchesDialog?.setList(branchesList);
        branchesDialog?.show()
    }

    private fun showPaintTypeDialog() {
        val list = paintTypeList.map {
            // A new PaintTypeDto is made for every option on each show, so ticking in the dialog
            // does not touch paintTypeList.
            val paintTypeDto = PaintTypeDto()
            paintTypeDto.code = it.code
            paintTypeDto.type = it.type
            paintTypeDto.message = it.message
            // An option is checked when any of the tenant's paint types has the same code; a null
            // list leaves everything unchecked.
            val checked = copyTenantDto?.paintTypes?.any { dto ->
                dto.paintType?.code == it.code
            } ?: false
            paintTypeDto.checked = checked
            paintTypeDto;
        };
        paintTypeDialog?.setList(ArrayList(list));
        paintTypeDialog?.show()
    }

    private fun showChargingStandardsDialog() {
        val list = chargingStandardList.map {
            val multiChargingStandardEntiy = MultiChargingStandardEntiy(it)
            // Checked when the tenant already holds a charging standard with the same code.
            multiChargingStandardEntiy.checked = copyTenantDto?.chargingStandards?.any { dd ->
                dd.code == multiChargingStandardEntiy.chargingStandard.code
            } ?: false

            //收取策略C按nonePepsiBusinessPolicy禁用，其余按noneOtherBusinessPolicyByExculdePepsi禁用
            val disable = if (it.code == "C") {
                // A null flag counts as false, so the option stays enabled.
                copyTenantDto?.nonePepsiBusinessPolicy ?: false
            } else {
                copyTenantDto?.noneOtherBusinessPolicyByExculdePepsi ?: false
            }
            multiChargingStandardEntiy.disable = disable
            multiChargingStandardEntiy
        };
        chargingStandardsDialog?.setList(ArrayList(list))
        chargingStandardsDialog?.show()
    }

    override fun onSelectedAddress(area: AreaDto?) {
        copyTenantDto?.area = area;
        // Only the first address row is updated; the area is written to both the DTO and that row
        // so they agree.
        val index = mAdapter.data.indexOfFirst {
            it is GeneralAddressItem
        }
        if (index == -1) {
            // With no address row the DTO still gets the area, but no change event is posted.
            return
        }
        val item = mAdapter.data.getOrNull(index)
        if (item != null && item is GeneralAddressItem) {
            item.area = area
        }
        // The row's own data changes here, but no notifyItemChanged is called for it.
        handleInformationChanged()
    }

    private fun showTimeDialog(time: String?) {
        // Parses the stored value with the same pattern the callback writes, so the picker opens
        // on the current date.
        val date = DatesUtils.parseTime(time, "yyyy-MM-dd")
        // A new picker view is built from the shared builder on each tap, with the start date set
        // first.
        val timePickerView = timeBuilder?.setDate(date)?.build()
        timePickerView?.show()
    }

    /**
     * 通知刷新数据
     */
    fun notifyItemChanged(title: String?, value: String?) {
        //通过标题，找到Adapter中对应的position
        val index = mAdapter.data.indexOfFirst {
            // Only choice rows can match, and the first row with this exact title wins; with no
            // match, nothing is updated and no event is posted.
            it is GeneralChoiceItem && it.title == title
        }
        if (index == -1) {
            return
        }
        val nodes = mAdapter.data.getOrNull(index)
        if (nodes != null) {
            when (nodes) {
                is GeneralChoiceItem -> {
                    nodes.value = value
                }

                is GeneralInputItem -> {
                    nodes.value = value
                }
            }
        }
        // Redraws just this row and then posts the change event.
        mAdapter.notifyItemChanged(index)
        handleInformationChanged()
    }

    /**
     * 获取所有非Header数据
     */
    fun getAllChildNodes(): List<BaseNode> {
        // Rebuilds the list without an open section and reads every section's children, whether or
        // not it is open in the adapter.
        val list = copyTenantDto?.getSpraySettingList() ?: return emptyList()
        // Each top-level entry must be a BaseExpandNode, or the cast throws; a section with null
        // children adds nothing.
        return list.flatMap {
            (it as BaseExpandNode).childNode ?: emptyList()
        }
    }

    /**
     * 信息发生变化，发送通知
     */
    private fun handleInformationChanged(isChanged: Boolean = true) {
        // Every call in this class passes true or uses the default, so the event always reports a
        // change.
        EventBus.getDefault().post(TenantSpraySettingInformationChangedEvent(isChanged))
    }
}
