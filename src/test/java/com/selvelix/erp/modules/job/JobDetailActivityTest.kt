package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 48: the order's colour area opens the job detail, which lists the formulas matched to the order's spectrum and the car's history formulas. */
@RunWith(RobolectricTestRunner::class)
class JobDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun jobDetailListsTheFormulasMatchedToTheSpectrumAndTheCarsHistory() {
        server = JobScreens.startServer { c ->
            // The seeded work order carries a measured spectrum; the algorithm matched one formula to it.
            JobScreens.record(c, "enospray/workorder", 1401).add("colorPanel", JobScreens.json("""{"id": 9001, "jobId": "J9001", "jobName": "标准板1"}"""))
            c.add("enospray/workorder/algorithmic/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1601, "workOrderId": 1401, "matchType": 999, "documentId": "F1601", "colorCode": "040", "colorName": "珍珠白", "starLevel": "4.5"}"""))
            })
            // Two formulas of the car (its VIN) from an earlier work order, and one of another car.
            c.add("enospray/workorder/history/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1611, "workOrderId": 1301, "vin": "LFV2A21K7M4567890", "documentId": "H1611", "colorCode": "070", "colorName": "白金"}"""))
                add(JobScreens.json("""{"id": 1612, "workOrderId": 1301, "vin": "LFV2A21K7M4567890", "documentId": "H1612", "colorCode": "1F7", "colorName": "银灰"}"""))
                add(JobScreens.json("""{"id": 1613, "workOrderId": 1302, "vin": "LSVAU2180N2123456", "documentId": "H1613", "colorCode": "3R3", "colorName": "火焰红"}"""))
                // And 20 more of the car's: 22 in all, more than a page (20).
                for (i in 1..20) add(JobScreens.json("""{"id": ${1620 + i}, "workOrderId": 1303, "vin": "LFV2A21K7M4567890", "documentId": "H${1620 + i}", "colorCode": "B$i", "colorName": "旧色$i"}"""))
            })
            // A work order of a car without history formulas.
            c.getAsJsonArray("enospray/workorder").add(JobScreens.json("""{"id": 1403, "serialNo": "WO202501003", "vin": "LGBH52E05KY000001", "status": {"code": "P", "message": "待提交"}}"""))
        }
        AccountScreens.logIn("13800000001", "123456")

        // A car without history: its colour area doesn't say 有历史配方, neither as the screen opens (its history check
        // hasn't answered yet) nor once the order has loaded.
        val opening = Robolectric.buildActivity(JobDetailActivity::class.java, JobScreens.intent(1403L, "LGBH52E05KY000001")).create()
        assertNotEquals(View.VISIBLE, opening.get().findViewById<View>(R.id.tvHasHistoryFormula).visibility)
        val bare = opening.start().postCreate(null).resume().visible().get()
        AppRobolectric.waitUntil { bare.viewModel?.enosprayWorkOrderDto?.value?.serialNo == "WO202501003" }
        assertFalse(bare.findViewById<View>(R.id.tvHasHistoryFormula).isShown)

        // OrderDetailFragment.openJobDetail hands the order's work order on under "extra_work_order".
        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L, vin = "LFV2A21K7M4567890")) })
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()

        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        runCatching { AppRobolectric.waitUntil { AccountScreens.rows(list).any { row -> "珍珠白/040" in row } } }
        assertTrue(AccountScreens.rows(list).toString(), AccountScreens.rows(list).any { row -> "珍珠白/040" in row })

        // The car has history formulas: the colour area says so, and the 历史配方 tab lists just the car's.
        AppRobolectric.waitUntil { detail.findViewById<View>(R.id.tvHasHistoryFormula).visibility == View.VISIBLE }
        AccountScreens.tapShown(AccountScreens.content(detail), "历史配方")
        AppRobolectric.waitUntil { AccountScreens.rows(list).flatten().let { t -> "白金/070" in t && "银灰/1F7" in t } }
        assertFalse(AccountScreens.rows(list).toString(), AccountScreens.rows(list).flatten().any { "火焰红" in it })
        // The page's last row offers 查看更多, which loads the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AccountScreens.tapShown(AccountScreens.content(detail), "查看更多")
        AppRobolectric.waitUntil { list.adapter!!.itemCount == 22 }
        list.scrollToPosition(21)
        assertTrue(AccountScreens.rows(list).toString(), AccountScreens.rows(list).flatten().any { "旧色20/B20" in it })
    }
}
