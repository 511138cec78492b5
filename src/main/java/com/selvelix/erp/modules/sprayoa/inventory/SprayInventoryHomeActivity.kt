/*
 * Hosts a three-page ViewPager2 whose pages come from a private FragmentStateAdapter, with a slide
 * tab layout bound to the same pager and labelled by the titles array. initView attaches the
 * adapter, the tabs, a page-change callback and the search click listener. The callback shows the
 * search entry only on one page, and clicking it opens CommonDialogActivity with a "type" string.
 * onDestroy detaches both callbacks before the base teardown.
 */
package com.selvelix.erp.modules.sprayoa.inventory

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.databinding.ActivitySprayInventoryBinding
import com.selvelix.erp.modules.common.CommonDialogActivity

class SprayInventoryHomeActivity : VBaseActivtiy<ActivitySprayInventoryBinding>(), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewPager2.adapter = mAdapter
        binding.slideTabLayout.setViewPager2(binding.viewPager2, titles)
        binding.viewPager2.registerOnPageChangeCallback(onPagerCallback)
        // The activity is the listener, and onClick never checks which view fired, so any view
        // given this listener opens the same search.
        binding.tvSearchInventory.setOnClickListener(this)
    }

    /**
     * Builds a fresh Bundle on each click and passes the fragment name under the key "type" to
     * CommonDialogActivity.
     */
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("type", "SearchSprayInventoryStorageFragment")
        jumpToActivity(CommonDialogActivity::class.java, bundle)
    }

    /**
     * Unregisters before super.onDestroy. The callback is an inner class that holds the activity,
     * so the pager stops keeping a reference to it.
     */
    override fun onDestroy() {
        binding.viewPager2.unregisterOnPageChangeCallback(onPagerCallback)
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    private val mAdapter by lazy {
        MyPagerAdapter(this)
    }

    /**
     * Title i labels adapter position i, so this order has to match the when branches in
     * createFragment.
     */
    private val titles by lazy {
        arrayOf(
            "入库", "出库", "库存"
        )
    }

    private class MyPagerAdapter(activity: AppCompatActivity) :
        FragmentStateAdapter(activity) {

        /**
         * Fixed at 3 to match the three titles. Changing one without the other leaves tabs and
         * pages out of step.
         */
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Only 1 and 2 are matched explicitly. Position 0, and any other value, falls to else and
         * gets the stock-in list. For example, position 2 gives the storage fragment, the page
         * where the search entry is shown.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> {
                    EnocloudStockTransferOutListFragment.newInstance()
                }
                2 -> {
                    SprayInventoryStorageFragment.newInstance()
                }
                else -> {
                    SprayInventoryInListFragment.newInstance()
                }
            }
        }
    }

    /**
     * Declared inner so it can reach the activity's binding.
     */
    private inner class MyViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The search entry is only shown on the storage tab
            binding.tvSearchInventory.visibility = if(position == 2) View.VISIBLE else View.GONE
        }
    }

    /**
     * Lazy, so the same instance is registered in initView and unregistered in onDestroy. A new
     * instance would not match the registered one.
     */
    private val onPagerCallback by lazy { MyViewPagerCallback() }

    override fun createViewBinding(): ActivitySprayInventoryBinding {
        return ActivitySprayInventoryBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return getString(R.string.inventory)
    }

}
