package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.jobhistory.JobHistoryActivity
import com.selvelix.erp.modules.jobhistory.fragment.JobHistoryListFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 53: the job detail's 记录 button lists the car's history formula and the order's paint samples; tapping a sample
 * opens its detail with its colorants. A formula used on two cars' orders shows in each car's 记录 with the time of its use.
 */
@RunWith(RobolectricTestRunner::class)
class JobHistoryTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun jobHistoryListsSamplesAndOpensTheirDetail() {
        server = AccountScreens.startServer { c ->
            c.add("enospray/workorder/paint/sample/history", JsonArray().apply {
                add(JobScreens.json("""{"id": 1701, "workOrderId": 1401, "datetime": "2025-01-12T15:00:00",
                    "historyGoods": [{"colorLayer": {"code": "COLOR"}, "weight": "8.25",
                                      "goods": {"storageGoodsSpecification": {"goods": {"serialNo": "P-201", "name": "蓝色母"}}}}]}"""))
            })
            // A formula of the car (its VIN) from an earlier work order.
            c.add("enospray/workorder/history/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1611, "workOrderId": 1301, "vin": "LFV2A21K7M4567890", "documentId": "H1611", "colorCode": "070", "colorName": "白金"}"""))
            })
            // A formula the algorithm matched for any order, whose id is also work order 1402's, and a second car's
            // work order; both orders carry a measured spectrum.
            c.add("enospray/workorder/algorithmic/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1402, "matchType": 999, "documentId": "F1402", "colorCode": "1F7", "colorName": "银灰", "starLevel": "4"}"""))
            })
            c.getAsJsonArray("enospray/workorder").add(JobScreens.json("""{"id": 1403, "serialNo": "WO202501003", "vin": "LGBH52E05KY000001", "status": {"code": "P", "message": "待提交"}, "referenceFormulaIds": []}"""))
            for (id in listOf(1401L, 1403L)) JobScreens.record(c, "enospray/workorder", id).add("colorPanel", JobScreens.json("""{"id": 9001, "jobId": "J9001", "jobName": "标准板1"}"""))
        }
        AccountScreens.logIn("13800000001", "123456")

        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L, vin = "LFV2A21K7M4567890")) })
        val (history, list) = JobScreens.history(intent, 1401L, "打板1701", "白金/070")
        assertTrue(AccountScreens.rows(list).flatten().contains("历史调色"))
        AccountScreens.tapRow(list, "打板1701")

        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(history)!!.get()
        AppRobolectric.waitUntil { sheet.findViewById<RecyclerView>(R.id.recyclerView) != null }
        assertEquals("打板1701", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        val rows = AccountScreens.rows(sheet.findViewById(R.id.recyclerView))
        assertTrue(rows.toString(), rows.any { row -> "P-201(蓝色母)" in row && "8.25" in row })

        // 使用配方 of that one formula on the two cars' orders: each car's 记录 shows it with the time of its use, and
        // work order 1402, whose id the formula shares, is left as it was.
        val cars = mapOf(1401L to "LFV2A21K7M4567890", 1403L to "LGBH52E05KY000001")
        cars.forEach { (id, vin) -> use(id, vin, "银灰/1F7") }
        cars.forEach { (id, vin) ->
            val (_, formulas) = JobScreens.history(JobScreens.intent(id, vin), id, "银灰/1F7")
            val row = AccountScreens.rows(formulas).first { "银灰/1F7" in it }
            assertTrue(row.toString(), row.any { Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").matches(it) })
        }
        val other = server!!.store().find("enospray/workorder", 1402L)!!
        assertEquals(listOf("WO202501002", "LFV2A21K7M4567890", "珍珠白"), listOf("serialNo", "vin", "colorName").map { other.get(it).asString })
    }

    /** Work order [id]'s job detail: taps [formula] and, in its detail, 使用配方, and waits for the order to use it. */
    private fun use(id: Long, vin: String, formula: String) {
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, JobScreens.intent(id, vin)).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { AccountScreens.rows(list).any { row -> formula in row } }
        AccountScreens.tapRow(list, formula)
        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        AccountScreens.tapShown(AccountScreens.content(sheet), "使用配方")
        AccountScreens.waitFor { server!!.store().find("enospray/workorder", id)!!.getAsJsonArray("referenceFormulaIds").any { it.asLong == 1402L } }
    }

    @Test
    fun recreatedHistoryShowsOneList() {
        server = AccountScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, JobScreens.intent(1401L, "LFV2A21K7M4567890")).setup().get()
        AppRobolectric.waitUntil { detail.viewModel?.enosprayWorkOrderDto?.value?.id == 1401L }
        AccountScreens.tap(detail.findViewById(R.id.btnLeft))
        val history = AppRobolectric.followStarted<JobHistoryActivity>(detail)!!
        val lists = { history.get().supportFragmentManager.fragments.filterIsInstance<JobHistoryListFragment>() }
        AppRobolectric.waitUntil { lists().isNotEmpty() }
        // Turned (recreated), the screen still shows a single list.
        history.recreate()
        AppRobolectric.waitUntil { lists().any { it.isResumed } }
        assertEquals(1, lists().size)
    }
}
