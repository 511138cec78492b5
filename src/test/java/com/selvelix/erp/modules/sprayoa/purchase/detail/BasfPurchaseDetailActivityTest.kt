/*
 * Covers the purchase detail of a seeded purchase, opened by id through a shared helper. The first
 * test delivers the remaining goods through the delivery sheet. It checks that the purchase
 * becomes F and that the new stock-in totals 6. It then reopens the detail to find the button gone
 * and the history sheet listing both deliveries, one of which opens the delivery detail. The
 * second test seeds 21 deliveries with an unreadable last one and checks that the history shows a
 * retry footer once page two fails.
 */
package com.selvelix.erp.modules.sprayoa.purchase.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayoa.purchase.delivery.DeliveryDetailActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 72: a purchase's detail, a delivery of what is left (stored as a stock-in), and its delivery history. */
@RunWith(RobolectricTestRunner::class)
class BasfPurchaseDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /**
     * Each call builds a fresh activity, so the second half of the first test sees the purchase as
     * the server holds it after the delivery.
     */
    private fun open() = Robolectric.buildActivity(BasfPurchaseDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BasfPurchaseDetailActivity::class.java).putExtra("id", 1511L)).setup().get()

    private fun rows(v: View?) = v?.findViewById<RecyclerView>(R.id.recyclerView)?.let { AccountScreens.rows(it) }.orEmpty()

    @Test
    fun deliversTheRestAndListsItInTheHistory() {
        val server = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // The purchase list opens the detail with the row's id.
        val detail = open()
        val fragments = { detail.supportFragmentManager.fragments }
        AccountScreens.waitFor { rows(fragments().filterIsInstance<BasfPurchaseInformationFragment>().firstOrNull()?.view).any { "PO202501001" in it } }
        detail.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        AccountScreens.waitFor { rows(fragments().filterIsInstance<BasfPurchaseGoodsListFragment>().firstOrNull()?.view).any { "清漆 2K" in it } }

        // Partly delivered: deliver the 2 + 4 left.
        AccountScreens.tap(detail.findViewById(R.id.btn))
        var sheet: DialogFragment? = null
        AccountScreens.waitFor {
            sheet = detail.supportFragmentManager.findFragmentByTag("BasfDeliveryOperationBo") as? DialogFragment
            // Found by its fragment manager tag; two rows means one count field for each remaining
            // goods line.
            sheet?.view?.let { rows(it).size } == 2
        }
        val lines = sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Fields are reached through view holders at positions 0 and 1, so both lines must be laid
        // out, which the two-row wait above checks.
        listOf("2", "4").forEachIndexed { i, n -> lines.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.etCount).setText(n) }
        AccountScreens.tap(sheet!!.requireView().findViewById(R.id.btn))
        AccountScreens.waitFor { detail.isFinishing }
        val purchase = server.store().find("enospray/spray/purchase", 1511)!!
        assertEquals("F", purchase.getAsJsonObject("status").get("code").asString)
        assertEquals("10", purchase.get("stockCount").asString)
        // The new delivery is taken as the last stock-in record; its total of 6 is the 2 plus 4
        // entered above.
        val made = server.store().records("enospray/spray/stock/in").last()
        assertEquals("6", made.get("totalCount").asString)

        // Fully delivered: 整单到货 opens the history, which lists both deliveries; a row opens the delivery's detail.
        val again = open()
        AccountScreens.waitFor { rows(again.supportFragmentManager.fragments.filterIsInstance<BasfPurchaseInformationFragment>().firstOrNull()?.view).any { "完全发货" in it } }
        // A fully delivered purchase offers no delivery button.
        assertEquals(View.GONE, again.findViewById<View>(R.id.btn).visibility)
        AccountScreens.tapShown(AccountScreens.content(again), "整单到货")
        var history: DialogFragment? = null
        AccountScreens.waitFor {
            history = again.supportFragmentManager.findFragmentByTag("DeliveryHistoryBottomSh") as? DialogFragment
            // Both the seeded delivery and the one just made must be listed.
            rows(history?.view).let { r -> r.any { "SI202501001" in it } && r.any { made.get("serialNo").asString in it } }
        }
        AccountScreens.tapRow(history!!.requireView().findViewById(R.id.recyclerView), made.get("serialNo").asString)
        val next = shadowOf(again).nextStartedActivity
        assertEquals(DeliveryDetailActivity::class.java.name, next.component?.className)
        // The tapped row must pass the new stock-in's id to the delivery detail.
        assertEquals(made.get("id").asLong, next.getLongExtra("id", 0))
    }

    @Test
    fun historyOffersARetryWhenTheNextPageFails() {
        // 21 deliveries of the purchase, the last one unreadable: the history's first page holds 20, the second fails.
        server = AccountScreens.startServer { c ->
            AccountScreens.addUnreadableLastPage(c.getAsJsonArray("enospray/spray/stock/in"), 1600L, "serialNo", "SI-")
        }
        AccountScreens.logIn("13800000001", "123456")
        val detail = open()
        AccountScreens.waitFor { rows(detail.supportFragmentManager.fragments.filterIsInstance<BasfPurchaseInformationFragment>().firstOrNull()?.view).any { "PO202501001" in it } }
        // Opens the history sheet from its list icon this time.
        AccountScreens.tap(detail.findViewById(R.id.ivDeliveryList))
        // The end of the list asks for page 2; once that fails, the footer offers a retry.
        AccountScreens.waitFor {
            val list = (detail.supportFragmentManager.findFragmentByTag("DeliveryHistoryBottomSh") as? DialogFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // 21 adapter items are the 20 rows of page one plus the footer at index 20, where the
            // failure text must show; runCatching turns the lookup into a plain true or false for
            // the poll.
            list?.adapter?.itemCount == 21 && AccountScreens.row(list, 20)?.let { runCatching { AccountScreens.shown(it, "load more failed") }.isSuccess } == true
        }
    }
}
