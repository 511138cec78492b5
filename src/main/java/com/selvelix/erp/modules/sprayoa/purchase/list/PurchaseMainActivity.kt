/*
 * Builds the purchase screen as a ViewPager2 with a tab strip. The pager adapter supplies exactly
 * one page, a BasfPurchaseListFragment, and the tab layout is bound to the pager with one matching
 * title. The tab layout's page-change callback is unregistered in onDestroy while the binding is
 * still usable.
 */
package com.selvelix.erp.modules.sprayoa.purchase.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.databinding.ActivityPurchaseMainBinding

class PurchaseMainActivity : VBaseActivtiy<ActivityPurchaseMainBinding>() {
    override fun getTitleString(): String {
        return "采购"
    }

    override fun createViewBinding(): ActivityPurchaseMainBinding {
        return ActivityPurchaseMainBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is created lazily on first use in initView. It is hosted by this activity, so
     * its fragments follow the activity's fragment manager and lifecycle.
     */
    private val mAdapter: MyViewPagerAdapter by lazy {
        MyViewPagerAdapter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbarLayout.viewLine.visibility = View.GONE
        binding.viewPager2.adapter = mAdapter
        // The title array has one entry to match getItemCount. Adding a page means changing both.
        binding.slideTabLayout.setViewPager2(binding.viewPager2, arrayOf("服务商订单"))
    }

    override fun onDestroy() {
        // This runs before super.onDestroy so the callback is removed while the binding is still
        // intact.
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    private class MyViewPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 1
        }

        /**
         * The position is ignored. Each call returns a new list fragment, which the state adapter
         * may request again after the page is recreated.
         */
        override fun createFragment(position: Int): Fragment {
            return BasfPurchaseListFragment.newInstance()
        }
    }

}
