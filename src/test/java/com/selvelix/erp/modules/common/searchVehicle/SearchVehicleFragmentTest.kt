/*
 * Checks that searching from the dialog host in its "searchVehicle" mode lists the stub server's
 * vehicles and that picking one posts the vehicle as a sticky event. The server's base URL goes
 * into the "erp.server" property before logging in. The list is waited on while the main looper is
 * idled, and the clock is advanced past the list's tap guard before clicking. Teardown stops the
 * server, clears the property and removes sticky events.
 */
package com.selvelix.erp.modules.common.searchVehicle

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.eventbus.VehicleInfoEvent
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 11: search a vehicle from the car tab's search bar and hand it to the receive-car page. */
@RunWith(RobolectricTestRunner::class)
class SearchVehicleFragmentTest {

    /**
     * Nullable, so teardown still works when the test fails before the server is started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
        // The pick stays on the default bus as a sticky event, so it is removed here; otherwise a
        // later test could read this test's vehicle.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun searchingAPlateListsTheVehicleAndPickingItGoesToReceiveCar() {
        // start(0) is passed to StubServer, and its base URL is published as "erp.server" before
        // logIn, so the log-in and the dialog both use this server.
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        AccountScreens.logIn("13800000001", "123456")

        // CarHomeFragment's search bar opens the dialog host with type "searchVehicle".
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonDialogActivity::class.java)
            .putExtra("type", "searchVehicle")
        val dialog = Robolectric.buildActivity(CommonDialogActivity::class.java, intent).setup().get()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil {
            // Each poll runs the main looper's pending work, such as posted adapter updates.
            // Without it the item count could stay at 0.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            (list.adapter?.itemCount ?: 0) > 0
        }
        val first = AccountScreens.row(list, 0)!!
        assertEquals("粤B12345", first.findViewById<TextView>(R.id.tvPlateNo).text.toString())

        // A tap is taken once the list's double-tap guard (600 ms of device clock) has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        first.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The pick is handed over as a sticky VehicleInfoEvent, so the test reads it back from the
        // default bus instead of from a started activity.
        val event = EventBus.getDefault().getStickyEvent(VehicleInfoEvent::class.java)
        assertEquals("粤B12345", event?.vehicleDto?.plateNo)
    }
}
