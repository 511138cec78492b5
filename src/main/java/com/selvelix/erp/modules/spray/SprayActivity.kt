/*
 * Lets the user pick spray panels for a vehicle and hands the picked items back to the caller.
 * initData reads the already-picked items and the vehicle extras from the intent, then asks
 * SprayPresenter for the maintenance catalogue of the current car type. maintenancesSuccess stores
 * that catalogue and works out the whole-car options for the type. On the first reply it builds
 * the orientation pages; on later replies it resets them. Panel taps reach
 * handleAddOrDeleteMaintenance, and selectedMaintenanceList is the shared state that the count
 * label, the whole-car toggle and the saved result all read. Saving returns that list as the
 * "maintenances" extra with RESULT_OK.
 */
package com.selvelix.erp.modules.spray

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.WholeCarSurface
import com.selvelix.erp.bottomsheet.SelectedSprayFragment
import com.selvelix.erp.databinding.ActivitySprayBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.spray.orientation.CarOrientationFragment
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.OrientationToggleGroupView
import com.selvelix.erp.view.SparyCarToggleTabView
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter
import java.math.BigDecimal

/**
 * Acts as the click listener for the count label and the whole-car row, and as the orientation
 * toggle listener that moves the pager.
 */
class SprayActivity : VBaseMVPActivity<ActivitySprayBinding, SprayPresenter>(), View.OnClickListener,
    OrientationToggleGroupView.OnOrientationToggleLisenter {

    /**
     * Read from the "vehicle" extra, which getLongExtra turns into 0 when it is absent, and passed
     * along with every presenter request.
     */
    private var vehicleTypeId: Long? = null

    /**
     * When this is null, clickSaveButton skips the car type check and saves directly.
     */
    private var body: String? = null

    /**
     * Filled in maintenancesSuccess on the first catalogue reply. The pager adapter is built over
     * this same list object.
     */
    private val mFragments: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }

    private val viewPagerAdapter: ViewPager2FragmentAdapter by lazy {
        ViewPager2FragmentAdapter(this, mFragments)
    }

    /**
     * The catalogue for mCurrentCarType. Every selection is resolved against it, so a surface
     * missing from it cannot be picked.
     */
    private val originMaintenancesList: ArrayList<MaintenanceDto> by lazy { arrayListOf<MaintenanceDto>() }

    /**
     * The current picks. This list is shown by SelectedSprayFragment and returned on save.
     */
    val selectedMaintenanceList: ArrayList<ServiceMaintenanceDto> by lazy { arrayListOf<ServiceMaintenanceDto>() }

    private var isTip: Boolean = false //是否提示过喷涂面积超过全车取消项目 （只提示一次）

    /**
     * Changed only in initData and maintenancesSuccess. mNextCarType holds a requested type until
     * the presenter replies.
     */
    private var mCurrentCarType: String = "CR"

    private var mNextCarType: String = "CR"

    /**
     * Every WholeCarSurface value, used to recognise whole-car picks that arrive in the intent.
     */
    private val wholeCarSprayMaintenances: List<WholeCarSurface> = WholeCarSurface.values().toList()

    /**
     * The subset of whole-car surfaces that has a matching catalogue item for the current car
     * type. It feeds the chooser, and its first entry is used by alertDialog.
     */
    private val wholeCarSprayMaintenanceByCarTypeList: ArrayList<WholeCarSurface> = arrayListOf()

    /**
     * Set as a side effect of getTitleString.
     */
    private var fromPage: String = PAGE_FROM_ORDER

    /**
     * Shown before switching car type while picks exist. "Yes" hides the pager and requests the
     * next type; reset() clears the picks and shows the pager again once the reply arrives.
     */
    private val toggleCarTypeAlertDailog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this@SprayActivity)
            .setTitle("切换车型将会清除原先勾选的钣面，是否继续？")
            .setLeftButtonTextAndLisenter("否", null)
            .setRightButtonTextAndLisenter("是") {
                binding.viewPager2.visibility = View.INVISIBLE
                mPresenter.maintenances(mNextCarType, vehicleTypeId)
            }
            .create()
    }

    //点击返回时弹窗提示是否保存数据
    private val backDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this@SprayActivity)
            .setTitle("喷涂钣面已修改，是否保存？")
            .setLeftButtonTextAndLisenter("否") {
                finish()
            }
            .setRightButtonTextAndLisenter("是") {
                clickSaveButton()
            }
            .create()
    }

    /**
     * Its title is built once, on first use, from body as it stands at that moment.
     */
    private val carTypeUnConfirmDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this@SprayActivity)
            .setTitle("系统检测到喷涂钣面勾选车型与实际车型(${SpraySurfaceUtils.getCarTypeNameByMingJueBody(body)})不符，请勾选正确车型，避免影响结算，是否继续？")
            .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                save()
            }
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .create()
    }

    /**
     * Confirming replaces all picks with the first whole-car item of the current type. If no such
     * item exists, the list is simply left empty.
     */
    private val alertDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this@SprayActivity)
            .setTitle(getString(R.string.whole_car_spray_alert_message))
            .setRightButtonTextAndLisenter(getString(R.string.sure)) {
                selectedMaintenanceList.clear()
                mFragments.forEach {
                    if (it is CarOrientationFragment) {
                        it.refreshXml(mCurrentCarType)
                    }
                }
                // The lookup uses the first entry of wholeCarSprayMaintenanceByCarTypeList, the
                // same entry that is passed to onChangeWholeCarSprayUI below.
                val maintenanceByWholeCar =
                    originMaintenancesList.find {
                        SpraySurfaceUtils.isSpecifiedWholeCarMaintence(
                            it.spraySurface,
                            wholeCarSprayMaintenanceByCarTypeList.firstOrNull()?.sparySurface
                        )
                    }
                if (maintenanceByWholeCar != null) {
                    selectedMaintenanceList.add(
                        ServiceMaintenanceDto(
                            maintenance = maintenanceByWholeCar
                        )
                    )
                }
                onChangeWholeCarSprayUI(wholeCarSprayMaintenanceByCarTypeList.firstOrNull())
            }
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .create()
    }

    override fun createViewBinding() = ActivitySprayBinding.inflate(layoutInflater)


    override fun initPresenter() = SprayPresenter()

    /**
     * Order matters here: picks from the intent are loaded first, so that the whole-car check at
     * the end of this method can see them.
     */
    override fun initData() {
        super.initData()
        // On API 33 and above the typed getParcelableArrayList overload is used; older versions
        // use the untyped one.
        intent?.extras?.let {
            val selectedMaintenances = if (Build.VERSION.SDK_INT < 33) it.getParcelableArrayList<ServiceMaintenanceDto>(
                "maintenances"
            ) else
                it.getParcelableArrayList(
                    "maintenances",
                    ServiceMaintenanceDto::class.java
                )
            if (selectedMaintenances != null) {
                selectedMaintenanceList.addAll(selectedMaintenances)
            }
        }
        vehicleTypeId = intent?.getLongExtra("vehicle", 0)
        val isNeedUpdateVehicle = intent?.getBooleanExtra("isNeedUpdateVehicle", false) ?: false
        body = intent?.getStringExtra("body")
        // The vehicle details are requested only when the caller sets isNeedUpdateVehicle.
        if (isNeedUpdateVehicle ){
            mPresenter.vehicleDetail(vehicleTypeId, body)
        }
        // Deferred with post, so the car type is set and the first catalogue request is made after
        // this method returns.
        binding.carToggleView.post {
            mCurrentCarType = intent?.getStringExtra("type") ?: "SV"
            binding.carToggleView.setCurrentType(mCurrentCarType)
            // Only this first request passes the point-repair flag from the user.
            mPresenter.maintenances(mCurrentCarType, vehicleTypeId, UserManager.instance.userBean?.isPointRepair() ?: false)
        }

        binding.toggleGroupView.setPointRepaired(UserManager.instance.userBean?.sprayTenant?.spotRepairType)
        // Finds the first WholeCarSurface that matches any incoming pick. For example, if one
        // pick's surface matches the second enum value, that value's message becomes the row label
        // and the checkbox is shown as selected.
        var wholeCarSprayMaintence =
            wholeCarSprayMaintenances.find {
                selectedMaintenanceList.any { serviceMaintenanceDto ->
                    SpraySurfaceUtils.isSpecifiedWholeCarMaintence(
                        serviceMaintenanceDto.maintenance?.spraySurface,
                        it.sparySurface
                    )
                }
            }
        onChangeWholeCarSprayUI(wholeCarSprayMaintence)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolBarRightTextWithBackground(getString(R.string.save), R.drawable.app_bg_5469d4_radius_4) {
            clickSaveButton()
        }
        binding.viewPager2.let {
            it.adapter = viewPagerAdapter
            it.isUserInputEnabled = false
        }
        // Fills the count label with the picks that came in through the intent.
        binding.tvMaintenanceCount.text = getSelectedMaintenanceCountText()

        setLisenters()
    }

    /**
     * Saves directly when body is null or maps to mCurrentCarType. Otherwise it asks for
     * confirmation, and the isShowing guard keeps the dialog from opening twice.
     */
    private fun clickSaveButton() {
        if (body == null || SpraySurfaceUtils.getCarTypeByMingJueBody(body) == mCurrentCarType) {
            save()
        } else {
            if (carTypeUnConfirmDialog?.isShowing == true) return
            carTypeUnConfirmDialog?.show()
        }
    }

    private fun save() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("maintenances", selectedMaintenanceList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setLisenters() {
        binding.toggleGroupView.setOnOrientationToggleLisenter(this)
        binding.tvMaintenanceCount.setOnClickListener(this)
        binding.llWholeCarSpray.setOnClickListener(this)
        binding.carToggleView.setLisenter(object : SparyCarToggleTabView.CarTabToggleLisenter {
            override fun toggleCar(carType: String) {
                // Tapping the type that is already active does nothing.
                if (mCurrentCarType == carType) return
                mNextCarType = carType
                // With no picks there is nothing to lose, so the new type is requested without
                // asking.
                if (selectedMaintenanceList.isNotEmpty()) {
                    toggleCarTypeAlertDailog?.show()
                } else {
                    binding.viewPager2.visibility = View.INVISIBLE
                    mPresenter.maintenances(mNextCarType, vehicleTypeId)
                }
            }
        })
    }

    /**
     * A null list keeps the previous catalogue, but the car type is still switched. The whole-car
     * filter uses the three-argument check, which includes the car type.
     */
    fun maintenancesSuccess(maintenances: ArrayList<MaintenanceDto>?, currentCarType: String) {
        if (maintenances != null) {
            originMaintenancesList.clear()
            originMaintenancesList.addAll(maintenances)
        }
        mCurrentCarType = currentCarType
        wholeCarSprayMaintenanceByCarTypeList.clear()
        wholeCarSprayMaintenanceByCarTypeList.addAll(wholeCarSprayMaintenances.filter {
            originMaintenancesList.any { maintenance ->
                SpraySurfaceUtils.isSpecifiedWholeCarMaintence(
                    maintenance.spraySurface,
                    it.sparySurface,
                    mCurrentCarType
                )
            }
        })

        // Later replies reuse the existing pages through reset(); only the first reply builds
        // them.
        if (mFragments.isNotEmpty()) reset()
        else {
            // Pages 0 to 3 are the four orientation pages. The point-repair pages added below sit
            // at 4 to 6 and mirror pages 0 to 2, which is why findOrientationSurface adds 4.
            mFragments.add(CarOrientationFragment.newInstance(mCurrentCarType, "L"))
            mFragments.add(CarOrientationFragment.newInstance(mCurrentCarType, "O"))
            mFragments.add(CarOrientationFragment.newInstance(mCurrentCarType, "R"))
            mFragments.add(CarOrientationFragment.newInstance(mCurrentCarType, "I"))
            val userBean = UserManager.instance.userBean
            if (userBean != null && userBean.isPointRepair()) {
                // The spot type passed to the point-repair pages is chosen by isSelvelixPointRepair.
                val spotType = if (UserManager.instance.userBean?.isSelvelixPointRepair() == true) "T" else "S"
                mFragments.add(
                    CarOrientationFragment.newInstance(
                        mCurrentCarType,
                        "L",
                        spotType
                    )
                )
                mFragments.add(
                    CarOrientationFragment.newInstance(
                        mCurrentCarType,
                        "O",
                        spotType
                    )
                )
                mFragments.add(
                    CarOrientationFragment.newInstance(
                        mCurrentCarType,
                        "R",
                        spotType
                    )
                )
            }
            // Setting the limit to the page count keeps every page loaded on both sides of the
            // current one.
            binding.viewPager2.offscreenPageLimit = mFragments.size
            // Opens on the page that holds an existing pick and syncs the toggle group to match.
            var defaultIndex = defaultIndex()
            binding.viewPager2.setCurrentItem(defaultIndex, false)
            binding.toggleGroupView.onToggleIndex(defaultIndex)
        }
    }


    /**
     * Nothing happens when the pager is already on that page; otherwise it scrolls there with
     * animation.
     */
    override fun onToggleIndex(index: Int) {
        if ((binding?.viewPager2?.currentItem ?: 0) == index) return
        binding?.viewPager2?.setCurrentItem(index, true)
    }

    /**
     * Checks the markers in the order _L_, _O_, _R_, _I_, and the first one found wins. For
     * example, if the only pick contains "_R_" and has isPointRepair set, the result is 2 + 4 = 6.
     * A pick with "_I_" always gives 3, and no picks give 0.
     */
    private fun defaultIndex(): Int {
        var defaultIndex = 0
        if (findOrientation("_L_")) {
            defaultIndex = findOrientationSurface("_L_", 0)
        } else if (findOrientation("_O_")) {
            defaultIndex = findOrientationSurface("_O_", 1)
        } else if (findOrientation("_R_")) {
            defaultIndex = findOrientationSurface("_R_", 2)
        } else if (findOrientation("_I_")) {
            defaultIndex = 3
        }
        return defaultIndex
    }

    private fun findOrientation(orientaion: String): Boolean {
        return selectedMaintenanceList.any { it.maintenance?.spraySurface?.contains(orientaion) ?: false }
    }

    /**
     * Only the first pick that contains the marker decides whether the point-repair offset of 4 is
     * added.
     */
    private fun findOrientationSurface(orientation: String, defaultIndex: Int): Int {
        var defaultIndex = defaultIndex
        selectedMaintenanceList.find {
            it.maintenance?.spraySurface?.contains(orientation) ?: false
        }?.let {
            defaultIndex += if (it.isPointRepair == true) 4 else 0
        }
        return defaultIndex
    }

    /**
     * Runs after a car type change. It clears the picks, refreshes every page for the new type,
     * goes back to page 0, and shows the pager again after 500 ms.
     */
    private fun reset() {
        selectedMaintenanceList.clear()
        binding.carToggleView.setCurrentType(mCurrentCarType)
        mFragments.forEach {
            if (it is CarOrientationFragment) {
                it.refreshXml(mCurrentCarType)
            }
        }
        binding.viewPager2.setCurrentItem(0, false)
        binding.toggleGroupView.onToggleIndex(0)
        binding.viewPager2.postDelayed({
            binding.viewPager2.visibility = View.VISIBLE
        }, 500)
        // Called with no argument, so the whole-car checkbox and label return to their defaults.
        onChangeWholeCarSprayUI()
    }

    /**
     * 根据传入的喷涂面添加或者删除选中的项目
     * svgPathDto / maintenanceDto: 传入的喷涂面，其选中状态决定是添加还是删除
     */
    fun handleAddOrDeleteMaintenance(svgPathDto: SVGPathDto? = null, maintenanceDto: MaintenanceDto? = null) {
        // svgPathDto is read first; maintenanceDto is used only when svgPathDto yields null.
        val selected = svgPathDto?.isSelected ?: maintenanceDto?.isSelected ?: false
        val spraySurface = svgPathDto?.sparySurface ?: maintenanceDto?.spraySurface

        // Needs an exact surface match in the catalogue; otherwise the call has no effect.
        val maintenanceBySurface = originMaintenancesList.find { it.spraySurface == spraySurface }
        if (maintenanceBySurface == null) return
        val isSkyLightMaintence = SpraySurfaceUtils.isSkyLight(spraySurface)
        val isRearCoverArea = SpraySurfaceUtils.isRearCoverArea(spraySurface)
        // Deselecting removes only the first matching pick. A match is the same surface or, for
        // the skylight and rear-cover groups, any pick from the same group.
        if (!selected) {
            val serviceMaintenanceDto = selectedMaintenanceList.find {
                it.maintenance?.spraySurface == maintenanceBySurface.spraySurface
                        || (isSkyLightMaintence && SpraySurfaceUtils.isSkyLight(it.maintenance?.spraySurface))
                        || (isRearCoverArea && SpraySurfaceUtils.isRearCoverArea(it.maintenance?.spraySurface))
            }
            if (serviceMaintenanceDto != null) {
                selectedMaintenanceList.remove(serviceMaintenanceDto)
            }
        } else {
            // Selecting inside the skylight or rear-cover group first drops any earlier pick from
            // that group, so at most one pick of each group remains.
            if (isSkyLightMaintence) {
                selectedMaintenanceList.removeAll { SpraySurfaceUtils.isSkyLight(it.maintenance?.spraySurface) }
            }
            if (isRearCoverArea) {
                selectedMaintenanceList.removeAll { SpraySurfaceUtils.isRearCoverArea(it.maintenance?.spraySurface) }
            }
            selectedMaintenanceList.add(ServiceMaintenanceDto(maintenance = maintenanceBySurface))
        }
        binding.tvMaintenanceCount.text = getSelectedMaintenanceCountText()
        // A one-time prompt. After a selection, if the summed square is at least 13 and no
        // whole-car item is picked, alertDialog opens. For example, picks of 6.5 and 7 sum to 13.5
        // and trigger it. isTip is set only when the dialog actually opens.
        if (selected && !isTip) {
            val maintenanceSquare = getSeletecMaintenanceSquare()
            val wholeCarMaintence =
                selectedMaintenanceList.find { SpraySurfaceUtils.isWholeCarMaintence(it.maintenance?.spraySurface) }
            if (maintenanceSquare >= BigDecimal(13) && wholeCarMaintence == null && alertDialog?.isShowing == false) {
                alertDialog?.show()
                isTip = true
            }
        }
    }

    /**
     * A null argument means no whole-car pick: the checkbox is cleared and the default label is
     * shown. The count label is refreshed in both cases.
     */
    private fun onChangeWholeCarSprayUI(selectedWhole: WholeCarSurface? = null) {

        binding.cbWholeCarSpray.isSelected = selectedWhole != null

        binding.tvMaintenanceCount.text = getSelectedMaintenanceCountText()

        binding.tvWholeCarSpray.text = selectedWhole?.message ?: "全车项目"
    }

    /**
     * For example, three picks totalling 4.5 give "当前共3个项目，4.5m²", with both numbers coloured; an
     * empty list gives "当前未选".
     */
    private fun getSelectedMaintenanceCountText(): SpannableStringBuilder {
        val builder = SpanUtils()
        if (selectedMaintenanceList.isNotEmpty()) {
            val square = getSeletecMaintenanceSquare()
            builder.append("当前共")
                .append(selectedMaintenanceList.size.toString())
                .setForegroundColor(ResUtils.getColor(R.color.color_5469d4))
                .append("个项目，")
                .append(square.toString())
                .setForegroundColor(ResUtils.getColor(R.color.color_5469d4))
                .append("m²")
        } else {
            builder.append("当前未选")
        }
        return builder.create()
    }

    /**
     * Sums each pick's square after it passes through StringUtils.handleStringToBigDecimal.
     */
    private fun getSeletecMaintenanceSquare(): BigDecimal {
        var square = BigDecimal.ZERO
        selectedMaintenanceList.forEach {
            square += StringUtils.handleStringToBigDecimal(it.maintenance?.square)
        }
        return square
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMaintenanceCount -> {
                SelectedSprayFragment.newInstance(selectedMaintenanceList).show(
                    supportFragmentManager,
                    "selectedSprayFragment"
                )
            }
            R.id.llWholeCarSpray -> {
                // When the whole-car row is checked, a tap removes the whole-car pick, unless
                // interceptUnSelectedSprayMaintence shows its delete alert and blocks the removal.
                if (binding.cbWholeCarSpray.isSelected) {
                    if (interceptUnSelectedSprayMaintence(
                            { SpraySurfaceUtils.isWholeCarMaintence(it.maintenance?.spraySurface) },
                            true
                        )
                    ) return
                    selectedMaintenanceList.find { SpraySurfaceUtils.isWholeCarMaintence(it.maintenance?.spraySurface) }
                        ?.apply {
                            selectedMaintenanceList.remove(this)
                        }
                    onChangeWholeCarSprayUI()
                    return
                }
                // When the row is unchecked, a chooser opens. The chosen surface is added, and the
                // row updated, only if the catalogue has a matching item.
                ChooseWindowUtils.show(
                    this@SprayActivity,
                    "选择全车项目",
                    wholeCarSprayMaintenanceByCarTypeList,
                    object :
                        ChooseListPopupWindow.ChooseItemClickLisenter<WholeCarSurface> {
                        override fun clickItem(t: WholeCarSurface?) {
                            if (t == null) return
                            val maintenance = originMaintenancesList.find {
                                SpraySurfaceUtils.isSpecifiedWholeCarMaintence(it.spraySurface, t.sparySurface)
                            }
                            if (maintenance != null) {
                                selectedMaintenanceList.add(
                                    ServiceMaintenanceDto(
                                        maintenance = maintenance
                                    )
                                )
                                onChangeWholeCarSprayUI(t)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Returns true and shows the item's deleteAlertString only when isSelected is true, a pick
     * matches findPrediction and the string is not empty. When it returns true, the caller must
     * abandon the removal.
     */
    fun interceptUnSelectedSprayMaintence(
        findPrediction: (ServiceMaintenanceDto) -> Boolean,
        isSelected: Boolean,
    ): Boolean {
        if (!isSelected) return false
        val selectedMaintence =
            selectedMaintenanceList.find(findPrediction)
                ?: return false
        val alertString = selectedMaintence.deleteAlertString
        if (!alertString.isNullOrEmpty()) {
            CommonAlertDialog.Builder(this)
                .setTitle(alertString)
                .setRightButtonTextAndLisenter(getString(R.string.sure), null)
                .create()
                ?.show()
            return true
        }
        return false
    }

    /**
     * The system back press and the toolbar back button both go to the same save prompt.
     */
    override fun onBackPressed() {
        showBackDialog()
    }

    override fun navigationBackClick() {
        showBackDialog()
    }

    private fun showBackDialog() {
        // This guard keeps repeated back presses from stacking the dialog.
        if (backDialog?.isShowing == true) return
        backDialog?.show()
    }

    /**
     * The extra key and its two values select the screen title; any missing or other value falls
     * back to the order title.
     */
    companion object {

        const val EXTAR_FROM_PAGE = "extra_from_page"

        const val PAGE_FROM_WARRANT = "from_warrant"

        const val PAGE_FROM_ORDER = "from_order"
    }

    /**
     * Also stores fromPage as a side effect. Only the warrant value gives the fixed warranty
     * title.
     */
    override fun getTitleString(): String {
        fromPage = intent?.getStringExtra(EXTAR_FROM_PAGE) ?: PAGE_FROM_ORDER
        if (fromPage == PAGE_FROM_WARRANT) {
            return "质保返修项目"
        }
        return getString(R.string.spray_choose)
    }

}
