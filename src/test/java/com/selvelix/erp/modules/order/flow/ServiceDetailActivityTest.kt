/*
 * Tests ServiceDetailActivity against a stub server. open() logs in and starts the screen directly
 * with a service id and a tab, then waits until its serviceDto has loaded. pickDate taps a date
 * field, waits for a new dialog, turns the year wheel and returns the yyyy-MM-dd string the field
 * should store. The quality test reaches the screen through the order list and the operations
 * menu, fills the fields, saves, and polls the stored order. The more-page test links work orders
 * into service 502 before the screen first loads.
 */
package com.selvelix.erp.modules.order.flow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.order.OrderScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.view.IconEditText
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ServiceDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** The order detail's "质检"/"更多" operations open this screen with the order id and the tab. */
    private fun open(serviceId: Long, tab: Int): ServiceDetailActivity {
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", serviceId)
            .putExtra(ServiceDetailActivity.EXTRA_TAB, tab)
        val screen = Robolectric.buildActivity(ServiceDetailActivity::class.java, intent).setup().get()
        // serviceDto is filled asynchronously after setup, so callers get a screen whose order is
        // already loaded.
        AppRobolectric.waitUntil { screen.serviceDto != null }
        return screen
    }

    /** Picks the day [yearsAhead] years from today in the date picker a date field opened. */
    private fun pickDate(field: View, yearsAhead: Int): String {
        // The dialog shown before the tap is kept so the wait below accepts only a newly shown
        // picker.
        val before = ShadowDialog.getLatestDialog()
        AccountScreens.tap(field.findViewById(R.id.container))
        AccountScreens.waitFor { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The first column is the year's: the user turns it on by [yearsAhead].
        val year = Calendar.getInstance().get(Calendar.YEAR) + yearsAhead
        // Only the year wheel is set, so the returned string assumes the picker opened on today's
        // month and day; yearsAhead 2 sets the wheel to the current year plus 2.
        wheels(picker).first().value = year
        // single() requires exactly one view with the text 完成 in the picker.
        val done = ArrayList<View>().also { picker.findViewsWithText(it, "完成", View.FIND_VIEWS_WITH_TEXT) }.single()
        AccountScreens.tap(done)
        return DatesUtils.formatDate(Calendar.getInstance().apply { set(Calendar.YEAR, year) }.time, "yyyy-MM-dd")
    }

    /**
     * Collects NumberPickers depth-first in child order, so first() is the earliest wheel in the
     * layout.
     */
    private fun wheels(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Job 31: the quality page, opened from the order's operations, saves the final inspector chosen,
     * the typed mileages and the next-maintenance and warranty dates picked into the order.
     */
    @Test
    fun savingTheQualityPageStoresWhatWasEntered() {
        server = AccountScreens.startServer()
        // openOrder logs in and opens order SV202501001 from the list; operate picks
        // OPERATION_QUALITY from the operations menu and returns the screen that opens.
        val screen = OrderScreens.operate<ServiceDetailActivity>(OrderScreens.openOrder("SV202501001"), OrderDetailFragment.OPERATION_QUALITY)
        AppRobolectric.waitUntil { screen.serviceDto != null }

        // The inspector field opens its chooser from its inner container; choose then picks 李技师.
        AccountScreens.tap(screen.findViewById<View>(R.id.tvFinalInspector).findViewById(R.id.container))
        AccountScreens.choose("李技师")
        // The mileage fields are compound views whose typed text is in an inner EditText.
        screen.findViewById<ViewGroup>(R.id.etNextMaintenanceMiles).findViewById<EditText>(R.id.editText).setText("20000")
        screen.findViewById<ViewGroup>(R.id.etWarrantMiles).findViewById<EditText>(R.id.editText).setText("30000")
        val nextDate = pickDate(screen.findViewById(R.id.tvNextMaintenanceDate), 1)
        val warrantyDate = pickDate(screen.findViewById(R.id.tvWarrantDate), 2)
        AccountScreens.tap(screen.findViewById<View>(R.id.btnSave))
        // A lambda, so each call reads the stored record again.
        val stored = { server!!.store().find("enocloud/service", 501L) }
        // Idling the main looper on each poll lets the save's posted callbacks run; the other
        // fields are then checked on the same stored record.
        AppRobolectric.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            stored()?.get("warrantyDate")?.asString == warrantyDate
        }
        assertEquals("20000", stored()!!.get("nextMaintenanceMileage").asString)
        assertEquals(nextDate, stored()!!.get("nextMaintenanceDate").asString)
        assertEquals("30000", stored()!!.get("warrantyMileage").asString)
        assertEquals("李技师", stored()!!.getAsJsonObject("finalInspector").get("name").asString)
        // The inspector check runs only after the screen's serviceDto carries the saved warranty
        // date.
        AppRobolectric.waitUntil { screen.serviceDto?.warrantyDate == warrantyDate }
        assertEquals("李技师", (screen.findViewById<IconEditText>(R.id.tvFinalInspector)).getLeftTextString())
    }

    /** Job 34: the "更多" page shows the spray work order's vehicle-type change under audit and the cover's colour card. */
    @Test
    fun morePageShowsTheVehicleTypeChangeAndTheCoverCard() {
        // server is assigned at once, so @After stops it even if a later step fails.
        val s = AccountScreens.startServer().also { server = it }
        // Settled service 502: spray work order 1401 (its vehicle-type change is seeded) and a cover
        // work order coloured by cover card 1551.
        s.store().find("enocloud/service", 502L)!!.apply {
            add("enosprayWorkOrder", JsonParser.parseString("""{"id": 1401}"""))
            add("enosprayCoverWorkOrder", JsonParser.parseString("""{"id": 1402, "purposeId": 1551, "purposeType": {"code": "C"}}"""))
        }
        // open() does not start a server of its own; it uses the one started above.
        val screen = open(502L, ServiceDetailActivity.TAB_MORE)

        val audit = screen.findViewById<TextView>(R.id.tvVehicleTypeAudit)
        val cover = screen.findViewById<TextView>(R.id.tvCoverColor)
        // Both texts arrive asynchronously; the wait requires audit text and a visible cover line.
        AccountScreens.waitFor { audit.text.isNotEmpty() && cover.isShown }
        assertEquals("车型变更：轿车 → SUV（审核中）", audit.text.toString())
        assertEquals("车衣颜色：浅灰底", cover.text.toString())
    }
}
