package com.selvelix.erp.modules.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.car.CarHomeFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.repair.RepairFragment
import com.selvelix.erp.modules.setting.AccountScreens
import org.robolectric.Shadows.shadowOf

/**
 * Test support for the order tests (jobs 20–32): the car tab's order lists and an order's detail and
 * operations, reached from the log-in as a user reaches them.
 */
object OrderScreens {

    /** Taps the car tab's page title [index] of R.array.tabs (1 施工中, 2 待结算) and returns that page once it shows. */
    fun openCarPage(main: MainActivity, index: Int): RepairFragment {
        val car = main.supportFragmentManager.fragments.filterIsInstance<CarHomeFragment>().single()
        val title = main.resources.getStringArray(R.array.tabs)[index]
        var tab: View = AccountScreens.content(main).findViewById<View>(R.id.slideTabLayout)!!.let { bar ->
            val found = ArrayList<View>()
            bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.first { it is TextView }
        }
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AccountScreens.tap(tab)
        val type = if (index == 1) RepairFragment.TYPE_REPAIRING else RepairFragment.TYPE_SETTLEMENT
        lateinit var page: RepairFragment
        AccountScreens.waitFor {
            car.childFragmentManager.fragments.filterIsInstance<RepairFragment>()
                .firstOrNull { it.arguments?.getString("type") == type && it.isResumed }?.also { page = it } != null
        }
        return page
    }

    /** Logs in as the seeded manager and taps the order [serialNo] on the car tab's 施工中 page; returns its detail once loaded. */
    fun openOrder(serialNo: String): OrderDetailActivity {
        val main = AppRobolectric.followStarted<MainActivity>(AccountScreens.logIn("13800000001", "123456"))!!.get()
        val list = openCarPage(main, 1).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { AccountScreens.rows(list).any { serialNo in it } }
        AccountScreens.tapRow(list, serialNo)
        val detail = AppRobolectric.launch<OrderDetailActivity>(shadowOf(main).nextStartedActivity).get()
        AccountScreens.waitFor { page(detail)?.serviceDto != null }
        return detail
    }

    fun page(detail: OrderDetailActivity): OrderDetailFragment? =
        detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull { it.isResumed }

    /** Taps the order's operations menu and [operation] in it; returns the screen that opens. */
    fun <T : Activity> operate(detail: OrderDetailActivity, operation: String): T {
        AccountScreens.tap(detail.findViewById(R.id.ivMore))
        AccountScreens.choose(operation)
        AccountScreens.waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        return AppRobolectric.launch<T>(shadowOf(detail).nextStartedActivity).get()
    }
}
