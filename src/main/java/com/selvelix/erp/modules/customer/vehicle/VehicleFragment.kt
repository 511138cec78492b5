/*
 * Edits one VehicleDto in place: setDataToUI copies its fields into labelled rows, and each edit
 * is written back as it happens. Typed text arrives through inputTextString, the comment box
 * through a TextWatcher, dates through one shared time picker, and choices through popup lists.
 * Row taps reach clickAllArea, which routes by view id to the picker or a popup. Company and
 * gearbox lists are requested from the presenter in initData, while fuel and use-category lists
 * are fetched on the first tap and their popup opens when the presenter calls back. Every write
 * goes through vehicleDto?., so with no DTO set, edits change only the screen.
 */
package com.selvelix.erp.modules.customer.vehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.databinding.FragmentVehicleBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonTypeBean
import java.util.Date

/**
 * Implements the IconEditText listener so that every registered row reports taps and text changes
 * to this one object, told apart by view id.
 */
class VehicleFragment : VBaseMVPFragment<FragmentVehicleBinding,VehiclePresenter>() ,IconEditText.IconEditTextLisenter{


    /**
     * Filled by getCommpanyListSuccess and given to both insurance company popups, so the
     * compulsory and commercial choices share one list.
     */
    private val companyList by lazy { ArrayList<CustomerDto>() }
    /**
     * Filled by getGearTypeList and given to gearboxTypeDialog when that popup is first created.
     */
    private val gearboxTypeList by lazy { ArrayList<CommonTypeBean>() }
    /**
     * Stays empty until getFuelCategoryListSuccess runs; clickAllArea checks it to decide between
     * fetching and showing.
     */
    private val fuelCategoryList by lazy { ArrayList<CommonTypeBean>() }
    private val useCategoryList by lazy { ArrayList<CommonTypeBean>() }
    // Which date field the time picker result is written to
    private var timeType = ""
    /**
     * Set by newInstance or resetData; the popups, picker and text callbacks all change this same
     * object rather than a copy held here.
     */
    var vehicleDto : VehicleDto? = null

   /**
    * One picker serves all four date rows: showTime sets timeType just before showing it, and the
    * callback writes the date to the field that timeType names. It is null if no activity is
    * attached when it is first read, and then no date picker opens.
    */
   private val timeBuilder : TimePickerBuilder? by lazy {
       activity?.let {
           // Only year, month and day are enabled, and the date is stored as "yyyy-MM-dd"; picking
           // the 3rd of March in 2024 on the purchase row stores "2024-03-03" in purchasingDate
           // and shows it on tvPurchasingDate.
           TimePickerBuilder(it
           ) { date, view ->
               val dateText = DatesUtils.formatDate(date,"yyyy-MM-dd")
               // A timeType that matches no branch leaves both the DTO and the rows unchanged.
               when(timeType){
                   ANNUTAL_INSPECTION_DATE -> {
                       vehicleDto?.annualInspectionDate = dateText
                       binding?.tvAnnualInspectionDate?.setLeftTextString(StringUtils.handleEmptyString(dateText))
                   }
                   COMMERCIAL_INSURANCE_END_DATE -> {
                       vehicleDto?.commercialInsuranceEndDate = dateText
                       binding?.tvCommercialInsuranceEndDate?.setLeftTextString(StringUtils.handleEmptyString(dateText))
                   }
                   PURCHASEING_DATE ->{
                       vehicleDto?.purchasingDate = dateText
                       binding?.tvPurchasingDate?.setLeftTextString(StringUtils.handleEmptyString(dateText))
                   }
                   COMPULSORY_INSURANCE_END_DATE ->{
                       vehicleDto?.compulsoryInsuranceEndDate = dateText
                       binding?.tvCompulsoryInsuranceEndDate?.setLeftTextString(StringUtils.handleEmptyString(dateText))
                   }
               }

           }.setType(booleanArrayOf(true, true, true, false, false, false)).setLabel("", "月", "日", "时", "分", "秒")
               .setSubmitText("完成")
               .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
               .setOutSideCancelable(true)
       }
   }

    /**
     * Created with an empty list; getFuelCategoryListSuccess supplies the entries through setList
     * before showing it.
     */
    private val fuelDialog by lazy {
        ChooseWindowUtils.create(activity,"燃料类型" ,ArrayList<CommonTypeBean>(),object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
            override fun clickItem(t: CommonTypeBean?) {
                binding?.tvFuelCategory?.setLeftTextString(StringUtils.handleEmptyString(t?.message))
                vehicleDto?.fuelCategory = t
            }

        })
    }

    /**
     * Starts empty, like fuelDialog, and is filled by getUseCategoryListSuccess.
     */
    private val useCategoryDialog by lazy {
        ChooseWindowUtils.create(activity,"车辆使用性质" ,ArrayList<CommonTypeBean>(),object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
            override fun clickItem(t: CommonTypeBean?) {
                binding?.tvuseCategory?.setLeftTextString(StringUtils.handleEmptyString(t?.message))
                vehicleDto?.useCategory = t
            }

        })
    }



    private val gearboxTypeDialog by lazy {
        ChooseWindowUtils.create(activity,"变速箱" ,gearboxTypeList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
            override fun clickItem(t: CommonTypeBean?) {
                binding?.tvGearboxType?.setLeftTextString(StringUtils.handleEmptyString(t?.message))
                vehicleDto?.gearboxType = t
            }

        })
    }


    /**
     * The chosen CustomerDto is stored whole, and its name is shown on the row.
     */
    private val compusloryDialog by lazy {
        ChooseWindowUtils.create(activity,"交险投保公司" ,companyList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CustomerDto>{
            override fun clickItem(t: CustomerDto?) {
                binding?.tvCompulsoryInsuranceCompany?.setLeftTextString(StringUtils.handleEmptyString(t?.name))
                vehicleDto?.compulsoryInsuranceCompany = t
            }

        })
    }

    private val commericalDialog by lazy {
        ChooseWindowUtils.create(activity,"商险投保公司" ,companyList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CustomerDto>{
            override fun clickItem(t: CustomerDto?) {
                binding?.tvCommercialInsuranceCompany?.setLeftTextString(StringUtils.handleEmptyString(t?.name))
                vehicleDto?.commercialInsuranceCompany = t
            }

        })
    }


    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentVehicleBinding {
        return FragmentVehicleBinding.inflate(inflater,container,false)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
        viewId:Int
    ) {
        super.beforeTextChanged(s, start, count, after, viewId)

    }



    override fun clickIcon(viewId: Int) {
        super.clickIcon(viewId)
    }


    override fun clickTextViewArea(viewId: Int) {
        super.clickTextViewArea(viewId)
    }

    /**
     * Company and gearbox lists are requested at start, so those popups do not wait for a fetch
     * when tapped.
     */
    override fun initData() {
        super.initData()
        mPresenter.getCompanyList()
        mPresenter.getGearTypeList()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        setDataToUI()
        setLisenters()
    }

    /**
     * Swaps in another DTO and redraws the rows; listeners are left as they are, since they
     * already write to whatever vehicleDto holds. Before the view is bound, binding is null and
     * only the field changes.
     */
    fun resetData(vehicleDto:VehicleDto){
        this.vehicleDto = vehicleDto
        setDataToUI()
    }

    private fun setDataToUI(){
        // An empty record date is set to today in the DTO itself, not just on screen, so it is
        // saved with the other edits.
        if(vehicleDto?.recordDate.isNullOrEmpty()){
            vehicleDto?.recordDate = DatesUtils.formatDate(Date(),"yyyy-MM-dd")
        }
        binding?.etColor?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.color))
        binding?.etColorCode?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.colorCode))
        binding?.tvCompulsoryInsuranceCompany?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.compulsoryInsuranceCompany?.name))
        binding?.tvCommercialInsuranceCompany?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.commercialInsuranceCompany?.name))
        binding?.tvCompulsoryInsuranceEndDate?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.compulsoryInsuranceEndDate))
        binding?.tvCommercialInsuranceEndDate?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.commercialInsuranceEndDate))
        binding?.tvAnnualInspectionDate?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.annualInspectionDate))
        // The record date is set as plain text; this row has no listener and is not edited here.
        binding?.tvRecordDate?.text = (StringUtils.handleEmptyString(vehicleDto?.recordDate))
        binding?.etEngineNumber?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.engineNumber))
        binding?.tvGearboxType?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.gearboxType?.message))
        binding?.etFrontTireModel?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.frontTireModel))
        binding?.etRearTireModel?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.rearTireModel))
        binding?.etVehicleComment?.setCommentTextString(StringUtils.handleEmptyString(vehicleDto?.comment))
        binding?.tvFuelCategory?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.fuelCategory?.message))
        binding?.tvuseCategory?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.useCategory?.message))
        binding?.tvPurchasingDate?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.purchasingDate))
    }

    /**
     * Each editable or choosable row reports to this fragment; tvRecordDate is left out, so it
     * cannot be changed.
     */
    private fun setLisenters(){
        binding?.etColor?.setLisenter(this)
        binding?.etColorCode?.setLisenter(this)
        binding?.tvCommercialInsuranceCompany?.setLisenter(this)
        binding?.tvCommercialInsuranceEndDate?.setLisenter(this)
        binding?.tvCompulsoryInsuranceCompany?.setLisenter(this)
        binding?.tvCompulsoryInsuranceEndDate?.setLisenter(this)
        binding?.tvAnnualInspectionDate?.setLisenter(this)
        binding?.etEngineNumber?.setLisenter(this)
        binding?.etEngineNumber?.setLisenter(this)
        binding?.etRearTireModel?.setLisenter(this)
        binding?.etFrontTireModel?.setLisenter(this)
        binding?.tvGearboxType?.setLisenter(this)
        // The comment box uses a plain TextWatcher and saves untrimmed text on every change,
        // unlike the rows handled in inputTextString.
        binding?.etVehicleComment?.addCommentTextChangeLisenter(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                vehicleDto?.comment = p0?.toString()
            }

        })
        binding?.tvFuelCategory?.setLisenter(this)
        binding?.tvuseCategory?.setLisenter(this)
        binding?.tvPurchasingDate?.setLisenter(this)
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)

        // Date rows open the shared picker seeded with the current value; company and gearbox rows
        // open popups whose lists were loaded in initData; fuel and use-category rows may fetch
        // first.
        when(viewId){
            R.id.tvCompulsoryInsuranceEndDate ->{
                showTime("交险投保日期(止)",vehicleDto?.compulsoryInsuranceEndDate, COMPULSORY_INSURANCE_END_DATE)
            }R.id.tvCommercialInsuranceEndDate ->{
                showTime("商险投保日期(止)",vehicleDto?.commercialInsuranceEndDate, COMMERCIAL_INSURANCE_END_DATE)
            }R.id.tvAnnualInspectionDate ->{
                showTime("车辆年检日期",vehicleDto?.annualInspectionDate, ANNUTAL_INSPECTION_DATE)
            }R.id.tvPurchasingDate ->{
                showTime("购车日期",vehicleDto?.purchasingDate, PURCHASEING_DATE)
            }R.id.tvCompulsoryInsuranceCompany ->{
                // Keeps a popup that is already open from being shown again.
                if( compusloryDialog ==null || compusloryDialog?.isShowing == true) return
                compusloryDialog?.show()
            }R.id.tvCommercialInsuranceCompany ->{
                if( commericalDialog ==null || commericalDialog?.isShowing == true) return
                commericalDialog?.show()
            }R.id.tvGearboxType ->{
                if( gearboxTypeDialog ==null || gearboxTypeDialog?.isShowing == true) return
                gearboxTypeDialog?.show()
            }R.id.tvFuelCategory ->{
                // On the first tap the list is empty, so the presenter is asked and
                // getFuelCategoryListSuccess opens the popup; later taps show it at once. If the
                // fetch brings nothing, the next tap fetches again.
                if(fuelCategoryList.isNullOrEmpty()){
                    mPresenter.getFuelCategoryList()
                }else{
                   fuelDialog?.show()
                }

            }R.id.tvuseCategory ->{
            if(useCategoryList.isNullOrEmpty()){
                mPresenter.getUseCategoryList()
            }else{
                useCategoryDialog?.show()
            }

            }
        }
    }

    /**
     * Each keystroke replaces the matching DTO field with the whole trimmed text, so "  red " is
     * stored as "red".
     */
    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        val text = java.lang.String.valueOf(s).trim()
        when(viewId){
            R.id.etColor ->{
                vehicleDto?.color = text
            }R.id.etColorCode ->{
            vehicleDto?.colorCode = text
        }R.id.etEngineNumber ->{
            vehicleDto?.engineNumber = text
        }R.id.etFrontTireModel ->{
            vehicleDto?.frontTireModel = text
        }R.id.etRearTireModel ->{
            vehicleDto?.rearTireModel = text
        }
        }
    }


    /**
     * timeType must be set before show, because the shared picker callback reads it to choose the
     * target field.
     */
    private fun showTime(title: String, selectedTime : String?,type:String = "") {
        timeType = type
        timeBuilder?.setTitleText(title)
        // The field's current value, parsed as "yyyy-MM-dd", becomes the picker's starting date.
        val calendar = DatesUtils.parseTime(selectedTime, "yyyy-MM-dd")
        timeBuilder?.setDate(calendar)
        timeBuilder?.build()?.show()
    }

    /**
     * Null data keeps the previous entries, yet the popup is still refreshed and shown.
     */
    fun getFuelCategoryListSuccess(data: ArrayList<CommonTypeBean>?) {
        data?.let {
            fuelCategoryList.clear()
            fuelCategoryList.addAll(it)
        }
        fuelDialog?.setList(fuelCategoryList)
        fuelDialog?.show()
    }

    fun getUseCategoryListSuccess(data: ArrayList<CommonTypeBean>?) {
        data?.let {
            useCategoryList.clear()
            useCategoryList.addAll(it)
        }
        useCategoryDialog?.setList(useCategoryList)
        useCategoryDialog?.show()
    }



    /**
     * Only stores the companies; the popups read them when next opened.
     */
    fun getCommpanyListSuccess(data: ArrayList<CustomerDto>?) {
        data?.let {
            companyList.clear()
            companyList.addAll(it)
        }
    }
    /**
     * Replaces the gearbox entries; null data leaves the old ones.
     */
    fun getGearTypeList(data:ArrayList<CommonTypeBean>?){
        data?.let {
            gearboxTypeList.clear()
            gearboxTypeList.addAll(it)
        }
    }


    companion object{

        @JvmStatic
        fun newInstance(vehicleDto: VehicleDto):VehicleFragment{
            val vehicleFragment = VehicleFragment()
            vehicleFragment.vehicleDto = vehicleDto
            return vehicleFragment
        }

        /**
         * These keys are stored in timeType by showTime and matched in the picker callback.
         */
        const val ANNUTAL_INSPECTION_DATE = "annualInspectionDate"
        const val COMMERCIAL_INSURANCE_END_DATE = "commercialInsuranceEndDate"
        const val COMPULSORY_INSURANCE_END_DATE = "compulsoryInsuranceEndDate"
        const val PURCHASEING_DATE = "purchaseingDate"
        const val NEXT_MAINTENANCE_DATE = "nextMaintenanceDate"

    }

    override fun initPresenter(): VehiclePresenter {
        return VehiclePresenter()
    }

}
