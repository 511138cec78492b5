/*
 * Fragment that hosts a three-page ViewPager2 linked to a sliding tab bar, plus a drop-down menu,
 * a search field and a drawer button. initUI connects the pager adapter to the tabs and registers
 * this fragment as click listener, and onClick dispatches by view id after a double-tap guard.
 * Because isNeedRegisterEventBus returns true, EventBus events can switch the visible page and
 * restyle the badge on tab 1. The menu dialog is built once, on first use, from the user's flags
 * at that moment.
 */
package com.selvelix.erp.modules.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.MenuItem
import com.selvelix.erp.bean.eventbus.CarHomeToggleEvent
import com.selvelix.erp.bean.eventbus.ServiceMarkChangeEvent
import com.selvelix.erp.databinding.FragmentCarHomeBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.qrcode.QRCodeScanV2Activity
import com.selvelix.erp.modules.repair.RepairFragment
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import com.selvelix.erp.view.MenuDailog
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.Subscribe

class CarHomeFragment : VBaseMVPFragment<FragmentCarHomeBinding, CarHomePresenter>(),
    View.OnClickListener {


    /**
     * Built lazily on the first menu tap, so the items reflect the user flags at that moment and
     * are not rebuilt afterwards.
     */
    private val menuDialog by lazy { activity?.let { act ->
        val menuList = arrayListOf<MenuItem>(
            MenuItem(R.drawable.icon_add_person, "创建新客户") {
                val bundle = Bundle()
                bundle.putBoolean("isNeedToOrder", true)
                jumpToActivity(
                    CustomerActivity::class.java, bundle
                )
            },
            MenuItem(R.drawable.icon_menu_scan, "扫一扫") {
                //扫一扫
                jumpToActivity(ScanActivityV3::class.java)
            }
        )

        // Only spray tenants get the warranty-repair entry, which opens the QR scanner.
        if(UserManager.getInstance().userBean?.isSparyTenant() == true) {
            menuList.add(MenuItem(R.drawable.icon_warranty_repair, "质保返修") { jumpToActivity(
                QRCodeScanV2Activity::class.java) })
        }

        // This entry reuses ScanActivityV3 and passes targetType SPRAY_FLOW so the scanner knows
        // what it is scanning for.
        if (UserManager.getInstance().hasSprayFlowJobAbility) {
            menuList.add(MenuItem(R.drawable.icon_menu_scan, "透明车间") {
                val bundle = Bundle()
                bundle.putSerializable("targetType", ScanTargetType.SPRAY_FLOW)
                jumpToActivity(ScanActivityV3::class.java, bundle)
            })
        }
        MenuDailog.Builder(act)
            .setList(menuList)
            .setItemClickLisenter(object : MenuDailog.MenuItemLisenter{
                override fun clickItem(menu: MenuItem, pos: Int) {
                    // Each MenuItem carries its own action lambda, so the dialog listener only
                    // runs it.
                    menu.onClick.invoke()
                }

            })
            .create()
    }}



    override fun createViewBinding(inflater: LayoutInflater,container: ViewGroup?)
    : FragmentCarHomeBinding? {
        return FragmentCarHomeBinding.inflate(inflater,container,false)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CarHomeFragment().apply {
            }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        setTabViews()
        setLisenters()
    }

    private fun setTabViews() {
        // The titles come from R.array.tabs; setViewPager2 pairs them with the pages by position.
        val msgs = resources.getStringArray(R.array.tabs)
        binding?.viewPager2?.apply {
            adapter = MyViewPager2Adapter(this@CarHomeFragment)
        }
        binding?.slideTabLayout?.setViewPager2(binding?.viewPager2,msgs)
        // Tab 1 is the same index that onChangeMark uses for its badge.
        binding?.slideTabLayout?.setMsgMargin(1, 6f, 0f);
        // The drawer button is shown only when spray flow is opened for the user, and hidden
        // otherwise.
        binding?.btnLeftMenu?.visibility = if (UserManager.getInstance().userBean?.isSprayFlowOpened() == true) View.VISIBLE else View.GONE
    }

    private fun setLisenters() {
        binding?.ivMenu?.setOnClickListener(this)
        binding?.etSearch?.setOnClickListener(this)
        binding?.btnLeftMenu?.setOnClickListener(this)
    }

    private class MyViewPager2Adapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Position 0 is receiving cars, 1 is repairing and 2 is settlement; because getItemCount
         * is 3, the else branch is never reached.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance in createFragment(int)
            val fragment: Fragment
            when(position) {
                //收车
                0 -> fragment = ReceiveCarFragment.newInstance()
                //施工中
                1 -> fragment = RepairFragment.newInstance("repairing", "")
                //待结算
                2 -> fragment = RepairFragment.newInstance("settlement", "")
                else -> fragment = ReceiveCarFragment.newInstance()
            }
            return fragment
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    override fun initPresenter(): CarHomePresenter? = CarHomePresenter()

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored so a dialog or activity does not open twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when(v?.id) {
            R.id.ivMenu -> {
                // The drop-down is shifted 105 dp left and 5 down, relative to the menu icon.
                menuDialog?.showAsDropDown(
                    v,
                    -ScreenUtils.dp2px(105f).toInt(),
                    5
                )
            }
            R.id.etSearch -> {
                val bundle = Bundle()
                bundle.putString("type", "searchVehicle")
                jumpToActivity(CommonDialogActivity::class.java,bundle)
            }
            R.id.btnLeftMenu -> {
                (activity as MainActivity?)?.openDrawer()
            }
        }
    }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onSaveMessage(event: CarHomeToggleEvent) {
        val index = event.index
        val cur = binding?.viewPager2?.currentItem
        // The page changes only when it differs from the current one; for example, index 2 while
        // on page 0 moves the pager to page 2.
        if (cur == null || index != cur) {
            binding?.viewPager2?.currentItem = index
        }
    }

    override fun onDestroyView() {
        // The tab bar's page callback is unregistered before super, while the binding can still be
        // reached.
        binding?.slideTabLayout?.unregisterOnPageChangeCallback()
        super.onDestroyView()
    }

    @Subscribe
    fun onChangeMark(event: ServiceMarkChangeEvent) {
        // The badge background is always updated, and a num of -1 means restyle only, without
        // changing the count.
        binding?.slideTabLayout?.getMsgView(1)?.setBackgroundResource(if(event.isCurrentPage) R.drawable.mark else R.drawable.mark_normal)
        if (event.num == -1) return;
        binding?.slideTabLayout?.showMsg(1,event.num,0)
    }
}
