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
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 53: the job detail's 记录 button lists the car's history formula and the order's paint samples; tapping a sample opens its detail with its colorants. */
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
        server = JobScreens.startServer { c ->
            c.add("enospray/workorder/paint/sample/history", JsonArray().apply {
                add(JobScreens.json("""{"id": 1701, "workOrderId": 1401, "datetime": "2025-01-12T15:00:00",
                    "historyGoods": [{"colorLayer": {"code": "COLOR"}, "weight": "8.25",
                                      "goods": {"storageGoodsSpecification": {"goods": {"serialNo": "P-201", "name": "蓝色母"}}}}]}"""))
            })
            // A formula of the car (its VIN) from an earlier work order.
            c.add("enospray/workorder/history/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1611, "workOrderId": 1301, "vin": "LFV2A21K7M4567890", "documentId": "H1611", "colorCode": "070", "colorName": "白金"}"""))
            })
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
    }
}
