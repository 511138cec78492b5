package com.selvelix.erp.modules.repair

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 20: the car tab's 施工中 page lists the orders in progress newest first or earliest first, its
 * badge counts them, it filters them by category and opens one; 待结算 lists only today's settled ones.
 */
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
        // Beside the seeded order settled today (502), one of the manager's settled yesterday.
        server = JobScreens.startServer { c ->
            c.getAsJsonArray("enocloud/service").add(JobScreens.json("""{"id": 504, "serialNo": "SV202501004",
                "status": {"code": "PD", "message": "已结算"}, "plateNo": "粤B24680", "customerName": "陈先生", "cellphone": "13900000001",
                "vehicle": {"id": 401, "plateNo": "粤B24680"}, "customer": {"id": 301, "name": "陈先生"}, "advisor": {"id": 1, "name": "张店长"},
                "serviceCategory": {"id": 621, "name": "常规保养"}, "enterDatetime": "{today-2} 10:00:00", "preparedDatetime": "{today-2} 10:00:00",
                "maintenanceAmount": "100.00", "goodsAmount": "0.00", "settlementDatetime": "{today-1} 16:00:00"}"""))
            // and one marked settled without a settlement date.
            c.getAsJsonArray("enocloud/service").add(c.getAsJsonArray("enocloud/service").last().asJsonObject.deepCopy().apply {
                addProperty("id", 505); addProperty("serialNo", "SV202501005"); remove("settlementDatetime") })
        }
        val login = AccountScreens.logIn("13800000001", "123456")
        val main = AppRobolectric.followStarted<MainActivity>(login)!!.get()

        // The user taps the second tab title (施工中).
        val page = OrderScreens.openCarPage(main, 1)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { serials(list).isNotEmpty() }
        // Only the seeded orders in progress (IM) are listed, not the settled ones, the newest first;
        // the tab's badge counts them.
        assertEquals(listOf("SV202501001", "SV202501003"), serials(list))
        val badge = AccountScreens.content(main).findViewById<com.selvelix.erp.view.SlidingTabLayout>(R.id.slideTabLayout)!!.getMsgView(1)
        AccountScreens.waitFor { badge.text.toString() == "2" }
        assertEquals(View.VISIBLE, badge.visibility)

        // 最早: the one that entered first comes first; the time filter starts on 最新.
        AccountScreens.tapShown(page.requireView(), main.getString(R.string.most_new))
        AccountScreens.choose(main.getString(R.string.most_old))
        AccountScreens.waitFor { serials(list) == listOf("SV202501003", "SV202501001") }
        assertTrue(server!!.requests().any { "sortedBy=ENTER_DATETIME" in it })

        // Filter by a repair category (全部 at first) no order in progress has: the list empties and says so.
        AccountScreens.tapShown(page.requireView(), main.getString(R.string.all))
        AccountScreens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.recyclerView) != null } == true }
        AccountScreens.choose("钣金喷漆")
        AccountScreens.waitFor { serials(list).isEmpty() }
        assertEquals("钣金喷漆", page.requireView().findViewById<TextView>(R.id.tvServiceCategory)!!.text.toString())
        AccountScreens.shown(page.requireView(), "没有查到相关内容")

        // Back to all categories, then open an order.
        AccountScreens.tap(page.requireView().findViewById<View>(R.id.tvServiceCategory)!!)
        AccountScreens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.recyclerView) != null } == true }
        AccountScreens.choose(main.getString(R.string.all))
        AccountScreens.waitFor { serials(list).size == 2 }
        AccountScreens.tapRow(list, "SV202501003")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        val ids = next.getLongArrayExtra("ids")!!.toList()
        assertTrue(503L in ids)
        assertEquals(503L, ids[next.getIntExtra("currentIndex", -1)])

        // 待结算 lists what was settled today: 502, not 504 settled yesterday.
        val settled = OrderScreens.openCarPage(main, 2).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { serials(settled).isNotEmpty() }
        assertEquals(listOf("SV202501002"), serials(settled))
        // Its spray work orders, from the stored ones, each with its status's word: 1401 (not sprayed) and 1402 (committed).
        AccountScreens.waitFor { AccountScreens.rows(settled).flatten().any { it == "整喷漆(未调色)  整喷漆(已完成)" } }
    }
}
