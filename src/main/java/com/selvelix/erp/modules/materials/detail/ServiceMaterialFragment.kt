/*
 * Shows one tab of a service's materials, either the not-picked rows or the picked rows as chosen
 * by the "type" argument, in a list adapter filled from the ServiceDto given to newInstance or
 * later to resetData. Rows are added through SearchMaterialActivity, whose returned inventories
 * are filtered against existing rows and turned into ServiceGoodsDto rows. Rows are deleted
 * through a confirm dialog, and an operator is assigned through a popup whose names the presenter
 * fetches once. Each add, delete or operator change posts MaterialChangedEvent(true), and adds and
 * deletes also refresh the count label and MaterialDetailActivity's tab count. clickToPosition
 * carries the tapped row from the click listener to the dialog callbacks.
 */
package com.selvelix.erp.modules.materials.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.R
import com.selvelix.erp.adapter.ServiceMaterialAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.InventoryDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.bean.eventbus.MaterialChangedEvent
import com.selvelix.erp.bottomsheet.ReturnMaterialBottomSheetFragment
import com.selvelix.erp.databinding.FragmentServiceMaterialBinding
import com.selvelix.erp.modules.materials.search.SearchMaterialActivity
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus

class ServiceMaterialFragment :
    VBaseMVPFragment<FragmentServiceMaterialBinding, ServiceMaterialPresenter>() {
    private var mType = TYPE_NOT_PICK
    /**
     * Set straight on the instance by newInstance rather than stored in arguments, so a fragment
     * the system recreates starts with null here until resetData runs.
     */
    private var mServiceDto: ServiceDto? = null
    /**
     * Built on first use with the mType of that moment, so initData must run first. resetData can
     * change the status later through mStatus, but mType stays fixed.
     */
    private val mAdapter: ServiceMaterialAdapter by lazy {
        ServiceMaterialAdapter(
            mType,
            mServiceDto?.serviceMaterialStatus
        )
    }
    /**
     * While true, tapping ivChoose only requests the operator names; getPickBysSuccess clears it.
     */
    private var isFirstGetPick = true

    /**
     * Index of the last accepted tap, read later by the delete and operator callbacks; -1 before
     * any tap.
     */
    var clickToPosition = -1

    override fun initData() {
        super.initData()
        // The fallback applies only when arguments is null; a Bundle without "type" yields 0,
        // which every if-else here handles like TYPE_PICKED.
        mType = arguments?.getInt("type") ?: TYPE_NOT_PICK
        binding?.llAddMaterial?.visibility = if (mType == TYPE_NOT_PICK) View.VISIBLE else View.GONE
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Appends an empty 60dp-high footer below the last row.
        mAdapter.addFooterView(View(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(60f).toInt()
            )
        })
        binding?.recyclerView?.adapter = mAdapter
        // toMutableList gives the adapter its own list, so adds and deletes here leave the
        // ServiceDto's lists unchanged.
        val serviceMaterials = if (mType == TYPE_NOT_PICK) {
            mServiceDto?.notPickMaterials?.toMutableList()
        } else {
            mServiceDto?.pickedMaterials?.toMutableList()
        }
        mAdapter.setNewInstance(serviceMaterials)
        binding?.tvMaterialCount?.text = "${mAdapter.data.size}个"
        binding?.llAddMaterial?.setOnClickListener {
            val intent = Intent(activity, SearchMaterialActivity::class.java)
            // The search screen gets the service's branch id, and its result arrives in launcher.
            intent.putExtra("branchId", mServiceDto?.branch?.id)
            launcher.launch(intent)
        }

        mAdapter.addChildClickViewIds(R.id.ivDelete, R.id.ivChoose,R.id.tvReturnMaterial)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val serviceGoods = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            // The double-click check comes after the row lookup but before clickToPosition is set,
            // so a rejected tap leaves the previous position in place.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            clickToPosition = position
            when (view.id) {
                // 删除
                R.id.ivDelete -> {
                    deleteDialog?.show()
                }
                //操作人
                R.id.ivChoose -> {
                    // The first tap starts the fetch, and the popup opens from getPickBysSuccess
                    // once names arrive. The flag is cleared only there, so a failed fetch makes
                    // the next tap fetch again.
                    if (isFirstGetPick) {
                        mPresenter.getPickBys()
                        return@setOnItemChildClickListener
                    }
                    // Returns both when the popup could not be built and when it is already open.
                    if (pickByDialog?.isShowing ?: return@setOnItemChildClickListener) {
                        return@setOnItemChildClickListener
                    }
                    pickByDialog?.show()
                }
                // 退换货
                R.id.tvReturnMaterial -> {
                    // The bottom sheet receives the whole service plus the tapped row.
                    ReturnMaterialBottomSheetFragment.newInstance(mServiceDto,serviceGoods).show(childFragmentManager,"returnMaterial")
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, so callers see every unsaved add, delete and operator
     * change.
     */
    fun getMaterials(): MutableList<ServiceGoodsDto> {
        return mAdapter.data
    }

    /**
     * Can run before the view exists, since every binding access is null-safe. Unlike initUI, it
     * hides the count label when the service's material status is COMPLETE.
     */
    fun resetData(serviceDto: ServiceDto?) {
        mServiceDto = serviceDto
        mAdapter.mStatus = mServiceDto?.serviceMaterialStatus
        val serviceMaterials = if (mType == TYPE_NOT_PICK) {
            mServiceDto?.notPickMaterials?.toMutableList()
        } else {
            mServiceDto?.pickedMaterials?.toMutableList()
        }
        mAdapter.setNewInstance(serviceMaterials)
        binding?.tvMaterialCount?.text = "${mAdapter.data.size}个"
        binding?.tvMaterialCount?.visibility = if (mServiceDto?.serviceMaterialStatus?.code == ServiceMaterialStatus.COMPLETE.code) {
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    override fun initPresenter(): ServiceMaterialPresenter {
        return ServiceMaterialPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentServiceMaterialBinding {
        return FragmentServiceMaterialBinding.inflate(inflater, container, false)
    }

    /**
     * Registered during property initialisation, which runs while the fragment is constructed and
     * so before it is started, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                val source =
                    result.data?.getParcelableArrayListExtra<InventoryDto>("data")
                        ?: return@registerForActivityResult
                // skip inventories whose goods and inventory are already in the list
                val filterList =
                    source.filter { inventoryDto -> mAdapter.data.all { it.goods?.id != inventoryDto.goods?.id || it.inventory?.id != inventoryDto.id } }

                val serviceGoodsList = filterList.map { inventoryDto ->
                    val goodsDto = inventoryDto.goods
                    // New rows take the service's default charge method and the discount
                    // calculated for it, plus the goods' first specification. They start with
                    // remark "0", an empty parent row and warranty, rework and pick flags all set
                    // to "N".
                    ServiceGoodsDto(
                        goods = goodsDto,
                        chargingMethod = mServiceDto?.defualtChargeMethod,
                        count = string2Bigdecimal(inventoryDto.count)
                            .divide(
                                string2Bigdecimal(goodsDto?.specifications?.firstOrNull()?.weight
                                    ?: "1"), 2, RoundingMode.HALF_EVEN
                            ).let {
                                // Worked example: count "3" with weight "4" gives 0.75, as the
                                // quotient keeps 2 places, rounded half-even. Any quotient of 1
                                // or more becomes "1". A weight of zero makes divide throw
                                // ArithmeticException.
                                if (it < BigDecimal.ONE) {
                                    it.toPlainString()
                                } else {
                                    "1"
                                }
                            },
                        price = inventoryDto.servicePrice,
                        discountRate = mServiceDto?.calculateGoodsDefaultDiscount(mServiceDto?.defualtChargeMethod),
                        goodsSpecification = goodsDto?.specifications?.firstOrNull(),
                        inventory = inventoryDto,
                        name = goodsDto?.name,
                        remark = "0",
                        warrantyFlag = CommonTypeWithValueBean("N"),
                        parentServiceGoods = ServiceGoodsDto(),
                        reworkFlag = CommonTypeWithValueBean("N"),
                        pickFlag = CommonTypeWithValueBean("N"),
                        oem = goodsDto?.oem
                    )
                }
                // The change event is posted even when filterList is empty and nothing is added.
                handleChangedEvent()
                mAdapter.addData(serviceGoodsList)
                resetCount()
            }
        }

    /**
     * Starts with an empty list that getPickBysSuccess fills. A choice sets pickedBy on the row at
     * clickToPosition, and a null choice clears it. The count label is not touched.
     */
    private val pickByDialog: ChooseListPopupWindow? by lazy {
        ChooseWindowUtils.create(
            activity,
            "操作",
            arrayListOf(),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
                override fun clickItem(t: CommonHintDto?) {
                    handleChangedEvent()
                    mAdapter.data.getOrNull(clickToPosition)?.apply {
                        pickedBy = t?.name
                    }
                    mAdapter.notifyItemChanged(clickToPosition)
                }
            })
    }

    /**
     * Null data leaves the popup's list as it was but still clears isFirstGetPick, so later taps
     * open the popup directly.
     */
    fun getPickBysSuccess(data: ArrayList<CommonHintDto>?) {
        data?.let {
            pickByDialog?.setList(it)
            if (pickByDialog?.isShowing == false) {
                pickByDialog?.show()
            }
        }
        isFirstGetPick = false
    }

    private fun resetCount(){
        binding?.tvMaterialCount?.text = "${mAdapter.data.size}个"
        // The tab count is updated only when the host is MaterialDetailActivity. Tab 0 is the
        // not-picked tab and tab 1 the other one.
        val detailActivity = (activity as? MaterialDetailActivity)
        detailActivity?.setTabView(
            if (mType == TYPE_NOT_PICK) {
                0
            } else {
                1
            }, mAdapter.data.size
        )
    }

    /**
     * Built on first use. Confirming removes whatever row clickToPosition points to when the
     * button is pressed.
     */
    private val deleteDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(activity)
            .setTitle(getString(R.string.delete_material_dialog_title))
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .setRightButtonTextAndLisenter(
                getString(R.string.confirm)
            ) {
                handleChangedEvent()
                mAdapter.removeAt(clickToPosition)
                resetCount()
            }
            .create()
    }

    /**
     * Public, and every caller in this class posts the event before changing the adapter.
     */
    fun handleChangedEvent(){
        EventBus.getDefault().post(MaterialChangedEvent(true))
    }

    companion object {
        const val TYPE_NOT_PICK = 1
        const val TYPE_PICKED = 2

        /**
         * The type goes into arguments, while the ServiceDto is only held in a field.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            serviceDto: ServiceDto?
        ): ServiceMaterialFragment {
            val fragment = ServiceMaterialFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            fragment.mServiceDto = serviceDto
            return fragment
        }
    }
}
