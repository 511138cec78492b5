/*
 * Drives the inventory home against a stub server: log in, start the home with a bare intent, then
 * read each pager page's RecyclerView rows through the shared helpers. The first page's stock-in
 * list must show a seeded record with its warehouse, and tapping the record must open the detail
 * with its id. The third page brings up the storage list and makes the search entry visible. The
 * search entry's recorded intent is then built into a dialog activity to check that filtering by a
 * code leaves exactly one match.
 */
package com.selvelix.erp.modules.sprayoa

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayoa.inventory.SprayInventoryHomeActivity
import com.selvelix.erp.modules.sprayoa.inventory.SprayInventoryInListFragment
import com.selvelix.erp.modules.sprayoa.inventory.SprayInventoryStorageFragment
import com.selvelix.erp.modules.sprayoa.inventory.stockin.SprayInventoryInDetailActivity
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

/** Job 68: the spray inventory home — stock-in list, storage and the storage search. */
@RunWith(RobolectricTestRunner::class)
class SprayInventoryHomeActivityTest {

    /**
     * Nullable so the cleanup can still run when the test fails before a server is started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        // Removes the erp.server system property so a later test starts without it.
        System.clearProperty("erp.server")
    }

    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recyclerView)

    /**
     * True when any cell of any row contains the text as a substring, so a cell holding both a
     * label and a value still matches.
     */
    private fun shows(list: RecyclerView, text: String) = AccountScreens.rows(list).any { row -> row.any { text in it } }

    @Test
    fun listsStockInsAndStorageAndSearchesTheStorage() {
        server = AccountScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")
        // The My tab's inventory entry starts the home with no extras.
        val home = Robolectric.buildActivity(SprayInventoryHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SprayInventoryHomeActivity::class.java)).setup().get()

        val stockIns = home.supportFragmentManager.fragments.filterIsInstance<SprayInventoryInListFragment>().single()
        AccountScreens.waitFor { shows(list(stockIns), "IN202501001") }
        assertTrue(shows(list(stockIns), "仓库:主仓库"))
        val search = home.findViewById<View>(R.id.tvSearchInventory)
        // The search entry is hidden while the stock-in page shows; it is checked again once the
        // storage page is reached.
        assertEquals(View.GONE, search.visibility)

        // A stock-in row opens its detail by id.
        AccountScreens.tapRow(list(stockIns), "IN202501001")
        // Robolectric records the started intent instead of launching it, so the detail's class
        // and extras can be read here.
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(SprayInventoryInDetailActivity::class.java.name, detail.component?.className)
        assertEquals(1531L, detail.getLongExtra("id", 0))

        // Index 2 is the third page; the storage fragment is looked up again on every poll because
        // it may not exist until the pager reaches that page.
        home.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        var storage: SprayInventoryStorageFragment? = null
        AccountScreens.waitFor {
            storage = home.supportFragmentManager.fragments.filterIsInstance<SprayInventoryStorageFragment>().firstOrNull()
            // A var captured and changed in the lambda cannot be smart-cast, hence the non-null
            // assertion after the null check.
            storage?.view != null && shows(list(storage!!), "机油 5W-30")
        }
        assertEquals(View.VISIBLE, search.visibility)

        AccountScreens.tap(search)
        val searchIntent = shadowOf(home).nextStartedActivity
        assertEquals("SearchSprayInventoryStorageFragment", searchIntent.getStringExtra("type"))
        // The recorded intent is built into a real activity so its search sheet can be typed into.
        val sheet = Robolectric.buildActivity(CommonDialogActivity::class.java, searchIntent).setup().get()
        sheet.findViewById<EditText>(R.id.etSearch).setText("G001")
        val found = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row must remain after filtering by the code, and that row must be the oil.
        AccountScreens.waitFor { (found.adapter as BaseQuickAdapter<*, *>).data.size == 1 && shows(found, "机油 5W-30") }
    }
}
