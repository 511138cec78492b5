/*
 * Feeds a ViewPager2 hosted by an activity from a fixed fragment list: the page count is the list
 * size, and each position returns the stored instance.
 */
package com.selvelix.erp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fragmentActivity: FragmentActivity, val fragments: ArrayList<Fragment>): FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
