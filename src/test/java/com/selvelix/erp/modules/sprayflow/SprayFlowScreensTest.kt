package com.selvelix.erp.modules.sprayflow

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.board.technician.orderlist.TechnicianOrderListFragment
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListActivity
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceListActivity
import org.junit.Assert.assertEquals
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity

/**
 * Jobs 59, 60, 62 and 63: the spray-flow home by the user's spray rights, the manager's order list of one
 * board count and the technician's order list, each filled from the flow records the stub server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SprayFlowScreensTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AccountScreens.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Job 59: the drawer's "workShop" opens the home; the seeded technician holds both spray rights, so gets the board and the technician tabs. */
    @Test
    fun homeShowsTheTechnicianPagesForATechnician() {
        AccountScreens.logIn("13800000002", "123456")
        val home = Robolectric.buildActivity(SprayFlowHomeActivity::class.java).setup().get()
        assertTrue(AccountScreens.texts(AccountScreens.content(home)).contains("调度看板"))
        AccountScreens.tap(home.findViewById(R.id.technician))
        AccountScreens.waitFor { AccountScreens.texts(AccountScreens.content(home)).any { it.contains("我的施工") } }
        assertTrue(AccountScreens.texts(AccountScreens.content(home)).contains("我的看板"))
    }

    /** Job 60: a board count opens the list of that type (as SprayManagerHomeViewModel starts it); SF202501002 is the one order not yet dispatched. */
    @Test
    fun managerServiceListShowsTheOrdersWaitingForDispatch() {
        AccountScreens.logIn("13800000001", "123456")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SprayShopServiceListActivity::class.java)
            .putExtra("type", "wait")
        val activity = Robolectric.buildActivity(SprayShopServiceListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertTrue(AccountScreens.texts(list).any { it.contains("SF202501002") })
    }

    /** Job 63: the technician's "my work" tab lists the orders the server has for the user. */
    @Test
    fun technicianOrderListShowsMyOrders() {
        AccountScreens.logIn("13800000002", "123456")
        val controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TechnicianOrderListFragment.newInstance("my_do")
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertTrue(AccountScreens.texts(list).any { it.contains("粤B") })
    }

    /** Job 62: the board's surfaces entry opens the list (as SprayTechnicianBoardViewModel starts it) with the seeded orders and their totals. */
    @Test
    fun surfaceListShowsTheOrdersAndTheirTotals() {
        AccountScreens.logIn("13800000002", "123456")
        val activity = Robolectric.buildActivity(SprayShopSurfaceListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(AccountScreens.rows(list).flatten().any { it.contains("SF202501003") })
        assertEquals("4", activity.findViewById<android.widget.TextView>(R.id.tvTotalCount).text.toString())
        assertEquals("4.5m²", activity.findViewById<android.widget.TextView>(R.id.tvTotalSquare).text.toString())
    }
}
