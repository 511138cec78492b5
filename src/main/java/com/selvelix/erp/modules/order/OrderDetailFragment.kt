/*
 * Shows one service order inside OrderDetailActivity, reloading it from the presenter on every
 * resume. queryServiceSuccess fills the header, info rows, colour areas, teacher-check images and
 * coupons. Taps either open other screens with the order's ids or send changes back through the
 * presenter (putService, recharge, image upload), whose callbacks update the page. Work order
 * details for the three colour areas arrive separately and are cached in workOrders, which the
 * colour-area taps depend on. Editing actions are offered only while isEnableEditVehicleImage
 * holds.
 */
package com.selvelix.erp.modules.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.HeaderEntity
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.bean.dto.EnosprayWorkOrderDto
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderType
import com.selvelix.erp.bean.request.RechargeRequest
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bottomsheet.RechargeBotttomDialog
import com.selvelix.erp.bottomsheet.RechargeLisenter
import com.selvelix.erp.bottomsheet.SendPictureMessageBottomSheetFragment
import com.selvelix.erp.bottomsheet.UseRechargeBottomDialog
import com.selvelix.erp.bottomsheet.VipInformationFragment
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.databinding.FragmentOrderDetailBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.coupon.CouponsActivity
import com.selvelix.erp.modules.job.JobDetailActivity
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.projectsAndParts.ProjectsAndPartsActivity
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.UploadImageOrVideoProgressDialog
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.dto.CommonTypeBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 工单详情：OrderDetailActivity 的一页。客户、车辆、金额、状态、调色、老师检查图片、会员余额与卡券。
 */
class OrderDetailFragment : VBaseMVPFragment<FragmentOrderDetailBinding, OrderDetailPresenter>(),
    View.OnClickListener {

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_IS_HISTORY = "isHistoryOrder"

        /**
         * These labels are both the texts shown in the more menu and the keys clickOperation
         * switches on, so renaming one changes both. OPERATION_MAINTENANCE is also the type passed
         * to putService after the items editor returns.
         */
        const val OPERATION_MAINTENANCE = "维修项目"
        const val OPERATION_QUALITY = "质检"
        const val OPERATION_SETTLEMENT = "结算"
        const val OPERATION_MORE = "更多"
        const val OPERATION_COUPONS = "卡券"
        const val OPERATION_SEND_COUPON = "发送卡券"
        const val OPERATION_WARRANT_QRCODE = "质保二维码"

        @JvmStatic
        fun newInstance(id: Long, isHistory: Boolean): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ID, id)
                    putBoolean(ARG_IS_HISTORY, isHistory)
                }
            }
        }
    }

    /**
     * Read from the arguments; getLong returns 0 when the id is missing.
     */
    private var serviceId: Long? = null
    private var isHistoryOrder = false

    /**
     * Null until the first successful load, so most handlers either return early or pass null ids
     * until then.
     */
    var serviceDto: ServiceDto? = null

    /**
     * The image type chosen before the gallery opens; each uploaded image is stored under it.
     */
    var selectedLookupDto: CommonTypeBean? = null

    /** Work orders loaded by id, so the colour areas can open their job detail. */
    private val workOrders = hashMapOf<Long, WorkOrderDto>()

    val teacherCheckAdapter by lazy(TeacherCheckAdapterProvider)
    private val serviceSituationAdapter by lazy(ServiceSituationAdapterProvider)
    private val couponsAdapter by lazy(CouponsAdapterProvider)
    private val lookupList by lazy(LookupListProvider)

    val uploadProgressDialog: UploadImageOrVideoProgressDialog? by lazy {
        activity?.let { UploadImageOrVideoProgressDialog(it, UploadCancelListener()) }
    }

    /**
     * Picked media are uploaded together. A cancelled picker or an empty pick uploads nothing.
     */
    val addPictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val list: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(it.data)
            if (list.isEmpty()) return@registerForActivityResult
            OssUploadUtils.getInstance().uploadImages(list, AddPictureUploadCallback(this, list))
        }

    /** The items editor returns the edited service, which is saved here. */
    private val maintenanceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val dto = it.data?.getParcelableExtra<ServiceDto>("serviceDto") ?: return@registerForActivityResult
            // The edited service is saved under the 维修项目 type, and putServiceSuccess then confirms
            // it.
            mPresenter.putService(dto, OPERATION_MAINTENANCE)
        }

    override fun initData() {
        super.initData()
        serviceId = arguments?.getLong(ARG_ID)
        isHistoryOrder = arguments?.getBoolean(ARG_IS_HISTORY, false) ?: false
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.rvOrderInfo?.layoutManager = LinearLayoutManager(context)
        binding?.rvOrderInfo?.adapter = serviceSituationAdapter
        binding?.rvCoupons?.layoutManager = LinearLayoutManager(context)
        binding?.rvCoupons?.adapter = couponsAdapter
        // Uses four columns. Header and time rows span all four so each starts a full row, while
        // images take one cell each, four to a row.
        binding?.rvTeacherCheck?.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = teacherCheckAdapter.getItemOrNull(position)?.itemType
                    return if (type == VehicleImageMultiEntity.TYPE_HEADER || type == VehicleImageMultiEntity.TYPE_TIME) 4 else 1
                }
            }
        }
        binding?.rvTeacherCheck?.adapter = teacherCheckAdapter
        teacherCheckAdapter.setOnItemClickListener { _, _, position ->
            val item = teacherCheckAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            when (item.itemType) {
                VehicleImageMultiEntity.TYPE_ADD -> {
                    // The image-type list is fetched once. The first tap loads it and queryLookup
                    // opens the chooser; later taps open it straight away.
                    if (lookupList.isEmpty()) mPresenter.lookup() else showLookupDialog()
                }
                VehicleImageMultiEntity.TYPE_IMAGE -> previewImages(item)
            }
        }

        // The colour views observe the view lifecycle, so they follow this fragment's view rather
        // than the fragment, which can outlive its view.
        binding?.containerColor?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        binding?.spotContainerColor?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        binding?.coverContainerColor?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        // Each colour area is tied to its spray work order type. Formula changes go to the
        // matching work order of whatever service is loaded at that moment.
        binding?.containerColor?.setOnColorPanelChanged(SetColorViewListener(SprayWorkOrderType.SPRAY.toLookup(), this))
        binding?.spotContainerColor?.setOnColorPanelChanged(SetColorViewListener(SprayWorkOrderType.SPOT.toLookup(), this))
        binding?.coverContainerColor?.setOnColorPanelChanged(SetColorViewListener(SprayWorkOrderType.COVER.toLookup(), this))
        binding?.containerColor?.setFormulaColorPanelChanged { mPresenter.bindColorPanelToFormula(serviceDto?.enosprayWorkOrder, it) }
        binding?.spotContainerColor?.setFormulaColorPanelChanged { mPresenter.bindColorPanelToFormula(serviceDto?.enospraySpotWorkOrder, it) }
        binding?.coverContainerColor?.setFormulaColorPanelChanged { mPresenter.bindColorPanelToFormula(serviceDto?.enosprayCoverWorkOrder, it) }

        binding?.ivClose?.setOnClickListener(this)
        binding?.ivMore?.setOnClickListener(this)
        binding?.ivTellPhone?.setOnClickListener(this)
        binding?.btnSendCustomer?.setOnClickListener(this)
        binding?.btnUse?.setOnClickListener(this)
        binding?.tvVIPTitle?.setOnClickListener(this)
        binding?.tvVIPChargeAmount?.setOnClickListener(this)
        binding?.tvCouponLookMore?.setOnClickListener(this)
        binding?.tvHandleNextMaintenance?.setOnClickListener(this)
        binding?.containerColor?.setOnClickListener(this)
        binding?.spotContainerColor?.setOnClickListener(this)
        binding?.coverContainerColor?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page returns to the front, which is how edits made in the screens
        // opened from here show up.
        mPresenter.getService(serviceId)
    }

    /**
     * Images may be added or deleted only on a current order that is neither settled nor
     * abandoned.
     */
    fun isEnableEditVehicleImage(): Boolean {
        // History orders are read-only whatever their status.
        return !isHistoryOrder && serviceDto?.isSettledOrAbandoned != true
    }

    fun tellPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    fun clickOperation(operation: String?) {
        // Menu choices are ignored until the order has loaded.
        val dto = serviceDto ?: return
        when (operation) {
            OPERATION_MAINTENANCE -> {
                jumpToActivity(ProjectsAndPartsActivity::class.java, Bundle().apply {
                    putParcelable("serviceDto", dto)
                }, maintenanceLauncher)
            }
            OPERATION_QUALITY -> openServiceDetail(ServiceDetailActivity.TAB_QUALITY)
            OPERATION_SETTLEMENT -> openServiceDetail(ServiceDetailActivity.TAB_SETTLEMENT)
            OPERATION_MORE -> openServiceDetail(ServiceDetailActivity.TAB_MORE)
            OPERATION_COUPONS -> openCoupons()
            OPERATION_SEND_COUPON -> jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
                putString("type", "sendCoupon")
                // Missing ids are sent as 0.
                putLong("serviceId", dto.id ?: 0L)
                putLong("customerId", dto.customer?.id ?: 0L)
                putString("plateNo", dto.vehicle?.plateNo)
            })
            OPERATION_WARRANT_QRCODE -> mPresenter.getWarrantQrcode(dto.enosprayWorkOrder?.id)
        }
    }

    private fun openServiceDetail(tab: Int) {
        jumpToActivity(ServiceDetailActivity::class.java, Bundle().apply {
            putLong("serviceId", serviceDto?.id ?: 0L)
            putInt(ServiceDetailActivity.EXTRA_TAB, tab)
        })
    }

    private fun openCoupons() {
        jumpToActivity(CouponsActivity::class.java, Bundle().apply {
            putLong("customerId", serviceDto?.customer?.id ?: 0L)
        })
    }

    /**
     * For example, a current order with a customer and a spray work order gives all 7 entries. A
     * history order without a customer or work order gives only 质检, 结算 and 更多.
     */
    private fun getOperations(): ArrayList<String> {
        val list = arrayListOf<String>()
        if (!isHistoryOrder && serviceDto?.isSettledOrAbandoned != true) list.add(OPERATION_MAINTENANCE)
        list.add(OPERATION_QUALITY)
        list.add(OPERATION_SETTLEMENT)
        list.add(OPERATION_MORE)
        if (serviceDto?.customer?.id != null) list.addAll(listOf(OPERATION_COUPONS, OPERATION_SEND_COUPON))
        if (serviceDto?.enosprayWorkOrder?.id != null) list.add(OPERATION_WARRANT_QRCODE)
        return list
    }

    override fun onClick(v: View?) {
        // Drops a tap that comes too soon after the previous one, so dialogs and screens open only
        // once.
        if (DoubleUtils.isFastDoubleClick()) return
        val b = binding ?: return
        when (v) {
            b.ivClose -> (activity as? OrderDetailActivity)?.closeActivtiy()
            b.ivMore -> ChooseWindowUtils.show(context, data = getOperations(), callback = OperationItemListener(this))
            b.ivTellPhone -> {
                val phones = arrayListOf<String>()
                // Both numbers are offered, but a driver number equal to the customer's appears
                // only once. With no number at all, nothing opens.
                serviceDto?.customer?.cellphone?.takeIf { it.isNotEmpty() }?.let { phones.add(it) }
                serviceDto?.vehicle?.driverCellphone?.takeIf { it.isNotEmpty() && !phones.contains(it) }?.let { phones.add(it) }
                if (phones.isEmpty()) return
                ChooseWindowUtils.show(context, "拨打电话", phones, MobileTellphoneItemListener(this))
            }
            b.btnSendCustomer -> {
                SendPictureMessageBottomSheetFragment.newInstance(
                    serviceDto?.id, serviceDto?.customer?.name, serviceDto?.customer?.cellphone,
                    serviceDto?.vehicle?.driver, serviceDto?.vehicle?.driverCellphone
                ).show(childFragmentManager, "SendPictureMessageBottomSheetFragment")
            }
            b.btnUse -> {
                val context = activity ?: return
                // The dialog is given the customer's chargeable balance to show.
                UseRechargeBottomDialog(context, serviceDto?.customer?.accountInfo?.chargeable, object : RechargeLisenter {
                    override fun submit(amount: String?) {
                        val dto = serviceDto ?: return
                        // The member balance shown is the chargeable one, so using it is a balance
                        // (chargeable) deduction, as the settlement page's 余额抵扣.
                        dto.chargeableAmount = amount
                        // Saved under the useRecharge type. putServiceSuccess only shows a toast,
                        // so the page shows the deduction after its next reload.
                        mPresenter.putService(dto, "useRecharge")
                    }
                }).show()
            }
            b.tvVIPChargeAmount -> {
                val context = activity ?: return
                RechargeBotttomDialog(context, serviceDto?.vehicle?.plateNo, object : RechargeLisenter {
                    override fun submit(amount: String?) {
                        // A top-up charges and pays the same amount, 0.0 when the dialog returns
                        // none, for the order's customer id (null without a customer).
                        mPresenter.recharge(RechargeRequest().also {
                            it.chargeableAmount = amount ?: "0.0"
                            it.paymentAmount = amount ?: "0.0"
                            it.type = CommonTypeBean("TOP")
                            it.customer = CustomerDto(serviceDto?.customer?.id)
                        })
                    }
                }).show()
            }
            b.tvVIPTitle -> {
                VipInformationFragment.newInstance(
                    serviceDto?.vehicle?.plateNo,
                    serviceDto?.customer?.accountInfo?.chargeable,
                    serviceDto?.customer?.id ?: 0L
                ).show(childFragmentManager, "VipInformationFragment")
            }
            b.tvCouponLookMore -> openCoupons()
            b.tvHandleNextMaintenance -> openServiceDetail(ServiceDetailActivity.TAB_QUALITY)
            b.containerColor -> openJobDetail(serviceDto?.enosprayWorkOrder)
            b.spotContainerColor -> openJobDetail(serviceDto?.enospraySpotWorkOrder)
            b.coverContainerColor -> openJobDetail(serviceDto?.enosprayCoverWorkOrder)
        }
    }

    private fun openJobDetail(workOrder: EnosprayWorkOrderDto?) {
        // Works only after getWorkOrderDetailSuccess has cached that work order. Before that, or
        // with no work order, the tap does nothing.
        val dto = workOrders[workOrder?.id ?: return] ?: return
        jumpToActivity(JobDetailActivity::class.java, Bundle().apply {
            putParcelable("extra_work_order", dto)
        })
    }

    private fun showLookupDialog() {
        ChooseWindowUtils.show(context, "图片类型", lookupList, LookupDialogItemListener(this))
    }

    private fun previewImages(item: VehicleImageMultiEntity) {
        // Only image rows are previewed, so headers and the add cell do not shift the preview
        // positions.
        val images = teacherCheckAdapter.data.filter { it.itemType == VehicleImageMultiEntity.TYPE_IMAGE }
        val medias = images.mapTo(arrayListOf()) { entity ->
            newLocalMedia(imageUrl(entity)).also { it.id = entity.vehicleImageUrlDto?.id ?: 0L }
        }
        // Delete follows the same rule as adding. If item is not among the images, indexOf gives
        // -1 and the preview starts at 0.
        PictureSelectorUtils.openPreview(
            context,
            isDisplayDelete = isEnableEditVehicleImage(),
            localMedias = medias,
            currentPosition = images.indexOf(item).coerceAtLeast(0),
            previewEventLisenter = OrderDetailPreviewListener(this)
        )
    }

    /**
     * Prefers vehicleImgUrl and falls back to location.
     */
    private fun imageUrl(entity: VehicleImageMultiEntity): String? =
        entity.vehicleImageUrlDto?.vehicleImgUrl ?: entity.vehicleImageUrlDto?.location

    // ---------------------------------------------------------------- presenter callbacks

    fun queryServiceSuccess(dto: ServiceDto) {
        // Stored before the binding check, so the menus and taps have an order even when the view
        // is gone.
        serviceDto = dto
        val b = binding ?: return
        b.tvPlateNo.text = StringUtils.handlePlateNumber(dto.vehicle?.plateNo)
        b.tvName.text = StringUtils.handleEmptyString(dto.customer?.name)
        b.tvStatus.text = StringUtils.handleEmptyString(dto.status?.message)
        b.tvOrderType.text = StringUtils.handleEmptyString(dto.serviceCategory?.name)
        b.tvAmountTitle.text = "应收金额"
        b.tvAmount.text = AmountUtils.amountFormatWithMark(dto.receivableAmount)
        b.tvFinancialTitle.text = "财务信息"
        b.tvVIPTitle.text = "会员余额"
        b.tvVIPChargeAmount.text = AmountUtils.amountFormatWithMark(dto.customer?.accountInfo?.chargeable)
        b.tvTeacherCheckTitle.text = "老师检查"
        // Using the balance needs an editable order and a customer.
        b.btnUse.visibility = if (isEnableEditVehicleImage() && dto.customer?.id != null) View.VISIBLE else View.GONE
        // Hidden only when neither the customer nor the driver has a number.
        b.btnSendCustomer.visibility = if (dto.customer?.cellphone.isNullOrEmpty() && dto.vehicle?.driverCellphone.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The timestamp's T separator is replaced by a space for display.
        serviceSituationAdapter.setList(arrayListOf(
            "工单号：${StringUtils.handleEmptyString(dto.serialNo)}",
            "VIN：${StringUtils.handleEmptyString(dto.vehicle?.vin)}",
            "服务顾问：${StringUtils.handleEmptyString(dto.advisor?.name)}",
            "进厂时间：${StringUtils.handleEmptyString(dto.enterDatetime?.replace("T", " "))}",
            "下次保养：${StringUtils.handleEmptyString(dto.nextMaintenanceDate)} ${StringUtils.handleEmptyString(dto.nextMaintenanceMileage)}"
        ))

        // Each colour area is shown only when its work order exists.
        b.containerColor.visibility = if (dto.enosprayWorkOrder?.id == null) View.GONE else View.VISIBLE
        b.spotContainerColor.visibility = if (dto.enospraySpotWorkOrder?.id == null) View.GONE else View.VISIBLE
        b.coverContainerColor.visibility = if (dto.enosprayCoverWorkOrder?.id == null) View.GONE else View.VISIBLE

        setTeacherCheckImages(dto)
        // Coupons are loaded only for orders with a customer; otherwise the coupon block is
        // hidden.
        if (dto.customer?.id != null) {
            mPresenter.getCustomerCoupons(dto.customer?.id)
        } else {
            b.llCouponContainer.visibility = View.GONE
        }
    }

    /**
     * Groups the order's images by type: a header per type, then its images, then the add button
     * when editing is allowed.
     */
    private fun setTeacherCheckImages(dto: ServiceDto) {
        val list = arrayListOf<VehicleImageMultiEntity>()
        // groupBy keeps types in the order they first appear, and images with a null lookup code
        // form one group together. Each header takes its date and type from its group's first
        // image.
        dto.serviceVehicleImgUrls.groupBy { it.lookupDto?.code }.forEach { (_, images) ->
            list.add(VehicleImageMultiEntity(VehicleImageMultiEntity.TYPE_HEADER,
                dateTimeEntity = HeaderEntity(images.firstOrNull()?.uploadDate, images.firstOrNull()?.lookupDto)))
            // An image without vehicleImgUrl gets its location copied in, which changes the loaded
            // DTO as well.
            images.forEach { image ->
                if (image.vehicleImgUrl == null) image.vehicleImgUrl = image.location
                list.add(VehicleImageMultiEntity(VehicleImageMultiEntity.TYPE_IMAGE, image))
            }
        }
        // The add cell comes last, and only while editing is allowed.
        if (isEnableEditVehicleImage()) list.add(VehicleImageMultiEntity(VehicleImageMultiEntity.TYPE_ADD))
        teacherCheckAdapter.setList(list)
    }

    fun queryServiceFail() {
        // A failed reload keeps the last loaded order on screen; the error view appears only when
        // nothing has ever loaded.
        if (serviceDto == null) showErrorView()
    }

    override fun clickRefresh() {
        hideNoContentView()
        mPresenter.getService(serviceId)
    }

    fun putServiceSuccess(type: String) {
        hideProgressLoading()
        ToastUtils.showToast("保存成功")
    }

    fun putServiceFail() {
        hideProgressLoading()
    }

    fun getCustomerCouponsSuccess(data: ArrayList<MallCouponInstanceDto>?, meta: MetaBean?) {
        binding?.llCouponContainer?.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.tvCouponLookMore?.visibility =
            if ((meta?.paging?.itemCount ?: 0) > (data?.size ?: 0)) View.VISIBLE else View.GONE
        couponsAdapter.setList(data)
    }

    fun getWorkOrderDetailSuccess(workOrder: WorkOrderDto) {
        // Cached by id for openJobDetail. A work order without an id is neither cached nor bound
        // to a view.
        workOrder.id?.let { workOrders[it] = workOrder }
        colorViewOf(workOrder.id)?.bindData(workOrder)
    }

    fun getWorkOrderHistories(workOrder: WorkOrderDto, data: ArrayList<ReferenceFormulaDto>?) {
        // Marks whether the work order has any history formulas.
        colorViewOf(workOrder.id)?.setHistoryFormulaFlag(!data.isNullOrEmpty())
    }

    /**
     * Branches are compared in order against the service's three work order ids, so the first
     * match wins. An id not on the service maps to no view.
     */
    private fun colorViewOf(workOrderId: Long?) = when (workOrderId) {
        null -> null
        serviceDto?.enosprayWorkOrder?.id -> binding?.containerColor
        serviceDto?.enospraySpotWorkOrder?.id -> binding?.spotContainerColor
        serviceDto?.enosprayCoverWorkOrder?.id -> binding?.coverContainerColor
        else -> null
    }

    fun getEnosparyQrcodeSuccess(data: ArrayList<String>?) {
        val url = data?.firstOrNull()
        // Only the first URL is previewed; no URL gives a toast instead.
        if (url.isNullOrEmpty()) {
            ToastUtils.showToast("暂无质保二维码")
            return
        }
        PictureSelectorUtils.openPreview(context, localMedias = arrayListOf(newLocalMedia(url)))
    }

    fun queryLookup(data: List<CommonTypeBean>?) {
        // Replaces the list so a repeated load does not duplicate types. An empty answer opens no
        // dialog, and the next add tap asks again.
        lookupList.clear()
        data?.let { lookupList.addAll(it) }
        if (lookupList.isNotEmpty()) showLookupDialog()
    }

    fun rechargeSuccess() {
        ToastUtils.showToast("充值成功")
        // Reloads the order so the new balance is shown.
        mPresenter.getService(serviceId)
    }

    fun rechargeFail() {
        ToastUtils.showToast("充值失败")
    }

    override fun initPresenter(): OrderDetailPresenter = OrderDetailPresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDetailBinding {
        return FragmentOrderDetailBinding.inflate(inflater, container, false)
    }
}
