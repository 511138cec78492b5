/*
 * Builds the settlement page of a service order: fee rows, the discount and deduction lines, the
 * signature and the amount due, all read from and written into the ServiceDto held by
 * ServiceDetailActivity. Most bottom sheets report back through a callback that changes that
 * ServiceDto and then calls bindService or showReceivable, so the labels and the amount due are
 * redrawn from the object rather than kept in fields here. Coupons are fetched through the
 * presenter before their sheet opens. collect writes the comment and the per-fee amounts in at
 * save time.
 */
package com.selvelix.erp.modules.order.settlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.selvelix.erp.R
import com.selvelix.erp.adapter.FeeAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceOtherCostDto
import com.selvelix.erp.bean.dto.ServiceOtherCostType
import com.selvelix.erp.bottomsheet.CouponDeductionBottomSheetFragment
import com.selvelix.erp.bottomsheet.DeductionAmountBottomSheetFragment
import com.selvelix.erp.bottomsheet.OtherFeeBottomSheetFragment
import com.selvelix.erp.bottomsheet.RateFeeBottomSheetFragment
import com.selvelix.erp.bottomsheet.SigntureBottomSheetFragment
import com.selvelix.erp.bottomsheet.WholeOrderRateBottomSheetFragment
import com.selvelix.erp.databinding.FragmentSettlementBinding
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File

/**
 * 结算页（ServiceDetailActivity 第二页）：其他费用、费率、整单折扣、卡券/余额/定金抵扣、减免、签字。
 * Each of them is written into the shared ServiceDto as it is chosen (the fee rows are the order's
 * otherCosts, the signature its uploaded signatureImgUrl), so the amount due counts them and the
 * save sends them.
 */
class SettlementFragment : VBaseMVPFragment<FragmentSettlementBinding, SettlementPresenter>(),
    View.OnClickListener, WholeOrderRateBottomSheetFragment.WholeOrderDiscountLisenter {

    /**
     * Holds the fee rows. bindService hands it the order's otherCosts list, so adding or removing
     * a row here is what changes the costs that showReceivable and collect read.
     */
    private val feeAdapter by lazy { FeeAdapter() }
    /**
     * The signature drawn in this session. bindService shows 已签字 once it is set, even while its
     * upload has not finished.
     */
    private var signature: File? = null

    /**
     * Read afresh on every use. It is null when the fragment is not attached to a
     * ServiceDetailActivity, and most handlers below then return early.
     */
    private val serviceDto: ServiceDto?
        get() = (activity as? ServiceDetailActivity)?.serviceDto

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Without a view binding, nothing is set up.
        val b = binding ?: return
        b.rvFee.layoutManager = LinearLayoutManager(context)
        b.rvFee.adapter = feeAdapter
        feeAdapter.addChildClickViewIds(R.id.ivDeleteFee)
        // A deleted fee row leaves the list at once, and the amount due is recomputed from the
        // rows that remain.
        feeAdapter.setOnItemChildClickListener { _, _, position ->
            feeAdapter.removeAt(position)
            serviceDto?.let { showReceivable(it) }
        }
        // The fee buttons: one for a fee with count and price, two for a rate on the order.
        b.llButtonsContainer.removeAllViews()
        addFeeButton("其他费用") {
            OtherFeeBottomSheetFragment.newInstance(object : OtherFeeBottomSheetFragment.OtherFeeLisenter {
                override fun addOtherFee(fee: ServiceOtherCostDto) {
                    addFee(fee)
                }
            }).show(childFragmentManager, "OtherFeeBottomSheetFragment")
        }
        // Both rate buttons open the same rate sheet. Only the type code differs, and it becomes
        // the new fee's type.
        addFeeButton("管理费") { showRateFee(ServiceOtherCostType.MANAGER_RATE) }
        addFeeButton("税费") { showRateFee(ServiceOtherCostType.TAX_RATE) }

        b.tvWholeOrderDiscount.setOnClickListener(this)
        b.tvCouponDecution.setOnClickListener(this)
        b.tvChargeDeduction.setOnClickListener(this)
        b.tvReceiptDeduction.setOnClickListener(this)
        b.tvOrderReduction.setOnClickListener(this)
        b.llSign.setOnClickListener(this)
        b.llCollapseContainer.setOnClickListener(this)
        b.ivSettlement.setOnClickListener(this)
        serviceDto?.let { bindService(it) }
    }

    /**
     * Adds a plain text button to the fee bar. The padding values are pixels, and a click inside
     * the fast-double-click window is dropped.
     */
    private fun addFeeButton(text: String, click: () -> Unit) {
        val container = binding?.llButtonsContainer ?: return
        container.addView(TextView(context).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                if (!DoubleUtils.isFastDoubleClick()) click()
            }
        })
    }

    private fun showRateFee(type: ServiceOtherCostType) {
        // The fee built here carries only the service id, type, name and comment. No amount is
        // given; collect fills in each cost's amount from the order.
        RateFeeBottomSheetFragment.newInstance(type.code, object : RateFeeBottomSheetFragment.RateFeeLisenter {
            override fun addRateFee(rateFee: CommonHintDto?, comment: String?) {
                addFee(ServiceOtherCostDto(
                    serviceId = serviceDto?.id,
                    type = CommonTypeBean(type.code),
                    name = rateFee?.name,
                    comment = comment
                ))
            }
        }).show(childFragmentManager, "RateFeeBottomSheetFragment")
    }

    /** A fee from a sheet joins the order's other costs, which the fee rows show, and the amount due. */
    private fun addFee(fee: ServiceOtherCostDto) {
        // A fee is not added when the order is gone.
        val dto = serviceDto ?: return
        feeAdapter.addData(fee)
        showReceivable(dto)
    }

    /**
     * Redraws every settlement label from the order, and callers run it after each change. The
     * discount line shows the discounted amounts when present and falls back to the undiscounted
     * ones. For example, maintenance 500 with no discount yet shows 500.
     */
    fun bindService(dto: ServiceDto) {
        val b = binding ?: return
        feeAdapter.setNewInstance(dto.otherCosts)
        b.tvWholeOrderDiscount.text = "整单折扣：工时 ${AmountUtils.amountFormatWithMark(dto.maintenanceAmountAfterDiscount ?: dto.maintenanceAmount)}" +
                "  配件 ${AmountUtils.amountFormatWithMark(dto.goodsAmountAfterDiscount ?: dto.goodsAmount)}"
        b.tvCouponDecution.text = "卡券抵扣：${AmountUtils.amountFormatWithMark(dto.couponInstancesAmount)}" +
                if (dto.couponInstances.isEmpty()) "" else "（已选 ${dto.couponInstances.size} 张）"
        b.tvChargeDeduction.text = "余额抵扣：${AmountUtils.amountFormatWithMark(dto.chargeableAmount)}"
        b.tvReceiptDeduction.text = "定金抵扣：${AmountUtils.amountFormatWithMark(dto.receiptAdvanceAmount)}"
        b.tvOrderReduction.text = "工单减免：${AmountUtils.amountFormatWithMark(dto.discount)}"
        b.llSettlementComment.setCommentTextString(dto.settlementComment)
        // Counts as signed when there is a local signature or the order already has an uploaded
        // one.
        b.tvSign.text = if (signature == null && dto.signatureImgUrl.isNullOrEmpty()) "客户签字" else "已签字"
        showReceivable(dto)
    }

    private fun showReceivable(dto: ServiceDto) {
        // The amount due comes from the order's own calculation, so it reflects only what has
        // already been written into the ServiceDto.
        binding?.tvReceiveableAmount?.text = AmountUtils.amountFormatWithMark(dto.calculateReceiveableAmount().toPlainString())
    }

    /**
     * Writes the comment and each other cost's amount back into the order before it is saved; the
     * fees, coupons, deductions and signature are in it already.
     */
    fun collect(dto: ServiceDto) {
        dto.settlementComment = binding?.llSettlementComment?.getCommentTextString()
        // Each cost's amount is recomputed here and overwrites any earlier value.
        dto.otherCosts.forEach { it.amount = dto.calculateOtherCostAmount(it).toPlainString() }
    }

    /**
     * Opens the coupon sheet with the coupons it is given; a null list opens it empty.
     */
    fun getAvailableCouponsSuccess(data: ArrayList<MallCouponInstanceDto>?) {
        val dto = serviceDto ?: return
        // The coupons chosen before show as chosen again.
        data?.forEach { coupon -> coupon.isSelected = dto.couponInstances.any { it.id == coupon.id } }
        CouponDeductionBottomSheetFragment.newInstance(data ?: arrayListOf(), object : CouponDeductionBottomSheetFragment.CouponsLisenter {
            override fun coupons(coupons: List<MallCouponInstanceDto>) {
                // The chosen list replaces the previous choice outright, so choosing none clears
                // the coupons. The coupon amount is then recomputed and every label redrawn.
                dto.couponInstances = coupons.toMutableList()
                dto.couponInstancesAmount = dto.calculateCouponInstancesAmount().toPlainString()
                bindService(dto)
            }
        }).show(childFragmentManager, "CouponDeductionBottomSheetFragment")
    }

    /**
     * Shared by the balance, deposit and reduction buttons. maxAmount is the cap handed to the
     * sheet, and apply writes the entered amount into the matching field.
     */
    private fun showDeduction(typeRes: Int, maxAmount: String?, apply: (ServiceDto, String?) -> Unit) {
        DeductionAmountBottomSheetFragment.newInstance(ResUtils.getString(typeRes), maxAmount,
            object : DeductionAmountBottomSheetFragment.DeductionAmountLisenter {
                override fun deductionAmount(type: String?, amount: String?) {
                    // The order is looked up again when the sheet answers, not taken from the
                    // moment it opened.
                    val dto = serviceDto ?: return
                    apply(dto, amount)
                    bindService(dto)
                }
            }).show(childFragmentManager, "DeductionAmountBottomSheetFragment")
    }

    override fun wholeOrderDiscount(
        maintenanceDiscountRate: String?, goodsDiscountRate: String?,
        maintenanceDiscountAmount: String?, goodsDiscountAmount: String?
    ) {
        val dto = serviceDto ?: return
        // The discounted amount is the original minus the sheet's discount amount. With
        // maintenance 500 and a discount of 50, the stored value is 450. The rates themselves are
        // not stored.
        dto.maintenanceAmountAfterDiscount = dto.maintenanceAmount.string2Bigdecimal()
            .subtract(maintenanceDiscountAmount.string2Bigdecimal()).toPlainString()
        dto.goodsAmountAfterDiscount = dto.goodsAmount.string2Bigdecimal()
            .subtract(goodsDiscountAmount.string2Bigdecimal()).toPlainString()
        // The coupon amount is recomputed after the discount changes, then all labels are redrawn.
        dto.couponInstancesAmount = dto.calculateCouponInstancesAmount().toPlainString()
        bindService(dto)
    }

    override fun onClick(v: View?) {
        // Double taps are ignored before anything else, and nothing opens without both a binding
        // and an order.
        if (DoubleUtils.isFastDoubleClick()) return
        val b = binding ?: return
        val dto = serviceDto ?: return
        when (v) {
            b.tvWholeOrderDiscount -> WholeOrderRateBottomSheetFragment.newInstance(dto.maintenanceAmount, dto.goodsAmount, this)
                .show(childFragmentManager, "WholeOrderRateBottomSheetFragment")
            // Coupons are not shown here. The presenter is asked for them by order and customer
            // id, and getAvailableCouponsSuccess opens the sheet from a list.
            b.tvCouponDecution -> mPresenter.getAvailableCoupons(dto.id, dto.customer?.id)
            // Balance and deposit deductions are capped by the customer's account figures; with no
            // account info, the cap is null.
            b.tvChargeDeduction -> showDeduction(R.string.charge_deduction, dto.customer?.accountInfo?.chargeable) { d, amount -> d.chargeableAmount = amount }
            b.tvReceiptDeduction -> showDeduction(R.string.receiption_deduction, dto.customer?.accountInfo?.receiptAdvance) { d, amount -> d.receiptAdvanceAmount = amount }
            // The reduction cap adds the current reduction back onto the amount due. A due of 300
            // with a reduction of 50 gives a cap of 350, so a new reduction is measured against
            // the amount before the old one.
            b.tvOrderReduction -> showDeduction(R.string.order_reduction, dto.calculateReceiveableAmount().add(dto.discount.string2Bigdecimal()).toPlainString()) { d, amount -> d.discount = amount }
            b.llSign -> SigntureBottomSheetFragment.newInstance(object : SigntureBottomSheetFragment.OnSigntureClickLisenter {
                override fun onClickSignture(saveFile: File?) {
                    // A cancelled signature (a null file) changes nothing.
                    signature = saveFile ?: return
                    binding?.ivSign?.let { Glide.with(it).load(saveFile).into(it) }
                    binding?.tvSign?.text = "已签字"
                    // The uploaded signature's address is what the order keeps.
                    OssUploadUtils.getInstance().uploadImages(listOf(saveFile), object : OssUploadCallback() {
                        override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                            super.uploadSuccess(alreadyUploadImages)
                            // The order's signatureImgUrl is set only in this success callback,
                            // from the path of the first uploaded item.
                            alreadyUploadImages.firstOrNull()?.let { dto.signatureImgUrl = it.path }
                        }
                    }, OssUploadUtils.SIGNTURE_IMAGES)
                }
            }).show(childFragmentManager, "SigntureBottomSheetFragment")
            b.llCollapseContainer -> {
                // Anything other than VISIBLE counts as hidden, so the click shows the bar. The
                // label and the arrow's selected state follow.
                val show = b.horizontalScrollView.visibility != View.VISIBLE
                b.horizontalScrollView.visibility = if (show) View.VISIBLE else View.GONE
                b.tvCollapse.text = if (show) "收起" else "展开"
                b.ivCollapse.isSelected = show
            }
            // Saving is left to the activity.
            b.ivSettlement -> (activity as? ServiceDetailActivity)?.save()
        }
    }

    override fun initPresenter(): SettlementPresenter = SettlementPresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettlementBinding =
        FragmentSettlementBinding.inflate(inflater, container, false)
}
