/*
 * Shows a swipeable pager of order detail fragments inside a bottom sheet, and closes the activity
 * by hiding that sheet. initView reads the ids, the start index and the flags from the intent and
 * sets up the ViewPager2 and the indicator. initData then sizes and expands the sheet once the
 * coordinator has been laid out. Every close path (tapping outside, swiping right on the first
 * page, or closeActivtiy) sets the sheet state to hidden, and the sheet callback then calls
 * finish, which turns off the transition animation.
 */
package com.selvelix.erp.modules.order

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.behavior.ViewPagerBottomSheetBehavior
import com.selvelix.erp.databinding.ActivityOrderDetailBinding
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.utils.ResUtils
import kotlin.math.abs

class OrderDetailActivity : VBaseActivtiy<ActivityOrderDetailBinding>() {
    /**
     * This stays null until the runnable posted in initData runs, so a close request made before
     * layout does nothing.
     */
    private var behavior: ViewPagerBottomSheetBehavior<View>? = null
    private var currentIndex = 0
    private var downY = 0f
    private var downX = 0f
    private val pageCallback by lazy {
        MyPageCallBack()
    }

    /**
     * Creates one OrderDetailFragment per order id, and every fragment gets the same history flag.
     */
    private class MyViewPager2Adapter(
        fa: FragmentActivity,
        val ids: List<Long>,
        val isHistoryOrder: Boolean
    ) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = ids.size

        override fun createFragment(position: Int): Fragment {
            return OrderDetailFragment.newInstance(ids[position], isHistoryOrder)
        }
    }

    private val bottomSheetBehaviorCallback: ViewPagerBottomSheetBehavior.BottomSheetCallback =
        object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Calling finish only from this callback means every close path first hides the
                // sheet.
                when (newState) {
                    // hidden
                    5 -> finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        }

    private var isShowIndicatorView = true

    /**
     * The touch slop in pixels; a horizontal move must exceed it to count as a closing swipe.
     */
    private val scrollDistance by lazy {
        ViewConfiguration.get(this).scaledTouchSlop
    }

    override fun initData() {
        super.initData()
        // The code is posted so the coordinator has a measured height; before layout that height
        // would be 0.
        binding.coordinator.post(Runnable {
            // The sheet height is the coordinator height minus the view_touch dimen. For example,
            // 2000px minus 120px gives 1880px, which is used for both the layout height and the
            // peek height.
            val height =
                binding.coordinator.height - ResUtils.getDimen(
                    com.selvelix.erp.R.dimen.view_touch
                ).toInt()
            binding.bottomSheetBehavior?.layoutParams?.height = height
            behavior = ViewPagerBottomSheetBehavior.from(binding.bottomSheetBehavior)
            behavior?.peekHeight = height
            behavior?.isHideable = true
            // expanded
            behavior?.state = 3
            behavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Zero ids are dropped, and a missing extra gives an empty list.
        val ids = intent?.getLongArrayExtra("ids")?.toList()?.filter { !it.isNullOrZero() }
            ?: emptyList()
        currentIndex = intent?.getIntExtra("currentIndex", 0) ?: 0
        isShowIndicatorView = intent?.getBooleanExtra(IS_SHOW_INDICATOR_VIEW, true) ?: true
        val isHistoryOrder = intent?.getBooleanExtra(IS_HISTORY_ORDER, false) ?: false
        // A negative index is clamped to 0. An index past the end is ignored below, so the pager
        // stays on its first page.
        if (currentIndex < 0) currentIndex = 0
        binding.viewPager2.adapter = MyViewPager2Adapter(this, ids, isHistoryOrder)
        binding.viewPager2.registerOnPageChangeCallback(pageCallback)
        binding.indicatorView.setCount(ids.size)
        binding.indicatorView.setVisibility(if (isShowIndicatorView) View.VISIBLE else View.GONE)
        if (currentIndex < (ids.size)) {
            binding.viewPager2?.setCurrentItem(currentIndex, false)
        }
        binding.touchOutside.setOnClickListener {
            behavior?.setState(5)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        binding?.viewPager2?.unregisterOnPageChangeCallback(pageCallback)
        behavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isShowIndicatorView) {
            binding?.indicatorView?.setVisibility(View.VISIBLE)
        }
    }

    fun closeActivtiy() {
        // hide the sheet; the callback finishes the activity
        behavior?.setState(5)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev?.x ?: 0f
                downY = ev?.y ?: 0f
            }

            MotionEvent.ACTION_UP -> {
                val x = ev?.x ?: 0f
                val y = ev?.y ?: 0f
                // Only on the first page, and only when the gesture moved more horizontally than
                // vertically. For example, down at x=100 and up at x=160 with a y change of 10 and
                // a slop of 24 closes the sheet.
                if (binding.viewPager2.currentItem == 0 && abs(x - downX) > abs(y - downY)) {
                    if (x - downX > scrollDistance) {
                        // Skipped when the sheet is already hidden or the activity is finishing,
                        // so the close is not repeated.
                        if (behavior?.state != 5 && !isFinishing)
                            closeActivtiy()
                    }
                }
            }
        }
        // The event is always passed on, so the pager still receives the swipe.
        return super.dispatchTouchEvent(ev)
    }


    companion object {
        private const val TAG = "OrderDetailActivity"

        const val IS_SHOW_INDICATOR_VIEW = "isShowIndicatorView"
        const val IS_HISTORY_ORDER = "isHistoryOrder"
    }

    private inner class MyPageCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding?.indicatorView?.setSelectedIndex(position)
            // Tells the behavior that the scrolling child changed, so dragging the sheet follows
            // the content of the newly selected page.
            behavior?.invalidateScrollingChild()
        }
    }

    override fun createViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }
}
