package com.selvelix.erp.modules.repair

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.car.CarHomeFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: the car tab's 施工中 page lists the orders in progress, filters them by category and opens one. */
@RunWith(RobolectricTestRunner::class)
class RepairFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun serials(list: RecyclerView) = AccountScreens.rows(list).flatten().filter { it.startsWith("SV") }

    @Test
    fun repairingPageListsFiltersAndOpensOrders() {
        server = AccountScreens.startServer()
        val login = AccountScreens.logIn("13800000001", "123456")
        val main = AppRobolectric.followStarted<MainActivity>(login)!!.get()
        val car = main.supportFragmentManager.fragments.filterIsInstance<CarHomeFragment>().single()

        // The user taps the second tab title (施工中).
        val title = main.resources.getStringArray(R.array.tabs)[1]
        var tab: View = AccountScreens.content(main).findViewById<View>(R.id.slideTabLayout)!!.let { bar ->
            val found = ArrayList<View>()
            bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.first { it is TextView }
        }
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AccountScreens.tap(tab)

        lateinit var page: RepairFragment
        AccountScreens.waitFor {
            car.childFragmentManager.fragments.filterIsInstance<RepairFragment>()
                .firstOrNull { it.arguments?.getString("type") == RepairFragment.TYPE_REPAIRING && it.isResumed }
                ?.also { page = it } != null
        }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { serials(list).isNotEmpty() }
        // Only the seeded orders in progress (IM) are listed, not the settled one.
        assertEquals(setOf("SV202501001", "SV202501003"), serials(list).toSet())

        // Filter by a repair category no order in progress has: the list empties.
        AccountScreens.tap(page.requireView().findViewById<android.view.View>(R.id.tvServiceCategory)!!)
        AccountScreens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.recyclerView) != null } == true }
        AccountScreens.choose("钣金喷漆")
        AccountScreens.waitFor { serials(list).isEmpty() }
        assertEquals("钣金喷漆", page.requireView().findViewById<TextView>(R.id.tvServiceCategory)!!.text.toString())

        // Back to all categories, then open an order.
        AccountScreens.tap(page.requireView().findViewById<android.view.View>(R.id.tvServiceCategory)!!)
        AccountScreens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.recyclerView) != null } == true }
        AccountScreens.choose(main.getString(R.string.all))
        AccountScreens.waitFor { serials(list).size == 2 }
        AccountScreens.tapRow(list, "SV202501003")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        val ids = next.getLongArrayExtra("ids")!!.toList()
        assertTrue(503L in ids)
        assertEquals(503L, ids[next.getIntExtra("currentIndex", -1)])
    }
}
