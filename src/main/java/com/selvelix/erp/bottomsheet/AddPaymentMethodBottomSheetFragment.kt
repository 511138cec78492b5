/*
 * Shows a bottom sheet where the user splits an amount across several payment methods, one row per
 * method. onViewCreated reads the arguments that newInstance packed into paymentMethods, maxAmount
 * and amount, then fills the adapter with the earlier selection or one blank row. Tapping a row
 * opens a popup limited to methods no other row holds. Choosing one sets that row's method and
 * fills it with the amount still left. Typed amounts are capped at what the other rows leave, and
 * submit passes the rows that have a method to the listener.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.PaymentMethodEntity
import com.selvelix.erp.databinding.FragmentAddPaymentMethodBinding
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.NumberEditText
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.dto.CommonHintDto
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal

class AddPaymentMethodBottomSheetFragment : CommonBottomSheetFragment<FragmentAddPaymentMethodBinding>() {

    private val mAdapter by lazy { AddPaymentMethodAdapter() }
    private val paymentMethods: ArrayList<CommonHintDto> = arrayListOf()
    private var maxAmount: String = ""
    private var amount: String? = null
    /**
     * Index of the row whose method is being chosen. The row tap sets it and the popup callback
     * reads it later, and -1 means no row has been tapped yet.
     */
    var clickPosition = -1

    /**
     * Built lazily and shares the paymentMethods instance, though each row tap swaps its list for
     * a filtered one before showing it.
     */
    private val paymentMethodDialog by lazy {
        ChooseWindowUtils.create<CommonHintDto>(
            activity,
            "收款方式",
            paymentMethods,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
                override fun clickItem(item: CommonHintDto?) {
                    mAdapter.getItemOrNull(clickPosition)?.apply {

                        paymenthod= item
                        // The new method's row takes whatever the other rows leave. For example,
                        // with maxAmount 100 and the other rows at 30, it gets 70.
                        this.amount = mAdapter.getAvaliableMaxAmount(clickPosition).toPlainString()
                    }

                    mAdapter.notifyItemChanged(clickPosition)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelableArrayList<CommonHintDto>("paymentMethods")?.let {
            paymentMethods.addAll(it)
        }
        arguments?.getString("maxAmount")?.let {
            maxAmount = it
        }

        arguments?.getString("amount")?.let {
            amount = it
        }

        // A negative maxAmount paired with a non-negative amount is lifted to 0, so the remaining
        // amount starts at zero rather than below it.
        if (string2Bigdecimal(amount) >= BigDecimal.ZERO && string2Bigdecimal(maxAmount) < BigDecimal.ZERO) {
            maxAmount = "0"
        }

        val selectedPaymentMethods = arguments?.getParcelableArrayList<PaymentMethodEntity>("selectedPaymentMethods")


        binding?.recyclerView?.adapter = mAdapter


        // Without an earlier selection, one empty row is added, and its amount field is editable
        // only when amount is above zero.
        if (!selectedPaymentMethods.isNullOrEmpty()) {
            mAdapter.setNewInstance(selectedPaymentMethods)
        } else {
            mAdapter.addData(PaymentMethodEntity().apply {
                isEnabled = string2Bigdecimal(amount) > BigDecimal.ZERO
            })
        }



        setAddButtonEnable()

        setLisenters()

    }

    private fun setLisenters() {

        mAdapter.addChildClickViewIds()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener

            if(mAdapter.getItemOrNull(position)==null)return@setOnItemClickListener


            // A second tap while the popup is open is ignored, so clickPosition cannot change
            // under an open choice.
            if (paymentMethodDialog?.isShowing == true) return@setOnItemClickListener
            paymentMethodDialog?.apply {
                // Passing the row's own position keeps that row's current method selectable while
                // removing the methods the other rows hold.
                setList(getAvaliablePaymentMethod(position) as ArrayList<CommonHintDto>)
            }
            paymentMethodDialog?.show()
            clickPosition = position
        }



        binding?.tvAdd?.setOnClickListener {
            // The new row has no method, so setAddButtonEnable turns the button off until one is
            // picked.
            mAdapter.addData(PaymentMethodEntity())
            setAddButtonEnable()
        }

        binding?.btnSubmit?.setOnClickListener {
            // Rows without a method are dropped and blank amounts become "0". The listener is
            // called only if at least one row remains, but the sheet closes either way.
            mAdapter.data.filter {
                it.paymenthod != null
            }.apply {
                if (isNotEmpty() == true) {
                    forEach {
                        if (it.amount.isNullOrEmpty()) {
                            it.amount = "0"
                        }

                    }
                    lisenter?.addPaymentMethods(this)
                }
            }
            dismiss()

        }
    }

    fun setAddButtonEnable() {
        binding?.tvAdd?.apply {
            // Enabled only if every row has a method, something is left over all rows, some method
            // is unused and amount is positive. For example, maxAmount 100 with rows at 60 and 40
            // leaves 0, which disables it.
            isEnabled = mAdapter.data.none {
                it.paymenthod == null
            } && (mAdapter.getAvaliableMaxAmount() > BigDecimal.ZERO && getAvaliablePaymentMethod()
                .isNotEmpty()) && string2Bigdecimal(amount) > BigDecimal.ZERO
        }
    }

    // Payment methods not already chosen by any row other than the one at pos
    private fun getAvaliablePaymentMethod(pos: Int = -1): List<CommonHintDto> {

        // Example: methods A, B and C, with rows 0 and 1 holding A and B. With pos 1, only row 0
        // is checked, so B and C are returned.
        return paymentMethods.filter { collection ->
            mAdapter.data.filterIndexed { index, paymentMethodEntity ->
                pos != index
            }.none { paymentMethod ->
                collection.name == paymentMethod.paymenthod?.name
            }
        }

    }


    /**
     * Inner so that it can read the fragment's maxAmount and call setAddButtonEnable.
     */
    inner class AddPaymentMethodAdapter : BaseQuickAdapter<PaymentMethodEntity, BaseViewHolder>(R.layout.item_paymethod_layout) {
        override fun convert(holder: BaseViewHolder, item: PaymentMethodEntity) {
            holder.setText(R.id.tvPaymentMethod, item.paymenthod?.name ?: "")
            val etAmount = holder.getView<NumberEditText>(R.id.etAmount)
            etAmount.isEnabled =item.isEnabled
            (etAmount.tag as? TextWatcher)?.let {
                etAmount.removeTextChangedListener(it)
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    string2Bigdecimal(s?.toString()).apply {
                        val maxAmount = getAvaliableMaxAmount(holder.layoutPosition)
                        // Example: 50 remaining and 80 typed, so the field is reset to 50. That
                        // setText runs this watcher again with 50, which is not greater, so
                        // item.amount becomes "50" and the loop ends.
                        if (this> maxAmount) {
                            item.amount = maxAmount.toPlainString()
                            etAmount.setText(maxAmount.toPlainString())
                            etAmount.setSelection(maxAmount.toPlainString().length)
                        } else {
                            item.amount = s?.toString()
                        }
                        setAddButtonEnable()
                    }
                }
            }
            // Text is set before the watcher is attached, so binding a row does not trigger
            // clamping.
            etAmount.setText("${item.amount ?: ""}")
            etAmount.addTextChangedListener(textWatcher)



            etAmount.tag = textWatcher
        }


        // Remaining amount after subtracting every row except the one at filterIndex
        fun getAvaliableMaxAmount(filterIndex: Int = -1): BigDecimal {
            val maxAmount = string2Bigdecimal(this@AddPaymentMethodBottomSheetFragment.maxAmount)


            // Example: maxAmount 100, rows at 30, 20 and 50, filterIndex 1, so sum is 80 and the
            // result is 20. With the default -1 no row is skipped and the result is 0.
            val sum = data.filterIndexed { index, _ ->
                filterIndex != index
            }.fold(0.toBigDecimal()) { acc, paymentMethodEntity ->
                acc + string2Bigdecimal(paymentMethodEntity.amount)
            }


            return (maxAmount.subtract(sum))
        }
    }


    interface OnAddPaymentClickLisenter {
        fun addPaymentMethods(paymentMethods: List<PaymentMethodEntity>)
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentList: ArrayList<CommonHintDto>, selectPaymentMethods: ArrayList<PaymentMethodEntity>, maxAmount: String?, amount: String?, li: OnAddPaymentClickLisenter): AddPaymentMethodBottomSheetFragment {

            // These bundle keys match the ones read in onViewCreated. The listener is assigned
            // directly on the instance instead of going into the bundle.
            return AddPaymentMethodBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "paymentMethods",
                        paymentList
                    )

                    putString("maxAmount", maxAmount)
                    putParcelableArrayList("selectedPaymentMethods", selectPaymentMethods)
                    putString("amount", amount)
                }
                lisenter = li

            }
        }
    }


    /**
     * Receives the submitted rows from the submit button.
     */
    private var lisenter: OnAddPaymentClickLisenter? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddPaymentMethodBinding {
        return FragmentAddPaymentMethodBinding.inflate(inflater, container, false)
    }


    override fun getPeekHeight(): Int {

        // Gives the base sheet a peek height that follows the content's size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
