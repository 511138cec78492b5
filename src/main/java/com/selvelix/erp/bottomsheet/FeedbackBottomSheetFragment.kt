/*
 * Collects a feedback report in a bottom sheet and submits it through ApiService. The shared
 * `request` is filled step by step: the device picker sets the device fields, the question-type
 * popup sets moduleType, and toSubmit adds the module, content and title before posting. The
 * question-type list in `categories` is fetched once in initDatas and fetched again whenever the
 * type field is tapped while the list is still empty. Submission checks its inputs in a fixed
 * order and stops at the first missing one.
 */
package com.selvelix.erp.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.ApiService
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.bean.dto.CreateFeedbackRequest
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.QuestionModuleDto
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.databinding.FragmentFeedbackBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.view.BottomSheetModel

/** 意见反馈*/
class FeedbackBottomSheetFragment : CommonBottomSheetFragment<FragmentFeedbackBottomSheetBinding>() {

    /**
     * One mutable request is shared by the picker callbacks and toSubmit, and nothing here resets
     * it, so earlier choices remain for the fragment's lifetime.
     */
    val request: CreateFeedbackRequest = CreateFeedbackRequest()
    /**
     * Stays empty until loadData succeeds with a matching module; an empty list makes the type
     * field reload instead of opening the popup.
     */
    private val categories = ArrayList<LookupDto?>()

    companion object {
        const val TAG = "FeedbackBottomSheetFrag"

        @JvmStatic
        fun newInstance() = FeedbackBottomSheetFragment()
    }

    override fun initDatas() {
        super.initDatas()
        // Starts loading early so the question-type popup usually has entries by the first tap.
        loadData()
    }

    override fun initViews() {
        super.initViews()

        binding?.tvDevice?.setOnClickListener {
            DeviceListBottomSheetFragment.newInstance(object :
                DeviceListBottomSheetFragment.OnDeviceClickLisenter {
                override fun onDeviceClick(device: FormulaCollectDeviceDto) {
                    // Both model and serial number are stored, but toSubmit validates only the
                    // serial number, which is also the shown text.
                    request.deviceModel = device.model
                    request.deviceSerialNo = device.serialNo
                    binding?.tvDevice?.text = device.serialNo
                }

            }).showAllowingStateLoss(childFragmentManager, "DeviceListBottomSheetFr")
        }

        binding?.tvQuestionType?.setOnClickListener {
            // On this path, a tap before any types have loaded shows nothing; it only triggers
            // loadData, and the user must tap again.
            if (categories.isNotEmpty()) {
                ChooseWindowUtils.show(context, "问题类型", categories, object :
                    ChooseListPopupWindow.ChooseItemClickLisenter<LookupDto?> {
                    override fun clickItem(t: LookupDto?) {
                        // The whole LookupDto is kept because toSubmit checks its code, while only
                        // its message is displayed.
                        request.moduleType = t
                        binding?.tvQuestionType?.text = t?.message
                    }

                })
                return@setOnClickListener
            }
            loadData()
        }

        binding?.btnSure?.setOnClickListener {
            // Taps that DoubleUtils reports as a fast double click are dropped before validation
            // or any request.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            toSubmit()
        }
    }

    /**加载问题类型*/
    private fun loadData() {
        // Requests the question modules for the lookup code "FDBKMD"; only the module with code
        // "COMR" is used below.
        val observable = NetworkManager.create(ApiService::class.java)
            .feedbackQuestionTypies("FDBKMD")
            .compose(RxHelper.applySchedulers())

        observable.subscribe(object : BaseObserver<QuestionModuleDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<QuestionModuleDto>?) {
                super.onSuccess(data)
                // Clearing first means a repeated load replaces the list rather than appending to
                // it; if data is null or has no "COMR" module, the list stays empty.
                categories.clear()
                data?.firstOrNull { it?.code == "COMR" }?.let {
                    categories.addAll(it.types)
                }
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
            }
        })
    }

    private fun toSubmit() {
        // Checks run in the order device, question type, comment; each failure shows a toast and
        // returns before any loading indicator or request.
        val commentTextString = binding?.etComment?.commentTextString
        if (request.deviceSerialNo.isNullOrEmpty()) {
            ToastUtils.showToast("请选择测色仪")
            return
        }
        if (request.moduleType?.code.isNullOrEmpty()) {
            ToastUtils.showToast("请选择问题类型")
            return
        }
        if (commentTextString.isNullOrEmpty()) {
            ToastUtils.showToast("请输入问题或建议")
            return
        }
        // Fixed to "COMR", the same module whose types filled `categories`.
        request.module = LookupDto("COMR")
        showProgressLoading()
        // Reads the comment text again from the view rather than reusing the checked value.
        request.content = binding?.etComment?.commentTextString
        request.title = ""

        val observable = NetworkManager.create(ApiService::class.java).submitFeedback(
            BaseRequest(
                request
            )
        ).compose(RxHelper.applySchedulers())
        // On success the sheet shows a toast and closes; on failure only the loading indicator is
        // hidden, so the sheet stays open with its inputs.
        observable.subscribe(object : BaseObserver<Any>(mRxManager) {
            override fun onSuccess(data: ArrayList<Any>?) {
                super.onSuccess(data)
                ToastUtils.showToast("提交成功")
                dismiss()
                hideProgressLoading()
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                hideProgressLoading()
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFeedbackBottomSheetBinding {
        return FragmentFeedbackBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

}
