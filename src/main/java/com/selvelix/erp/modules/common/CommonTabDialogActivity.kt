/*
 * Shows a set of fragments as swipeable tabs inside a bottom sheet that opens fully expanded and
 * fills the screen's coordinator area. Hiding the sheet, whether by tapping outside it or by
 * calling closeActivity, finishes the activity with no exit animation. Subclasses supply the tab
 * titles, fill mFragments and then call setViewPager2UI. Each page change is passed on to
 * onPageSelected and, after a short delay, to the sheet behavior. The listeners attached in
 * initView are detached in onDestroy.
 */
package com.selvelix.erp.modules.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.behavior.ViewPagerBottomSheetBehavior
import com.selvelix.erp.databinding.ActivityCommonTabDialogBinding
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.utils.DoubleUtils

abstract class CommonTabDialogActivity<P : BasePresenter<*>> :
    VBaseMVPActivity<ActivityCommonTabDialogBinding, P>(), View.OnClickListener {
    private var behavior: ViewPagerBottomSheetBehavior<View>? = null
    private val pageCallback by lazy { MyPagerChangeCallback() }
    protected var currentIndex = 0
    protected var floatingViewBinding: ViewBinding? = null

    override fun initData() {
        super.initData()
        // The starting tab comes from the "position" extra and falls back to 0 when the extra or
        // the intent is missing.
        currentIndex = intent?.getIntExtra("position", 0) ?: 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (createFloatingViewBinding() as? ViewBinding)?.also {
            floatingViewBinding = it
        }
        // Posting waits until the coordinator has been laid out, so its height is known when it is
        // used as the peek height.
        binding.coordinator.post {
            behavior = ViewPagerBottomSheetBehavior.from<View>(binding.bottomSheetBehavior)?.apply {
                peekHeight = binding.coordinator.height
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }
        binding?.tvTitle?.text = getTitleString()
        binding.touchOutside.setOnClickListener(this)
        binding.viewPager2.registerOnPageChangeCallback(pageCallback)
    }

    open fun createFloatingViewBinding(): ViewBinding? = null

    private val bottomSheetBehaviorCallback =
        object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Finishing only on the hidden state makes every close path run through the
                    // sheet's hide animation first.
                    BottomSheetBehavior.STATE_HIDDEN -> finish()
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    protected val mFragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }
    abstract fun getTabTitles(): Array<String>
    /**
     * Runs invalidateScrollingChild on the behavior, so the sheet's scrolling follows the page now
     * on screen.
     */
    private val mRunnable by lazy {
        Runnable {
            behavior?.invalidateScrollingChild()
        }
    }

    /**
     * Call only after mFragments is filled, because both the adapter and the page limit read it
     * here.
     */
    protected fun setViewPager2UI() {
        binding.viewPager2.run {
            adapter = ViewPager2FragmentAdapter(this@CommonTabDialogActivity, mFragments)
            binding.slideTabLayout.setViewPager2(this, getTabTitles())
            // Keeps every other page alive, for example a limit of 2 when there are 3 fragments.
            offscreenPageLimit = mFragments.size - 1
        }
    }

    override fun onClick(v: View?) {
        // Taps that come too soon after the previous one are dropped.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (v?.id == R.id.touch_outside) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    protected fun closeActivity() {
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * For a tab titled "Stock" and a count of 5, the label becomes "Stock(5)" with the count in
     * smaller 12 dp text. The index must be valid for getTabTitles.
     */
    protected fun setTabViews(index: Int, count: Int) {
        SpanUtils().apply {
            append(getTabTitles()[index])
            append("($count)").setFontSize(12, true)
        }.also {
            binding.slideTabLayout.getTitleView(index)?.text = it.create()
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero resources removes the default exit transition.
        overridePendingTransition(0, 0)
    }

    protected override fun onDestroy() {
        binding.viewPager2.unregisterOnPageChangeCallback(pageCallback)
        binding.viewPager2.removeCallbacks(mRunnable)
        behavior?.also {
            it.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    override fun createViewBinding(): ActivityCommonTabDialogBinding {
        return ActivityCommonTabDialogBinding.inflate(layoutInflater)
    }

    private inner class MyPagerChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.viewPager2.removeCallbacks(mRunnable)
            // Removing the pending run first means quick swipes leave only one run, 800 ms after
            // the last selection.
            binding.viewPager2.postDelayed(mRunnable, 800)
            this@CommonTabDialogActivity.onPageSelected(position)
        }
    }

    open fun onPageSelected(pos: Int) {
    }
}
