/*
 * Shows a three-page ViewPager2 (operation, audit, messages) linked to a slide tab layout, and
 * listens on EventBus for requests to switch tabs. A page callback shows the clear-messages icon
 * only while the messages page is selected. Tapping that icon asks CooperationPresenter to mark
 * all messages as read. On success, the fragment broadcasts a NoticeEvent and refreshes the
 * current page. The page callback is registered in initUI and unregistered in onDestroyView.
 */
package com.selvelix.erp.modules.cooperation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.eventbus.NoticeEvent
import com.selvelix.erp.bean.eventbus.ToggleCooperationTabEvent
import com.selvelix.erp.databinding.FragmentCooperationBinding
import com.selvelix.erp.modules.cooperation.audit.AuditFragment
import com.selvelix.erp.modules.cooperation.news.NewsFragment
import com.selvelix.erp.modules.cooperation.operation.OperationFragment
import com.selvelix.erp.utils.ToastUtils
import com.luck.picture.lib.utils.DoubleUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CooperationFragment : VBaseMVPFragment<FragmentCooperationBinding, CooperationPresenter>() {
    /**
     * Created lazily as a single instance, so the same object that was registered can be
     * unregistered later.
     */
    private val pageCallback: MyPageCallback by lazy { MyPageCallback() }
    companion object {
        @JvmStatic
        fun newInstance() = CooperationFragment()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCooperationBinding {
        return FragmentCooperationBinding.inflate(inflater, container, false)
    }

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initPresenter(): CooperationPresenter {
        return CooperationPresenter()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // The title order must match the positions in createFragment: 0 is operation, 1 is audit
        // and 2 is messages.
        val tabs = arrayOf("操作", "审核", "消息")
        binding?.viewPager2?.adapter = MyViewPager2Adapter(this)
        binding?.viewPager2?.registerOnPageChangeCallback(pageCallback)
        binding?.slideTabLayout?.setViewPager2(binding?.viewPager2, tabs)

        binding?.ivCleanMessage?.setOnClickListener {
            // Rapid repeat taps are ignored, so a burst of clicks sends only one mark-all request.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mPresenter?.markUserAudiatll()
        }
    }

    // 消息标记为已读成功
    fun markUserAudiatllSuccess() {
        // Posts NoticeEvent(false) to other EventBus subscribers, then shows the fixed toast text.
        EventBus.getDefault().post(NoticeEvent(false))
        ToastUtils.showToast("没有可读的消息")

        // FragmentStateAdapter tags each page fragment "f" plus its item id, and by default the
        // item id is the position, so the messages page is "f2". Only pages that are a
        // BaseListFragment are refreshed.
        binding?.viewPager2?.currentItem?.takeIf { it >= 0 }?.let { taget ->
            val fragment = childFragmentManager.findFragmentByTag("f${taget}")
            fragment?.let {
                if (fragment is BaseListFragment<*, *>) {
                    fragment.clickRefresh()
                }
            }
        }
    }

    @Subscribe
    fun toggleTabs(event: ToggleCooperationTabEvent) {
        val currentItem = binding?.viewPager2?.currentItem ?: 0
        // The page is set only when the index actually changes, and the jump is made without
        // animation.
        if (event.index != currentItem) {
            binding?.viewPager2?.setCurrentItem(event.index, false)
        }
    }

    private class MyViewPager2Adapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // This count must equal the number of tab titles passed to the slide tab layout in
            // initUI.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Any position other than 1 or 2 produces OperationFragment.
                2 -> NewsFragment.newInstance()
                1 -> AuditFragment.newInstance()
                else -> OperationFragment.newInstance()
            }
        }
    }

    override fun onDestroyView() {
        // Both callbacks are unregistered before super.onDestroyView, while the binding is still
        // available.
        binding?.viewPager2?.unregisterOnPageChangeCallback(pageCallback)
        binding?.slideTabLayout?.unregisterOnPageChangeCallback()
        super.onDestroyView()
    }

    private inner class MyPageCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only position 2, the messages page, shows the clear icon. For example, moving to
            // page 1 hides it.
            val visible = if (position == 2) View.VISIBLE else View.GONE
            binding?.ivCleanMessage?.let { clean ->
                clean.visibility = visible
            }
        }
    }
}
