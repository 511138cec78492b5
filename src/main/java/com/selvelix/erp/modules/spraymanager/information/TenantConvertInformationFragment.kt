/*
 * Edits the basic-information part of a tenant change form by showing a TenantConvertDto as
 * collapsible sections in a RecyclerView and writing each edit back into that DTO. Text edits
 * arrive through inputString, address picks through onSelectedAddress, date picks through two
 * lazily built time pickers, and option picks through popup windows cached by title and built in
 * lookupSuccess. Rows are told apart by comparing their title with string resources, so a row
 * whose title differs from the resource text is silently ignored. After a change, a
 * TenantConvertInformationChangedEvent is posted on the default EventBus for other screens to
 * react to.
 */
package com.selvelix.erp.modules.spraymanager.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.adapter.GeneralOptionsAdapter
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.bean.entity.GeneralAddressItem
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.bean.eventbus.TenantConvertInformationChangedEvent
import com.selvelix.erp.databinding.FragmentInformationBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.view.AddressView
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.itemDecoration.PinnedHeaderItemDecoration
import com.selvelix.lib_base.itemDecoration.callback.OnHeaderClickListener
import org.greenrobot.eventbus.EventBus

/**
 * @Annotation:
 * 变更租户-基础信息
 */
class TenantConvertInformationFragment :
    VBaseMVPFragment<FragmentInformationBinding, InformationPresenter>(),
    TenantConvertInputTextWatcher, AddressView.OnSelectedAddressLisenter {

    companion object {

        /**
         * Lookup path shared by the existingBranch and generalTaxpayer option lists; the other
         * option lists pass their own path strings.
         */
        const val FLAG = "FLAG"

        @JvmStatic
        fun newInstance(copyTenantCovertDto: TenantConvertDto?) =
            TenantConvertInformationFragment().apply {
                this.tenantConvertDto = copyTenantCovertDto
            }
    }

    /**
     * Target of every edit on this screen; while it is null each write through ?. is skipped, but
     * change events are still posted.
     */
    internal var tenantConvertDto: TenantConvertDto? = null

    /**
     * Written only by clickSectionExpandAndCollapse and read whenever the list is rebuilt from the
     * DTO, in initUI and resetTenantConvertDto.
     */
    private var mExpandSectionEntity: TenantConvertInformationSectionEntity? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInformationBinding {
        // Passing false leaves attaching the inflated root to the fragment machinery rather than
        // to container.
        return FragmentInformationBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): InformationPresenter {
        return InformationPresenter()
    }

    /**
     * Wires the adapter, the pinned section headers, the first list build and the child click
     * routing, in that order, so the list exists before clicks can arrive.
     */
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        val onHeaderClickListener = object : OnHeaderClickListener {

            // A tap on a pinned header runs the same toggle as a tap on a section row, using
            // previousPosition as the adapter position.
            override fun onHeaderClick(headerView: View?, position: Int, previousPosition: Int) {
                clickSectionExpandAndCollapse(previousPosition)
            }

            override fun onHeaderLongClick(headerView: View?, position: Int, previousPosition: Int) {
            }

        }
        // The header click listener is attached here so that pinned headers can open and close
        // sections as well as the rows in the list.
        binding?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(5)
                .enableDivider(false)
                .setHeaderClickListener(onHeaderClickListener)
                .create()
        )

        // Passes the section the user has open; it is null while none is.
        mAdapter.setList(tenantConvertDto?.getTenantCovertInformationList(mExpandSectionEntity))

        // Only these two child views report clicks; text and address rows report changes back
        // through the interfaces this fragment implements.
        mAdapter.addChildClickViewIds(
            R.id.tvValueType,
            R.id.llSectionContainer
        )
        // tvValueType opens a date picker or option popup for that row, llSectionContainer opens
        // or closes a section.
        mAdapter.setOnItemChildClickListener { _, view, position ->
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

    /**
     * The fragment is passed twice because it serves as both the TenantConvertInputTextWatcher and
     * the OnSelectedAddressLisenter the adapter calls back.
     */
    val mAdapter: GeneralOptionsAdapter by lazy {
        GeneralOptionsAdapter(this, this)
    }


    /**
     * Swaps in a new DTO and rebuilds the whole list from it, passing the section that is
     * currently open.
     */
    fun resetTenantConvertDto(dto: TenantConvertDto?) {
        this.tenantConvertDto = dto
        mAdapter.setList(tenantConvertDto?.getTenantCovertInformationList(mExpandSectionEntity))
    }

    /**
     * Positions outside the list give null from getItemOrNull and return early; items that are not
     * section headers are ignored.
     */
    private fun clickSectionExpandAndCollapse(position: Int){
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item is TenantConvertInformationSectionEntity) {
            if (item.isExpanded) {
                mAdapter.collapse(position, true)
                mExpandSectionEntity = null
            } else {
                // Opens this section and closes any other one, so at most one section is open at a
                // time.
                mAdapter.expandAndCollapseOther(position)
                // Set on expand and cleared on collapse, so it holds the section that is open.
                mExpandSectionEntity = item
            }
        }
    }

    /**
     * Chooses the picker by the row title: the two date rows open time pickers and the listed
     * option rows open single-choice popups; a title matching none of them does nothing.
     */
    private fun clickOptions(position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item is GeneralChoiceItem) {
            val title = item.title
            if (title == context?.getString(R.string.foundingDate)) {
                // The stored yyyy-MM-dd text is parsed so the picker opens on the date already
                // held in the DTO.
                val time = DatesUtils.parseTime(tenantConvertDto?.foundingDate, "yyyy-MM-dd")
                // If the lazy builder is null, nothing is shown.
                timeBuilder?.setDate(time)
                timeBuilder?.build()?.show()
            }
            else if (title == context?.getString(R.string.expectedExecutingStartDate)) {
                val time = DatesUtils.parseTime(tenantConvertDto?.expectedExecutingStartDate, "yyyy-MM-dd")
                expectTimeBuilder?.setDate(time)
                expectTimeBuilder?.build()?.show()
            } else if (title == context?.getString(R.string.existingBranch)) {
                // The first argument is the lookup path handed to the presenter; the title becomes
                // the key under which the built popup is cached.
                showSingleChoiceDialog(
                    FLAG, item.title
                )
            } else if (title == context?.getString(R.string.generalTaxpayer)) {
                showSingleChoiceDialog(
                    FLAG, item.title
                )
            } else if (title == context?.getString(R.string.placeCondition)) {
                showSingleChoiceDialog(
                    "PCDNTYPE",
                    item.title
                )
            } else if (title == context?.getString(R.string.placeProperty)) {
                showSingleChoiceDialog(
                    "PPPTYPE",
                    item.title
                )
            } else if (title == context?.getString(R.string.legalRepresentativeGender)) {
                showSingleChoiceDialog(
                    "GENDER",
                    item.title
                )
            } else if (title == context?.getString(R.string.sprayWorkingMode)) {
                showSingleChoiceDialog(
                    "SPWKMDTYPE",
                    item.title
                )
            } else if (title == context?.getString(R.string.sprayPaintMode)) {
                showSingleChoiceDialog(
                    "SPPTMDTYPE",
                    item.title
                )
            } else if (title == context?.getString(R.string.sprayGrindingType)) {
                showSingleChoiceDialog(
                    "SPGDGTYPE",
                    item.title
                )
            } else if (title == context?.getString(R.string.workshopAirSourceType)) {
                showSingleChoiceDialog(
                    "WPARSETYPE",
                    item.title
                )
            }
        }
    }

    /**
     * One popup per row title, created on the first successful lookup and reused afterwards, so
     * each option list is fetched only until its window exists.
     */
    private val singleChoiceMap: HashMap<String, ChooseListPopupWindow> by lazy {
        HashMap()
    }

    /**
     * Shows the cached popup if one exists; otherwise asks the presenter to fetch options through
     * commonHints.
     */
    private fun showSingleChoiceDialog(path: String, title: String) {
        if (singleChoiceMap[title] != null) {
            singleChoiceMap[title]?.show()
        } else {
            mPresenter.commonHints(
                path, title
            )
        }
    }


    /**
     * Copies edited text into the DTO field named by the row title. Count fields go through
     * toIntOrNull, so an empty or non-numeric entry such as "12a" is stored as 0. Proportion
     * fields pass through handlePercentToDecimal and are stored as toPlainString text. Other
     * fields keep the raw text, null included. The row is not refreshed, since its view already
     * shows the typed text.
     */
    override fun inputString(input: String?, position: Int) {
        val item = mAdapter.getItemOrNull(position) ?: return
        if (item is GeneralInputItem) {
            val title = item.title
            if (title == context?.getString(R.string.company_full_name)) {
                tenantConvertDto?.name = input
            } else if (title == context?.getString(R.string.shareholderCount)) {
                // Example: "3" stores 3, while "" or "three" stores 0.
                tenantConvertDto?.shareholderCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.address_detail)) {
                tenantConvertDto?.address = input
            } else if (title == context?.getString(R.string.legalRepresentativeName)) {
                tenantConvertDto?.legalRepresentativeName = input
            } else if (title == context?.getString(R.string.legalRepresentativeCellphone)) {
                tenantConvertDto?.legalRepresentativeCellphone = input
            } else if (title == context?.getString(R.string.legalRepresentativeIdentity)) {
                tenantConvertDto?.legalRepresentativeIdentity = input
            } else if (title == context?.getString(R.string.legalRepresentativeMail)) {
                tenantConvertDto?.legalRepresentativeMail = input
            } else if (title == context?.getString(R.string.receivingContactName)) {
                tenantConvertDto?.receivingContactName = input
            } else if (title == context?.getString(R.string.receivingContactCellphone)) {
                tenantConvertDto?.receivingContactCellphone = input
            } else if (title == context?.getString(R.string.serviceBrand)) {
                tenantConvertDto?.serviceBrand = input
            } else if (title == context?.getString(R.string.topGradeProportion)) {
                // The text is converted by handlePercentToDecimal before being stored as a string
                // on the DTO.
                tenantConvertDto?.topGradeProportion =
                    StringUtils.handlePercentToDecimal(input).toPlainString()
            } else if (title == context?.getString(R.string.mediumGradeProportion)) {
                tenantConvertDto?.mediumGradeProportion =
                    StringUtils.handlePercentToDecimal(input).toPlainString()
            } else if (title == context?.getString(R.string.lowGradeProportion)) {
                tenantConvertDto?.lowGradeProportion =
                    StringUtils.handlePercentToDecimal(input).toPlainString()
            } else if (title == context?.getString(R.string.sprayMonthlyAverageAmount)) {
                tenantConvertDto?.sprayMonthlyAverageAmount = input
            } else if (title == context?.getString(R.string.sprayMonthlyAverageVehicleCount)) {
                tenantConvertDto?.sprayMonthlyAverageVehicleCount = input
            } else if (title == context?.getString(R.string.sprayMonthlyAverageSquareCount)) {
                tenantConvertDto?.sprayMonthlyAverageSquareCount = input
            } else if (title == context?.getString(R.string.sprayAverageCharge)) {
                tenantConvertDto?.sprayAverageCharge = input
            } else if (title == context?.getString(R.string.staffCount)) {
                tenantConvertDto?.staffCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.sprayStaffCount)) {
                tenantConvertDto?.sprayStaffCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.sprayMasterCount)) {
                tenantConvertDto?.sprayMasterCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.sprayMaxAge)) {
                tenantConvertDto?.sprayMaxAge = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.spraySalaryProportion)) {
                tenantConvertDto?.spraySalaryProportion =
                    StringUtils.handlePercentToDecimal(input).toPlainString()
            } else if (title == context?.getString(R.string.sprayStationArea)) {
                tenantConvertDto?.sprayStationArea = input
            } else if (title == context?.getString(R.string.sprayGrindingStationCount)) {
                tenantConvertDto?.sprayGrindingStationCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.sprayCuringBamCount)) {
                tenantConvertDto?.sprayCuringBamCount = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.spray_workshop_area)) {
                tenantConvertDto?.sprayWorkshopArea = input
            } else if (title == context?.getString(R.string.usedColorBrand)) {
                tenantConvertDto?.usedColorBrand = input
            } else if (title == context?.getString(R.string.usedVarnishBrand)) {
                tenantConvertDto?.usedVarnishBrand = input
            } else if (title == context?.getString(R.string.grindingBrand)) {
                tenantConvertDto?.grindingBrand = input
            } else if (title == context?.getString(R.string.power)) {
                tenantConvertDto?.power = input
            } else if (title == context?.getString(R.string.gasholder)) {
                tenantConvertDto?.gasholder = input
            } else if (title == context?.getString(R.string.dryer)) {
                tenantConvertDto?.dryer = input
            } else if (title == context?.getString(R.string.oilWaterSeparator)) {
                tenantConvertDto?.oilWaterSeparator = input?.toIntOrNull() ?: 0
            } else if (title == context?.getString(R.string.serviceErp)) {
                tenantConvertDto?.serviceErp = input
            } else if (title == context?.getString(R.string.quotationSystem)) {
                tenantConvertDto?.quotationSystem = input
            }
            // Posted for every input row, including one whose title matched no branch above.
            handleInformationChanged()
        }
    }

    /**
     * Stores the area on the DTO and on the first address row only; the adapter is not notified
     * here, so the row view itself is not redrawn by this method.
     */
    override fun onSelectedAddress(area: AreaDto?) {
        tenantConvertDto?.area = area
        val indexOfFirst = mAdapter.data.indexOfFirst { it is GeneralAddressItem }
        // No address row in the list: the DTO is already updated but no change event is posted.
        if (indexOfFirst == -1) {
            return
        }
        val item = mAdapter.data.getOrNull(indexOfFirst)
        if (item is GeneralAddressItem) {
            item.area = area
        }
        handleInformationChanged()
    }

    /**
     * Built on first use from the hosting activity; on confirm the date is formatted as
     * yyyy-MM-dd, saved as foundingDate and shown on the matching row.
     */
    private val timeBuilder: TimePickerBuilder? by lazy {
        TimeBuilderUtils.createThreeLevelTimePickerBuilder(activity) { date, _ ->
            val format = DatesUtils.formatDate(date, "yyyy-MM-dd")
            tenantConvertDto?.foundingDate = format
            notifyItemPosition(context?.getString(R.string.foundingDate), format)
        }
    }

    /**
     * Same flow as timeBuilder, but writes expectedExecutingStartDate and updates that row.
     */
    private val expectTimeBuilder: TimePickerBuilder? by lazy {
        TimeBuilderUtils.createThreeLevelTimePickerBuilder(activity) { date, _ ->
            val format = DatesUtils.formatDate(date, "yyyy-MM-dd")
            tenantConvertDto?.expectedExecutingStartDate = format
            notifyItemPosition(context?.getString(R.string.expectedExecutingStartDate), format)
        }
    }


    /**
     * Shows the popup cached under title if present; otherwise builds one from data, whose
     * selection callback writes the chosen item into the DTO field matching title and puts the
     * item's message on that row.
     */
    fun lookupSuccess(
        data: java.util.ArrayList<CommonTypeBean>?, title: String,
    ) {
        if (singleChoiceMap[title] != null) {
            singleChoiceMap[title]?.show()
        } else {
            ChooseWindowUtils.create(
                context,
                title, data,
            ) { item ->
                if (title == context?.getString(R.string.existingBranch)) {
                    tenantConvertDto?.existingBranch = item
                } else if (title == context?.getString(R.string.generalTaxpayer)) {
                    tenantConvertDto?.generalTaxpayer = item
                } else if (title == context?.getString(R.string.placeCondition)) {
                    tenantConvertDto?.placeCondition = item
                } else if (title == context?.getString(R.string.placeProperty)) {
                    tenantConvertDto?.placeProperty = item
                } else if (title == context?.getString(R.string.legalRepresentativeGender)) {
                    tenantConvertDto?.legalRepresentativeGender = item
                } else if (title == context?.getString(R.string.sprayWorkingMode)) {
                    tenantConvertDto?.sprayWorkingMode = item
                } else if (title == context?.getString(R.string.sprayPaintMode)) {
                    tenantConvertDto?.sprayPaintMode = item
                } else if (title == context?.getString(R.string.sprayGrindingType)) {
                    tenantConvertDto?.sprayGrindingType = item
                } else if (title == context?.getString(R.string.workshopAirSourceType)) {
                    tenantConvertDto?.workshopAirSourceType = item
                }
                // A null item clears the row value, because item?.message is then null.
                notifyItemPosition(title, item?.message)
            }?.let { window ->
                singleChoiceMap[title] = window
                window.show()
            }
        }
    }

    /**
     * Finds the first choice row whose title equals title, sets its value and redraws just that
     * row; if no row matches, it returns before posting a change event.
     */
    internal fun notifyItemPosition(title: String?, value: String?) {
        val indexOfFirst =
            mAdapter.data.indexOfFirst { it is GeneralChoiceItem && it.title == title }
        if (indexOfFirst == -1) {
            return
        }
        val item = mAdapter.data.getOrNull(indexOfFirst)
        if (item is GeneralChoiceItem) {
            item.value = value
        }
        // Refreshing a single position keeps section expansion state and other rows untouched.
        mAdapter.notifyItemChanged(indexOfFirst)
        handleInformationChanged()
    }

    fun getAllChildNodes(): List<BaseNode> {
        // Builds a fresh list from the DTO with no open section passed, then flattens each
        // section's children; a null DTO or null childNode contributes nothing, and sections
        // holding 3 and 4 children give 7 nodes.
        return tenantConvertDto?.getTenantCovertInformationList()?.flatMap { it.childNode ?: emptyList() } ?: emptyList()
    }

    /**
     * Every call in this class uses the default, so the posted event always carries true.
     */
    private fun handleInformationChanged(isCompleted: Boolean = true) {
        EventBus.getDefault().post(TenantConvertInformationChangedEvent(isCompleted))
    }

}
