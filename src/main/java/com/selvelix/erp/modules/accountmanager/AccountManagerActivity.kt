/*
 * Shows three tabs (people, advisors, work teams) in a ViewPager2 tied to a sliding tab bar. The
 * add button starts a different create flow depending on which page is showing.
 * MyViewPager2Adapter builds one fragment per position, and the tab titles line up with those
 * positions by index. The tab bar's page callback is unregistered in onDestroy before the base
 * class tears down.
 */
package com.selvelix.erp.modules.accountmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.bottomsheet.CreateOrEditAccountBottomSheetFragment
import com.selvelix.erp.databinding.ActivityAccountManagerBinding
import com.selvelix.erp.modules.accountmanager.advisorteam.AdvisorTeamFragment
import com.selvelix.erp.modules.accountmanager.user.UserFragment
import com.selvelix.erp.modules.accountmanager.workteam.WorkingTeamFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 账户管理
 */
class AccountManagerActivity : VBaseActivtiy<ActivityAccountManagerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The titles passed below match the adapter's positions 0, 1 and 2 by index, so reordering
        // one means reordering the other.
        binding.viewPager2.adapter = MyViewPager2Adapter(this)
        binding.slideTabLayout.setViewPager2(
            binding.viewPager2,
            arrayOf("人员", "顾问", "班组")
        )
        binding.btnAdd.setOnClickListener {
            // 忽略快速重复点击
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // The visible page picks the flow. Any index other than 0, 1 or 2 makes the button do
            // nothing.
            when (binding.viewPager2.currentItem) {
                // A null argument to the bottom sheet is used here for a new account; no existing
                // account is passed.
                0 -> {
                    //用户
                    CreateOrEditAccountBottomSheetFragment.newInstance(null)
                        .show(supportFragmentManager, "CreateOrEditAccountBott")
                }
                1 -> {
                    //顾问组
                    val bundle = Bundle()
                    // No "id" is put, so CommonDialogActivity gets the same "type" that
                    // AdvisorTeamFragment sends when editing, only without an id.
                    bundle.putString("type", "createOrEditAdvisorTeam")
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
                2 -> {
                    //创建工作组
                    val bundle = Bundle()
                    bundle.putString("type", "createOrEditWorkingTeam")
                    jumpToActivity(CommonDialogActivity::class.java, bundle)
                }
            }
        }
    }

    override fun getTitleString(): String = getString(R.string.account_manager_title)

    override fun createViewBinding(): ActivityAccountManagerBinding =
        ActivityAccountManagerBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // The tab bar callback is removed while the binding is still usable, before
        // super.onDestroy runs.
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    private class MyViewPager2Adapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Positions outside 0..2 fall back to UserFragment, although getItemCount only yields
         * 0..2.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> UserFragment.newInstance()
                1 -> AdvisorTeamFragment.newInstance()
                2 -> WorkingTeamFragment.newInstance()
                else -> UserFragment.newInstance()
            }

        }

        /**
         * This count must equal the number of tab titles given in initView.
         */
        override fun getItemCount(): Int = 3

    }
}
