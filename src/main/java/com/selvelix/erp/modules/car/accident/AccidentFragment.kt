/*
 * Edits the accident-claim settlement inside the receive-car page. initData asks AccidentPresenter
 * for the pick lists, and the get...Success methods fill them. Typed text, picked values, times
 * and comments all call postServiceChanged. That method copies the form into
 * serviceAccidentSettlementDto and passes it to the parent fragment through
 * ICarCheckChangedLisenter. Pictures are chosen with PictureSelector and uploaded with
 * OssUploadUtils, and resetImages stores the returned url on the document named by
 * isAccidentBookPicking.
 */
package com.selvelix.erp.modules.car.accident

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.basic.PictureSelector
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ServiceAccidentSettlementDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.databinding.FragmentAccidentBinding
import com.selvelix.erp.modules.car.ICarCheckChangedLisenter
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

/**
 * 事故理赔 (part of the receive-car page): claims company, risk time and place, driver, proof,
 * settlement, type, direct claim, amount, comments and the two document pictures.
 */
class AccidentFragment : VBaseMVPFragment<FragmentAccidentBinding, AccidentPresenter>(),
    IconEditText.IconEditTextLisenter {

    companion object {
        @JvmStatic
        fun newInstance() = AccidentFragment()
    }

    /**
     * Nullable, but postServiceChanged recreates it when null, and resetData replaces it each time
     * a service is loaded.
     */
    var serviceAccidentSettlementDto: ServiceAccidentSettlementDto? = ServiceAccidentSettlementDto()
    private val claimsCompanys = arrayListOf<CommonHintDto>()
    private val settlePersons = arrayListOf<CommonHintDto>()
    /**
     * These three lists feed ChooseWindowUtils popups whose item listeners receive this fragment;
     * the presenter's results refill them.
     */
    private val proves = AccidentProveListProvider()
    private val types = AccidentTypeListProvider()
    private val directs = AccidentDirectListProvider()
    /**
     * Starts false to match the collapsed section that initUI sets.
     */
    private var isExpanded = false

    /** Which picture the upload fills: true the accident book, false the damage order. */
    private var isAccidentBookPicking = true

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                // A cancelled or empty selection does nothing; otherwise every picked image is
                // uploaded under "serviceAccidentImages".
                if (selectList.isNullOrEmpty()) return@registerForActivityResult
                OssUploadUtils.getInstance().uploadImages(selectList, AccidentPictureUploadCallback(this), "serviceAccidentImages")
            }
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccidentBinding =
        FragmentAccidentBinding.inflate(inflater, container, false)

    override fun initPresenter(): AccidentPresenter = AccidentPresenter()

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.apply {
            // Clicks on these fields come back through clickAllArea, and typed text comes back
            // through inputTextString.
            listOf(tvClaimsCompany, tvRiskTime, etRiskSpot, etDriver, tvProve, tvSettleTime, tvSettlingPerson, tvType, tvDirect)
                .forEach { it.lisenter = this@AccidentFragment }
            llExpandAndCollpose.visibility = View.GONE
            tvLookMore.setOnClickListener {
                isExpanded = !isExpanded
                llExpandAndCollpose.visibility = if (isExpanded) View.VISIBLE else View.GONE
            }
            ivAccidentBook.setOnClickListener { pickPicture(true) }
            ivDamageOrder.setOnClickListener { pickPicture(false) }
            // One watcher serves the amount and both comment boxes, so any edit in them re-sends
            // the whole form.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    postServiceChanged()
                }
            }
            etAmount.addTextChangedListener(watcher)
            llAccidentCommentContainer.addCommentTextChangeLisenter(watcher)
            llVehicleCommentContainer.addCommentTextChangeLisenter(watcher)
        }
    }

    override fun initData() {
        super.initData()
        // Until each answer arrives, its popup opens with an empty list.
        mPresenter?.getClaimsCompanys()
        mPresenter?.getProve()
        mPresenter?.getType()
        mPresenter?.getDirect()
        mPresenter?.getSettingPersion()
    }

    private fun pickPicture(accidentBook: Boolean) {
        // The target is recorded before the picker opens, because resetImages reads it only when
        // the upload returns.
        isAccidentBookPicking = accidentBook
        ChooseWindowUtils.createPictureSelector(activity, launcher = addPictureLauncher)?.show()
    }

    /**
     * Shows the service's settlement, or an empty form. Each field set hands the form on (the page
     * keeps it on the service): those hand-ons fill a new settlement, and the stored one, read
     * first, is handed on last with the form copied in.
     */
    fun resetData(service: ServiceDto?) {
        val stored = service?.serviceAccidentSettlementDto
        // Starting from a fresh settlement keeps the previous service's values out of the hand-ons
        // that the field sets below trigger.
        serviceAccidentSettlementDto = ServiceAccidentSettlementDto()
        binding?.apply {
            tvClaimsCompany.leftTextString = stored?.claimsCompany
            tvRiskTime.leftTextString = StringUtils.handleEnterDataTime(stored?.riskDatetime)
            etRiskSpot.leftTextString = stored?.riskSpot
            etDriver.leftTextString = stored?.riskDriver
            tvSettleTime.leftTextString = StringUtils.handleEnterDataTime(stored?.settlingDatetime)
            tvSettlingPerson.leftTextString = stored?.settlingPerson
            tvProve.leftTextString = stored?.prove?.message
            tvType.leftTextString = stored?.type?.message
            tvDirect.leftTextString = stored?.direct?.message
            // A missing amount shows as empty text rather than "null".
            etAmount.setText(stored?.amount ?: "")
            llAccidentCommentContainer.setCommentTextString(stored?.accidentComment)
            llVehicleCommentContainer.setCommentTextString(stored?.vehicleComment)
            ivAccidentBook.setImageUrl(stored?.accidentBookImgUrl)
            ivDamageOrder.setImageUrl(stored?.damageOrderImgUrl)
        }
        // With no stored settlement, the new one filled from the blank form stays current.
        stored?.let { serviceAccidentSettlementDto = it; postServiceChanged() }
    }

    /** An uploaded picture goes to the document that was tapped. */
    fun resetImages(url: String?) {
        // The url only goes onto the current settlement and the image view; the parent sees it
        // with the next postServiceChanged.
        if (isAccidentBookPicking) {
            serviceAccidentSettlementDto?.accidentBookImgUrl = url
            binding?.ivAccidentBook?.setImageUrl(url)
        } else {
            serviceAccidentSettlementDto?.damageOrderImgUrl = url
            binding?.ivDamageOrder?.setImageUrl(url)
        }
    }

    override fun clickAllArea(viewId: Int) {
        // Clicks that arrive after the view is destroyed are ignored.
        val b = binding ?: return
        when (viewId) {
            b.tvClaimsCompany.id -> chooseHint("理赔公司", claimsCompanys, b.tvClaimsCompany)
            b.tvSettlingPerson.id -> chooseHint("定损人员", settlePersons, b.tvSettlingPerson)
            b.tvProve.id -> ChooseWindowUtils.show(activity, "单据类型", proves, AccidentProveItemClickListener(this))
            b.tvType.id -> ChooseWindowUtils.show(activity, "事故类型", types, AccidentTypeItemClickListener(this))
            b.tvDirect.id -> ChooseWindowUtils.show(activity, "是否直赔", directs, AccidentDirectItemClickListener(this))
            // Each lambda stores the picked time in its own field, so chooseTime can serve both
            // times.
            b.tvRiskTime.id -> chooseTime(b.tvRiskTime) { dto, time -> dto.riskDatetime = time }
            b.tvSettleTime.id -> chooseTime(b.tvSettleTime) { dto, time -> dto.settlingDatetime = time }
        }
    }

    /** A time picked to the minute: shown in [view], kept in the settlement in the server's form. */
    private fun chooseTime(view: IconEditText, keep: (ServiceAccidentSettlementDto, String) -> Unit) {
        // The view shows minutes as "yyyy-MM-dd HH:mm", while the settlement keeps
        // DatesUtils.IOS_DATA_FORMAT. The hand-on follows even if the settlement is null, and then
        // postServiceChanged builds a new one without the time.
        TimeBuilderUtils.createToMinusTimePickerBuilder(context) { date, _ ->
            view.leftTextString = DatesUtils.formatDate(date, "yyyy-MM-dd HH:mm")
            serviceAccidentSettlementDto?.let { keep(it, DatesUtils.formatDate(date, DatesUtils.IOS_DATA_FORMAT)) }
            postServiceChanged()
        }?.build()?.show()
    }

    private fun chooseHint(title: String, list: ArrayList<CommonHintDto>, view: IconEditText) {
        ChooseWindowUtils.show(activity, title, list, object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
            override fun clickItem(t: CommonHintDto?) {
                // Only the chosen name is kept. postServiceChanged later copies it from the view
                // into claimsCompany or settlingPerson.
                view.leftTextString = t?.name ?: ""
                postServiceChanged()
            }
        })
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        postServiceChanged()
    }

    /** Copies the form into the settlement and hands it to the receive-car page. */
    fun postServiceChanged() {
        // The form is read only while the view exists. The settlement reaches the receive-car page
        // only if the parent fragment implements ICarCheckChangedLisenter. Times, prove, type,
        // direct and image urls are not read from views here; they stay as already set on the
        // settlement.
        val b = binding ?: return
        val dto = serviceAccidentSettlementDto ?: ServiceAccidentSettlementDto().also { serviceAccidentSettlementDto = it }
        dto.claimsCompany = b.tvClaimsCompany.leftTextString
        dto.riskSpot = b.etRiskSpot.getEditText()?.text?.toString()
        dto.riskDriver = b.etDriver.getEditText()?.text?.toString()
        dto.settlingPerson = b.tvSettlingPerson.leftTextString
        dto.amount = b.etAmount.text?.toString()
        dto.accidentComment = b.llAccidentCommentContainer.getCommentTextString()
        dto.vehicleComment = b.llVehicleCommentContainer.getCommentTextString()
        (parentFragment as? ICarCheckChangedLisenter)?.onAccidentChanged(dto)
    }

    fun getClainmCompanysSuccess(data: ArrayList<CommonHintDto>?) {
        // Each load replaces its list, and a null result leaves the list empty; the four loaders
        // below work the same way.
        claimsCompanys.clear()
        data?.let { claimsCompanys.addAll(it) }
    }

    fun getSettlePerson(data: ArrayList<CommonHintDto>?) {
        settlePersons.clear()
        data?.let { settlePersons.addAll(it) }
    }

    fun getProveSuccess(data: ArrayList<CommonTypeBean>?) {
        proves.clear()
        data?.let { proves.addAll(it) }
    }

    fun getTypeSuccess(data: ArrayList<CommonTypeBean>?) {
        types.clear()
        data?.let { types.addAll(it) }
    }

    fun getDirectSuccess(data: ArrayList<CommonTypeWithValueBean>?) {
        directs.clear()
        data?.let { directs.addAll(it) }
    }
}
