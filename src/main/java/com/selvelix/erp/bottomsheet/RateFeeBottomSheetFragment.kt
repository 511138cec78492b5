/*
 * Lets the user pick a rate from options fetched from the server and sends the choice, with an
 * optional comment, to a RateFeeLisenter. The "type" argument from newInstance drives the sheet:
 * it picks the title, shows the comment field only for the MANAGER_RATE code, and is sent with the
 * options request. Tapping the rate field requests options through commonHint and shows them in a
 * ChooseListPopupWindow. Picking an item stores it in mSelectedHintDto and shows it as a
 * percentage. The confirm button reports the selection and comment, then dismisses the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.ServiceOtherCostType
import com.selvelix.erp.databinding.RateFeeBottomSheetLayoutBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.http.NetworkManager

class RateFeeBottomSheetFragment : CommonBottomSheetFragment<RateFeeBottomSheetLayoutBinding>() {
    /**
     * Set only by newInstance and not stored in the arguments Bundle, so it may be null and is
     * always called through a safe call.
     */
    private var lisenter: RateFeeLisenter? = null
    /**
     * Built on first access and null when the fragment has no activity. It reads titleString once
     * at creation, so type must already be set, which onViewCreated does before any request can
     * run.
     */
    private val hintDialog by lazy {
        activity?.let {
            ChooseListPopupWindow.Builder<CommonHintDto>(it)
                .setTitle(titleString)
                .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
                    override fun clickItem(t: CommonHintDto?) {
                        mSelectedHintDto = t
                        // The chosen item's name goes through handleDecimalToPercent before it is
                        // shown; choosing nothing leaves mSelectedHintDto null.
                        binding?.tvRate?.text = StringUtils.handleDecimalToPercent(t?.name)
                    }
                })
                .create()
        }
    }
    /**
     * Uses a wrap-content peek height, so the sheet opens at the height of its content.
     */
    override fun getPeekHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    private val mHintDtoList by lazy {
        arrayListOf<CommonHintDto>()
    }

    private var type = ""
    var mSelectedHintDto: CommonHintDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "type" argument becomes an empty string; it is read here before the title and
        // visibility rules below use it.
        type = (arguments?.getString("type") ?: "")
        binding?.tvRateTitle?.text = titleString
        // The comment title and the comment field share one rule, so both are visible only for the
        // MANAGER_RATE code.
        binding?.tvCommentTitle?.visibility =
            if (type == ServiceOtherCostType.MANAGER_RATE.code) View.VISIBLE else View.GONE
        binding?.etComment?.visibility =
            if (type != ServiceOtherCostType.MANAGER_RATE.code) View.GONE else View.VISIBLE

        binding?.tvRate?.setOnClickListener {
            if (mHintDtoList.isNotEmpty()) {
                dialog?.show()
            } else {//网络请求
                commonHint()
            }
        }

        binding?.btnSure?.setOnClickListener {
            // The comment is read from etComment whether or not the field is visible; the listener
            // is called before the sheet is dismissed.
            val comment = binding?.etComment?.text?.toString()
            lisenter?.addRateFee(mSelectedHintDto, comment)
            dismiss()
        }
    }
    /**
     * Requests the hint options for the current type on the schedulers from RxHelper. On success
     * it fills the popup and shows it; a null list shows nothing.
     */
    private  fun commonHint(){
        NetworkManager.create(ApiService::class.java).commonHint(type)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>() {
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    if (data == null) return
                    hintDialog?.setList(data)
                    hintDialog?.show()
                }
            })
    }

    /**
     * Returns the accessory management rate title for the MANAGER_RATE code and the tax rate title
     * for every other type.
     */
    private val titleString: String
        get() = if (type == ServiceOtherCostType.MANAGER_RATE.code) "配件管理费率" else "税金比率"

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RateFeeBottomSheetLayoutBinding {
        return RateFeeBottomSheetLayoutBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String, lisenters: RateFeeLisenter?) =
            RateFeeBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
                this.lisenter = lisenters
            }
    }


    /**
     * Receives the selected option, which may be null if nothing was picked, and the comment text.
     */
    interface RateFeeLisenter {
        fun addRateFee(rateFee: CommonHintDto?, comment: String?)
    }
}
