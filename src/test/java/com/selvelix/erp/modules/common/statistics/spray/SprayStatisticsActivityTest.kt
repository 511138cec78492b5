package com.selvelix.erp.modules.common.statistics.spray

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.my.MyHomeFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 78: the My tab's spray card opens the spray statistics; the team and material tabs show the
 * server's summary of this month's spray work orders (work order 1402: 李技师 of 机修一组, two A-grade
 * surfaces, 800.00, paints costing 194.00; 130 g of 色漆 against a standard of 60 per surface).
 */
@RunWith(RobolectricTestRunner::class)
class SprayStatisticsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun rows(v: View?) = v?.findViewById<RecyclerView>(R.id.recyclerView)?.let { AccountScreens.rows(it) }.orEmpty()

    @Test
    fun showsTeamsAndMaterialsOfTheMonthsWorkOrders() {
        val server = AccountScreens.startServer().also { server = it }
        // Work order 1401, prepared today by a user of no team, one B surface: merged into the 其它 row, shown first.
        val order = server.store().find("enospray/workorder", 1401)!!
        JsonParser.parseString("""{"preparedDatetime": "${LocalDate.now()} 09:00:00", "price": "400.00", "chargingStandard": {"code": "B"},
            "surfaces": [{"id": 14011, "surface": {"code": "CR_P_O_FCVR"}}], "paints": [{"id": 14012, "primeCost": "120.00"}]}""")
            .asJsonObject.entrySet().forEach { (k, v) -> order.add(k, v) }
        val login = AccountScreens.logIn("13800000001", "123456")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        AccountScreens.tap(main.findViewById<ViewGroup>(android.R.id.content).findViewById(R.id.llMy))
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyHomeFragment>().single()
        val cards = my.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var entry: View? = null
        AccountScreens.waitFor {
            entry = AccountScreens.rows(cards).indices.firstNotNullOfOrNull { AccountScreens.row(cards, it)?.findViewById<View>(R.id.container_spray) }
            entry != null
        }
        AccountScreens.tap(entry!!)

        val stats = AppRobolectric.followStarted<SprayStatisticsActivity>(main)!!.get()
        val fragments = { stats.supportFragmentManager.fragments }
        AccountScreens.waitFor {
            rows(fragments().filterIsInstance<TeamStatisticsFragment>().firstOrNull()?.view) ==
                listOf(listOf("0", "1", "0", "30.00%", "1", "其它"), listOf("2", "0", "0", "24.25%", "2", "机修一组"))
        }
        stats.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        AccountScreens.waitFor {
            rows(fragments().filterIsInstance<MaterialStatisticsFragment>().firstOrNull()?.view)
                .any { r -> listOf("面漆", "色漆", "65.00", "60", "5.00").all { it in r } }
        }
    }
}
