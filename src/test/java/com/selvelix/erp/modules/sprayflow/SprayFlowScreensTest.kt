package com.selvelix.erp.modules.sprayflow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.sprayflow.SprayFlowInnerReturnBottomSheetFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.board.technician.SprayTechnicianHomeFragment
import com.selvelix.erp.modules.sprayflow.board.technician.orderlist.TechnicianOrderListFragment
import com.selvelix.erp.modules.sprayflow.detail.SprayFlowJobDetailActivity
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvelix.erp.modules.home.MainActivity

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

    /** Logs the technician in (the one user whose shop has the spray flow open) and opens the workshop from the main screen's drawer. */
    private fun openWorkshop(): SprayFlowHomeActivity {
        val main = AppRobolectric.followStarted<MainActivity>(AccountScreens.logIn("13800000002", "123456"))!!.get()
        val menu = main.findViewById<View>(R.id.btnLeftMenu)
        assertTrue(menu.isShown)
        AccountScreens.tap(menu)
        // The drawer slides open frame by frame as the screen is drawn.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        AccountScreens.waitFor { (drawer.parent as View).draw(frame); drawer.isDrawerOpen(GravityCompat.START) }
        AccountScreens.tapShown(AccountScreens.content(main), "透明车间")
        return AppRobolectric.followStarted<SprayFlowHomeActivity>(main)!!.get()
    }

    /** Job 59: the drawer's 透明车间 opens the home; the seeded technician holds both spray rights, so gets the board and the technician tabs. */
    @Test
    fun homeShowsTheTechnicianPagesForATechnician() {
        val home = openWorkshop()
        assertTrue(AccountScreens.texts(AccountScreens.content(home)).contains("调度看板"))
        AccountScreens.tap(home.findViewById(R.id.technician))
        AccountScreens.waitFor { AccountScreens.texts(AccountScreens.content(home)).any { it.contains("我的施工") } }
        assertTrue(AccountScreens.texts(AccountScreens.content(home)).contains("我的看板"))
    }

    /**
     * Jobs 59 and 60: each count of the dispatch board stands in its row with its label, and a tap on it opens the
     * list of its type; 待派工车辆 lists SF202501002, the one order not yet dispatched.
     */
    @Test
    fun boardCountsOpenTheirOrderLists() {
        val home = openWorkshop()
        val board = AccountScreens.content(home)
        AccountScreens.waitFor { AccountScreens.texts(board).any { it.matches(Regex("\\d+\\(.*m²\\)")) } }
        // The figure in m² sums the orders' areas: 1.2 + 0.8, 1.5 and 1.0 of the three orders in the factory.
        assertEquals(listOf("在厂车辆", "3(4.50m²)"), AccountScreens.texts(AccountScreens.shown(board, "在厂车辆").parent as View))
        val types = linkedMapOf("在厂车辆" to "inFactory", "施工中车辆" to "doing", "待派工车辆" to "wait", "交车超时" to "deliveryTimeout",
            "超时预警" to "timeOutWarning", "延期交车" to "lateDelivery", "暂停施工" to "pauseWork", "返工车辆" to "back",
            "今日进厂" to "inFactoryToday", "今日交车" to "deliveryToday", "预计今日交车" to "expectDeliveryToday", "预计明日交车" to "expectDeliveryTomorrow")
        for ((label, type) in types) {
            val row = AccountScreens.texts(AccountScreens.shown(board, label).parent as View)
            assertTrue(row.toString(), row.size == 2 && row[1].matches(Regex("\\d+\\(\\d+(\\.\\d+)?m²\\)")))
            AccountScreens.tapShown(board, label)
            assertEquals(type, shadowOf(home).nextStartedActivity.getStringExtra("type"))
        }
        // The process tiles below carry their names; the first (待修车辆, a count of waiting orders only) opens the waiting orders too.
        assertEquals(emptyList<View>(), ArrayList<View>().also { board.findViewsWithText(it, "null", View.FIND_VIEWS_WITH_TEXT) })
        AccountScreens.tapShown(board, "待修车辆")
        assertEquals("wait", shadowOf(home).nextStartedActivity.getStringExtra("type"))
        AccountScreens.tapShown(board, "待派工车辆")
        val activity = AppRobolectric.followStarted<SprayShopServiceListActivity>(home)!!.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(AccountScreens.rows(list).flatten().any { it.contains("SF202501002") })
        // Its own predicted delivery (tomorrow 18:00), as the server writes it.
        val row = AccountScreens.rows(list).first { r -> r.any { "SF202501002" in it } }
        assertTrue(row.toString(), row.any { "${LocalDate.now().plusDays(1)} 18:00" in it })
    }

    /**
     * Job 63: the technician's "my work" tab lists the orders the server has for the user; from an order's jobs, a waiting
     * job whose check fails is returned (内返) with a type and a reason, stored as a return, and the order shows as returned,
     * with that latest change as its current process and status.
     */
    @Test
    fun technicianOrderListShowsMyOrdersAndReturnsAJob() {
        AccountScreens.logInTo("13800000002", "123456")
        val controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TechnicianOrderListFragment.newInstance("my_do")
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The list fills the page below its header: the window shows its rows.
        val rows = AccountScreens.rows(list)
        assertTrue(rows.toString(), rows.flatten().any { it.contains("粤B") })

        // SF202501001: its one process has two jobs, so the job chooser opens; 前保险杠喷漆 waits for its check.
        AccountScreens.tap(AccountScreens.row(list, rows.indexOfFirst { r -> r.any { "SF202501001" in it } })!!)
        AccountScreens.waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val chooser = AppRobolectric.followStarted<SprayFlowChooseJobActivity>(controller.get())!!.get()
        val jobs = chooser.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(jobs).any { r -> r.any { "前保险杠喷漆" in it } } }
        AccountScreens.tap(AccountScreens.row(jobs, AccountScreens.rows(jobs).indexOfFirst { r -> r.any { "前保险杠喷漆" in it } })!!
            .findViewById(R.id.btnOperate))
        AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_left)?.isShown == true }
        AccountScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left))

        // 返工: the type from the configured messages, the reason, 确定.
        val sheet = AccountScreens.resumed<SprayFlowInnerReturnBottomSheetFragment> { chooser.supportFragmentManager.fragments }
        // Each field shows its title.
        val form = sheet.requireView()
        AccountScreens.shown(form, "內返类型")
        AccountScreens.shown(form, "內返原因")
        AccountScreens.tapShown(form, "请选择內返类型")
        AccountScreens.choose("色差")
        AccountScreens.shown(form, "请输入內返原因").setText("底漆打磨不平，面漆色差")
        AccountScreens.tapShown(form, "确定")
        val job = { server.store().find("enocbootflow/flow/order", 1201)!!.getAsJsonArray("job").map { it.asJsonObject }.first { it.get("id").asLong == 12022L } }
        AccountScreens.waitFor { job().get("isBack")?.asBoolean == true }
        assertEquals("底漆打磨不平，面漆色差", job().getAsJsonObject("backMessage").get("reason").asString)
        assertEquals("色差", job().getAsJsonObject("backMessage").getAsJsonObject("type").get("messageContent").asString)

        // The board's 返工车辆 list holds the order, which reads the return just made, not its first logged status (施工中).
        val board = Robolectric.buildActivity(SprayShopServiceListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), SprayShopServiceListActivity::class.java).putExtra("type", "back")).setup().get()
        val returned = board.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(returned).any { r -> r.any { "SF202501001" in it } } }
        val row = AccountScreens.rows(returned).first { r -> r.any { "SF202501001" in it } }
        assertTrue(row.toString(), row.contains("喷涂处理(施工已完成)"))
    }

    /**
     * Job 63: a technician tab lists what the server holds when it comes to the front, though the pager made it beside
     * the tab shown before: a job started on 待派 shows under 我的施工 on its first visit, and once paused, under 我的暂停.
     */
    @Test
    fun technicianTabsListWhatTheServerHoldsOnTheirFirstVisit() {
        // SF202501001's job in work is another technician's, so only 待派 holds the order for him.
        val order = server.store().find("enocbootflow/flow/order", 1201)!!
        order.getAsJsonArray("job")[0].asJsonObject.addProperty("processAssignee", "3")
        val status = { order.getAsJsonArray("job").map { it.asJsonObject }.first { it.get("id").asLong == 12022L }
            .getAsJsonObject("processStatus").get("code").asString }
        val home = openWorkshop()
        AccountScreens.tap(home.findViewById(R.id.technician))
        val tabs = AccountScreens.resumed<SprayTechnicianHomeFragment> { home.supportFragmentManager.fragments }
        /** The row of [list] that shows [text], once the list shows one. */
        fun rowShowing(list: RecyclerView, text: String): View {
            AccountScreens.waitFor { AccountScreens.rows(list).any { r -> r.any { text in it } } }
            return AccountScreens.row(list, AccountScreens.rows(list).indexOfFirst { r -> r.any { text in it } })!!
        }
        var page: Fragment? = null
        /** Taps the tab [title] and returns the row of SF202501001 once its list shows one. */
        fun orderIn(title: String): View {
            AccountScreens.tapShown(AccountScreens.content(home), title)
            val before = page
            page = AccountScreens.resumed<TechnicianOrderListFragment> { tabs.childFragmentManager.fragments.filter { it !== before } }
            return rowShowing(page!!.requireView().findViewById(R.id.recyclerView), "SF202501001")
        }
        // 待派: the order's process has two jobs, so the job chooser opens; 前保险杠喷漆 is started.
        AccountScreens.tap(orderIn("待派车辆工单"))
        AccountScreens.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val jobs = AppRobolectric.followStarted<SprayFlowChooseJobActivity>(home)!!.get()
        AccountScreens.tap(rowShowing(jobs.findViewById(R.id.recyclerView), "前保险杠喷漆").findViewById(R.id.btnOperate))
        AccountScreens.confirm()
        AccountScreens.waitFor { status() == "DO" }

        // 我的施工 lists it on its first visit; his one job in work opens its detail, where he pauses it.
        AccountScreens.tap(orderIn("我的施工"))
        AccountScreens.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val detail = AppRobolectric.followStarted<SprayFlowJobDetailActivity>(home)!!.get()
        val pause = detail.getString(R.string.spray_shop_pause_operate)
        AccountScreens.waitFor { AccountScreens.texts(detail.findViewById(R.id.buttonsContainer)).contains(pause) }
        AccountScreens.tapShown(AccountScreens.content(detail), pause)
        AccountScreens.confirm()
        AccountScreens.waitFor { status() == "P" }
        orderIn("我的暂停")
    }

    /**
     * Job 62: the technician's board (我的看板) shows its four counts under their titles; its surfaces entry opens the
     * list with the painter's orders and their totals, the board's plate count the list's; the counts of 车辆 count cars.
     */
    @Test
    fun surfaceListShowsThePaintersOrdersAndTheirTotals() {
        // His paused job of SF202501003 (a project of 2 plates) was finished this morning as a return, and so were a second
        // process of his on the same project and his job on a second project (1 plate, 0.36 m²); his job of SF202501001 is still in work.
        val order = server.store().find("enocbootflow/flow/order", 1203)!!
        order.getAsJsonArray("workOrderProject")[0].asJsonObject.addProperty("plateCount", 2)
        order.getAsJsonArray("workOrderProject").add(com.google.gson.JsonParser.parseString("""{"id": 12046, "projectName": "右后叶子板喷漆", "area": 0.36, "plateCount": 1}"""))
        val jobs = order.getAsJsonArray("job")
        jobs[0].asJsonObject.apply {
            add("processStatus", com.google.gson.JsonParser.parseString("""{"code": "D", "message": "施工已完成"}"""))
            addProperty("finishDatetime", "${LocalDate.now()}T08:00:00")
            addProperty("isBack", true)
        }
        jobs.add(jobs[0].asJsonObject.deepCopy().apply { addProperty("id", 12045); addProperty("processId", 31); addProperty("flowProcessId", 31); addProperty("processName", "喷涂处理") })
        jobs.add(jobs[0].asJsonObject.deepCopy().apply { addProperty("id", 12047); addProperty("projectId", 12046) })
        val home = openWorkshop()
        AccountScreens.tap(home.findViewById(R.id.technician))
        val board = AccountScreens.content(home)
        AccountScreens.waitFor { AccountScreens.texts(board).contains("本月完工面数") }
        // The 2 plates of the one project his two processes were on and the other project's 1, each count right under its own title;
        // his three returned jobs this month, all today, are on one car.
        val plates = board.findViewById<android.widget.TextView>(R.id.tvMonthDonePartCount)
        AccountScreens.waitFor { plates.text.toString() == "3" }
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvMonthDoneCount, R.id.tvTodayDoneCount, R.id.tvMonthReturnCount)
            .map { board.findViewById<android.widget.TextView>(it).text.toString() })
        for ((title, id) in listOf("本月完工车辆" to R.id.tvMonthDoneCount, "今日完工车辆" to R.id.tvTodayDoneCount,
                "本月完工面数" to R.id.tvMonthDonePartCount, "本月返工车辆" to R.id.tvMonthReturnCount)) {
            val label = AccountScreens.shown(board, title)
            val number = board.findViewById<android.widget.TextView>(id)
            assertTrue(title, number.isShown && number.height > 0 && number.parent === label.parent && number.top == label.bottom && number.left == label.left)
        }
        AccountScreens.tapShown(board, "本月完工面数")
        val activity = AppRobolectric.followStarted<SprayShopSurfaceListActivity>(home)!!.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // As his month's counts: SF202501003 holds his job finished this month; SF202501001 (in work) and SF202501002 none.
        val shown = AccountScreens.rows(list).flatten()
        assertTrue(shown.toString(), shown.any { it.contains("SF202501003") })
        assertFalse(shown.toString(), shown.any { it.contains("SF202501001") || it.contains("SF202501002") })
        assertEquals(plates.text.toString(), activity.findViewById<android.widget.TextView>(R.id.tvTotalCount).text.toString())
        // 1.0 + 0.36 m², whose Double sum is 1.3599999999999999, in his row and in the total.
        assertTrue(shown.toString(), shown.any { it.contains("1.36m²") })
        assertEquals("1.36m²", activity.findViewById<android.widget.TextView>(R.id.tvTotalSquare).text.toString())
    }
}
