/*
 * Edits one CustomerDto in place: its fields are shown in IconEditText rows, and picks from popup
 * lists or a three-wheel area picker are written straight back into the same object. initData asks
 * the presenter for the category, status, gender and area lists. The presenter answers through the
 * public success methods, which refill the shared lists that the dialogs read. Area data arrives
 * level by level: the default chain in getAreaSuccess loads provinces, then cities, then towns and
 * recomputes the wheel positions from the customer's current area after each step. The
 * wheel-change listener reloads lower levels as the user scrolls. customerDto should be set (via
 * newInstance or resetData) before any pick, since every write goes through customerDto?.
 */
package com.selvelix.erp.modules.customer.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.dto.ClerkDto
import com.selvelix.erp.bean.dto.CustomerCategoryDto
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.enum_.ClerkType
import com.selvelix.erp.bean.reponse.Salesman
import com.selvelix.erp.databinding.FragmentCustomerBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * Listens to every row it registers in setLisenters, so taps arrive in clickAllArea and text edits
 * in inputTextString, both keyed by the row's view id.
 */
class CustomerFragment :VBaseMVPFragment<FragmentCustomerBinding,CustomerPresenter>(),IconEditText.IconEditTextLisenter {

    companion object {
        @JvmStatic
        fun newInstance(customerDto: CustomerDto?)= CustomerFragment().apply {
            this.customerDto=customerDto
        }
    }

    /**
     * Shared by every dialog callback and the area picker, which mutate it directly rather than a
     * copy held here.
     */
    var customerDto:CustomerDto?=null

    /**
     * The customer source-type list is not requested here; it is fetched on the first tap of its
     * row.
     */
    override fun initData() {
        super.initData()
        mPresenter.getCustomerCategory()
        mPresenter.getCustomerStatus()
        mPresenter.getGendar()
        mPresenter.getArea(null)
    }


    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        setDataToUI()
        setLisenters()
    }

    /**
     * Swaps the edited object and redraws the rows; the area lists and wheel positions are not
     * reloaded here and keep their previous values.
     */
    fun resetData(customerDto: CustomerDto){
        this.customerDto=customerDto
        setDataToUI()
    }

    private fun setDataToUI() {
        binding?.tvCategory?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.category?.name))
        binding?.tvStatus?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.status?.message))
        binding?.etContactName?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.contactName))
        binding?.tvGender?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.gender?.message))
        binding?.tvSalemainType?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.salesmanType?.message))
        binding?.tvSalemain?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.salesman?.name))
        // The salesman row is editable only when there is a customer and its source type code
        // differs from NA.
        binding?.tvSalemain?.isEnabled=customerDto!=null && customerDto?.salesmanType?.code!=ClerkType.NA.code
        // OTHER or INSTITUTION gives option type 0; any other code, including a missing source
        // type, gives 1. The source-type dialog repeats this mapping, so both places must change
        // together.
        val optionType=if(customerDto?.salesmanType?.code==ClerkType.OTHER.code || customerDto?.salesmanType?.code==ClerkType.INSTITUTION.code) 0 else 1
        binding?.tvSalemain?.setOptionType(optionType)
        binding?.tvAddress?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.address))
        setArea()
    }

    private fun setLisenters() {
        binding?.etContactName?.setLisenter(this)
        binding?.tvCategory?.setLisenter(this)
        binding?.tvStatus?.setLisenter(this)
        binding?.tvGender?.setLisenter(this)
        binding?.tvArea?.setLisenter(this)
        binding?.tvSalemain?.setLisenter(this)
        binding?.tvSalemainType?.setLisenter(this)
        binding?.tvAddress?.setLisenter(this)
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        when (viewId) {
            R.id.tvCategory -> {
                categoryDialog?.show()
            }
            R.id.tvStatus -> {
                statusDialog?.show()
            }
            R.id.tvGender -> {
                genderDialog?.show()
            }
            R.id.tvArea -> {
                // The picker lists may have been reloaded since the last show, so they are
                // reapplied with the last wheel position, which matches the loaded lists.
                areaOption?.setNPicker(level1List,level2List,level3List)
                // lastOptions hold the positions last reported by the change listener, so the
                // wheels reopen where the user left them.
                areaOption?.setSelectOptions(lastOptions1, lastOptions2, lastOptions3)
                areaOption?.show()
            }
            R.id.tvSalemainType ->{
                // While the list is empty, the tap only starts the request; getSalemanType opens
                // the dialog when the reply arrives.
                if(salemanTypeList.isEmpty()){
                    mPresenter.getCustomerSaleType()
                    return
                }
                samlesmaTypeDialog?.show()
            }
            R.id.tvSalemain ->{
                // Each tap asks again for the current source type; the reply opens one of the two
                // salesman dialogs below.
                mPresenter.getSalemanList(customerDto?.salesmanType)
            }

        }
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        when (viewId) {
            R.id. tvSalemain-> {
                // Typed salesman text becomes a new ClerkDto with null as its first argument,
                // replacing any salesman chosen from a list.
                customerDto?.salesman= ClerkDto(null, s.toString())
            }R.id. etContactName-> {
                customerDto?.contactName=s?.toString()
            } R.id. tvAddress-> {
                customerDto?.address=s?.toString()
            }
        }
    }

    /**
     * The success callbacks clear and refill this same instance, which is the list handed to the
     * category dialog.
     */
    private val customerCategoryList by lazy { ArrayList<CustomerCategoryDto>() }
    private val categoryDialog by lazy { ChooseWindowUtils.create<CustomerCategoryDto>(activity,"客户分类",customerCategoryList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CustomerCategoryDto>{
        override fun clickItem(t: CustomerCategoryDto?) {
            binding?.tvCategory?.setLeftTextString(t?.name)
            customerDto?.category=t
        }
    }) }

    private val customerStatusList by lazy { ArrayList<CommonTypeBean>() }

    private val statusDialog by lazy { ChooseWindowUtils.create<CommonTypeBean>(activity,"客户状态",customerStatusList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
        override fun clickItem(t: CommonTypeBean?) {
            binding?.tvStatus?.setLeftTextString(t?.message)
            customerDto?.status=t
        }
    }) }

    private val generList by lazy { ArrayList<CommonTypeBean>() }
    private val genderDialog by lazy { ChooseWindowUtils.create<CommonTypeBean>(activity,"性别",generList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
        override fun clickItem(t: CommonTypeBean?) {
            binding?.tvGender?.setLeftTextString(t?.message)
            customerDto?.gender=t
        }
    }) }

    private val salemanList by lazy { ArrayList<Salesman>() }

    /**
     * Created with an empty list and filled by getSalemanSuccess; a pick here only sets the row
     * text and does not assign customerDto.salesman.
     */
    private val salesmanDialog by lazy { ChooseWindowUtils.create<CommonHintDto>(activity,"介绍人",ArrayList(),object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto>{
        override fun clickItem(t: CommonHintDto?) {
            binding?.tvSalemain?.setLeftTextString(t?.name)
        }
    }) }

    /**
     * Filled by getSalemansListByCheckSuccess; unlike the dialog above, a pick also stores the
     * ClerkDto as the customer's salesman.
     */
    private val clerkDialog by lazy { ChooseWindowUtils.create<ClerkDto>(activity,"介绍人",ArrayList(),object :ChooseListPopupWindow.ChooseItemClickLisenter<ClerkDto>{
        override fun clickItem(t: ClerkDto?) {
            binding?.tvSalemain?.setLeftTextString(t?.name)
            customerDto?.salesman=t
        }
    }) }

    private val salemanTypeList by lazy { ArrayList<CommonTypeBean>() }

    /**
     * Picking a new source type clears the salesman text and re-evaluates the salesman row's
     * enabled state and option type for the new type.
     */
    private val samlesmaTypeDialog by lazy { ChooseWindowUtils.create<CommonTypeBean>(activity,"客户来源",salemanTypeList,object :ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean>{
        override fun clickItem(t: CommonTypeBean?) {
            binding?.tvSalemainType?.setLeftTextString(t?.message)
            customerDto?.salesmanType=t
            binding?.tvSalemain?.setLeftTextString("")
            binding?.tvSalemain?.isEnabled=customerDto?.salesmanType?.code!=ClerkType.NA.code
            val optionType=if(customerDto?.salesmanType?.code==ClerkType.OTHER.code || customerDto?.salesmanType?.code==ClerkType.INSTITUTION.code ) 0 else 1
            binding?.tvSalemain?.setOptionType(optionType)
        }
    })
    }

    //选中地区集合的下标
    private var lastOptions1 = 0
    /**
     * lastOptions track the wheel positions as scrolled, so the change listener can tell which
     * wheel moved.
     */
    private var lastOptions2 = 0
    private var lastOptions3 = 0
    /**
     * selectedOptions hold the positions confirmed in the picker or derived from the customer's
     * saved area.
     */
    internal var selectedOptions1 = 0
    internal var selectedOptions2 = 0
    internal var selectedOptions3 = 0

    /**
     * level2List holds the cities of level1List[lastOptions1] and level3List the towns of
     * level2List[lastOptions2], once their loads finish.
     */
    internal val level1List by lazy { ArrayList<AreaDto>() }
    internal val level2List by lazy { ArrayList<AreaDto>() }
    internal val level3List by lazy { ArrayList<AreaDto>() }

    /**
     * Built on first use; it stays null if the fragment has no activity at that moment, and every
     * later call is then skipped.
     */
    private val areaOption by lazy { activity?.let {
        OptionsPickerBuilder(it, object :
                OnOptionsSelectListener{
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                selectedOptions1=options1
                selectedOptions2=options2
                selectedOptions3=options3
                // The chain is built from the deepest filled level: with all three, confirming
                // (2,0,5) sets area to level3List[5], whose parent is level2List[0], whose parent
                // is level1List[2]. With only provinces loaded, the area stays as it was.
                val hasParent1 = level1List.isNotEmpty()
                val hasParent2 = level2List.isNotEmpty()
                val hasParent3 = level3List.isNotEmpty()

                if (hasParent1 && hasParent2 && hasParent3) {
                    customerDto?.let { dto ->
                        val town = level3List[options3]
                        val city = level2List[options2]
                        city.parent = level1List[options1]
                        town.parent = city
                        dto.area = town
                    }
                } else if (hasParent1 && hasParent2) {
                    customerDto?.let { dto ->
                        val city = level2List[options2]
                        city.parent = level1List[options1]
                        dto.area = city
                    }
                }
                // Redraws the area row from the new parent chain.
                setArea()
            }
        })
            .setOptionsSelectChangeListener { options1, options2, options3 -> //返回的分别是三个级别的选中位置
                if (options1 == lastOptions1) {//省份未变，城市变化时才去更新第三级地区
                    if (options2 != lastOptions2) {
                        val city = level2List[options2].code
                        mPresenter.getArea(city,false,2)
                    }
                } else {//省份变化时更新第二级地区
                    val province = level1List[options1].code
                    mPresenter.getArea(province,false,1)
                }
                // Stored only after the comparisons above, because they compare against the
                // previous positions.
                lastOptions1 = options1
                lastOptions2 = options2
                lastOptions3 = options3
            }
            .setTitleText("选择地区")
            .setSubmitText("完成")
            .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
            .setOutSideCancelable(true)
            .build<AreaDto>()
    } }

    /**
     * With null data the previous list is kept and the dialog still opens.
     */
    fun getSalemanSuccess(data: ArrayList<CommonHintDto>?) {
        if(data!=null){
            salesmanDialog?.setList(data)
        }
        salesmanDialog?.show()
    }

    fun getSalemansListByCheckSuccess(data: ArrayList<ClerkDto>?) {
        if(data!=null){
            clerkDialog?.setList(data)
        }
        clerkDialog?.show()
    }

    /**
     * Walks at most two parents up: a town with city and province gives "P/C/T", a city with a
     * province gives "P/C", and a province alone gives "P". A null area clears the row.
     */
    internal fun setArea(){
        val sb=StringBuilder()
        customerDto?.area?.apply {
            parent?.let {
                it.parent?.apply {
                    sb.append(name).append("/")
                }
                sb.append(it.name).append("/")
            }
            sb.append(name)
        }
        binding?.tvArea?.setLeftTextString(sb.toString())
    }

    fun getCustomerCategorySuccess(data: ArrayList<CustomerCategoryDto>?) {
        if(data!=null){
            customerCategoryList.clear()
            customerCategoryList.addAll(data)
        }
    }

    fun getCustomerStatusSuccess(data: ArrayList<CommonTypeBean>?) {
        if(data!=null){
            customerStatusList.clear()
            customerStatusList.addAll(data)
            if(customerDto?.status==null){
                // With no status set, the entry with code "A" becomes the default; if none has it,
                // the status stays null and the row shows the handled empty value.
                customerDto?.status=customerStatusList.firstOrNull { it.code=="A" }
                binding?.tvStatus?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.status?.message))
            }
        }
    }

    fun getGender(data: ArrayList<CommonTypeBean>?) {
        if(data!=null){
            generList.clear()
            generList.addAll(data)
        }
    }

    /**
     * Opens the dialog even when data is null, using whatever list was loaded before.
     */
    fun getSalemanType(data: ArrayList<CommonTypeBean>?) {
        if(data!=null){
            salemanTypeList.clear()
            salemanTypeList.addAll(data)
        }
        samlesmaTypeDialog?.setList(salemanTypeList)
        samlesmaTypeDialog?.show()
    }

    /**
     * The default chain is started by the level-0 reply, which fills level1List. For a saved town:
     * after provinces load, getOptions finds the province index, say 4, and falls back to 0 for
     * the still-empty city and town lists. Cities of level1List[4] are then requested, and the
     * city index is found on that reply. The town index is found on the last reply. The bounds
     * checks stop the chain when a level comes back empty.
     */
    fun getAreaSuccess(data: ArrayList<AreaDto>?, isDefault: Boolean, level:Int) {
        if(isDefault){
            //三级区域
            when(level){
                0 -> {
                    level1List.clear()
                    if (data != null) {
                        level1List.addAll(data)
                    }
                    getDefaultSeletcedOptions()
                    if(level1List.isNotEmpty() && selectedOptions1 < level1List.size){
                        mPresenter.getArea(level1List[selectedOptions1].code,true,1)
                    }
                }
                1 -> {
                    level2List.clear()
                    if (data != null) {
                        level2List.addAll(data)
                    }
                    getDefaultSeletcedOptions()
                    if(level2List.isNotEmpty() && selectedOptions2 < level2List.size){
                        mPresenter.getArea(level2List[selectedOptions2].code,true,2)
                    }
                }
                2 -> {
                    level3List.clear()
                    if (data != null) {
                        level3List.addAll(data)
                    }
                    getDefaultSeletcedOptions()
                }
            }
        }else{
            // The level-1 reply answers a province change in the picker: the city wheel is reset
            // to its first entry and that city's towns are requested.
            if(level==1){
                level2List.clear()
                if (data != null) {
                    level2List.addAll(data)
                }
                //如果有二级区域
                if(level2List.isNotEmpty()){
                    // Set before the request so the level-2 reply positions the city wheel on the
                    // city whose towns it brings.
                    lastOptions2=0
                    val city=level2List[lastOptions2].code
                    mPresenter.getArea(city,false,2)
                }else{
                    // With no cities, the town list is emptied as well and the picker is redrawn
                    // with its lower two wheels at 0.
                    level3List.clear()
                    areaOption?.setNPicker(level1List,level2List,level3List)
                    areaOption?.setSelectOptions(lastOptions1, 0, 0)
                }
            }else if(level==2){
                level3List.clear()
                if (data != null) {
                    level3List.addAll(data)
                }
                areaOption?.setNPicker(level1List,level2List,level3List)
                // Fresh towns always start at the first entry.
                lastOptions3 = 0
                areaOption?.setSelectOptions(lastOptions1, lastOptions2, lastOptions3)
            }
        }
    }

    /**
     * Called after each default load, so positions for levels not loaded yet are temporary and
     * recomputed when their list arrives.
     */
    private fun getDefaultSeletcedOptions() {
        val areaDto=customerDto?.area
        // With no saved area, every wheel starts at the first entry.
        if(areaDto==null){
            selectedOptions1=0
            selectedOptions2=0
            selectedOptions3=0
            lastOptions1 = selectedOptions1
            lastOptions2=  selectedOptions2
            lastOptions3 = selectedOptions3
            return
        }
        // A level code outside these three leaves the positions unchanged.
        when (areaDto.level?.code) {
            "PROVINCE" -> {
                getOptions(areaDto)
            }
            "CITY" -> {
                getOptions(areaDto)
                getOptions(areaDto.parent)
            }
            "TOWN" -> {
                getOptions(areaDto)
                getOptions(areaDto.parent)
                getOptions(areaDto.parent?.parent)
            }
        }
    }

    /**
     * Looks up the area's code only in the list of its own level; a missing match, or an empty
     * list, yields position 0.
     */
    private fun getOptions(areaDto: AreaDto?){
        if(areaDto==null){
            return
        }
        // An area without a level is ignored.
        when(areaDto.level?.code ?: return){
            "PROVINCE"-> {
                selectedOptions1=level1List.indexOfFirst {
                    it.code==areaDto.code
                }.let {index->
                    if(index!=-1){
                        index
                    }else{
                        0
                    }
                }
                lastOptions1 = selectedOptions1
            }
            "CITY"->{
                selectedOptions2= level2List.indexOfFirst {
                    it.code==areaDto.code
                }.let {index->
                    if(index!=-1){
                        index
                    }else{
                        0
                    }
                }
                lastOptions2=  selectedOptions2
            }
            "TOWN"->{
                selectedOptions3= level3List.indexOfFirst {
                    it.code==areaDto.code
                }.let {index->
                    if(index!=-1){
                        index
                    }else{
                        0
                    }
                }
                lastOptions3 = selectedOptions3
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerBinding {
        // Inflated without attaching to the container.
        return  FragmentCustomerBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): CustomerPresenter {
        return  CustomerPresenter()
    }
}
