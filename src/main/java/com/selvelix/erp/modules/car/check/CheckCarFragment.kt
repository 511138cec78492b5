/*
 * Edits the vehicle-check part of the receive-car page. resetData stores the service in serviceDto
 * and fills the form. Typed text, picked fault texts and the remark call postServiceChanged, which
 * builds an OrderInfo from the views plus serviceDto's remaining oil and passes it to the parent
 * through ICarCheckChangedLisenter. initData asks CheckCarPresenter for the pick lists, which the
 * get... methods refill. The maintenance setting opens a bottom sheet seeded from the typed
 * mileage and the service's next-maintenance values.
 */
package com.selvelix.erp.modules.car.check

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.OrderInfo
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.reponse.FaultDescriptionBean
import com.selvelix.erp.bottomsheet.MaintenanceSettingBottomSheetFragment
import com.selvelix.erp.databinding.FragmentCheckCarBinding
import com.selvelix.erp.modules.car.ICarCheckChangedLisenter
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 车辆检查 (part of the receive-car page): mileage, remaining oil, fault description and reason,
 * old parts, salesman, remark and the next maintenance setting, kept on the shared service.
 */
class CheckCarFragment : VBaseMVPFragment<FragmentCheckCarBinding, CheckCarPresenter>(),
    IconEditText.IconEditTextLisenter {

    companion object {
        @JvmStatic
        fun newInstance() = CheckCarFragment()
    }

    /**
     * The same service object the page passes in; postServiceChanged reads remaining oil from it,
     * not from the oil view.
     */
    var serviceDto: ServiceDto? = null
    private val oilList = OilListFactory()
    private val salesmanList = SalesmanListFactory()
    private val faultDescriptions = arrayListOf<FaultDescriptionBean>()
    private val faultReasons = arrayListOf<FaultDescriptionBean>()
    private val oldParts = arrayListOf<CommonTypeBean>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCheckCarBinding =
        FragmentCheckCarBinding.inflate(inflater, container, false)

    override fun initPresenter(): CheckCarPresenter = CheckCarPresenter()

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.apply {
            listOf(etMile, etOil, etFault, etFaultReason, etSalesman, tvOldParts, etLastServiceSuggestion, tvExpectedCompleteTime)
                .forEach { it.lisenter = this@CheckCarFragment }
            tvSettingMaintenance.setOnClickListener {
                // The sheet gets the mileage as currently typed, which may differ from the
                // service's saved currentMileage.
                MaintenanceSettingBottomSheetFragment.newInstance(
                    etMile.getEditText()?.text?.toString(), serviceDto?.nextMaintenanceMileage,
                    serviceDto?.nextMaintenanceDate, MaintenanceSettingClickListener(this@CheckCarFragment)
                ).show(childFragmentManager, "maintenanceSetting")
            }
            llRemarkContainer.addCommentTextChangeLisenter(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    postServiceChanged()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        mPresenter?.getOilList()
        mPresenter?.getFaultDescriptionList()
        mPresenter?.getFaultReasonList()
        mPresenter?.getOldParts()
        mPresenter?.getSalemans()
    }

    fun resetData(service: ServiceDto?) {
        serviceDto = service
        // Each field set hands the whole form on, over the service's values, so these are read
        // first; the remark goes first, and the last field hands on the form as loaded.
        val mileage = service?.currentMileage
        // Fault descriptions are joined with commas, so ["noise", "leak"] shows as "noise,leak";
        // postServiceChanged sends the text back as a single string.
        val fault = service?.descriptions?.joinToString(",")
        val reason = service?.solution
        binding?.apply {
            llRemarkContainer.setCommentTextString(service?.comment)
            etMile.getEditText()?.setText(mileage ?: "")
            etOil.leftTextString = service?.remainingOil?.message
            etFault.getEditText()?.setText(fault ?: "")
            etFaultReason.getEditText()?.setText(reason ?: "")
        }
    }

    override fun clickAllArea(viewId: Int) {
        val b = binding ?: return
        when (viewId) {
            b.etOil.id -> ChooseWindowUtils.show(activity, "剩余油量", oilList, OilItemClickListener(this))
            b.etSalesman.id -> ChooseWindowUtils.show(activity, "销售员", salesmanList, SalesmanItemClickListener(this))
            b.etFault.id -> chooseText(b.etFault, faultDescriptions)
            b.etFaultReason.id -> chooseText(b.etFaultReason, faultReasons)
            b.tvOldParts.id -> ChooseWindowUtils.show(activity, "旧件处理", oldParts,
                object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {
                    override fun clickItem(t: CommonTypeBean?) {
                        // Only the shown text changes here, and no hand-on to the page follows.
                        setIconEditTextLeftTextString(t?.message, b.tvOldParts)
                    }
                })
        }
    }

    private fun chooseText(view: IconEditText, list: ArrayList<FaultDescriptionBean>) {
        // The popup lists only the names, with an empty title. The picked name replaces the whole
        // text rather than being appended to it.
        ChooseWindowUtils.show(activity, "", ArrayList(list.map { it.name }),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    view.getEditText()?.setText(t ?: "")
                    postServiceChanged()
                }
            })
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        postServiceChanged()
    }

    fun setIconEditTextLeftTextString(text: String?, view: IconEditText?) {
        view?.leftTextString = text
    }

    /** Hands what the form holds to the receive-car page. */
    fun postServiceChanged() {
        val b = binding ?: return
        // Built fresh on each change, so the parent always receives the full set of these five
        // values.
        val info = OrderInfo().apply {
            currentMileage = b.etMile.getEditText()?.text?.toString()
            remainingOil = serviceDto?.remainingOil
            descriptions = b.etFault.getEditText()?.text?.toString()
            solution = b.etFaultReason.getEditText()?.text?.toString()
            comment = b.llRemarkContainer.getCommentTextString()
        }
        (parentFragment as? ICarCheckChangedLisenter)?.onReceiveCarCheckChanged(info)
    }

    fun getOilList(data: ArrayList<CommonTypeBean>?) {
        // Each load replaces its list, and a null result leaves it empty; the lists below are
        // refilled the same way.
        oilList.clear()
        data?.let { oilList.addAll(it) }
    }

    fun getFaultDescriptionList(data: ArrayList<FaultDescriptionBean>?) {
        faultDescriptions.clear()
        data?.let { faultDescriptions.addAll(it) }
    }

    fun getFaultReasonList(data: ArrayList<FaultDescriptionBean>?) {
        faultReasons.clear()
        data?.let { faultReasons.addAll(it) }
    }

    fun getOldPartsListSuccess(data: ArrayList<CommonTypeBean>?) {
        oldParts.clear()
        data?.let { oldParts.addAll(it) }
    }

    fun getSalemansSuccess(data: ArrayList<CommonHintDto>?) {
        salesmanList.clear()
        data?.let { salesmanList.addAll(it) }
    }
}
