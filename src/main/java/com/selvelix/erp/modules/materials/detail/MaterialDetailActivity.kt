/*
 * Loads a service order by the "serviceId" intent extra and shows its materials in two
 * ServiceMaterialFragment pages, one per tab, with item counts in the tab titles. The presenter
 * calls back into getServiceSuccess, which builds the pager on the first load and only resets
 * fragment data on later loads. The bottom button gathers materials from both pages, checks
 * pickers and prices, asks for confirmation, and toPick writes the lines back into the order
 * before putMaterial sends it. EventBus events either reload the order or set isChanged, which
 * makes a back press ask before finishing.
 */
package com.selvelix.erp.modules.materials.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.bean.eventbus.MaterialChangedEvent
import com.selvelix.erp.bean.eventbus.MaterialRefreshEvent
import com.selvelix.erp.databinding.ActivityMaterialDetailBinding
import com.selvelix.erp.isNotZero
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter
import org.greenrobot.eventbus.Subscribe

class MaterialDetailActivity :
    VBaseMVPActivity<ActivityMaterialDetailBinding, MaterialDetailPresenter>() {

    /**
     * An empty list means the pager has not been built yet; getServiceSuccess uses this as its
     * first-load check.
     */
    private val mFragments = arrayListOf<Fragment>()

    private var serviceId: Long? = null

    private var mServiceDto: ServiceDto? = null

    /**
     * Set by MaterialChangedEvent and cleared on every successful load, so it tracks edits made
     * since the last fetch.
     */
    private var isChanged = false

    private val surePickDialog by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle(getString(R.string.go_pick_material_text))
            .setLeftButtonTextAndLisenter("否", null)
            .setRightButtonTextAndLisenter("是") {
                toPick()
            }
            .create()
    }
    /**
     * Confirming still calls toPick, so a low price is only a warning and does not block picking.
     */
    private val priceLowerDialog by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle(getString(R.string.pick_material_price_lower_text))
            .setLeftButtonTextAndLisenter("否", null)
            .setRightButtonTextAndLisenter("是") {
                toPick()
            }
            .create()
    }
    private val backDialog by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle(getString(R.string.go_back_material_detail_text))
            .setRightButtonTextAndLisenter("是") {
                finish()
            }
            .setLeftButtonTextAndLisenter("否", null)
            .create()
    }

    override fun initPresenter(): MaterialDetailPresenter = MaterialDetailPresenter()

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initData() {
        super.initData()
        // getLongExtra gives 0L when the extra is absent, so serviceId is null only when there is
        // no intent.
        serviceId = intent?.getLongExtra("serviceId", 0L)
        mPresenter.getService(serviceId)
        //初始化结算方式
        UserManager.getInstance().initChargeMethod()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbarBack.setOnClickListener { navigationBackClick() }
        binding.btn.setOnClickListener {
            judgePreCondition()
        }
    }

    fun getServiceSuccess(serviceDto: ServiceDto) {
        isChanged = false
        mServiceDto = serviceDto
        val notPickMaterials = serviceDto.notPickMaterials
        val pickedMaterials = serviceDto.pickedMaterials
        // On reloads, such as after MaterialRefreshEvent, the existing fragments get the new data
        // and the adapter is not recreated.
        if (mFragments.isNotEmpty()) {
            mFragments.filter { it is ServiceMaterialFragment }
                .map { it as ServiceMaterialFragment }
                .forEach { it.resetData(serviceDto) }
        } else {
            binding.btn.visibility = View.VISIBLE
            binding.tvServiceNoAndPlateno.visibility = View.VISIBLE
            binding.tvServiceNoAndPlateno.text =
                "工单信息:${serviceDto.serialNo} ${serviceDto.vehicle?.plateNo}"
            mFragments.add(ServiceMaterialFragment.newInstance(1, serviceDto))
            mFragments.add(ServiceMaterialFragment.newInstance(2, serviceDto))

            binding.viewPager2.adapter =
                ViewPager2FragmentAdapter(this@MaterialDetailActivity, mFragments)
            binding.slideTabLayout.setViewPager2(
                binding.viewPager2, arrayOf("未领", "已领")
            )
            // With the limit set to 2, both pages stay attached, so getMaterials can be read from
            // each of them.
            binding.viewPager2.offscreenPageLimit = mFragments.size
        }
        // A COMPLETE material status hides the button, overriding the VISIBLE set on the first
        // load.
        binding?.btn?.run {
            visibility =
                if (mServiceDto?.serviceMaterialStatus?.code == ServiceMaterialStatus.COMPLETE.code)
                    View.GONE
                else
                    View.VISIBLE
        }
        setTabView(0, notPickMaterials.size)
        setTabView(1, pickedMaterials.size)
    }

    private fun judgePreCondition() {
        // Only lines with a nonzero materialCount from both pages are validated.
        val prices = mFragments.filter { it is ServiceMaterialFragment }
            .map { it as ServiceMaterialFragment }
            .flatMap {
                return@flatMap it.getMaterials()
            }.filter {
                it.materialCount.isNotZero()
            }

        //检查领料人
        prices.forEach {
            if (it.pickedBy.isNullOrEmpty()) {
                ToastUtils.showToast("请选择领料人")
                // This is a non-local return from the inline forEach, so the whole check ends and
                // no dialog is shown.
                return
            }
        }
        //检查价格
        prices.filter { it.materialCount.isNotZero() }
            .forEach {
                // The prime cost comes from the linked inventory when its id is nonzero, otherwise
                // from the first batch of the goods. For example, a price of "8" against a prime
                // cost of "10" shows the warning dialog, and the loop stops at the first such
                // line.
                val primeCost = if (it.inventory?.id != null && it.inventory?.id != 0L) {
                    it.inventory?.primeCost
                } else {
                    it.goodsSpecification
                        ?.goods
                        ?.batches
                        ?.firstOrNull()
                        ?.primeCost
                }
                val price = it.price.string2Bigdecimal()
                if (price < primeCost.string2Bigdecimal()) {
                    priceLowerDialog?.show()
                    return
                }
            }
        // Reached only when every counted line has a picker and no price is below its prime cost.
        surePickDialog?.show()
    }


    private fun toPick() {
        // Unlike judgePreCondition, zero-count lines are kept here.
        val materials = mFragments.filter { it is ServiceMaterialFragment }
            .map { it as ServiceMaterialFragment }
            .flatMap {
                return@flatMap it.getMaterials()
            }
        mServiceDto?.let {
            val list = arrayListOf<ServiceGoodsDto>()
            // New lines (id null or 0) are always kept, while existing lines stay only if the
            // order's goods already contain that id. Lines that belong only to a maintenance
            // therefore do not enter goods.
            val filter = materials.filter {
                if (it.id == null || it.id == 0L) return@filter true
                val any = mServiceDto?.goods?.any { entity ->
                    return@any entity.id == it.id
                } ?: false
                return@filter any
            }
            list.addAll(filter)
            it.goods = list
        }
        mServiceDto?.maintenances?.forEach {
            val list = arrayListOf<ServiceGoodsDto>()
            // Each maintenance keeps only the materials whose id matches one of its current
            // maintenanceGoods, so it gains no new lines.
            val filter = materials.filter { entity ->
                val any =
                    it.maintenanceGoods?.any { dto -> dto.id == entity.id } ?: false
                return@filter any
            }
            list.addAll(filter)
            it.maintenanceGoods = list
        }
        mPresenter.putMaterial(mServiceDto)
    }


    /**
     * Index 0 is titled 未领 and any other index 已领, with the count appended in size 12; for
     * example, setTabView(1, 3) gives "已领(3)".
     */
    fun setTabView(index: Int, count: Int) {
        val spanUtils = SpanUtils()
        spanUtils.append(if (index == 0) "未领" else "已领")
        spanUtils.append("($count)").setFontSize(12, true)
        binding.slideTabLayout.getTitleView(index).text = spanUtils.create()
    }

    override fun handleOnBackPressed() {
        if (isChanged) {
            // The isShowing check stops repeated back presses from showing the dialog again while
            // it is open.
            if (backDialog?.isShowing != true) backDialog?.show()
        } else {
            super.handleOnBackPressed()
        }
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onSavedMessage(materialRefreshEvent: MaterialRefreshEvent) {
        // A reload goes through getServiceSuccess, which also clears isChanged.
        if (materialRefreshEvent.isRefresh)
            mPresenter.getService(serviceId)
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onMaterialChanged(event: MaterialChangedEvent) {
        isChanged = event.isChanged
    }

    override fun onDestroy() {
        // The tab layout's page callback is unregistered before super.onDestroy runs.
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    override fun createViewBinding(): ActivityMaterialDetailBinding =
        ActivityMaterialDetailBinding.inflate(layoutInflater)
}
