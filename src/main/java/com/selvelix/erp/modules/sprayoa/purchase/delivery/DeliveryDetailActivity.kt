/*
 * Screen for one spray stock in record. It asks the presenter for the record by the intent's id,
 * and getSprayStockInSuccess, which receives the loaded record, builds three tabbed pages the
 * first time and resets them on later loads. When the logistics page posts an update result, the
 * activity copies that page's images into the record and asks the presenter to save it. The cached
 * sprayStockInDto is the state shared by the load, the tab pages and the save.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto
import com.selvelix.erp.databinding.ActivityDeliveryDetailBinding
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter

/**
 * 发货入库明细
 */
class DeliveryDetailActivity : VBaseMVPActivity<ActivityDeliveryDetailBinding, DeliveryDetailPresenter>() {

    /**
     * Set only in getSprayStockInSuccess, and null until the first load finishes.
     */
    private var sprayStockInDto: SprayStockInDto? = null
    private val titles by lazy { arrayOf("基本信息", "发货清单", "物流单") }
    private val mFragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }

    override fun initData() {
        super.initData()
        intent?.let {
            // A missing id falls back to 0, and the request is still sent with it.
            val id = it.getLongExtra("id", 0L)
            mPresenter.getSprayStockIn(id)
        }
        supportFragmentManager.setFragmentResultListener(
            "updateSprayStockInKey",
            this
        ) { requestkey, bundle ->
            if (requestkey == "updateSprayStockInKey" && bundle.getBoolean("update")) {
                // The logistics page is found by its tag. If it is absent or of another type, the
                // result is ignored and nothing is saved.
                val fragment =
                    supportFragmentManager.findFragmentByTag("f2") as? DeliveryLogisticFragment
                if (fragment != null) {
                    // The page's images replace the record's imgUrls in place. If imgUrls is null,
                    // the record is saved without them.
                    sprayStockInDto?.imgUrls?.let {
                        it.clear()
                        it.addAll(fragment.getLogisticsImages())
                    }
                    mPresenter.updateSprayStockIn(sprayStockInDto)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbarLayout.viewLine.visibility = View.GONE
    }

    override fun onDestroy() {
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    override fun getTitleString(): String {
        return getString(R.string.delivery_detail_title)
    }

    override fun createViewBinding(): ActivityDeliveryDetailBinding {
        return ActivityDeliveryDetailBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): DeliveryDetailPresenter = DeliveryDetailPresenter()

    fun getSprayStockInSuccess(sprayStockInDto: SprayStockInDto) {
        this.sprayStockInDto = sprayStockInDto
        // The first load creates the pages, and later loads push the new record into the existing
        // ones, so the pager and its tabs are built only once.
        if (mFragments.isNotEmpty()) {
            mFragments.forEach {
                if (it is DeliveryBasicInformationFragment) {
                    it.resetSprayStockIn(sprayStockInDto)
                } else if (it is DeliveryListFragment) {
                    it.resetSprayStockInGoods(sprayStockInDto.sprayStockInGoods)
                } else if (it is DeliveryLogisticFragment) {
                    it.resetSprayStockIn(sprayStockInDto)
                }
            }

        } else {
            mFragments.apply {
                add(DeliveryBasicInformationFragment.newInstance(sprayStockInDto))
                add(DeliveryListFragment.newInstance(sprayStockInDto.sprayStockInGoods as ArrayList<SprayStockInGoodsDto>))
                add(DeliveryLogisticFragment.newInstance(sprayStockInDto))
            }
            binding.viewPager2.adapter = ViewPager2FragmentAdapter(this, mFragments)
            binding.slideTabLayout.setViewPager2(binding.viewPager2, titles)
            //设置缓存数量
            binding.viewPager2.offscreenPageLimit = mFragments.size - 1
        }
        // Tab 1, the goods list, shows the goods count after its title. For example, 4 goods give
        // the title followed by (4).
        setTabView(1, sprayStockInDto.sprayStockInGoods.size)
    }

    private fun setTabView(index: Int, count: Int) {
        val spanUtils = SpanUtils().append(titles[index])
            .append("($count)", )
            .setFontSize(12, true)
        binding.slideTabLayout.getTitleView(index).text = spanUtils.create()
    }
}
