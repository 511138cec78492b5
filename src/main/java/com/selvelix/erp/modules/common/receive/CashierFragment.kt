/*
 * Runs the cashier screen that collects payment against one receivable passed in the fragment
 * arguments. initData hands the receivable to receivableSuccess, which shows the unpaid amount and
 * asks the presenter for the payer's debt list; receivableQueryDebeListSuccess then fills a paging
 * banner with the payer's other debts. Bottom sheets fill the fragment-level state: the chosen
 * payment methods, the deposit deduction and the price reduction. After each change, macthAmount
 * checks that these add up to the unpaid amount. Voucher images are uploaded and kept in
 * voucherAdapter, and the submit button turns all of this state into one ReceiptDto per payment
 * method for mPresenter.receipt.
 */
package com.selvelix.erp.modules.common.receive

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.adapter.CarImagesAdapter
import com.selvelix.erp.adapter.DebtBannerAdapter
import com.selvelix.erp.adapter.PaymentIconAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.bean.dto.ReceiptDto
import com.selvelix.erp.bean.dto.ReceiptReceivableDto
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.ReceivableExportDto
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.bean.entity.PaymentMethodEntity
import com.selvelix.erp.bottomsheet.AddPaymentMethodBottomSheetFragment
import com.selvelix.erp.bottomsheet.CashierDeductionBottomSheetFragment
import com.selvelix.erp.bottomsheet.ServiceHistoryFragment
import com.selvelix.erp.databinding.FragmentCashierBinding
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.MobclickAgentUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.SpanItemDecoration
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.utils.VehicleImageSpanSizeLookup
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar

class CashierFragment: VBaseMVPFragment<FragmentCashierBinding, CashierPresenter>(), View.OnClickListener,
    IconEditText.IconEditTextLisenter {
    /**
     * Set only by receivableSuccess, and only with a non-null value; submit returns early while it
     * is still null.
     */
    private var receivableDto: ReceivableDto? = null
    private val debtBannerAdapter by lazy { DebtBannerAdapter() }
    private val voucherAdapter by lazy { CarImagesAdapter() }
    private val paymentIconAdapter by lazy { PaymentIconAdapter() }
    private val pageChangedCallback by lazy { MyPageChangedCallback() }
    /**
     * Filled by paymentMethodsSuccess; onClick uses whether it is empty to decide between fetching
     * the methods and opening the sheet.
     */
    private val paymentMethodList by lazy { arrayListOf<CommonHintDto>() }
    /**
     * Replaced as a whole by the payment sheet callback; it feeds the icons, the detail text, both
     * amount checks and the receipts built on submit.
     */
    private val selectedPaymentMethods by lazy { arrayListOf<PaymentMethodEntity>() }
    /**
     * Upper bound on voucher images; once the image count reaches it, the add-image item is
     * removed from the grid.
     */
    val MAX_VOLUNTER_COUNT = 5

    /**
     * 已选择的收款时间，没有选时，就是现在的时间
     */
    private var selectedSettlementTime: String? = null
    /**
     * Built on first use; the pick callback stores an ISO-8601 string for submit and shows the
     * same string with its T separator replaced by a space.
     */
    private val cashierTimeBuilder by lazy {
        TimeBuilderUtils.createAllTimePickerBuilder(activity) { date, _ ->
            //选中回调
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date
            val dateLong = DatesUtils.getIso8601DateFormat(dateCalendar)
            selectedSettlementTime = dateLong
            binding?.tvCashierTime?.setLeftTextString(dateLong.replace("T", " "))
        }
    }

    /**
     * 预收定金金额
     */
    private var receiptAdvanceDeposit: String? = null

    /**
     * 调整金额(优惠)
     */
    private var adjustingAmount: String? = null

    override fun initData() {
        super.initData()
        val dto = arguments?.getParcelable<ReceivableDto>("receivableDto")
        // Hidden until resetUI makes it visible, so a missing receivableDto argument leaves the
        // whole screen hidden.
        view?.visibility = View.GONE
        receivableSuccess(dto)
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.vpService?.adapter = debtBannerAdapter
        binding?.vpService?.registerOnPageChangeCallback(pageChangedCallback)

        binding?.rvVoucher?.isNestedScrollingEnabled = false
        binding?.rvVoucher?.layoutManager =
            GridLayoutManager(activity, 3)
        voucherAdapter.setGridSpanSizeLookup(VehicleImageSpanSizeLookup())
        //设置单面边距
        val surplusPadding = ScreenUtils.getScreenWidth().toFloat()-ScreenUtils.dp2px(40f) - ScreenUtils.dp2px(288f)
        val middlePadding = surplusPadding/2f
        binding?.rvVoucher?.addItemDecoration(SpanItemDecoration(3, (middlePadding.toInt())))
        binding?.rvVoucher?.adapter = voucherAdapter
        // 1: 添加图片项
        voucherAdapter.addData(VehicleImageMultiEntity(1))

        binding?.rvIcons?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.rvIcons?.adapter = paymentIconAdapter

        setLisenters()
    }

    /**
     * Does nothing for null; otherwise it stores the receivable, shows it and requests the debt
     * list by payer id, which may itself be null.
     */
    fun receivableSuccess(recei: ReceivableDto?) {
        recei?.let {
            receivableDto = it
            resetUI(it)
            mPresenter.getDebtServiceList(it.payer?.id)
        }
    }

    fun resetUI(receivableDto: ReceivableDto) {
        view?.visibility = View.VISIBLE
        // Shows notReceiveAmount, not amount, formatted with the currency mark at size 24.
        binding?.tvAmount?.text =
            AmountUtils.amountSmallFormatWithMark(
                receivableDto.notReceiveAmount.toPlainString(),
                24,
                true
            )
    }

    fun receivableQueryDebeListSuccess(receives: ArrayList<ReceivableExportDto>?) {
        receives?.let {
            // Drops the receivable being paid, so the banner lists only other debts; the banner
            // and counter are hidden when none remain.
            val debtReceives = it.filter { item -> item.id != receivableDto?.id }
            binding?.vpService?.visibility = if (debtReceives.isEmpty()) View.GONE else View.VISIBLE
            binding?.tvDebtCount?.visibility =
                if (debtReceives.isEmpty()) View.GONE else View.VISIBLE
            debtBannerAdapter.setNewInstance(arrayListOf<ReceivableExportDto>().apply {
                addAll(debtReceives)
            })
            // The counter starts at page 1; MyPageChangedCallback rewrites it on every page
            // change.
            binding?.tvDebtCount?.text = (1.toString() + "/" + debtReceives.size.toString())
        }
    }

    fun paymentMethodsSuccess(data: ArrayList<CommonHintDto>?) {
        data?.let {
            // Appends to the cached list and then opens the payment sheet straight away.
            paymentMethodList.addAll(it)
        }
        showPaymentMethods()
    }

    override fun onClick(v: View?) {
        // A second tap within the double-click window is ignored for every button handled here.
        if (DoubleUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.clPaymentMethod -> {
                // The first tap only fetches the methods; the sheet opens later from
                // paymentMethodsSuccess.
                if (paymentMethodList.isEmpty()) {
                    mPresenter.getPaymentMethod()
                    return
                }
                showPaymentMethods()
            }
            R.id.clReduction -> {
                // The sheet opens only if the receivable amount is positive and some unpaid amount
                // is left after the chosen payments. For example, 100 unpaid with 70 already
                // chosen leaves a maximum of 30.
                if (receivableDto?.amount.string2Bigdecimal() <= BigDecimal.ZERO) return
                if (getDepositMaxAmount() <= BigDecimal.ZERO) return
                CashierDeductionBottomSheetFragment.newInstance(
                    receivableDto?.receiptAdvance,
                    getDepositMaxAmount().toPlainString(),
                    object: CashierDeductionBottomSheetFragment.OnPreferentialReductionLisenter{
                    override fun onPerferenceReduction(
                        depositAmount: String?,
                        reductionAmount: String?
                    ) {
                        // Stores both values, rebuilds the deduction label, then rechecks the
                        // total against the unpaid amount.
                        receiptAdvanceDeposit = depositAmount
                        adjustingAmount = reductionAmount
                        resetDepositReductionUI()
                        macthAmount()
                    }
                }).show(childFragmentManager, "cashierDeductionDialog")
            }
            R.id.ivServiceHistory -> {
                ServiceHistoryFragment.newInstance(
                    receivableDto?.service?.vehicle?.plateNo,
                    receivableDto?.service?.vehicle?.id
                ).show(childFragmentManager, "serviceHistoryDialog")
            }
            R.id.tvDetail -> {
                val bundle = Bundle()
                // The detail screen gets the same receivable, plus a flag marking that it was
                // opened from the cashier.
                bundle.putParcelable("receivableDto", receivableDto)
                bundle.putBoolean("fromCashier", true)
                jumpToActivity(
                    ReceivableDetailActivity::class.java,
                    bundle
                )
            }
            R.id.btnSubmit -> {
                // Submitting needs a receivable and at least one payment method; without a method,
                // a toast is shown and nothing is sent.
                receivableDto?:return
                if (selectedPaymentMethods.isEmpty()) {
                    ToastUtils.showToast("请先选择收款方式")
                    return
                }
                MobclickAgentUtils.onEvent(activity, "click_receipt")
                val receipts = arrayListOf<ReceiptDto>()
                // Each selected method becomes its own ReceiptDto. They share time, payer,
                // vouchers and comment; the time falls back to now when none was picked.
                selectedPaymentMethods.forEachIndexed { index, e ->
                    receipts.add(ReceiptDto().apply {
                        this.businessDatetime =this@CashierFragment.selectedSettlementTime?:DatesUtils.getIso8601DateFormat(Calendar.getInstance())
                        this.payer = this@CashierFragment.receivableDto?.payer
                        this.paymentMethod = e.paymenthod?.name
                        // Only type-2 image items with a non-null URL are collected; the add-image
                        // item is skipped.
                        this.receiptVoucherImgUrls =
                            this@CashierFragment.voucherAdapter.data.filter {
                                item -> item.itemType == 2
                            }.run {
                            val array = arrayListOf<String>()
                            forEach {
                                it.vehicleImageUrlDto?.vehicleImgUrl?.let {url ->
                                    array.add(url)
                                }
                            }
                            array
                        }.toMutableList()
                        this.type = CommonTypeBean("REC")
                        this.comment = this@CashierFragment.binding?.etComment?.getCommentTextString()
                        this.receiptReceivables = arrayListOf(ReceiptReceivableDto().apply {
                            this.amount = e.amount
                            // 定金抵扣只计入第一笔收款
                            this.receiptAdvance =
                                if (index == 0) this@CashierFragment.receiptAdvanceDeposit else ""
                            this.receivable = ReceivableDto().apply {
                                this.id = this@CashierFragment.receivableDto?.id
                                this.receivedAmount = this@CashierFragment.receivableDto?.receivedAmount
                                this.actualOutput = this@CashierFragment.receivableDto?.service?.actualOutput
                                // 优惠减免只计入第一笔收款
                                this.adjustingAmount =
                                    if (index == 0) this@CashierFragment.adjustingAmount else ""
                            }
                        })
                    })
                }
                mPresenter.receipt(receipts)
            }
        }
    }

    /**
     * 显示收款方式弹框
     */
    private fun showPaymentMethods() {
        // The sheet gets the current selection and a ceiling of unpaid minus deposit minus
        // reduction, so it can edit the existing choices instead of starting over.
        AddPaymentMethodBottomSheetFragment.newInstance(
            paymentMethodList,
            selectedPaymentMethods,
            getReceivableMaxAmount().toPlainString(),
            receivableDto?.amount,
            object : AddPaymentMethodBottomSheetFragment.OnAddPaymentClickLisenter {
                override fun addPaymentMethods(paymentMethods: List<PaymentMethodEntity>) {
                    // The sheet returns the complete selection, so the old one is cleared rather
                    // than merged.
                    selectedPaymentMethods.clear()
                    selectedPaymentMethods.addAll(paymentMethods)
                    resetPaymentMethodsIcons()
                    macthAmount()
                }

            }
        ).show(childFragmentManager, "paymentMethodsDialog")
    }

    private fun resetPaymentMethodsIcons() {
        var icons: MutableList<CommonHintDto> = arrayListOf<CommonHintDto>().apply {
            this@CashierFragment.selectedPaymentMethods.forEach {
                it.paymenthod?.let {method->
                    this.add(method)
                }
            }
        }
        // toSet drops entries that CommonHintDto's equals treats as the same and keeps the
        // first-seen order, so a method used twice shows one icon.
        icons = icons.toSet().toMutableList()
        binding?.llPaymentMethodsIconsContainer?.visibility = if(icons.isNotEmpty()) View.VISIBLE else View.GONE
        paymentIconAdapter.setNewInstance(icons)

        binding?.llReceivedDetailContainer?.visibility =
            if (selectedPaymentMethods.isNotEmpty()) View.VISIBLE else View.GONE
        val sb = StringBuilder()
        // One line per selected method, with a newline between lines and none after the last.
        selectedPaymentMethods.forEachIndexed { index, entity ->
            sb.append(entity.paymenthod?.name + "收款" + AmountUtils.amountFormatWithMark(entity.amount, false) + "元")
            if (index < selectedPaymentMethods.size - 1) {
                sb.append("\n")
            }
        }
        binding?.tvReceivedDetail?.text = sb
    }

    /**
     * 重置抵扣信息
     */
    private fun resetDepositReductionUI() {
        // The container is hidden only when both values are empty. When both are present, the
        // texts are joined with a comma.
        val isEmptyDeposit = receiptAdvanceDeposit.isNullOrEmpty()
        val isEmptyReduction = adjustingAmount.isNullOrEmpty()
        binding?.llDepositReductionContainer?.visibility =
            if (isEmptyDeposit && isEmptyReduction) View.GONE else View.VISIBLE
        val sb = StringBuilder()
        if (!isEmptyDeposit) {
            sb.append("定金抵扣"+AmountUtils.amountFormatWithMark(receiptAdvanceDeposit, false) + "元")
        }
        if (!isEmptyReduction) {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append("优惠减免"+AmountUtils.amountFormatWithMark(adjustingAmount, false) + "元")
        }
        binding?.tvDepositReductionAmount?.text = sb.toString()
    }

    /**
     * 匹配金额，收款、定金抵扣与优惠减免之和不等于未收金额时显示提示
     */
    private fun macthAmount() {
        // Adds all payment amounts, then the deposit and reduction. For example, 80 paid plus 10
        // deposit plus 10 reduction against 100 unpaid matches, so the hint is hidden.
        var currentPaymentAmount = BigDecimal.valueOf(0)
        selectedPaymentMethods.forEach {
            currentPaymentAmount =
                currentPaymentAmount.add(it.amount.string2Bigdecimal())
        }
        val depositAmount = receiptAdvanceDeposit.string2Bigdecimal()
        val reductionAmount = adjustingAmount.string2Bigdecimal()
        currentPaymentAmount =
            currentPaymentAmount.add(depositAmount.add(reductionAmount))
        // compareTo ignores scale, so 100.0 matches 100.00. A null receivable or unpaid amount
        // yields null, which is not 0, so the hint shows.
        if (receivableDto?.notReceiveAmount?.compareTo(currentPaymentAmount) != 0) {
            binding?.tvNotMatchAmount?.visibility = View.VISIBLE
        } else {
            binding?.tvNotMatchAmount?.visibility = View.GONE
        }
        // The container stays visible while the mismatch hint shows, even when no icons are
        // selected.
        binding?.llPaymentMethodsIconsContainer?.visibility =
            if (binding?.tvNotMatchAmount?.visibility == View.VISIBLE || paymentIconAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setLisenters() {
        binding?.clPaymentMethod?.setOnClickListener(this)
        binding?.clReduction?.setOnClickListener(this)
        binding?.tvCashierTime?.setLisenter(this)
        binding?.ivServiceHistory?.setOnClickListener(this)
        binding?.tvDetail?.setOnClickListener(this)

        binding?.btnSubmit?.setOnClickListener(this)

        // Item type 1 opens the picker; type 2 previews all uploaded images starting at the tapped
        // one.
        voucherAdapter.setOnItemClickListener { _, _, position ->
            val item = voucherAdapter.getItemOrNull(position)
            when (item?.itemType) {
                // 添加图片项
                1 -> {
                    // Picks one image at a time; the result arrives in addPictureLauncher.
                    ChooseWindowUtils.createPictureSelector(
                        activity,
                        SelectMimeType.ofImage(),
                        1,
                        true,
                        false,
                        launcher = addPictureLauncher
                    )?.show()
                }
                // 图片项
                2 -> {
                    val voucherImages = voucherAdapter.data.filter {
                        it.itemType == 2
                    }.run {
                        val array = arrayListOf<LocalMedia>()
                        forEach {
                            array.add(it.vehicleImageUrlDto?.vehicleImgUrl.newLocalMedia().apply {
                                id = it.vehicleImageUrlDto?.id ?: 0L
                            })
                        }
                        array
                    }
                    // The index of the tapped URL among the previewed images, or -1 when no path
                    // matches.
                    val currentVoucherImagePosition = voucherImages.indexOfFirst { media -> media.path == item.vehicleImageUrlDto?.vehicleImgUrl}.run {
                        //转换
                        if (this < 0) {
                            -1
                        } else {
                            this
                        }
                    }
                    PictureSelectorUtils.openPreview(
                        activity,
                        true,
                        localMedias = voucherImages,
                        currentPosition = currentVoucherImagePosition,
                        launcher = previewLuancher
                    )
                }
            }
        }
    }

    /**
     * The picker starts at the receivable's businessDatetime; a parse failure falls back to the
     * current time.
     */
    override fun clickAllArea(tag: Int) {
        super.clickAllArea(tag)
        when (tag) {
            R.id.tvCashierTime -> {
                val date = try {
                    DatesUtils.parseTime(receivableDto?.businessDatetime, "yyyy-MM-dd'T'HH:mm:ss")
                } catch(e: Exception) {
                    Calendar.getInstance()
                }
                val dialog = cashierTimeBuilder?.setDate(date)?.build()
                dialog?.show()
            }
        }
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment
     * starts, as registerForActivityResult requires.
     */
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(it.data)
                // A cancelled picker or an empty selection leaves the grid unchanged and starts no
                // upload.
                if (selectList.isNullOrEmpty()) return@registerForActivityResult

                OssUploadUtils.getInstance().uploadImages(selectList, object: OssUploadCallback() {
                    override fun uploadStart() {
                        super.uploadStart()
                        showProgressLoading()
                    }

                    override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                        super.uploadSuccess(uploadUrls)
                        hideProgressLoading()
                        // New images go after the existing items. removeAt(0) assumes the
                        // add-image item is still first; this holds because both launchers keep it
                        // at index 0.
                        voucherAdapter.addData(uploadUrls.map {
                            VehicleImageMultiEntity(
                                2,
                                ServiceVehicleImgUrlDto(vehicleImgUrl = it.path)
                            )
                        })
                        if (voucherAdapter.data.filter { item -> item.itemType == 2 }.size >= MAX_VOLUNTER_COUNT) {
                            voucherAdapter.removeAt(0)
                        }
                    }

                    override fun uploadFail(message: String?) {
                        super.uploadFail(message)
                        hideProgressLoading()
                    }
                }, "accidentImages")
            }
        }

    /**
     * Rebuilds the grid from the images returned by the preview. For example, 4 returned images
     * get the add item at the front, 5 do not, and an empty result leaves only the add item.
     */
    private val previewLuancher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val medias = PictureSelector.obtainSelectorList(it.data)
            val array = arrayListOf<VehicleImageMultiEntity>()
            if (!medias.isNullOrEmpty()) {
                array.addAll(medias.map { media -> VehicleImageMultiEntity(2, ServiceVehicleImgUrlDto(vehicleImgUrl = media.path)) })
            }
            if (array.size < MAX_VOLUNTER_COUNT) {
                array.add(0, VehicleImageMultiEntity(1))
            }
            voucherAdapter.setNewInstance(array)
        }
    }

    fun receiptSuccess() {
        // After a successful receipt, the screen returns to MainActivity.
        jumpToActivity(MainActivity::class.java)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCashierBinding? {
        return FragmentCashierBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): CashierPresenter? {
        return CashierPresenter()
    }

    override fun onDestroyView() {
        // Undoes the registration made in initUI before the view and its binding go away.
        binding?.vpService?.unregisterOnPageChangeCallback(pageChangedCallback)
        super.onDestroyView()
    }

    /**
     * 获取当前收款方式选择时的总金额（减去定金和减免）
     */
    private fun getReceivableMaxAmount(): BigDecimal {
        // Ceiling offered to the payment sheet; for example, 100 unpaid minus a 10 deposit minus a
        // 10 reduction gives 80. A null unpaid amount counts as zero.
        return (receivableDto?.notReceiveAmount
            ?: BigDecimal.ZERO).subtract(receiptAdvanceDeposit.string2Bigdecimal())
            .subtract(adjustingAmount.string2Bigdecimal())
    }

    /**
     * Unpaid amount minus the chosen payments. The current deposit and reduction are not
     * subtracted, so the deduction sheet can reassign them.
     */
    private fun getDepositMaxAmount(): BigDecimal {
        val notReceiveAmount = receivableDto?.notReceiveAmount
            ?: BigDecimal.ZERO
        var currentPaymentAmount = BigDecimal.valueOf(0)
        selectedPaymentMethods.forEach {
            currentPaymentAmount =
                currentPaymentAmount.add(it.amount.string2Bigdecimal())
        }
        return notReceiveAmount.subtract(currentPaymentAmount)
    }

    private inner class MyPageChangedCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is 0-based, so 1 is added to show "1/N" on the first page.
            binding?.tvDebtCount?.text =
                (position + 1).toString() + "/" + debtBannerAdapter.itemCount.toString()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(detailId: Long?, receivableDto: ReceivableDto?): CashierFragment {
            return CashierFragment().apply {
                arguments = Bundle().apply {
                    detailId?.let {
                        putLong("id", detailId)
                    }
                    putParcelable("receivableDto", receivableDto)
                }
            }
        }
    }
}
