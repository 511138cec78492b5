/*
 * Connects SprayViewModel to the car diagram screen. initData passes the extras to the view model,
 * and initView sets up the pager, the orientation and car-type toggles, then calls load. When
 * carTypeLoaded fires, the pager adapter is attached on the first load only and opened at
 * defaultIndex; later loads only pass the new car type. Swiping is disabled, so the page changes
 * only through the orientation toggle, and the page callback keeps the toggle in step. Changing
 * the car type, pressing back and the whole-car prompt each go through a dialog that is built on
 * first use.
 */
package com.selvelix.erp.modules.spray.v2

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bottomsheet.SelectedSprayFragment
import com.selvelix.erp.databinding.ActivitySprayV2Binding
import com.selvelix.erp.findParcelable
import com.selvelix.erp.findParcelableArrayList
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.spray.CarOrientation
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.EConfigs
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.OrientationToggleGroupView
import com.selvelix.erp.view.SparyCarToggleTabView

/**
 * Choose the spray surfaces of a service on the car diagram (one page per orientation), a whole-car
 * item, or see the chosen list. Extras: "type" car type, "surfaceType" (SurfaceNewType code),
 * "maintenances" the chosen items, "vehicle" the VehicleDto, "businessChannel", "vehicleTypeId",
 * EXTAR_FROM_PAGE. The result carries "maintenances" and "type".
 */
class SprayActivityV2 : VMBaseActivity<ActivitySprayV2Binding, SprayViewModel>(), View.OnClickListener,
    OrientationToggleGroupView.OnOrientationToggleLisenter {

    /**
     * Holds the car type that was tapped while the confirm dialog is open, so that its "是" button
     * can load it.
     */
    private var nextCarType: String? = null

    private val pagerAdapter by lazy {
        // Built lazily because surfaceType and businessChannel are filled in initData, and the
        // adapter is first used after that.
        CarViewPager2Adapter(this, viewModel.surfaceType, viewModel.businessChannel)
    }

    /**
     * "是" loads the items of nextCarType. Because the type differs, the view model then clears the
     * selection and the whole-car item.
     */
    private val toggleCarTypeDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle("切换车型将会清除原先勾选的钣面，是否继续？")
            .setLeftButtonTextAndLisenter("否", null)
            .setRightButtonTextAndLisenter("是") { nextCarType?.let { viewModel.maintenances(it) } }
            .create()
    }

    /**
     * "否" finishes without a result; "是" saves through the view model, which finishes with the
     * chosen items.
     */
    private val backDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle("喷涂钣面已修改，是否保存？")
            .setLeftButtonTextAndLisenter("否") { finish() }
            .setRightButtonTextAndLisenter("是") { viewModel.save() }
            .create()
    }

    private val wholeCarDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle(getString(R.string.whole_car_spray_alert_message))
            .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                // replaceByWholeCar clears every surface's isSelected flag, so the pages are
                // redrawn for the current car type.
                viewModel.replaceByWholeCar()
                pagerAdapter.updateUI(viewModel.carType)
            }
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .create()
    }

    override fun createViewBinding() = ActivitySprayV2Binding.inflate(layoutInflater)

    override fun initViewModel() = getViewModels(SprayViewModel::class)

    override fun initVariableId() = 24

    override fun getTitleString(): String {
        // Only the warranty entry gets its own title; every other source uses the default.
        if (intent?.getStringExtra(EXTAR_FROM_PAGE) == PAGE_FROM_WARRANT) return "质保返修项目"
        return getString(R.string.spray_choose)
    }

    override fun initData() {
        super.initData()
        val extras = intent?.extras
        viewModel.vehicle = extras.findParcelable<VehicleDto>(EConfigs.EXTRA_VEHICLE)
        viewModel.businessChannel = extras.findParcelable<LookupDto>("businessChannel")
        // getLong returns 0 for a missing key, so 0 becomes null and the item query then sends an
        // empty vehicleTypeId.
        viewModel.vehicleTypeId = extras?.getLong("vehicleTypeId")?.takeIf { it != 0L }
        // init reads the car type and surface type from the extras, defaulting to CAR and PAINT.
        viewModel.init(extras, extras.findParcelableArrayList<ServiceMaintenanceDto>(EConfigs.EXTRA_MAINTENANCES))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolBarRightTextWithBackground(getString(R.string.save), R.drawable.app_bg_5469d4_radius_4) {
            viewModel.save()
        }
        // Page changes come only from the orientation toggle.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the toggle in step when the page is changed from code.
                binding.toggleGroupView.onToggleIndex(position)
            }
        })
        binding.toggleGroupView.setSurfaceType(viewModel.surfaceType)
        binding.toggleGroupView.setOnOrientationToggleLisenter(this)
        binding.carToggleView.setSurfaceSprayType(viewModel.surfaceType, viewModel.carType, viewModel.vehicle)
        binding.carToggleView.setLisenter(object : SparyCarToggleTabView.CarTabToggleLisenter {
            override fun toggleCar(carType: String) {
                // Tapping the type already shown does nothing.
                if (viewModel.carType == carType) return
                nextCarType = carType
                // With nothing chosen nothing is lost, so the switch needs no confirmation.
                if (viewModel.selectedMaintenanceList.isNotEmpty()) toggleCarTypeDialog?.show()
                else viewModel.maintenances(carType)
            }
        })
        binding.tvMaintenanceCount.setOnClickListener(this)
        binding.llWholeCarSpray.setOnClickListener(this)
        // Loading starts only after every listener is set, so the first results land on views that
        // are ready.
        viewModel.load()
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel.carTypeLoaded.observe(this) { carType ->
            binding.carToggleView.setCurrentType(carType)
            pagerAdapter.setCurrentCarType(carType)
            // The adapter is attached once. A later car-type switch, e.g. CR to SV, keeps the
            // current page and only updates the adapter's type.
            if (binding.viewPager2.adapter == null) {
                binding.viewPager2.adapter = pagerAdapter
                // The pager and the toggle are set to the same start page without animation.
                val index = defaultIndex()
                binding.viewPager2.setCurrentItem(index, false)
                binding.toggleGroupView.onToggleIndex(index)
            }
        }
        viewModel.selectionChanged.observe(this) {
            binding.tvMaintenanceCount.text = viewModel.selectedMaintenanceCountText
        }
        viewModel.wholeCarAlert.observe(this) {
            // The guard stops a second copy of the dialog; the view model also sends this alert
            // only once.
            if (wholeCarDialog?.isShowing == false) wholeCarDialog?.show()
        }
    }

    /** The page of the first chosen surface's orientation (left, top, right, inner), else the first. */
    private fun defaultIndex(): Int {
        // Chosen items whose orientation matches no CarOrientation code are skipped, and the first
        // one that matches decides the page.
        val orientation = viewModel.selectedMaintenanceList.firstNotNullOfOrNull { selected ->
            CarOrientation.entries.find { selected.spraySurfaceOrientation == it.code }
        } ?: return 0
        // The index is clamped to the pager's last page, e.g. the fourth orientation with three
        // pages gives index 2.
        return CarOrientation.entries.indexOf(orientation).coerceAtMost(pagerAdapter.itemCount - 1)
    }

    override fun onToggleIndex(currentIndex: Int) {
        // This return stops a loop: setCurrentItem fires onPageSelected, which calls the toggle
        // again with the same index.
        if (binding.viewPager2.currentItem == currentIndex) return
        binding.viewPager2.setCurrentItem(currentIndex, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMaintenanceCount -> SelectedSprayFragment.newInstance(viewModel.selectedMaintenanceList)
                .show(supportFragmentManager, "selectedSprayFragment")
            R.id.llWholeCarSpray -> {
                // When a whole-car item is already chosen, the tap removes it, unless its removal
                // is refused.
                if (viewModel.wholeCarSurface.value != null) {
                    val wholeCar = viewModel.wholeCarSurface.value?.spraySurface ?: ""
                    if (onInterceptedSelectedSprayMaintenance(wholeCar, true)) return
                    viewModel.unselectWholeCar()
                    return
                }
                // Otherwise the user picks one of the car type's whole-car items; dismissing the
                // list with no pick changes nothing.
                ChooseWindowUtils.show(this, "选择全车项目", viewModel.wholeCarMaintenances(),
                    ChooseListPopupWindow.ChooseItemClickLisenter<MaintenanceDto> { t ->
                        if (t != null) viewModel.selectWholeCar(t)
                    })
            }
        }
    }

    /**
     * Whether taking off a chosen surface is refused: an item that may not be removed (goods issued,
     * surface change not approved) shows why and stays.
     */
    fun onInterceptedSelectedSprayMaintenance(spraySurface: String?, isSelected: Boolean): Boolean {
        // Only removals are checked; selecting is never refused.
        if (!isSelected) return false
        // A surface with no chosen item is not refused.
        val selected = viewModel.selectedMaintenanceList.find { it.maintenance?.spraySurface == spraySurface } ?: return false
        val alertString = selected.deleteAlertString
        // With no alert text the item may be removed.
        if (alertString.isNullOrEmpty()) return false
        CommonAlertDialog.Builder(this)
            .setTitle(alertString)
            .setRightButtonTextAndLisenter(getString(R.string.sure), null)
            .create()
            ?.show()
        // True tells the caller to keep the surface selected.
        return true
    }

    /** Back asks whether to keep the changes. */
    override fun handleOnBackPressed() {
        // Back while the dialog is already open does nothing.
        if (backDialog?.isShowing == true) return
        backDialog?.show()
    }

    companion object {
        /**
         * Of these sources, only PAGE_FROM_WARRANT changes anything here, namely the title.
         */
        const val EXTAR_FROM_PAGE = "extra_from_page"

        const val PAGE_FROM_WARRANT = "from_warrant"

        const val PAGE_FROM_ORDER = "from_order"
    }
}
