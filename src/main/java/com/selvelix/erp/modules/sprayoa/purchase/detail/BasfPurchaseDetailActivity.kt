/*
 * Shows one spray purchase order in a two-tab dialog activity with a status-dependent bottom bar.
 * initData reads the order id from the intent and asks the presenter to load it. The presenter
 * calls back getPurchaseDetailSuccess, which stores the order, builds or refreshes the information
 * and goods-list fragments, updates the tab count and redraws the bottom buttons. Taps on the bar
 * open bottom sheets for a delivery operation or the delivery history, and a fragment result under
 * the delivery-success key closes the activity.
 */
package com.selvelix.erp.modules.sprayoa.purchase.detail

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.BasfDeliveryOperationBottomSheetFragment
import com.selvelix.erp.bottomsheet.DeliveryHistoryBottomSheetFragment
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.bean.enum_.SprayPurchaseStatus
import com.selvelix.erp.databinding.FloatingBasfPurchaseDetailLayoutBinding
import com.selvelix.erp.modules.common.CommonTabDialogActivity
import com.selvelix.erp.showAllowingStateLoss

class BasfPurchaseDetailActivity : CommonTabDialogActivity<BasfPurchaseDetailPresenter>() {

    /**
     * Null until the presenter's first successful load; the click handlers and resetBottomButtons
     * read it through safe calls, so taps before then pass null on.
     */
    private var sprayPurchaseDto: SprayPurchaseDto? = null

    override fun initData() {
        super.initData()
        intent?.apply {
            // A missing extra yields 0, which the presenter's isNullOrZero guard rejects, so no
            // request is made and nothing loads.
            val sparyPurchaseId: Long = getLongExtra("id", 0)
            mPresenter.getPurchase(sparyPurchaseId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (floatingViewBinding as? FloatingBasfPurchaseDetailLayoutBinding)?.apply {
            ivDeliveryList.setOnClickListener(this@BasfPurchaseDetailActivity)
            btn.setOnClickListener(this@BasfPurchaseDetailActivity)
            llWholeDeliveryDone.setOnClickListener(this@BasfPurchaseDetailActivity)
        }

        // Any fragment that sets a result under this key with success=true on the activity's
        // fragment manager ends the activity; a false or absent flag leaves it open.
        supportFragmentManager.setFragmentResultListener("sendDeliverySuccessRequestKey", this) { requestKey, bundle ->
            if (requestKey == "sendDeliverySuccessRequestKey") {
                if (bundle.getBoolean("success")) {
                    closeActivity()
                }
            }
        }
    }

    fun getPurchaseDetailSuccess(sprayPurchaseDto: SprayPurchaseDto) {
        this.sprayPurchaseDto = sprayPurchaseDto
        // The first load creates both tab fragments in the same order as getTabTitles and builds
        // the pager; later loads push the new order into the existing fragments instead of
        // rebuilding them.
        if (mFragments.isNullOrEmpty()) {
            mFragments.add(
                BasfPurchaseInformationFragment.newInstance(sprayPurchaseDto)
            )
            mFragments.add(
                BasfPurchaseGoodsListFragment.newInstance(sprayPurchaseDto)
            )
            setViewPager2UI()
        } else {
            mFragments.forEach {
                when (it) {
                    is BasfPurchaseInformationFragment -> it.resetSprayPurchaseDataToUI(sprayPurchaseDto)
                    is BasfPurchaseGoodsListFragment -> it.resetSprayPurchaseDataToUI(sprayPurchaseDto)
                }
            }
        }
        // Index 1 is the goods list tab; the count falls back to 0 when the purchase or its goods
        // list is null.
        setTabViews(1, sprayPurchaseDto.purchase?.purchaseGoods?.size ?: 0)
        resetBottomButtons()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            // Opens the delivery operation sheet with the current order; if newInstance returns
            // null, nothing is shown.
            R.id.btn -> {
                BasfDeliveryOperationBottomSheetFragment
                    .newInstance(
                        sprayPurchaseDto
                    )?.showAllowingStateLoss(
                        supportFragmentManager,
                        "BasfDeliveryOperationBo"
                    )
            }
            // Both the whole-delivery-done row and the list icon open the same history sheet,
            // keyed by the purchase serial number.
            R.id.llWholeDeliveryDone,
            R.id.ivDeliveryList -> {
                val purchaseSerialNo = sprayPurchaseDto?.purchase?.serialNo
                DeliveryHistoryBottomSheetFragment
                    .newInstance(purchaseSerialNo)?.showAllowingStateLoss(
                        supportFragmentManager, "DeliveryHistoryBottomSh"
                    )
            }
        }
    }

    // The bottom bar is hidden without a status or for proposals; otherwise its buttons follow the status
    private fun resetBottomButtons() {
        if (sprayPurchaseDto?.status?.code.isNullOrEmpty()
            || sprayPurchaseDto?.status?.code == SprayPurchaseStatus.PROPOSAL.code
        ) {
            binding.floatingContainer.visibility = View.GONE
            return
        }
        binding.floatingContainer.visibility = View.VISIBLE
        (floatingViewBinding as? FloatingBasfPurchaseDetailLayoutBinding)?.apply {
            // Audited shows only the action button, stocked adds the history icon, and final shows
            // only the whole-delivery-done row; any other status keeps whatever visibility the
            // views already had.
            if (sprayPurchaseDto?.status?.code == SprayPurchaseStatus.AUDITED.code) {
                ivDeliveryList.visibility = View.GONE
                llWholeDeliveryDone.visibility = View.GONE
                btn.visibility = View.VISIBLE
            } else if (sprayPurchaseDto?.status?.code == SprayPurchaseStatus.STOCKED.code) {
                ivDeliveryList.visibility = View.VISIBLE
                btn.visibility = View.VISIBLE
                llWholeDeliveryDone.visibility = View.GONE
            } else if (sprayPurchaseDto?.status?.code == SprayPurchaseStatus.FINAL.code) {
                ivDeliveryList.visibility = View.GONE
                btn.visibility = View.GONE
                llWholeDeliveryDone.visibility = View.VISIBLE
            }
        }
    }

    override fun getTitleString(): String {
        return "订单详情"
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf("基本信息", "采购清单")
    }

    /**
     * Attached to floatingContainer on inflation, so resetBottomButtons can hide or show the whole
     * bar through that container.
     */
    override fun createFloatingViewBinding(): ViewBinding {
        return FloatingBasfPurchaseDetailLayoutBinding.inflate(
            layoutInflater,
            binding.floatingContainer,
            true
        )
    }

    override fun initPresenter(): BasfPurchaseDetailPresenter {
        return BasfPurchaseDetailPresenter()
    }
}
