/*
 * Records credit on one receivable: it shows the payer, the amount and the unreceived amount, lets
 * the user pick a due date, and posts a credit request. The ReceivableDto arrives through
 * arguments under "receivableDto" and is read in initDatas. initViews fills the views from it and
 * wires up the date picker and the submit button. The picker callback writes the due date into the
 * shared creditRequest. On submit the current time, id and actualOutput are added before toCredit
 * sends it.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.request.CreditRequest
import com.selvelix.erp.databinding.FragmentCreditBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import java.util.Calendar

class CreditBottomSheetFragment : CommonBottomSheetFragment<FragmentCreditBottomSheetBinding>() {
    private var receiveableDto: ReceivableDto? = null
    /**
     * One request object is kept for the sheet's life, so the picked due date persists and a retry
     * after a failure resends it.
     */
    private val creditRequest: CreditRequest by lazy { return@lazy CreditRequest() }

    /**
     * Built on the first tap. The callback stores the chosen date as an ISO 8601 string and shows
     * only the text before the first "T", which is the date part.
     */
    private val timeBuilder: TimePickerBuilder? by lazy {
        TimeBuilderUtils.createThreeLevelTimePickerBuilder(activity) { date, view ->
            creditRequest.creditDueDatetime = DatesUtils.getIso8601DateFormat(Calendar.getInstance().apply {
                time = date
            })
            binding?.tvCreditDueTime?.setLeftTextString(creditRequest.creditDueDatetime?.split("T")?.firstOrNull())
        }?.setDecorView(binding?.root as ViewGroup?)
    }

    private var lisenter: OnCreditResultLisenter? = null

    override fun initDatas() {
        super.initDatas()
        receiveableDto = arguments?.getParcelable("receivableDto")
    }

    override fun initViews() {
        super.initViews()
        binding?.tvCustomerName?.text = receiveableDto?.payer?.name?:""
        binding?.tvAmount?.text = AmountUtils.amountFormatWithMark(receiveableDto?.amount, true)
        binding?.tvNotReceivedAmount?.text = AmountUtils.amountFormatWithMark(receiveableDto?.notReceiveAmount?.toPlainString(), true)
        binding?.tvCreditDueTime?.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(viewId: Int) {
                super.clickAllArea(viewId)
                // Preselects the picker from the field's current text, parsed as yyyy-MM-dd. Each
                // tap builds a new picker view.
                timeBuilder?.setDate(
                    DatesUtils.parseTime(
                        binding?.tvCreditDueTime?.getLeftTextString(),
                        "yyyy-MM-dd"
                    )
                )
                // Keep the sheet from being dragged while the picker is open
                timeBuilder?.build()?.apply {
                    setOnDismissListener { behavior?.isDraggable = true }
                }?.show()

                // Set after show(). The dismiss listener attached to each built picker turns
                // dragging back on.
                behavior?.isDraggable = false
            }
        })
        binding?.tvSubmit?.setOnClickListener {
            // Submit is refused with a toast until a due date has been picked.
            if (creditRequest.creditDueDatetime.isNullOrEmpty()){
                ToastUtils.showToast("请先选择账期")
                return@setOnClickListener
            }
            // creditDatetime is taken at submit time, so a retry gets a fresh timestamp.
            creditRequest.creditDatetime = DatesUtils.getIso8601DateFormat(Calendar.getInstance())
            creditRequest.id = receiveableDto?.id
            creditRequest.actualOutput = receiveableDto?.service?.actualOutput
            toCredit()
        }
    }

    private fun toCredit() {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .creditReceivable(BaseRequest(creditRequest))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    ToastUtils.showToast("挂账成功")
                    hideProgressLoading()
                    lisenter?.onCreditSuccess()
                    dismiss()
                }

                // On failure only the loading indicator is hidden. The sheet stays open and the
                // listener is not called, so the user can submit again.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    hideProgressLoading()
                }
            })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreditBottomSheetBinding {
        return FragmentCreditBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun getPeekHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {

        private const val TAG = "CreditBottomSheetFragme"

        @JvmStatic
        fun newInstance(receiveDto: ReceivableDto?, li: OnCreditResultLisenter?=null) =
            CreditBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("receivableDto", receiveDto)
                }
                // The listener is optional. When it is null, success still shows the toast and
                // dismisses the sheet.
                this.lisenter = li
            }
    }

    interface OnCreditResultLisenter{
        fun onCreditSuccess()
    }
}
