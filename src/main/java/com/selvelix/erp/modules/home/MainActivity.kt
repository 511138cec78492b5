/*
 * Hosts the four bottom tabs in one container. Each tab's fragment is added once under its own tag
 * and afterwards only shown or hidden, so a tab keeps its state while another is in front. The tab
 * comes from the intent's index extra, both at start and in onNewIntent. resetCurrentIndex hands
 * it to the navigation bar, and the bar's listener callback changeIndex performs the fragment
 * switch. Startup also asks MainPresenter for an update check, which may call showUpdateDialog,
 * and NoticeEvents toggle the red point.
 */
package com.selvelix.erp.modules.home

import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.eventbus.NoticeEvent
import com.selvelix.erp.bean.eventbus.ToggleCooperationTabEvent
import com.selvelix.erp.bean.reponse.UpdateConfigDto
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.modules.car.CarHomeFragment
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.materials.MaterialHomeFragment
import com.selvelix.erp.modules.my.MyHomeFragment
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.utils.OutsideJumpUtils
import com.selvelix.erp.view.MyBottomNavigationBar
import com.selvelix.erp.view.OnNavigationItemClickListener
import com.selvelix.erp.view.UpdateVersionFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：底部导航切换 车辆(0) / 物料(1) / 协作(2) / 我的(3)，侧滑菜单进入透明车间
 */
class MainActivity : VBaseMVPActivity<ActivityMainBinding, MainPresenter>(),
    MyBottomNavigationBar.MyBottomNavigationBarLisenter, OnNavigationItemClickListener {

    companion object {
        const val EXTRA_INDEX = "index"
        const val EXTRA_TARGET_PAGE_TAB_INDEX = "targetPageTabIndex"
        const val TAB_CAR = 0
        const val TAB_MATERIAL = 1
        const val TAB_NOTICE = 2
        const val TAB_MY = 3
        /**
         * Valid tab indexes run from 0 to 3; resetCurrentIndex and showFragment ignore anything
         * outside that range.
         */
        private const val TAB_COUNT = 4
    }

    /**
     * 更新对话框是否正在显示
     */
    var isShowingUplodateDialog = false
        /**
         * Written only inside this class, so other classes can read whether the update dialog is
         * up but cannot reset the flag.
         */
        private set

    /**
     * Stays -1 until showFragment first commits a tab.
     */
    var currentIndex = -1
        private set

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): MainPresenter = MainPresenter()

    override fun isNeedRegisterEventBus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 侧滑菜单只能通过车辆页的菜单按钮打开
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.navigationView.addNavigationItemClickListener(this)
        // The red point starts hidden and is turned on only by a NoticeEvent.
        binding.bottomNavigationBar.setRedPointVisible(false)
        binding.bottomNavigationBar.mLisenter = this
        // Defaults to the car tab and sub-tab 0 when the launching intent has neither extra.
        resetCurrentIndex(
            intent?.getIntExtra(EXTRA_INDEX, TAB_CAR) ?: TAB_CAR,
            intent?.getIntExtra(EXTRA_TARGET_PAGE_TAB_INDEX, 0) ?: 0
        )
        mPresenter.checkUpdate()
        OutsideJumpUtils.handleOutsideModel(this, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so later getIntent calls see the newest extras rather than the launching
        // intent's.
        setIntent(intent)
        // An intent without the index extra leaves the current tab as it is.
        if (intent.hasExtra(EXTRA_INDEX)) {
            resetCurrentIndex(
                intent.getIntExtra(EXTRA_INDEX, TAB_CAR),
                intent.getIntExtra(EXTRA_TARGET_PAGE_TAB_INDEX, 0)
            )
        }
    }

    /**
     * 切换到底部第 index 个页面；协作页同时切换到其第 tabIndex 个子页面
     */
    fun resetCurrentIndex(index: Int, tabIndex: Int) {
        // For example, index 4 or -1 is ignored, and the bar stays on its current tab.
        if (index !in 0 until TAB_COUNT) return
        binding.bottomNavigationBar.mCurrentIndex = index
        // tabIndex matters only for the cooperation tab; every other tab ignores it.
        if (index == TAB_NOTICE) {
            // 等协作页创建完成后再通知其切换子页面
            binding.root.post {
                EventBus.getDefault().post(ToggleCooperationTabEvent(tabIndex))
            }
        }
    }

    override fun changeIndex(mCurrentIndex: Int) {
        showFragment(mCurrentIndex)
    }

    private fun showFragment(index: Int) {
        if (index !in 0 until TAB_COUNT) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Walks every tab: the chosen one is added on first use or else shown, and any other tab
        // already added is hidden. Tabs never opened are left alone. For example, the first switch
        // from 0 to 2 hides main_tab_0 and adds CooperationFragment as main_tab_2.
        for (i in 0 until TAB_COUNT) {
            // The tag lookup also finds fragments the system restored after recreation, so they
            // are reused instead of being added a second time.
            val fragment = fm.findFragmentByTag(tabTag(i))
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fragmentContainer, createTabFragment(i), tabTag(i))
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Runs the transaction immediately, without throwing if the activity's state has already
        // been saved.
        transaction.commitNowAllowingStateLoss()
        currentIndex = index
    }

    /**
     * Tags must stay the same across recreation, or the lookup above could not find restored tabs.
     */
    private fun tabTag(index: Int) = "main_tab_$index"

    private fun createTabFragment(index: Int): Fragment {
        // Any index not matched below, TAB_CAR included, gets the car home fragment.
        return when (index) {
            TAB_MATERIAL -> MaterialHomeFragment.newInstance()
            TAB_NOTICE -> CooperationFragment.newInstance()
            TAB_MY -> MyHomeFragment.newInstance()
            else -> CarHomeFragment.newInstance()
        }
    }

    fun openDrawer() {
        // Needed because the drawer is locked closed: that lock blocks opening by swipe but still
        // allows opening from code.
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun toWorkShop() {
        // Closes the drawer first, so it is shut when the user comes back.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        jumpToActivity(SprayFlowHomeActivity::class.java)
    }

    override fun handleOnBackPressed() {
        // Back closes an open drawer instead of leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        super.handleOnBackPressed()
    }

    fun showUpdateDialog(config: UpdateConfigDto) {
        // Skips when the screen is going away, when state is saved (showing a DialogFragment then
        // would throw), or when the dialog is already up. This way repeated checks show at most
        // one dialog.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved || isShowingUplodateDialog) return
        val fragment = UpdateVersionFragment.newInstance(config)
        // The flag is cleared when the dialog's fragment is destroyed, however it was closed.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                isShowingUplodateDialog = false
            }
        })
        // Set before show, so a second call arriving before the dialog appears is already blocked.
        isShowingUplodateDialog = true
        fragment.show(supportFragmentManager, UpdateVersionFragment.TAG)
    }

    /**
     * 协作页红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(event: NoticeEvent) {
        binding.bottomNavigationBar.setRedPointVisible(event.isVisisbleRedPoint)
    }
}
