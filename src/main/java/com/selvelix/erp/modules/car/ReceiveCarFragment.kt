/*
 * Builds a new work order from one form. A vehicle arrives by sticky event, is shown, edited and
 * saved. The three child fragments report check, accident and cycle-check data through the
 * ICarCheckChangedLisenter callbacks into serviceDto and vehicleDto. Saving hands off to the
 * presenter, whose answers come back through customerIsExsited, createOrPutSuccess,
 * createOrPutFail, orderSuccess and orderFail; createOrPutSuccess itself starts the order. After a
 * successful order the form resets to a fresh ServiceDto shared with the child fragments.
 */
package com.selvelix.erp.modules.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.OrderInfo
import com.selvelix.erp.bean.dto.ServiceAccidentSettlementDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.eventbus.CarHomeToggleEvent
import com.selvelix.erp.bean.eventbus.VehicleInfoEvent
import com.selvelix.erp.bean.eventbus.WorkServiceInfoEvent
import com.selvelix.erp.databinding.FragmentRecieveCarBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.car.accident.AccidentFragment
import com.selvelix.erp.modules.car.check.CheckCarFragment
import com.selvelix.erp.modules.car.cyclecheck.CycleCheckFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.modules.projectsAndParts.ProjectsAndPartsActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收车 (car tab page 0): the vehicle comes from a scan or the vehicle search (VehicleInfoEvent);
 * owner, advisor, repair type, the check-car, accident and cycle-check parts are filled in, then
 * saving stores owner and vehicle and creates the work order.
 */
class ReceiveCarFragment : VBaseMVPFragment<FragmentRecieveCarBinding, ReceiveCarPresenter>(),
    ICarCheckChangedLisenter {

    companion object {
        @JvmStatic
        fun newInstance() = ReceiveCarFragment()
    }

    /**
     * Read in createOrPutSuccess, where its user replaces the order's advisor only when one is
     * selected. resetDataSource clears it.
     */
    var mSelectedAdavisor: AdvisorTeamMemberDto? = null
    /**
     * The order being built. resetDataSource replaces it, and the child-fragment callbacks and the
     * repair-type chooser write into it. tvServiceAndParts checks its id.
     */
    var serviceDto: ServiceDto? = null
    /**
     * Set only by querySuccess and createOrPutSuccess. While it is null, save refuses and vehicle
     * editing does nothing.
     */
    private var vehicleDto: VehicleDto? = null
    private var isAccidentVisible = false

    /**
     * Lazy, so each child is created once. resetDataSource reaches them directly, so the same
     * instances must be the ones added in initUI.
     */
    private val checkCarFragment by lazy { CheckCarFragment.newInstance() }
    private val accidentFragment by lazy { AccidentFragment.newInstance() }
    private val cycleCheckFragment by lazy { CycleCheckFragment.newInstance() }

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecieveCarBinding =
        FragmentRecieveCarBinding.inflate(inflater, container, false)

    override fun initPresenter(): ReceiveCarPresenter = ReceiveCarPresenter()

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // commitNow adds the three children synchronously, before resetDataSource below hands them
        // the new ServiceDto.
        childFragmentManager.beginTransaction()
            .replace(R.id.checkCarContainer, checkCarFragment)
            .replace(R.id.accidentContainer, accidentFragment)
            .replace(R.id.cycleCheckContainer, cycleCheckFragment)
            .commitNow()
        // Starts hidden to match isAccidentVisible being false; tvAccident flips both together.
        binding?.accidentContainer?.visibility = View.GONE
        binding?.tvPlate?.setOnClickListener {
            jumpToActivity(CommonDialogActivity::class.java, Bundle().apply { putString("type", "searchVehicle") })
        }
        val editVehicle = View.OnClickListener { editVehicle() }
        binding?.etCarBrand?.setOnClickListener(editVehicle)
        binding?.etCarType?.setOnClickListener(editVehicle)
        binding?.tvCarInfo?.setOnClickListener(editVehicle)
        binding?.tvNewCreate?.setOnClickListener {
            jumpToActivity(CustomerActivity::class.java, Bundle().apply { putBoolean("isNeedToOrder", true) })
        }
        binding?.tvAdvisor?.setOnClickListener {
            // A missing advisor list shows an empty chooser rather than failing.
            ChooseWindowUtils.show(activity, "服务顾问", UserManager.getInstance().advisorList ?: arrayListOf(),
                ReceiveCarAdvisorItemClickListener(this))
        }
        binding?.tvRepairType?.setOnClickListener { chooseRepairType() }
        binding?.tvAccident?.setOnClickListener {
            isAccidentVisible = !isAccidentVisible
            binding?.accidentContainer?.visibility = if (isAccidentVisible) View.VISIBLE else View.GONE
        }
        binding?.tvServiceAndParts?.setOnClickListener {
            val service = serviceDto
            // Only a service that has an id can open projects and parts. Otherwise the user is
            // told to create the order first.
            if (service?.id == null) {
                ToastUtils.showToast("请先开单")
            } else {
                jumpToActivity(ProjectsAndPartsActivity::class.java, Bundle().apply { putParcelable("serviceDto", service) })
            }
        }
        binding?.tvCreateOrOrder?.setOnClickListener { save() }
        resetDataSource()
    }

    private fun editVehicle() {
        // There is nothing to edit until a vehicle has been shown.
        val vehicle = vehicleDto ?: return
        jumpToActivity(CustomerActivity::class.java, Bundle().apply {
            putParcelable("vehicle", vehicle)
            putParcelable("customer", vehicle.owner)
        })
    }

    private fun chooseRepairType() {
        mPresenter?.getServiceCategories()
    }

    fun getServiceCategoriesSuccess(data: ArrayList<ServiceCategoryDto>?) {
        // A null list shows an empty chooser. The picked category goes into the current serviceDto
        // and its name into tvRepairType.
        ChooseWindowUtils.show(activity, "维修类型", data ?: arrayListOf(),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<ServiceCategoryDto> {
                override fun clickItem(t: ServiceCategoryDto?) {
                    serviceDto?.serviceCategory = t
                    binding?.tvRepairType?.text = t?.name
                }
            })
    }

    /** Empties the form and starts a new, unsaved service. */
    fun resetDataSource() {
        // Clears references first, then hands the same new ServiceDto to all three children, so
        // their reports and this fragment write into one object.
        vehicleDto = null
        mSelectedAdavisor = null
        serviceDto = ServiceDto()
        binding?.tvPlate?.text = ""
        binding?.etVin?.getEditText()?.setText("")
        binding?.etName?.getEditText()?.setText("")
        binding?.etPhone?.getEditText()?.setText("")
        binding?.etCarBrand?.text = ""
        binding?.etCarType?.text = ""
        binding?.tvAdvisor?.text = ""
        binding?.tvRepairType?.text = ""
        checkCarFragment.resetData(serviceDto)
        accidentFragment.resetData(serviceDto)
        cycleCheckFragment.resetData(serviceDto)
    }

    /** Shows a vehicle found by plate (or a new one). */
    fun querySuccess(vehicle: VehicleDto?) {
        // A null vehicle blanks the vehicle fields. Owner name and phone fill editable fields,
        // which save reads back instead of these objects.
        vehicleDto = vehicle
        serviceDto?.vehicle = vehicle
        serviceDto?.customer = vehicle?.owner
        binding?.tvPlate?.text = vehicle?.plateNo
        binding?.etVin?.getEditText()?.setText(vehicle?.vin ?: "")
        binding?.etName?.getEditText()?.setText(vehicle?.owner?.name ?: "")
        binding?.etPhone?.getEditText()?.setText(vehicle?.owner?.cellphone ?: "")
        binding?.etCarBrand?.text = StringUtils.handleVehicleSpec(vehicle?.vehicleSpec)
        binding?.etCarType?.text = vehicle?.type?.name ?: ""
    }

    /** Saves owner and vehicle, then the order (see createOrPutSuccess). */
    fun save() {
        val vehicle = vehicleDto
        // Vehicle and plate are checked before the owner fields, so a missing plate is reported
        // even if name and phone are also empty.
        if (vehicle == null || vehicle.plateNo.isNullOrEmpty()) {
            ToastUtils.showToast("请输入车牌号")
            return
        }
        val name = binding?.etName?.getEditText()?.text?.toString()?.trim()
        val phone = binding?.etPhone?.getEditText()?.text?.toString()?.trim()
        if (name.isNullOrEmpty() || phone.isNullOrEmpty()) {
            ToastUtils.showToast("请输入车主姓名和手机号")
            return
        }
        // The VIN is taken from the editable field at save time, overwriting whatever querySuccess
        // loaded.
        vehicle.vin = binding?.etVin?.getEditText()?.text?.toString()?.trim()
        val known = vehicle.owner
        // Example: the known owner has an id, name A and phone P. Keeping both reuses it and sends
        // 2. Changing only the phone makes a new CustomerDto and sends 1. An owner without an id
        // always counts as new.
        val isSameOwner = known?.id != null && known.name == name && known.cellphone == phone
        // Another name or phone is a new owner: a customer of its own, not the known one renamed.
        val owner = if (isSameOwner) known!! else CustomerDto()
        owner.name = name
        owner.cellphone = phone
        vehicle.owner = owner
        mPresenter?.checkCustomer(vehicle, if (isSameOwner) 2 else 1)
    }

    /** A customer with that name and phone exists: the user picks it as the owner or stops. */
    fun customerIsExsited(bean: VehicleDto, customer: CustomerDto) {
        // Loading is hidden while the dialog waits for a choice. Cancel leaves the form unsaved;
        // confirm shows loading again and links the existing customer through putCustomer.
        hideProgressLoading()
        // If the fragment is no longer attached to an activity, no dialog is shown and the save
        // simply stops.
        val act = activity ?: return
        CommonAlertDialog.Builder(act)
            .setTitle("客户已存在，是否关联")
            .setMessage("${customer.name} ${customer.cellphone}")
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .setRightButtonTextAndLisenter(getString(R.string.sure), View.OnClickListener {
                showProgressLoading()
                mPresenter?.putCustomer(customer, bean)
            })
            .create()?.show()
    }

    fun createOrPutFail(message: String?) {
        hideProgressLoading()
        // A null or empty message falls back to a generic failure text.
        ToastUtils.showToast(if (message.isNullOrEmpty()) "保存失败" else message)
    }

    /** Owner and vehicle are stored: the work order is created with what the form holds. */
    fun createOrPutSuccess(vehicle: VehicleDto) {
        vehicleDto = vehicle
        // Falls back to a new ServiceDto if none exists, and stores it back so later callbacks see
        // the same object.
        val dto = serviceDto ?: ServiceDto()
        dto.vehicle = vehicle
        dto.customer = vehicle.owner
        // An advisor already on the order is kept when none was picked.
        dto.advisor = mSelectedAdavisor?.user ?: dto.advisor
        serviceDto = dto
        mPresenter?.createOrder(dto, dto)
    }

    fun orderSuccess() {
        hideProgressLoading()
        ToastUtils.showToast("开单成功")
        resetDataSource()
        // The form is reset first, then CarHomeToggleEvent with 1 is posted on the default bus.
        EventBus.getDefault().post(CarHomeToggleEvent(1))
    }

    fun orderFail() {
        // Only hides loading; the form and serviceDto are left as they were.
        hideProgressLoading()
    }

    override fun onReceiveCarCheckChanged(orderInfo: OrderInfo) {
        serviceDto?.currentMileage = orderInfo.currentMileage
        // An empty description becomes null rather than a list holding an empty string, and a
        // non-empty one becomes a one-item list.
        serviceDto?.descriptions = orderInfo.descriptions?.takeIf { it.isNotEmpty() }?.let { arrayListOf(it) }
        serviceDto?.solution = orderInfo.solution
        serviceDto?.comment = orderInfo.comment
    }

    override fun onCycleChechChanged(images: List<String>) {
        // Images are stored on the vehicle, not the service, and are dropped while no vehicle is
        // shown.
        vehicleDto?.imgUrls = images
    }

    override fun onAccidentChanged(accident: ServiceAccidentSettlementDto) {
        serviceDto?.serviceAccidentSettlementDto = accident
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVehicleInfo(event: VehicleInfoEvent) {
        // Removing the sticky event means it is handled once and is not delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event)
        // The previous vehicle, owner and order state are cleared before the new vehicle is
        // applied.
        resetDataSource()
        // With isNeedQuery the presenter looks the vehicle up; otherwise it is shown as given.
        if (event.isNeedQuery) mPresenter?.vehicle(event.vehicleDto) else querySuccess(event.vehicleDto)
        // A vehicle sent to be corrected (the scanner's duplicate-VIN reminder) opens in the customer editor.
        if (event.vehicleDto?.isNeedEdit == true) {
            jumpToActivity(CustomerActivity::class.java, Bundle().apply { putParcelable("vehicle", event.vehicleDto) })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkServiceInfo(event: WorkServiceInfoEvent) {
        // Events without a service are ignored.
        val temp = event.serviceDto ?: return
        // The current service is captured before the coroutine starts, and lifecycleScope cancels
        // the work once this fragment's lifecycle is destroyed.
        val last = serviceDto
        lifecycleScope.launch { runServiceInfoEvent(last, temp) }
    }
}
