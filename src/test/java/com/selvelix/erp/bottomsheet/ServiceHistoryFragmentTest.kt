package com.selvelix.erp.bottomsheet

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the service-history sheet of a vehicle lists its past services; a row opens the service detail. */
@RunWith(RobolectricTestRunner::class)
class ServiceHistoryFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun historyOfAVehicleListsItsServicesAndOpensOne() {
        server = AccountScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")

        // ScanActivityV3's debt reminder and the cashier show the sheet for a vehicle this way.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ServiceHistoryFragment.newInstance("粤B12345", 401L)
        sheet.show(host.supportFragmentManager, "history")
        host.supportFragmentManager.executePendingTransactions()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).any { "SV202501001" in it } }
        // Only the services of vehicle 401 are listed.
        assertEquals(listOf("SV202501001"), AccountScreens.rows(list).flatten().filter { it.startsWith("SV") })

        AccountScreens.tapRow(list, "SV202501001")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, started.component?.className)
        assertEquals(501L, started.getSerializableExtra("serviceId"))
    }
}
