/*
 * Feeds a ViewPager2 from a list of fragments created ahead of time, with one page for each list
 * entry.
 */
package com.selvelix.lib_base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fragmentActivity: FragmentActivity, val fragments : ArrayList<Fragment>) :FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself, so a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments[position]
    }
}
