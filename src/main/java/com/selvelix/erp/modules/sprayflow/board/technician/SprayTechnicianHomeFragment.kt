/*
 * Shows the technician home screen as a ViewPager2 with one page per TechnicianTabType, in enum
 * declaration order, and titles each page with the entry's message in the slide tab layout. The
 * first page shown comes from the "tab" argument set by newInstance, matched against each entry's
 * code. A ToggleSprayFlowTechnicianTabEvent later switches pages using the same code lookup. BOARD
 * gets the board page, and every other entry gets an order list page built from its code.
 */
package com.selvelix.erp.modules.sprayflow.board.technician

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.eventbus.ToggleSprayFlowTechnicianTabEvent
import com.selvelix.erp.databinding.FragmentSprayTechnicianHomeBinding
import com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardFragment
import com.selvelix.erp.modules.sprayflow.board.technician.orderlist.TechnicianOrderListFragment
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe

class SprayTechnicianHomeFragment : VBaseFragment<FragmentSprayTechnicianHomeBinding>(){

    companion object{
        @JvmStatic
        fun newInstance( targetTab: String?) =
            SprayTechnicianHomeFragment().apply {
                val bundle = Bundle()
                // A null targetTab is stored as is, so initUI finds no matching code and opens the
                // first tab.
                bundle.putString("tab", targetTab)
                arguments = bundle
            }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        val targetTab = arguments?.getString("tab")
        val tabTypes = TechnicianTabType.entries.toTypedArray()

        binding?.viewPager2?.adapter= MyViewPager2Adapter(this,tabTypes)
        binding?.slideTabLayout?.setViewPager2(
            binding?.viewPager2 , tabTypes.map { it.message }.toTypedArray())
        binding?.viewPager2?.offscreenPageLimit = 1

        // Falls back to the first tab when the requested code is unknown
        val initialIndex = tabTypes.indexOfFirst { it.code == targetTab }.takeIf { it >= 0 } ?: 0
        // With "my_pause" the index is 3, and an empty string matches BOARD, whose code is empty,
        // giving 0.
        binding?.viewPager2?.setCurrentItem(initialIndex, true)
    }

    @Subscribe
    fun toggleTab(event: ToggleSprayFlowTechnicianTabEvent) {
        // Unknown codes are ignored, and a request for the page already shown returns early so no
        // scroll starts.
        val targetIndex = TechnicianTabType.entries.indexOfFirst { it.code == event.tab }
        if (targetIndex < 0) return
        val current = binding?.viewPager2?.currentItem ?: 0
        if (targetIndex == current) return
        binding?.viewPager2?.setCurrentItem(targetIndex, true)
    }

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayTechnicianHomeBinding =
        FragmentSprayTechnicianHomeBinding.inflate(inflater,container,false)


    private class MyViewPager2Adapter(fragment: Fragment, val tabs: Array<TechnicianTabType>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment {
            // Positions index the tabs array built from entries, so they match the indexes
            // computed in initUI and toggleTab.
            return when (val tab = tabs[position]) {
                TechnicianTabType.BOARD -> SprayTechnicianBoardFragment.newInstance()
                else -> TechnicianOrderListFragment.newInstance(tab.code)
            }
        }
    }
}
