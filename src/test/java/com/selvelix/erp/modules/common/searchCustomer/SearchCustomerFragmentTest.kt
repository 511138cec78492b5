/*
 * Drives the customer-picking dialog end to end against the stub server. The test starts the
 * server and logs in, then opens CommonDialogActivity in its "searchCustomer" mode with a scanned
 * plate. It waits for the customer list to fill, taps one customer and checks the activity that
 * the tap starts. The server field is shared with the @After hook, which stops the server and
 * clears the "erp.server" system property.
 */
package com.selvelix.erp.modules.common.searchCustomer

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.customer.CustomerActivity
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
import org.robolectric.Shadows.shadowOf

/** Job 13: a new plate from the scanner lists the shop's customers; picking one opens CustomerActivity with both. */
@RunWith(RobolectricTestRunner::class)
class SearchCustomerFragmentTest {

    /**
     * Nullable, so stop() still runs cleanly when a test fails before a server is started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun pickingACustomerForAScannedPlateOpensCustomerActivity() {
        server = AccountScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")

        // ScanActivityV3's long press on a recognised new vehicle opens the dialog host this way.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonDialogActivity::class.java)
            .putExtra("type", "searchCustomer")
            .putExtra("vehicle", VehicleDto(plateNo = "粤B99999"))
        val dialog = Robolectric.buildActivity(CommonDialogActivity::class.java, intent).setup().get()
        // The header holds the plate from the "vehicle" extra followed by the fixed ",添加至" suffix,
        // which shows the dialog read the extra.
        assertEquals("粤B99999,添加至", dialog.findViewById<TextView>(R.id.tvVehicle).text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills from a server reply, so the test polls. A null adapter counts as 0 rows,
        // so the wait goes on until the first row arrives.
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The rows' text is the assertion message, so a failure shows what the list held.
        assertTrue(AccountScreens.rows(list).toString(), AccountScreens.rows(list).any { "陈先生" in it })

        AccountScreens.tapRow(list, "陈先生")
        // nextStartedActivity takes the intent the tap started; the checks below need customer
        // 301, the same plate and a finishing dialog.
        val started = shadowOf(dialog).nextStartedActivity
        assertEquals(CustomerActivity::class.java.name, started.component?.className)
        assertEquals(301L, started.getParcelableExtra<CustomerDto>("customer")?.id)
        assertEquals("粤B99999", started.getParcelableExtra<VehicleDto>("vehicle")?.plateNo)
        assertTrue(dialog.isFinishing)
    }
}
