/*
 * Drives the My tab as a user would: a stub server is started, the app logs in, and the main
 * screen is built from the intent that the log-in screen started. The test then opens the My tab
 * and polls its dashboard list until the income card shows the seeded amount. It taps that card
 * and checks which activity was started. @After stops the server and clears the erp.server system
 * property, so the next test starts without either.
 */
package com.selvelix.erp.modules.my

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.statistics.BusinessStatisticsActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 76: the My tab's dashboard shows the server's business report and opens the statistics. */
@RunWith(RobolectricTestRunner::class)
class MyHomeFragmentTest {

    /**
     * Nullable so that stop() still works when a test fails before a server was assigned.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun showsTodaysIncomeAndOpensTheIncomeReport() {
        server = AccountScreens.startServer()
        val login = AccountScreens.logIn("13800000001", "123456")
        // Building MainActivity from the log-in screen's next started intent gives it the same
        // extras a real log-in would.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val root = main.findViewById<ViewGroup>(android.R.id.content)
        AccountScreens.tap(root.findViewById(R.id.llMy))
        // single() fails the test if the tab produced no MyHomeFragment, or more than one.
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyHomeFragment>().single()
        val list = my.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // The seeded report's latest income (today) is 1200.00; the card shows it.
        var income: TextView? = null
        AccountScreens.waitFor {
            AccountScreens.rows(list)
            // The card may not be bound yet, hence the safe calls; stripping commas lets a grouped
            // "1,200.00" match too.
            income = list.findViewById<ViewGroup>(R.id.scv_income)?.findViewById(R.id.tvAmount)
            income?.text?.toString()?.replace(",", "")?.contains("1200.00") == true
        }

        AccountScreens.tap(list.findViewById(R.id.scv_income))
        // The report is started from main, so its shadow holds the intent whose target class is
        // compared.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(BusinessStatisticsActivity::class.java.name, next.component?.className)
    }
}
