/*
 * Hosts two tabs in a ViewPager2 joined to a sliding tab layout: position 0 is MaterialFragment,
 * titled "领料", and position 1 is GoodsInventoryFragment, titled "库存". The title array's order must
 * match the positions in createFragment, and its length must match getItemCount.
 */
package com.selvelix.erp.modules.materials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.databinding.FragmentMaterialHomeBinding
import com.selvelix.erp.modules.materials.inventory.GoodsInventoryFragment

/**
 * 领料 库存
 */
class MaterialHomeFragment : VBaseFragment<FragmentMaterialHomeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = MaterialHomeFragment()
    }

    private val pagerAdapter: MyViewPagerAdapter by lazy {
        MyViewPagerAdapter(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMaterialHomeBinding {
        return FragmentMaterialHomeBinding.inflate(inflater, container, false)
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.viewPager2?.adapter = pagerAdapter
        binding?.slideTabLayout?.setViewPager2(binding?.viewPager2,
                arrayOf("领料","库存"))
    }

    /**
     * Builds a new fragment for a position each time the pager asks for one. Any position other
     * than 1 gives the material list.
     */
    private class MyViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment){
        override fun createFragment(position: Int): Fragment {
            return if (position == 1)
                GoodsInventoryFragment.newInstance()
            else MaterialFragment.newInstance()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
