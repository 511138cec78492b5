/*
 * Feeds a ViewPager2 from a caller-supplied fragment list, returning the list's fragment at each
 * position, with the page count following the list size.
 */
package com.selvelix.lib_base.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class ViewPager2FragmentAdapter2(fragment: Fragment, val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
