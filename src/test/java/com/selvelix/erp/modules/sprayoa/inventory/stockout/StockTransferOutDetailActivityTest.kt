package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 70: a stock transfer-out's detail (information and goods tabs), audited from its bottom button. */
@RunWith(RobolectricTestRunner::class)
class StockTransferOutDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun shows(f: Fragment?, text: String) = f?.view != null &&
        AccountScreens.rows(f.requireView().findViewById<RecyclerView>(R.id.recyclerView)).any { row -> row.any { text in it } }

    @Test
    fun showsTheTransferOutAndAuditingStoresItsStatus() {
        val server = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // The transfer-out list opens the detail with the row's id.
        val detail = Robolectric.buildActivity(StockTransferOutDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StockTransferOutDetailActivity::class.java).putExtra("id", 1541L)).setup().get()
        val fragments = { detail.supportFragmentManager.fragments }
        AccountScreens.waitFor { shows(fragments().filterIsInstance<StockTransferOutBasicInformationFragment>().firstOrNull(), "TO202501001") }

        detail.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        AccountScreens.waitFor { shows(fragments().filterIsInstance<StockTransferOutGoodsFragment>().firstOrNull(), "机油 5W-30(G001)") }

        val bottom = detail.findViewById<View>(R.id.floatingContainer)
        AccountScreens.waitFor { bottom.visibility == View.VISIBLE }
        AccountScreens.tap(bottom.findViewById(R.id.btn))
        AccountScreens.waitFor {
            server.store().find("enospray/stock/transfer/out", 1541)?.getAsJsonObject("status")?.get("code")?.asString == "A"
        }
        AccountScreens.waitFor { detail.isFinishing }
    }
}
