/*
 * Builds the spray-flow home screen from a bottom navigation bar and a pager that cannot be
 * swiped, whose pages depend on the user's manager and technician rights. Menu items get orders 0,
 * 1 in the same sequence the adapter lays out pages, so an item's order is also its page index.
 * Tapping an item moves the pager, and a page change selects the matching item again. An optional
 * tab type from the intent opens the technician page and is passed on to it, and an event bus
 * event can switch to the last page.
 */
package com.selvelix.erp.modules.sprayflow.board

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.getViewModels
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.eventbus.ToggleSprayFlowTechnicianTabEvent
import com.selvelix.erp.databinding.ActivitySprayShopBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeFragment
import com.selvelix.erp.modules.sprayflow.board.technician.SprayTechnicianHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.Subscribe

class SprayFlowHomeActivity : VMBaseActivity<ActivitySprayShopBinding, SprayFlowHomeViewModel>(), BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    companion object {
        /**
         * Intent extra key for the tab type. When it is present and non-empty, it selects the
         * technician page and is forwarded to every technician fragment the adapter creates.
         */
        const val TARGET_TAB_TYPE = "extra_target_tab_type"
    }

    override fun createViewBinding(): ActivitySprayShopBinding {
        return ActivitySprayShopBinding.inflate(layoutInflater)
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewModel(): SprayFlowHomeViewModel {
        return getViewModels(SprayFlowHomeViewModel::class)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val targetTabType = intent?.getStringExtra(TARGET_TAB_TYPE)
        // A missing user DTO counts as having neither right. That leaves the menu and pager empty
        // and shows the no-permission view below.
        val hasManagerPermission = UserManager.getInstance().microSprayUserDto?.hasLookManagerStatisticBoard ?: false
        val hasTechnicianPermission = UserManager.getInstance().microSprayUserDto?.hasTechnicianAccessRight ?: false
        // Only technicians see the search and scan entry points; everyone else sees the plain
        // title instead.
        if (hasTechnicianPermission) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.etSearch.visibility = View.VISIBLE
            binding.toolbarTitle.visibility = View.GONE
        } else {
            binding.rightIcon.visibility = View.GONE
            binding.etSearch.visibility = View.GONE
            binding.toolbarTitle.visibility = View.VISIBLE
        }
        binding.bottomNavigationView.apply {
            // A null tint list lets the selector drawables show their own colours instead of being
            // tinted.
            itemIconTintList = null
            setOnNavigationItemSelectedListener(this@SprayFlowHomeActivity)
            // index grows only for items actually added. With technician rights alone, the
            // technician item gets order 0, which matches the adapter's single technician page at
            // position 0.
            var index = 0
            if (hasManagerPermission) {
                menu.add(R.id.home, R.id.manager, index++, "调度看板").setIcon(R.drawable.selector_spray_shop_manager)
            }
            if (hasTechnicianPermission) {
                menu.add(R.id.home, R.id.technician, index++, "车间技师").setIcon(R.drawable.selector_spray_shop_technician)
            }
        }
        val adapter = MyViewPagerAdapter(this, hasManagerPermission, hasTechnicianPermission, targetTabType)
        binding.viewPager2.adapter = adapter
        // With swiping off, pages change only through the navigation bar, the target tab and the
        // toggle event.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.registerOnPageChangeCallback(onPageCallback)
        // A requested tab lives on the technician page, which is the second page when both pages exist
        if (!targetTabType.isNullOrEmpty()) {
            // Example: with both rights there are 2 pages, so index 1 is chosen; with a single
            // page, index 0 is chosen.
            val targetItemIndex = if (adapter.itemCount > 1) 1 else 0
            binding.viewPager2.setCurrentItem(targetItemIndex, false)
        }
        binding.emptyContainer.root.visibility = if (hasManagerPermission || hasTechnicianPermission) View.GONE else View.VISIBLE
        binding.emptyContainer.tvNoContentView.text = "无权限"

        binding.toolbarBack.setOnClickListener(this)
        binding.etSearch.setOnClickListener(this)
        binding.rightIcon.setOnClickListener(this)

    }

    // Keeps the bottom navigation selection in step with the current page
    private val onPageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val findMenu = findMenu(position) ?: return
            binding.bottomNavigationView.selectedItemId = findMenu.itemId
        }
    }

    /**
     * Scans every menu item and keeps the last one whose order equals the pager position. Returns
     * null when no item has that order, and the page callback then leaves the selection as it is.
     */
    private fun findMenu(position: Int): MenuItem? {
        var findMenu: MenuItem? = null
        val menu = binding.bottomNavigationView.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (item.order == position) {
                findMenu = item
            }
        }
        return findMenu
    }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Handles the three toolbar views registered in initView. Any other view id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_back -> {
                finish()
            }

            R.id.right_icon -> {
                jumpToActivity(ScanActivityV3::class.java, Bundle().apply {
                    putSerializable("targetType", ScanTargetType.SPRAY_FLOW)
                })
            }

            R.id.etSearch -> {
                jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
                    putString("type", "SpraySearchVehicleFragm")
                })
            }
        }
    }

    /**
     * Delivered because isNeedRegisterEventBus returns true. It animates to the last page, which
     * is the technician page whenever technician rights exist. With manager rights only, the last
     * page is 0, which is already current, so the method returns early.
     */
    @Subscribe
    fun toggleTechnicianTab(event: ToggleSprayFlowTechnicianTabEvent) {
        val adapter = binding.viewPager2.adapter as? MyViewPagerAdapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        val targetIndex = itemCount - 1
        if (binding.viewPager2.currentItem == targetIndex) {
            return
        }
        binding.viewPager2.setCurrentItem(targetIndex, true)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, so the pager no longer holds a callback that refers to
        // this activity's binding.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageCallback)
        super.onDestroy()
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The item's order is its page index, as set when the items were added. Returning true
        // marks the item as selected.
        binding.viewPager2.setCurrentItem(item.order, true)
        return true
    }

    /**
     * Sets page count and content from the two rights. Both rights give the manager page at 0 and
     * the technician page at 1. One right gives a single page of that kind, and no rights give no
     * pages.
     */
    private class MyViewPagerAdapter(fragmentActivity: FragmentActivity, val isManager: Boolean, val isTechnician: Boolean, val targetTabType: String?) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return when {
                isManager && isTechnician -> 2
                !isManager && !isTechnician -> 0
                else -> 1
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Every technician page receives targetTabType. The else branch also builds a
                // technician page, but getItemCount never exceeds 2, so positions past 1 are not
                // requested.
                1 -> SprayTechnicianHomeFragment.newInstance(targetTabType)
                0 -> if (isManager) SprayManagerHomeFragment.newInstance() else SprayTechnicianHomeFragment.newInstance(targetTabType)
                else -> SprayTechnicianHomeFragment.newInstance(targetTabType)
            }
        }

    }
}
