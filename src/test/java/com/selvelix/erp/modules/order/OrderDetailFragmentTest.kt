package com.selvelix.erp.modules.order

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 21 and 48: open an order from the work-order list; its page shows the order's plate and customer, and its
 * colour area says that the car has history formulas.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun openingAnOrderShowsItsPlateAndCustomer() {
        // A formula of the car (its VIN) from an earlier work order.
        server = JobScreens.startServer { c ->
            c.add("enospray/workorder/history/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1611, "workOrderId": 1301, "vin": "LFV2A21K7M4567890", "documentId": "H1611", "colorCode": "070", "colorName": "白金"}"""))
            })
        }
        AccountScreens.logIn("13800000001", "123456")

        // RepairFragment opens the detail with the ids of the listed orders and the tapped index.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(502L))
            .putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppRobolectric.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B67890"
        }
        assertEquals("刘女士", detail.findViewById<TextView>(R.id.tvName).text.toString())
        AccountScreens.waitFor { detail.findViewById<TextView>(R.id.tvHasHistoryFormula).isShown }
        AccountScreens.shown(detail.findViewById(R.id.containerColor), "有历史配方")
    }
}
