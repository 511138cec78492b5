/*
 * Same paging as the activity-hosted adapter, but tied to a parent fragment, so the pages are
 * managed as that fragment's children.
 */
package com.selvelix.erp.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter2(fragment: Fragment, val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
