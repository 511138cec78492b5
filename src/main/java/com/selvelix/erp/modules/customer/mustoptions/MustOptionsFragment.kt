/*
 * Shows and edits the required vehicle and owner fields (plate number, name, phone, VIN, vehicle
 * type, brand and model) and writes each change straight onto the VehicleDto and CustomerDto
 * references it was given. setDataToUI copies those objects into the views, and the text and click
 * callbacks copy user input and choices back. Lists and VIN analysis are requested from
 * MustOptionPresenter, and their results come in through the public Success methods. The brand
 * list is requested in initData, so the brand dialog has data only once getVehileBrandListSuccess
 * has run. A VIN can also come back from ScanActivityV3 through scanLauncher.
 */
package com.selvelix.erp.modules.customer.mustoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.VehicleTypeDto
import com.selvelix.erp.bean.reponse.Model
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.bottomsheet.MingjueAnalysisInfoBottomSheetFragment
import com.selvelix.erp.databinding.FragmentMustOptionsBinding
import com.selvelix.erp.modules.VehicleBrandChooseDialogFragment
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.InputFilterFactory
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import kotlin.jvm.JvmStatic

class MustOptionsFragment : VBaseMVPFragment<FragmentMustOptionsBinding, MustOptionPresenter>(),
    IconEditText.IconEditTextLisenter {

    // 来自扫码页面
    private var isFromScanPage = false

    /**
     * Edited in place by the input callbacks, so any other holder of the same object sees the
     * user's changes.
     */
    var vehicleDto: VehicleDto? = null

    private var customerDto: CustomerDto? = null

    /**
     * Cached brands passed to the brand dialog; empty until getVehileBrandListSuccess fills it.
     */
    private val mVehicleBrandList by lazy { arrayListOf<VehicleBrandBean>() }

    companion object {
        /**
         * Stores the given references rather than copies; isFromPage defaults to false and, when
         * true, disables the VIN scan icon in setDataToUI.
         */
        @JvmStatic
        fun newInstance(vehicleDto: VehicleDto, customerDto: CustomerDto,isFromPage:Boolean = false) =
            MustOptionsFragment().apply {
                this.vehicleDto = vehicleDto
                this.customerDto = customerDto
                this.isFromScanPage = isFromPage
            }
    }

    override fun initData() {
        super.initData()
        mPresenter.getVehicleBrandList()
    }

    override fun initUI(root: View, savedInstanceState: Bundle?) {
        super.initUI(root, savedInstanceState)
        setDataToUI()
        setLisenters()
    }

    /**
     * Swaps in new objects and refreshes the views; the listeners from initUI stay attached, and
     * isFromScanPage is left unchanged.
     */
    fun resetData(vehicleDto: VehicleDto,customerDto: CustomerDto){
        this.vehicleDto = vehicleDto
        this.customerDto = customerDto
        setDataToUI()
    }

    private fun setDataToUI() {
        binding?.etPlateNo?.setLeftTextString(StringUtils.handlePlateNumber(vehicleDto?.plateNo))
        binding?.etName?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.name))
        binding?.etPhone?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.cellphone))
        binding?.etVin?.setLeftTextString(StringUtils.handleVINNUmber(vehicleDto?.vin))
        binding?.tvCarType?.setLeftTextString(StringUtils.handleEmptyString(vehicleDto?.type?.name))
        binding?.tvCarModel?.setLeftTextString(StringUtils.handleVehicleSpec(vehicleDto?.vehicleSpec))

        binding?.etVin?.setIconEnable(!isFromScanPage)
    }

    private fun setLisenters() {
        binding?.etPlateNo?.setLisenter(this)
        binding?.etName?.setLisenter(this)
        binding?.etPhone?.setLisenter(this)

        binding?.tvCarType?.setLisenter(this)
        binding?.tvCarModel?.setLisenter(this)


        // Twenty characters fit a 17-character VIN plus the three grouping spaces added in
        // inputTextString.
        binding?.etVin?.editText?.filters = arrayOf(
            InputFilterFactory.createVinInputFilter(),
            InputFilter.LengthFilter(20)
        )
        binding?.etVin?.setLisenter(this)

        // Manual analysis strips the grouping spaces and needs exactly 17 characters; it passes
        // false, so analysisVinSuccess shows the bottom sheet instead of applying the result.
        binding?.ivVinAnalysis?.vinAnalysisContainer?.setOnClickListener {
            var vinCode = binding?.etVin?.editText?.text?.toString()
            vinCode = vinCode?.replace(" ", "")
            if(vinCode.isNullOrEmpty() || vinCode.length != 17 ){
                ToastUtils.showToast("请检查VIN码是否正确")
            }else{
                mPresenter.analysisVinForModel(vinCode, false)
            }
        }
    }

    /**
     * Only the VIN icon opens the scanner; the host activity is told another camera was started
     * before ScanActivityV3 is launched for VIN_VERIFY, and the result is handled by scanLauncher.
     */
    override fun clickIcon(v: Int) {
        super.clickIcon(v)
        // 打开扫一扫
        if (v == R.id.etVin) {
            // 标记已打开其他相机
            (activity as? CustomerActivity)?.setStartedOtherCamera(true)
            val bundle = Bundle()
            bundle.putSerializable("targetType",ScanTargetType.VIN_VERIFY)
            jumpToActivity(ScanActivityV3::class.java,bundle,scanLauncher)
        }
    }

    /**
     * The type list is fetched again on every click, while the brand dialog reuses the cached
     * mVehicleBrandList.
     */
    override fun clickAllArea(v: Int) {
        super.clickAllArea(v)
        // 车型选择
        if(v == R.id.tvCarType){
            mPresenter.getVehicleTypeList()
        }
        // 车品牌
        else if(v == R.id.tvCarModel){
            activity?.apply {
                // 选择车品牌和车型
                val brandChooseDialog = VehicleBrandChooseDialogFragment.newInstance(
                    mVehicleBrandList,
                    object : VehicleBrandChooseDialogFragment.BrandChooseLisenter {
                        // A null brand or model becomes an empty string, so vehicleSpec always
                        // holds two entries.
                        override fun chooseItemBrandAndModel(
                            brand: VehicleBrandBean?,
                            model: Model?
                        ) {
                            // 更新车型并刷新UI
                            vehicleDto?.vehicleSpec = arrayListOf(brand?.name.orEmpty(), model?.name.orEmpty())
                            binding?.tvCarModel?.setLeftTextString(
                                StringUtils.handleVehicleSpec(
                                    vehicleDto?.vehicleSpec
                                )
                            )
                        }

                    })
                brandChooseDialog.show(supportFragmentManager, "dialog")
            }
        }
    }

    /**
     * VIN text without spaces as it was before the edit, used by inputTextString to tell a real
     * character change from a change in spacing alone.
     */
    private var beforeNotSpaceString = ""
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
        viewId: Int
    ) {
        super.beforeTextChanged(s, start, count, after, viewId)
        if (viewId == R.id.etVin) {
            beforeNotSpaceString = (s?.toString() ?: "").replace(" ","")
        }
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        val inputString = s?.toString()?.trim()
        if (viewId == R.id.etVin) {
            // The grouping spaces are removed before comparing, storing or analysing the VIN.
            val notSpaceString = s.toString().replace(" ","")

            try {
                // 添加空格格式化
                if(notSpaceString != beforeNotSpaceString){
                    // The loop checks the growing length, so every fifth position gets a space:
                    // ABCDEFGHIJ becomes "ABCD EFGH IJ", and a 17-character VIN becomes
                    // 4+1+4+1+4+1+5 = 20 characters; a 4-character input gets no trailing space.
                    val sbF = StringBuilder(notSpaceString)
                    var i = 0
                    while (i < sbF.length) {
                        if (i == 4 || i == 9 || i == 14) {
                            sbF.insert(i, " ")
                        }
                        i++
                    }

                    binding?.etVin?.setLeftTextString(sbF.toString())
                    // Moves the cursor to the end, since the rewritten text has a different
                    // length.
                    binding?.etVin?.editText?.setSelection(sbF.length)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // The previous stored VIN is kept before overwriting, so analysis runs only when the
            // stripped VIN actually changed, reached 17 characters and the field is enabled;
            // repeated callbacks with the same VIN do not trigger another request.
            val l = vehicleDto?.vin
            vehicleDto?.vin = notSpaceString
            // 如果VIN码的内容发生变化，且达到17位，就开始解析VIN码
            if (notSpaceString  != l
                && notSpaceString.length == 17
                && binding?.etVin?.isEnabled == true
            ) {
                mPresenter.analysisVinForModel(notSpaceString)
            }

        }
        // 车牌号 不允许首位输入空格
        else if (viewId == R.id.etPlateNo) {
            // Every space is removed, not only a leading one.
            vehicleDto?.plateNo = inputString?.replace(" ","")
        }
        // 车主姓名
        else if (viewId == R.id.etName) {
            customerDto?.name = inputString?.replace(" ","")
        }
        // 手机
        else if (viewId == R.id.etPhone) {
            customerDto?.cellphone = inputString?.replace(" ","")
        }
    }

    /**
     * When isAutoAnalysis is true the sub-brand, series and body are written straight into
     * vehicleDto; otherwise the sheet only shows the result, and nothing changes unless the user
     * taps the one-key import.
     */
    fun analysisVinSuccess(analysisDto: MingjueVehicleDto?, isAutoAnalysis: Boolean) {
        // 如果是用户手动输入VIN码进行解析，则进行自动匹配
        if (isAutoAnalysis) {
            // 更新到车型
            vehicleDto?.vehicleSpec = arrayListOf(analysisDto?.subBrand.orEmpty(), analysisDto?.vehicleSys.orEmpty())
            vehicleDto?.body = analysisDto?.body

            binding?.tvCarModel?.setLeftTextString(
                StringUtils.handleVehicleSpec(
                    vehicleDto?.vehicleSpec
                )
            )

        }
        // 用户如果点击按钮进行解析，那么仅仅弹出信息来供选择
        else {
            // 打开底部弹出，提供Vin码解析的信息供选择
            val analysisSheet =
                MingjueAnalysisInfoBottomSheetFragment.newInstance(analysisDto, object :
                    MingjueAnalysisInfoBottomSheetFragment.MingjueAnalysisLisenter {
                    // Applies the same mapping as the automatic branch, with null fields becoming
                    // empty strings.
                    override fun clickOneKeyDragIn(dto: MingjueVehicleDto?) {
                        // 更新到车型
                        vehicleDto?.vehicleSpec = arrayListOf(dto?.subBrand.orEmpty(), dto?.vehicleSys.orEmpty())
                        vehicleDto?.body = dto?.body


                        binding?.tvCarModel?.setLeftTextString(
                            StringUtils.handleVehicleSpec(
                                vehicleDto?.vehicleSpec
                            )
                        )
                    }
                })

            analysisSheet.show(childFragmentManager, "mingjueAnalysis")
        }
    }

    /**
     * A null list opens an empty popup; picking an item sets both the label and vehicleDto.type.
     */
    fun getVehileTypeListSuccess(data: ArrayList<VehicleTypeDto>?) {
        // 弹出菜单让用户选择
        ChooseWindowUtils.show(activity,"车型选择",data ?: arrayListOf(),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<VehicleTypeDto>{
                override fun clickItem(t: VehicleTypeDto?) {
                    binding?.tvCarType?.setLeftTextString(StringUtils.handleEmptyString(t?.name))
                    vehicleDto?.type = t
                }
            })
    }

    /**
     * Clears first so repeated loads do not duplicate brands; a null result leaves the list empty.
     */
    fun getVehileBrandListSuccess(data: ArrayList<VehicleBrandBean>?) {
        mVehicleBrandList.clear()
        data?.let {
            mVehicleBrandList.addAll(it)
        }
    }

    override fun initPresenter(): MustOptionPresenter {
        return MustOptionPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMustOptionsBinding {
        // Passing false lets the fragment attach the root view itself.
        return FragmentMustOptionsBinding.inflate(inflater, container, false)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires; only RESULT_OK results fill the VIN field from the "vin"
     * extra.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val intent: Intent? = result.data
        // 确认添加VIN码
        if (result.resultCode == Activity.RESULT_OK) {
            binding?.etVin?.setLeftTextString(StringUtils.handleVINNUmber(intent?.getStringExtra("vin")))
        }
    }
}
