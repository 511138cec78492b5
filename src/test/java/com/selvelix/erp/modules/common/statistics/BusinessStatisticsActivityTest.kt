package com.selvelix.erp.modules.common.statistics

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 77: the business statistics' income tab shows the server's figures for the services settled today; the
 * gross-profit and performance tabs head their tables with the column titles and the corner cell.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessStatisticsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun incomeTabSumsTheServicesSettledToday() {
        val server = AccountScreens.startServer().also { server = it }
        // Service 502, settled today, with 1200.00 labour; give it 300.00 of goods too.
        server.store().find("enocloud/service", 502)!!.addProperty("goodsAmount", "300.00")
        AccountScreens.logIn("13800000001", "123456")
        // The My tab's income card opens the statistics for today at the income tab.
        val app = RuntimeEnvironment.getApplication()
        val stats = Robolectric.buildActivity(BusinessStatisticsActivity::class.java,
            Intent(app, BusinessStatisticsActivity::class.java).putExtra("selectedTime", app.getString(R.string.today)).putExtra("position", 0)).setup().get()

        AccountScreens.waitFor {
            val income = stats.supportFragmentManager.fragments.filterIsInstance<IncomeOrCostFragment>().firstOrNull()?.view
            val rows = income?.let { AccountScreens.rows(it.findViewById<RecyclerView>(R.id.recyclerView)) }
                ?.map { row -> row.joinToString(" ").replace(",", "") }.orEmpty()
            rows.any { "工时收入" in it && "1200.00" in it } && rows.any { "配件收入" in it && "300.00" in it } &&
                rows.any { "合计" in it && "1500.00" in it }
        }

        // 毛利 and 业绩, tapped as a user would: each table shows its corner cell and its column titles.
        val screen = AccountScreens.content(stats)
        for ((tab, titles) in listOf("毛利" to listOf("维修类别", "已进厂", "已结算", "结算金额", "毛利金额"),
                "业绩" to listOf("服务顾问", "已进厂", "维修中", "已结算", "结算金额"))) {
            AccountScreens.tapShown(screen, tab)
            var table: View? = null
            AccountScreens.waitFor {
                table = stats.supportFragmentManager.fragments.filterIsInstance<GrossProfitFragment>().firstOrNull { it.isResumed }?.view
                table?.let { titles[0] in AccountScreens.texts(it) } == true
            }
            for (title in titles) AccountScreens.shown(screen, title, table!!)
        }
    }
}
