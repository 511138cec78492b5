/*
 * Shows one receivable record taken from the launching intent: the header, the total amount, a
 * status badge, received and outstanding totals, and one row per account history entry. The record
 * and the cashier flag are set once in initData, and both reset methods and the click handler read
 * them from there. Tapping the more icon builds a list of operations from the record's flags and
 * where the page was opened from, then shows it in a popup. A pay choice opens
 * CommonDialogActivity with the record, and a credit choice opens a bottom sheet that goes to
 * MainActivity on success.
 */
package com.selvelix.erp.modules.receivable

import android.os.Bundle
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bottomsheet.CreditBottomSheetFragment
import com.selvelix.erp.databinding.ActivityReceivableDetailBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.RecepitItemView

class ReceivableDetailActivity :
    VBaseMVPActivity<ActivityReceivableDetailBinding, ReceivableDetailPresenter>(), View.OnClickListener {

    /**
     * Read from the "receivableDto" extra. When it is null, every `== true` check below fails, so
     * the badge and totals stay hidden and the more icon stays visible.
     */
    private var receivableDto: ReceivableDto? = null
    /**
     * Set from the "fromCashier" extra. It removes the pay options from the menu and hides the
     * more icon for credited records.
     */
    private var isFromCashierPage = false


    override fun initData() {
        super.initData()
        receivableDto = intent?.getParcelableExtra("receivableDto")
        // The elvis fallback covers a null intent, which would otherwise leave a nullable Boolean.
        isFromCashierPage = intent?.getBooleanExtra("fromCashier", false) ?: false
        binding?.tvSerialNoAndPlateNo?.text = "工单信息:${receivableDto?.serialNo} ${receivableDto?.service?.vehicle?.plateNo}"
        binding?.tvAmount?.text = AmountUtils.amountFormatWithMark(receivableDto?.amount, true)

        resetStatusUI()
        resetReceivedAndNot()

        val debtList = receivableDto?.accountHistoriesList ?: ArrayList()
        // Every row except the last gets true as its second argument; with 3 entries, indices 0
        // and 1 pass true and index 2 passes false.
        debtList.forEachIndexed { index, it ->
            binding?.llAccountHistoryContainer?.addView(RecepitItemView(this).apply {
                setDatas(it, index != debtList.size - 1)
            })
        }

        binding?.ivMore?.setOnClickListener(this)
    }

    /**
     * 重置状态显示
     *
     */
    private fun resetStatusUI() {
        // The badge depends only on isDone.
        binding?.tvReceivableSuccess?.visibility =
            if (receivableDto?.isDone == true) View.VISIBLE else View.GONE
        // isDone is checked first, so a finished record hides the icon whatever the other flags
        // are. A record that is not done but credited hides it only when opened from the cashier;
        // otherwise the icon shows.
        binding?.ivMore?.visibility = if (receivableDto?.isDone == true) View.GONE
        else if (receivableDto?.isCredited == true && isFromCashierPage) View.GONE
        else View.VISIBLE
    }

    /**
     * 已收和待付的显示
     *
     */
    private fun resetReceivedAndNot() {
        // The totals block shows for an unpaid record that already has something received, or for
        // any credited record. An unpaid record with nothing received keeps it hidden.
        binding?.llReceivedAndDebtContainer?.root?.visibility =
            if (receivableDto?.isNotPay == true && receivableDto?.hasReceived() == true) View.VISIBLE
            else if (receivableDto?.isCredited == true) View.VISIBLE
            else View.GONE

        // toPlainString gives a decimal string without exponent notation before formatting.
        binding?.llReceivedAndDebtContainer?.tvReceivedAmount?.text =
            AmountUtils.amountFormatWithMark(receivableDto?.realReceivedAmount?.toPlainString(), true)
        binding?.llReceivedAndDebtContainer?.tvDebtAmount?.text =
            AmountUtils.amountFormatWithMark(receivableDto?.notReceiveAmount?.toPlainString(), true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivMore -> {
                // The list is rebuilt on every tap, so it reflects the current flags.
                val operateList = ArrayList<String>()
                when {
                    // The unpaid branch is tested first, so a record flagged both unpaid and
                    // credited still gets the credit option. If neither flag is set, the list
                    // stays empty.
                    receivableDto?.isNotPay == true -> {
                        if(!isFromCashierPage) operateList.add(
                            getString(
                                if (receivableDto?.hasReceived() == true) R.string.receiveable_pay_continue
                                else R.string.receiveable_pay
                            )
                        )
                        operateList.add(getString(R.string.receiveable_credit))
                    }
                    receivableDto?.isCredited == true -> {
                        if(!isFromCashierPage) operateList.add(
                            getString(
                                if (receivableDto?.hasReceived() == true) R.string.receiveable_pay_continue
                                else R.string.receiveable_pay
                            )
                        )
                    }
                }
                ChooseWindowUtils.show(this, "操作", operateList, object :
                    ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                    override fun clickItem(t: String?) {
                        // The choice is matched by its displayed text, so both pay labels lead to
                        // the same branch, and the labels must differ from the credit label.
                        when (t) {
                            getString(R.string.receiveable_pay), getString(R.string.receiveable_pay_continue) -> {
                                // The target screen gets the type "receivable" and the same record
                                // under the key used by this screen.
                                jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
                                    putString("type", "receivable")
                                    putParcelable("receivableDto", receivableDto)
                                })
                            }
                            getString(R.string.receiveable_credit) -> {
                                CreditBottomSheetFragment.newInstance(
                                    receivableDto,
                                    object : CreditBottomSheetFragment.OnCreditResultLisenter {
                                        override fun onCreditSuccess() {
                                            // Only a successful credit navigates away; closing the
                                            // sheet any other way leaves this page open.
                                            jumpToActivity(MainActivity::class.java)
                                        }
                                    }).show(supportFragmentManager, "creditDialog")
                            }
                        }
                    }

                })
            }
        }
    }

    override fun initPresenter(): ReceivableDetailPresenter {
        return ReceivableDetailPresenter()
    }

    override fun getTitleString(): String {
        return "结算详情"
    }

    override fun createViewBinding(): ActivityReceivableDetailBinding {
        return ActivityReceivableDetailBinding.inflate(layoutInflater)
    }

    fun receivableDetailSuccess(data: java.util.ArrayList<ReceivableDto>) {
    }


}
