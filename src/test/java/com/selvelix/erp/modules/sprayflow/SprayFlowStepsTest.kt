package com.selvelix.erp.modules.sprayflow

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.modules.sprayflow.chooseservice.SprayFlowChooseServiceListActivity
import com.selvelix.erp.modules.sprayflow.detail.SprayFlowJobDetailActivity
import com.selvelix.erp.modules.sprayflow.dispatchdetail.SprayFlowOrderDispatchDetailActivity
import com.selvelix.erp.modules.sprayflow.joblist.SprayFlowChooseJobActivity
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 61, 65, 66 and 67: dispatching an order, searching a vehicle's flow orders, choosing the order
 * and its jobs, and the job detail, each acting on the flow records the stub server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SprayFlowStepsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AccountScreens.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun order(id: Long): JsonObject = server.store().find("enocbootflow/flow/order", id)!!

    private fun job(orderId: Long, jobId: Long): JsonObject =
        order(orderId).getAsJsonArray("job").map { it.asJsonObject }.first { it.get("id").asLong == jobId }

    /** The view [id] (the row itself when none is given) of the first row of [list] that shows [text] and holds it. */
    private fun row(list: RecyclerView, text: String, id: Int? = null): View {
        val rows = AccountScreens.rows(list)
        return rows.indices.filter { i -> rows[i].any { text in it } }
            .mapNotNull { i -> AccountScreens.row(list, i)!!.let { if (id == null) it else it.findViewById<View>(id) } }
            .firstOrNull() ?: error("no row \"$text\" in $rows")
    }

    /** The colour behind [v]: the nearest background colour around it, up to its window's. */
    private fun behind(v: View): Int = generateSequence(v) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }

    /** The colour a check icon shows: its selector's ticked or unticked shape. */
    private fun shade(icon: ImageView): Int = (icon.drawable.current as GradientDrawable).color!!.defaultColor

    private val TICKED = 0xFF00A870.toInt()
    private val UNTICKED = 0xFFBFBFBF.toInt()

    private fun started(from: Activity) = AccountScreens.waitFor { shadowOf(from).peekNextStartedActivity() != null }

    /** The home's search bar, the vehicle search and a tap on 粤B67890; returns the search, which has started the next page. */
    private fun searchVehicle(): Activity {
        AccountScreens.logInTo("13800000002", "123456")
        val home = Robolectric.buildActivity(SprayFlowHomeActivity::class.java).setup().get()
        AccountScreens.tap(home.findViewById(R.id.etSearch))
        val search = AppRobolectric.followStarted<CommonDialogActivity>(home)!!.get()
        val vehicles = search.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(vehicles).flatten().any { "粤B67890" in it } }
        AccountScreens.tap(row(vehicles, "粤B67890"))
        started(search)
        return search
    }

    /** [searchVehicle], then its order: the one process with open jobs (喷涂处理, two jobs) opens the job chooser. */
    private fun chooseJobs(): SprayFlowChooseJobActivity {
        val choose = AppRobolectric.followStarted<SprayFlowChooseServiceListActivity>(searchVehicle())!!.get()
        AccountScreens.tap(row(choose.findViewById(R.id.recyclerView), "SF202501001"))
        started(choose)
        return AppRobolectric.followStarted<SprayFlowChooseJobActivity>(choose)!!.get()
    }

    /** Job 61: the dispatch button of the order waiting for dispatch; all processes of the first group are dispatched and the order starts. */
    @Test
    fun dispatchingAnOrderStoresItsProcessesAndStartsIt() {
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SprayShopServiceListActivity::class.java).putExtra("type", "wait")
        val board = Robolectric.buildActivity(SprayShopServiceListActivity::class.java, intent).setup().get()
        val orders = board.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (orders.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.tapShown(AccountScreens.content(board), "派工", row(orders, "SF202501002"))
        started(board)
        val dispatch = AppRobolectric.followStarted<SprayFlowOrderDispatchDetailActivity>(board)!!.get()
        val screen = AccountScreens.content(dispatch)
        val processes = dispatch.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(processes).flatten().contains("做底处理") }
        // The process groups' tabs read in colours of their own, the chosen group's apart from the other's.
        val groups = listOf("钣喷流程", "快喷流程").map { AccountScreens.shown(screen, it) }
        assertTrue(groups.all { it.currentTextColor != behind(it) } && groups[0].currentTextColor != groups[1].currentTextColor)
        // Each process's check icon and the select-all icon show whether they are ticked.
        val all = dispatch.findViewById<ImageView>(R.id.ivAllSelect)
        val base = { row(processes, "做底处理", R.id.ivCheck) as ImageView }
        assertEquals(UNTICKED, shade(all))
        AccountScreens.tapShown(screen, "全选")
        assertEquals(TICKED, shade(all))
        AccountScreens.rows(processes)
        assertTrue((0 until processes.childCount).all { shade(processes.getChildAt(it).findViewById(R.id.ivCheck)) == TICKED })
        AccountScreens.tap(base())
        assertEquals(listOf(UNTICKED, UNTICKED), listOf(shade(base()), shade(all)))
        AccountScreens.tap(base())
        assertEquals(listOf(TICKED, TICKED), listOf(shade(base()), shade(all)))
        AccountScreens.tapShown(screen, "派工")
        AccountScreens.confirm()
        AccountScreens.waitFor { dispatch.isFinishing }
        val stored = order(1202)
        assertEquals(listOf("做底处理", "喷涂处理", "车间总检", "完工待交车"),
            stored.getAsJsonArray("workOrderDispatch").map { it.asJsonObject.get("processName").asString })
        assertTrue(stored.getAsJsonArray("job").all { it.asJsonObject.get("projectId").asLong == 12031L })
        assertTrue(stored.has("repairStartTime"))
    }

    /** Job 65: the vehicle found by the home's search opens the page of its flow orders. */
    @Test
    fun searchingAVehicleOpensItsFlowOrders() {
        val next = shadowOf(searchVehicle()).nextStartedActivity
        assertEquals(SprayFlowChooseServiceListActivity::class.java.name, next.component!!.className)
        val orders = next.getParcelableArrayListExtra(SprayFlowChooseServiceListActivity.EXTRA_ORDERS, FlowWorkOrderDto::class.java)!!
        assertEquals(listOf("SF202501001"), orders.map { it.workOrderNumber })
    }

    /** Job 66: starting the waiting job (past the check dialog) has the server put it in work for the technician, and the detail of just that job opens. */
    @Test
    fun startingAChosenWaitingJob() {
        val jobs = chooseJobs()
        AccountScreens.tap(row(jobs.findViewById(R.id.recyclerView), "前保险杠喷漆", R.id.btnOperate))
        AccountScreens.confirm()
        AccountScreens.waitFor { shadowOf(jobs).peekNextStartedActivity()?.component?.className == SprayFlowJobDetailActivity::class.java.name }
        val detailOrder = shadowOf(jobs).nextStartedActivity.getParcelableExtra(SprayFlowJobDetailActivity.EXTRA_ORDER, FlowWorkOrderDto::class.java)!!
        assertEquals(listOf(12022L), detailOrder.job.map { it.id })
        val started = job(1201, 12022)
        assertEquals("DO", started.getAsJsonObject("processStatus").get("code").asString)
        assertEquals("2", started.get("processAssignee").asString)
    }

    /**
     * Job 67: the job in work shows the technician's station and the process's materials; saving keeps them as its draft,
     * pausing pauses it, and once restarted, finishing keeps the station and the weights entered.
     */
    @Test
    fun jobDetailSavesADraftPausesRestartsAndFinishes() {
        val jobs = chooseJobs()
        AccountScreens.tap(row(jobs.findViewById(R.id.recyclerView), "左前门喷漆", R.id.btnOperate))
        val detail = AppRobolectric.followStarted<SprayFlowJobDetailActivity>(jobs)!!.get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).flatten().let { t -> t.any { "1号喷房" in it } && t.any { "稀释剂" in it } } }
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<EditText>(R.id.etWeight) }
            .forEach { it.setText("0.5") }
        AccountScreens.tap(detail.findViewById(R.id.right_text))
        AccountScreens.waitFor { job(1201, 12021).has("tempMessage") }
        val draft = job(1201, 12021).getAsJsonObject("tempMessage")
        assertEquals("1号喷房", draft.getAsJsonObject("station").get("station").asString)
        assertEquals(listOf("0.5", "0.5"), draft.getAsJsonArray("materials").map { it.asJsonObject.get("weight").asString })

        // The buttons wrap into rows, so each one, 完工 too, lies inside the screen.
        val buttons = detail.findViewById<android.view.ViewGroup>(R.id.buttonsContainer)
        val pause = detail.getString(R.string.spray_shop_pause_operate)
        AccountScreens.waitFor { AccountScreens.texts(buttons).contains(pause) }
        AccountScreens.shown(AccountScreens.content(detail), detail.getString(R.string.spray_shop_finish_operate))
        AccountScreens.tapShown(AccountScreens.content(detail), pause)
        AccountScreens.confirm()
        AccountScreens.waitFor { detail.isFinishing }
        assertEquals("P", job(1201, 12021).getAsJsonObject("processStatus").get("code").asString)

        // Restarted from the job list, then finished with other weights: the job keeps the station and those weights.
        val list2 = jobs.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (row(list2, "左前门喷漆", R.id.btnOperate) as TextView).text == jobs.getString(R.string.spray_shop_start_operate) }
        AccountScreens.tap(row(list2, "左前门喷漆", R.id.btnOperate))
        AccountScreens.confirm()
        AccountScreens.waitFor { shadowOf(jobs).peekNextStartedActivity()?.component?.className == SprayFlowJobDetailActivity::class.java.name }
        assertEquals("DO", job(1201, 12021).getAsJsonObject("processStatus").get("code").asString)
        val again = AppRobolectric.followStarted<SprayFlowJobDetailActivity>(jobs)!!.get()
        val list3 = again.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list3).flatten().let { t -> t.any { "1号喷房" in it } && t.any { "稀释剂" in it } } }
        (0 until list3.adapter!!.itemCount).mapNotNull { list3.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<EditText>(R.id.etWeight) }
            .forEach { it.setText("0.8") }
        val buttons2 = again.findViewById<android.view.ViewGroup>(R.id.buttonsContainer)
        val finish = again.getString(R.string.spray_shop_finish_operate)
        AccountScreens.waitFor { AccountScreens.texts(buttons2).contains(finish) }
        AccountScreens.tapShown(AccountScreens.content(again), finish)
        // The check before finishing lists the warnings of the job's own process (喷涂处理) only.
        AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.startsWith("1、") == true }
        assertEquals("1、喷涂前核对漆号与色卡;\n2、喷房温度保持在 20–25℃;\n", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        AccountScreens.confirm()
        AccountScreens.waitFor { job(1201, 12021).getAsJsonObject("processStatus").get("code").asString == "D" }
        val finished = job(1201, 12021).getAsJsonObject("tempMessage")
        assertEquals("1号喷房", finished.getAsJsonObject("station").get("station").asString)
        assertEquals(listOf("0.8", "0.8"), finished.getAsJsonArray("materials").map { it.asJsonObject.get("weight").asString })
    }
}
