/*
 * Shows a colour picker screen that reads a lookup from the "extra_look_up" extra into the view
 * model. It builds tabs and ViewPager2 pages from the view model's getTabs, so the tab titles and
 * the page count both follow coverType. Page 1 is the formula list and every other page is a
 * colour card list. The search button sends one map, with "quickSearch" set to the typed text, to
 * every colour card list and formula list fragment held by the activity's fragment manager.
 */
package com.selvelix.erp.modules.order.color

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderSubType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.databinding.ActivityCoverColorBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.order.color.card.ColorCardListFragment
import com.selvelix.erp.modules.order.color.formula.SprayFormulaListFragment
import com.selvelix.lib_base.utils.DoubleUtils
import java.lang.ref.WeakReference

class CoverColorCardActivity : VMBaseActivity<ActivityCoverColorBinding, CoverColorViewModel>() {

    override fun initData() {
        super.initData()
        // Android 33 and later use the typed getParcelable overload; older versions use the
        // untyped one. A missing extra or null extras falls back to CHANGE_COLOR, which gives two
        // tabs.
        viewModel.coverType = when {
            Build.VERSION.SDK_INT >= 33 -> {
                intent?.extras?.getParcelable("extra_look_up", LookupDto::class.java)
            }

            else -> {
                intent?.extras?.getParcelable<LookupDto>("extra_look_up")
            }
        } ?: SprayWorkOrderSubType.CHANGE_COLOR.toLookup()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Closes the screen without calling setResult, so the caller gets RESULT_CANCELED.
        setToolBarRightText("稍后选择") {
            finish()
        }

        val tabs = viewModel.getTabs().toTypedArray()
        val adapter = MyViewPager2Adapter(this)
        binding.viewPager2.adapter = adapter
        binding.slidingTabLayout.setViewPager2(binding.viewPager2, tabs)
        // 如果tabs的size小于等于1则不显示table
        binding.slidingTabLayout.visibility = if (tabs.size <= 1) View.GONE else View.VISIBLE

        binding.btnSearch.setOnClickListener {
            // Repeated fast taps are dropped so that one search does not start several refreshes.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onTextChangedAfter(binding.clearEditText.getInputString())
        }
    }

    /**
     * Only fragments the manager already holds receive the map, and each one gets the same map
     * instance.
     */
    private fun onTextChangedAfter(text: String?) {
        val map = createParams()
        map["quickSearch"] = text ?: ""

        supportFragmentManager.fragments.forEach {
            if (it is ColorCardListFragment) {
                it.setMaps(map)
            } else if (it is SprayFormulaListFragment) {
                it.setMaps(map)
            }
        }
    }

    /**
     * Returns a new empty map on each call, so filters from an earlier search do not carry over.
     */
    private fun createParams(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        return map
    }
    /**
     * Holds the activity weakly. Once the activity is collected, getItemCount returns 0 and
     * createFragment passes a null type.
     */
    private class MyViewPager2Adapter(fragmentAct: CoverColorCardActivity) :
        FragmentStateAdapter(fragmentAct) {
        private val weakAct: WeakReference<CoverColorCardActivity> = WeakReference(fragmentAct)


        override fun getItemCount(): Int {
            return weakAct.get()?.viewModel?.getTabs()?.size ?: 0
        }


        override fun createFragment(position: Int): Fragment {
            // With two tabs, position 0 is colour cards and position 1 is formulas. With one tab,
            // only position 0 is ever requested.
            return when (position) {
                1 -> SprayFormulaListFragment.newInstance()
                else -> {
                    val type = weakAct.get()?.viewModel?.coverType
                    ColorCardListFragment.newInstance(type)
                }
            }
        }

    }

    // data-binding variable id of the view model
    override fun initVariableId(): Int {
        return 5
    }

    override fun initViewModel(): CoverColorViewModel {
        return getViewModels(CoverColorViewModel::class)
    }

    override fun createViewBinding(): ActivityCoverColorBinding {
        return ActivityCoverColorBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return "颜色选择"
    }

}
