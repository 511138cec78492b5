package com.selvelix.erp.modules.settle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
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
 * Job 38: the older settled-orders list. Nothing in the program opens it (the car tab's RepairFragment
 * pages took its place), so it is shown in a plain activity: it lists the user's orders whose status is PD, and
 * its time filter's popup sets the order.
 */
@RunWith(RobolectricTestRunner::class)
class SettleFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun listsTheAdvisorsSettledOrders() {
        server = AccountScreens.startServer()
        AccountScreens.logInTo("13800000001", "123456")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SettleFragment.newInstance("", "")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).isNotEmpty() }
        assertEquals(listOf("SV202501002"), AccountScreens.rows(list).flatten().filter { it.startsWith("SV") })

        // The two filters show their first choices; the time filter's popup orders the list by the chosen time.
        AccountScreens.shown(page.requireView(), page.getString(R.string.all))
        val timer = AccountScreens.shown(page.requireView(), page.getString(R.string.most_new))
        AccountScreens.tapShown(page.requireView(), page.getString(R.string.most_new))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AccountScreens.waitFor { app.latestPopupWindow?.isShowing == true }
        AccountScreens.tapRow(app.latestPopupWindow.contentView.findViewById(R.id.recyclerView), page.getString(R.string.most_old))
        assertEquals(page.getString(R.string.most_old), timer.text.toString())
    }
}
