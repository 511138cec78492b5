/*
 * Edits one vehicle and its owner in a bottom sheet holding five tab fragments, built from the two
 * DTOs read from the intent. A saved customer (not arriving from a scan) or a saved vehicle is
 * reloaded through the presenter. Its success callbacks replace the DTOs and push them into the
 * tabs with resetData. Saving sets the customer as the vehicle's owner and asks the presenter to
 * check the customer. A duplicate customer leads to a confirm dialog, and the create or put result
 * closes the screen, optionally forwarding the vehicle to the car tab.
 */
package com.selvelix.erp.modules.customer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.eventbus.CarHomeToggleEvent
import com.selvelix.erp.bean.eventbus.VehicleInfoEvent
import com.selvelix.erp.databinding.ActivityCustomerBinding
import com.selvelix.erp.modules.customer.fragment.CustomerFragment
import com.selvelix.erp.modules.customer.images.CustomerImagesFragment
import com.selvelix.erp.modules.customer.mustoptions.MustOptionsFragment
import com.selvelix.erp.modules.customer.other.OtherFragment
import com.selvelix.erp.modules.customer.vehicle.VehicleFragment
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.WXBindPopupWindow
import org.greenrobot.eventbus.EventBus

/**
 * 客户/车辆 (create or edit): five tabs (must options, customer, vehicle, other, images) editing one
 * vehicle and its owner; saving stores the owner then the vehicle. Extras: "vehicle", "customer",
 * "isFromScanPage", "isNeedToOrder" (after saving, the vehicle goes on to the receive-car page).
 */
class CustomerActivity : VBaseMVPActivity<ActivityCustomerBinding, CustomerPresenter>() {

    /**
     * Replaced as a whole by initData and by the detail callbacks; the tabs receive each new
     * instance through resetData.
     */
    private var vehicleDto: VehicleDto = VehicleDto()
    private var customerDto: CustomerDto = CustomerDto()
    private var isFromScanPage = false
    private var isNeedToOrder = false

    /** Set when a tab opens another camera (scan, photo), so returning is not taken as leaving. */
    var startedOtherCamera = false

    /**
     * The titles must stay in the same order as the fragments list. The tab layout pairs titles
     * with pages by position, and the detail callbacks cast fragments by index.
     */
    private val tabs = arrayOf("必填项", "客户", "车辆", "其他", "图片")

    /**
     * Built on first use, which in this class is initView, so the fragments get whatever DTOs and
     * flags initData stored.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            MustOptionsFragment.newInstance(vehicleDto, customerDto, isFromScanPage),
            CustomerFragment.newInstance(customerDto),
            VehicleFragment.newInstance(vehicleDto),
            OtherFragment.newInstance(customerDto),
            CustomerImagesFragment.newInstance(vehicleDto, customerDto)
        )
    }

    override fun createViewBinding(): ActivityCustomerBinding = ActivityCustomerBinding.inflate(layoutInflater)

    override fun initPresenter(): CustomerPresenter = CustomerPresenter()

    override fun initData() {
        // A missing extra keeps the empty VehicleDto rather than leaving null.
        intent.getParcelableExtra<VehicleDto>("vehicle")?.let { vehicleDto = it }
        // An explicit customer extra wins; otherwise the vehicle's owner is edited. With neither,
        // the empty CustomerDto stays, and its null id marks a new customer.
        val customer = intent.getParcelableExtra<CustomerDto>("customer") ?: vehicleDto.owner
        customer?.let { customerDto = it }
        isFromScanPage = intent.getBooleanExtra("isFromScanPage", false)
        isNeedToOrder = intent.getBooleanExtra("isNeedToOrder", false)
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BottomSheetBehavior.from(binding.bottomSheetBehavior).apply {
            // Skipping the collapsed state sends a downward drag straight to hidden, and the
            // callback below turns hidden into finish.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) finish()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // A tap on the area outside the sheet also closes the screen without saving.
        binding.touchOutside.setOnClickListener { finish() }
        // A null id means the customer has never been saved. This also hides WeChat binding below,
        // because the bind URL request uses the customer id.
        binding.tvTitle.text = if (customerDto.id == null) "新建客户" else "编辑客户"
        // An owner with no vehicles shows no count instead of 0辆车.
        binding.tvVehicleCount.text = if (customerDto.ownedVehicles.isEmpty()) "" else "${customerDto.ownedVehicles.size}辆车"
        binding.rlWxBind.visibility = if (customerDto.id == null) View.GONE else View.VISIBLE
        binding.tvWxBind.text = if (customerDto.wechatUnionId.isNullOrEmpty()) "绑定微信" else "已绑定微信"
        binding.rlWxBind.setOnClickListener { mPresenter?.getWXBindUrl(customerDto.id?.toString()) }
        // Keeps all five pages alive, so switching tabs never destroys and recreates one.
        binding.viewPager2.offscreenPageLimit = fragments.size
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        binding.slidingTabLayout.setViewPager2(binding.viewPager2, tabs)
        binding.btn.setOnClickListener { save() }
        // Reload order: a saved customer fetches the customer unless the screen came from a scan.
        // Otherwise a saved vehicle fetches the vehicle, and a new record fetches nothing.
        if (customerDto.id != null && !isFromScanPage) mPresenter?.customer(customerDto.id)
        else if (vehicleDto.id != null) mPresenter?.vehicle(vehicleDto.id)
    }

    /**
     * Uses a JVM name different from the one generated for startedOtherCamera's own setter, so
     * this function and the property can both exist.
     */
    @JvmName("markStartedOtherCamera")
    fun setStartedOtherCamera(started: Boolean) {
        startedOtherCamera = started
    }

    private fun save() {
        vehicleDto.owner = customerDto
        // Mode 1 is sent for a customer without an id (create), and mode 2 for a saved one. For
        // example, editing a customer with id 7 sends 2.
        mPresenter?.checkCustomer(vehicleDto, customerDto, if (customerDto.id == null) 1 else 2)
    }

    fun getCustomerDetailSuccess(data: ArrayList<CustomerDto>?) {
        // Only the first result is used; an empty or null list leaves the screen unchanged. The
        // vehicle tab is not reset here, because only the customer changed.
        val customer = data?.firstOrNull() ?: return
        customerDto = customer
        (fragments[0] as MustOptionsFragment).resetData(vehicleDto, customer)
        (fragments[1] as CustomerFragment).resetData(customer)
        (fragments[3] as OtherFragment).resetData(customer)
        (fragments[4] as CustomerImagesFragment).resetData(vehicleDto, customer)
    }

    fun queryVehicleDetailSuccess(data: ArrayList<VehicleDto>?) {
        val vehicle = data?.firstOrNull() ?: return
        vehicleDto = vehicle
        // The loaded owner is adopted only when no saved customer was given, so a customer opened
        // explicitly is not replaced by the vehicle's owner.
        vehicle.owner?.let { if (customerDto.id == null) customerDto = it }
        (fragments[0] as MustOptionsFragment).resetData(vehicle, customerDto)
        (fragments[1] as CustomerFragment).resetData(customerDto)
        (fragments[2] as VehicleFragment).resetData(vehicle)
        (fragments[3] as OtherFragment).resetData(customerDto)
        (fragments[4] as CustomerImagesFragment).resetData(vehicle, customerDto)
    }

    /**
     * Only clears the loading indicator; the tabs keep the data from the intent.
     */
    fun getCustomerDetailFail() {
        hideProgressLoading()
    }

    /** A customer with the same name and phone exists: link the vehicle to it, or stop. */
    fun customerIsExsited(bean: VehicleDto?, customer: CustomerDto?) {
        hideProgressLoading()
        CommonAlertDialog.Builder(this)
            .setTitle("客户已存在，是否关联")
            .setMessage("${customer?.name ?: ""} ${customer?.cellphone ?: ""}")
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .setRightButtonTextAndLisenter(getString(R.string.sure), View.OnClickListener {
                showProgressLoading()
                // A vehicle flagged as new is created under the existing customer's id; otherwise
                // the saved vehicle is updated to point at that customer. Cancel just leaves the
                // sheet open for editing.
                if (bean?.isNewVehicle == true) mPresenter?.createVehicle(bean, customer?.id)
                else mPresenter?.putVehicle(bean, customer?.id)
            })
            .create()?.show()
    }

    fun createOrPutSuccess(vehicleId: Long? = null) {
        hideProgressLoading()
        // Create passes back the new id so the forwarded VehicleDto carries it. An update passes
        // none and keeps the current id.
        if (vehicleId != null) vehicleDto.id = vehicleId
        ToastUtils.showToast("保存成功")
        if (isNeedToOrder) {
            // Sticky so the receive-car page still gets the vehicle if it registers later;
            // CarHomeToggleEvent(0) selects that car tab page.
            EventBus.getDefault().postSticky(VehicleInfoEvent(vehicleDto))
            EventBus.getDefault().post(CarHomeToggleEvent(0))
        }
        finish()
    }

    fun createOrPutFail(message: String?) {
        hideProgressLoading()
        // Falls back to a generic message when the server gives none.
        ToastUtils.showToast(if (message.isNullOrEmpty()) "保存失败" else message)
    }

    fun getWXBindUrlSuccess(url: String) {
        WXBindPopupWindow().apply {
            arguments = Bundle().apply {
                putString(WXBindPopupWindow.ARG_URL, url)
                putString(WXBindPopupWindow.ARG_NAME, customerDto.name)
            }
            lisenter = object : WXBindPopupWindow.WXBindDismissLisenter {
                override fun onDismiss(dialog: DialogInterface, wxchatUnionId: String?) {
                    // Closing without a union id leaves both the DTO and the label as they were.
                    if (!wxchatUnionId.isNullOrEmpty()) {
                        customerDto.wechatUnionId = wxchatUnionId
                        binding.tvWxBind.text = "已绑定微信"
                    }
                }
            }
        }.show(supportFragmentManager, "wxBind")
    }
}
