/*
 * Logs in and opens the part search screen, which nothing in the app starts. The test types a
 * query, checks the two matches in order, and picks one into the selected list. Add-parts opens
 * from the screen's started intent; the test fills a name, picks type and unit from chooser sheets
 * and saves. The test then checks the new record in the stub server's store. After a pause and
 * resume, the search screen must list the new part.
 */
package com.selvelix.erp.modules.search.parts

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.add.parts.AddPartsActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 27 (nothing in the app starts these screens): search parts, pick one, create a new part. */
@RunWith(RobolectricTestRunner::class)
class SearchPartsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun searchPickAndCreateAPart() {
        // The server is kept as s so its store can be queried after the save.
        val s = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        val searchController = Robolectric.buildActivity(SearchPartsActivity::class.java).setup()
        val search = searchController.get()
        val found = search.findViewById<RecyclerView>(R.id.rvSearch)
        search.findViewById<EditText>(R.id.editText).setText("机油")
        // Rows are compared by their first text as a whole list, so both the count and the order
        // of matches are checked.
        waitFor { AccountScreens.rows(found).map { it.first() } == listOf("机油 5W-30", "机油滤芯") }
        AccountScreens.tapRow(found, "机油滤芯")
        // Picking a part shows the content area, which holds the selected list.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.contentView).visibility)
        assertEquals(listOf("机油滤芯"), AccountScreens.rows(search.findViewById(R.id.rvSelected)).map { it.first() })

        tap(search.findViewById(R.id.tvAddParts))
        // The add screen is built from the exact intent the search screen started.
        val add = Robolectric.buildActivity(AddPartsActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.etName).setText("机油格扳手")
        // tap idles 700 ms first so the double-tap guard doesn't drop this tap coming so soon
        // after the last.
        tap(add.findViewById(R.id.etType))
        AccountScreens.choose("滤清器")
        tap(add.findViewById(R.id.etUnit))
        AccountScreens.choose("个")
        tap(add.findViewById(R.id.tvSave))
        waitFor { add.isFinishing }
        // single fails on zero or several records named 机油格扳手, so a double save would fail the
        // test.
        val created = s.store().records("enocloud/common/goods").single { it.get("name").asString == "机油格扳手" }
        // 712 is the seed's category id behind 滤清器, compared as text.
        assertEquals("712", created.getAsJsonObject("category").get("id").asString)
        assertEquals("个", created.get("warehouseUnit").asString)

        // Back on the search screen the new part is found.
        searchController.pause().resume()
        // "in" here tests list membership, so a row must hold 机油格扳手 as one whole text.
        waitFor { AccountScreens.rows(found).any { "机油格扳手" in it } }
    }
}
