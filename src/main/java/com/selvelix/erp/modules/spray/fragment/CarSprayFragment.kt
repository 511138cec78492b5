/*
 * Shows four CarOrientationFragment pages in a ViewPager2 for the car type in the "type" argument,
 * with four tabs kept in step with the pager. A tab click moves the pager and highlights its tab.
 * A swipe reaches the same highlighting through a page-change callback that is registered in
 * initUI and unregistered in onDestroyView. initData has to set carType before initUI builds the
 * pages, or every page gets the default CR.
 */
package com.selvelix.erp.modules.spray.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.databinding.FragmentCarSprayBinding
import com.selvelix.erp.modules.spray.orientation.CarOrientationFragment
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter2

/**
 * 汽车喷漆 Fragment
 */
class CarSprayFragment : VBaseMVPFragment<FragmentCarSprayBinding, CarSparyPresenter>(),
    View.OnClickListener {
    /**
     * This one instance is registered in initUI and unregistered in onDestroyView. Using the same
     * object is what makes the unregistration match.
     */
    private val pageChangeCallback by lazy { MyPageChangeCallback() }
    /**
     * CR is the default, and it is also used when the "type" argument is absent.
     */
    var carType = "CR"

    override fun initData() {
        super.initData()
        carType = arguments?.getString("type") ?: "CR"
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        val list: MutableList<Fragment> = ArrayList()
        // Pages get the orientation codes left, top, right and inner, at pager positions 0 to 3.
        list.add(CarOrientationFragment.newInstance(carType, "L"))
        list.add(CarOrientationFragment.newInstance(carType, "O"))
        list.add(CarOrientationFragment.newInstance(carType, "R"))
        list.add(CarOrientationFragment.newInstance(carType, "I"))

        binding?.viewPager2?.adapter = ViewPager2FragmentAdapter2(this, list)
        // A limit equal to the page count, 4 here, keeps every orientation page created while off
        // screen.
        binding?.viewPager2?.offscreenPageLimit = list.size
        // 注册页面切换监听器
        binding?.viewPager2?.registerOnPageChangeCallback(pageChangeCallback)
        binding?.llLeft?.setOnClickListener(this)
        binding?.llTop?.setOnClickListener(this)
        binding?.llRight?.setOnClickListener(this)
        binding?.llInner?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Tab order matches page order: left is 0, top is 1, right is 2 and inner is 3.
        when (v?.id) {
            R.id.llLeft -> scrollToPositon(0)
            R.id.llTop -> scrollToPositon(1)
            R.id.llRight -> scrollToPositon(2)
            R.id.llInner -> scrollToPositon(3)
        }
    }

    /**
     * 切换页面
     * @param pos
     */
    private fun scrollToPositon(pos: Int) {
        val currentItem = binding?.viewPager2?.currentItem ?: 0
        // Clicking the tab that is already shown does nothing.
        if (pos == currentItem) {
            return
        }
        binding?.viewPager2?.setCurrentItem(pos, true)
        // onPageSelected also calls selectIndex for this position, so both paths leave the same
        // tab highlighted.
        selectIndex(pos)
    }

    /**
     * 选中指定下标
     * @param index
     */
    private fun selectIndex(index: Int) {
        // For an index from 0 to 3, exactly one tab is selected. Any other index clears all four.
        binding?.otvLeft?.setMSelected(index == 0)
        binding?.otvTop?.setMSelected(index == 1)
        binding?.otvRight?.setMSelected(index == 2)
        binding?.otvInner?.setMSelected(index == 3)
    }

    // Companion Object
    companion object {
        @JvmStatic
        fun newInstance(
            type: String,
            param2: String
        ): CarSprayFragment {
            // param2 is never stored. Only type reaches the arguments that initData reads.
            val fragment = CarSprayFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    // 自定义页面切换监听类
    private inner class MyPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // This handles swipes, which do not pass through scrollToPositon.
            selectIndex(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解注册页面切换监听器
        binding?.viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCarSprayBinding {
        return FragmentCarSprayBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): CarSparyPresenter {
        return CarSparyPresenter()
    }
}
