package com.selvelix.erp.modules.sprayflow

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowInnerReturnBottomSheetFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.board.technician.orderlist.TechnicianOrderListFragment
import com.selvelix.erp.modules.sprayflow.joblist.SprayFlowChooseJobActivity
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListActivity
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceListActivity
import org.junit.Assert.assertEquals
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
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
        // Its own predicted delivery (tomorrow 18:00), as the server writes it.
        val row = AccountScreens.rows(list).first { r -> r.any { "SF202501002" in it } }
        assertTrue(row.toString(), row.any { "${LocalDate.now().plusDays(1)} 18:00" in it })
    }

    /**
     * Job 63: the technician's "my work" tab lists the orders the server has for the user; from an order's jobs, a waiting
     * job whose check fails is returned (内返) with a type and a reason, stored as a return, and the order shows as returned.
     */
    @Test
    fun technicianOrderListShowsMyOrdersAndReturnsAJob() {
        AccountScreens.logInTo("13800000002", "123456")
        val controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TechnicianOrderListFragment.newInstance("my_do")
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertTrue(AccountScreens.texts(list).any { it.contains("粤B") })

        // SF202501001: its one process has two jobs, so the job chooser opens; 前保险杠喷漆 waits for its check.
        val rows = AccountScreens.rows(list)
        AccountScreens.tap(list.findViewHolderForAdapterPosition(rows.indexOfFirst { r -> r.any { "SF202501001" in it } })!!.itemView)
        AccountScreens.waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val chooser = AppRobolectric.followStarted<SprayFlowChooseJobActivity>(controller.get())!!.get()
        val jobs = chooser.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(jobs).any { r -> r.any { "前保险杠喷漆" in it } } }
        AccountScreens.tap(jobs.findViewHolderForAdapterPosition(AccountScreens.rows(jobs).indexOfFirst { r -> r.any { "前保险杠喷漆" in it } })!!
            .itemView.findViewById(R.id.btnOperate))
        AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_left)?.isShown == true }
        AccountScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left))

        // 返工: the type from the configured messages, the reason, 确定.
        var sheet: SprayFlowInnerReturnBottomSheetFragment? = null
        AccountScreens.waitFor {
            sheet = chooser.supportFragmentManager.findFragmentByTag(SprayFlowInnerReturnBottomSheetFragment.TAG) as? SprayFlowInnerReturnBottomSheetFragment
            sheet?.view != null
        }
        AccountScreens.tap(sheet!!.requireView().findViewById(R.id.tvReturnTypeValue))
        AccountScreens.choose("色差")
        sheet!!.requireView().findViewById<EditText>(R.id.tvReturnReasonValue).setText("底漆打磨不平，面漆色差")
        AccountScreens.tap(sheet!!.requireView().findViewById(R.id.btnSure))
        val job = { server.store().find("enocbootflow/flow/order", 1201)!!.getAsJsonArray("job").map { it.asJsonObject }.first { it.get("id").asLong == 12022L } }
        AccountScreens.waitFor { job().get("isBack")?.asBoolean == true }
        assertEquals("底漆打磨不平，面漆色差", job().getAsJsonObject("backMessage").get("reason").asString)
        assertEquals("色差", job().getAsJsonObject("backMessage").getAsJsonObject("type").get("messageContent").asString)

        // The board's 返工车辆 list holds the order.
        val board = Robolectric.buildActivity(SprayShopServiceListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), SprayShopServiceListActivity::class.java).putExtra("type", "back")).setup().get()
        val returned = board.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(returned).any { r -> r.any { "SF202501001" in it } } }
    }

    /** Job 62: the board's surfaces entry opens the list (as SprayTechnicianBoardViewModel starts it) with the painter's orders and their totals. */
    @Test
    fun surfaceListShowsThePaintersOrdersAndTheirTotals() {
        AccountScreens.logIn("13800000002", "123456")
        val activity = Robolectric.buildActivity(SprayShopSurfaceListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // SF202501001 and SF202501003 hold his jobs; SF202501002 holds none.
        val shown = AccountScreens.rows(list).flatten()
        assertTrue(shown.toString(), shown.any { it.contains("SF202501001") } && shown.any { it.contains("SF202501003") })
        assertFalse(shown.toString(), shown.any { it.contains("SF202501002") })
        assertEquals("3", activity.findViewById<android.widget.TextView>(R.id.tvTotalCount).text.toString())
        assertEquals("3.0m²", activity.findViewById<android.widget.TextView>(R.id.tvTotalSquare).text.toString())
    }
}
