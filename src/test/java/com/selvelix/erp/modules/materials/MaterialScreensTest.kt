/*
 * Covers jobs 45 and 47 on the material tab. Each test edits the seed, logs in as 13800000001 and
 * opens the main screen through materialPage. That helper taps the material icon, sets the
 * material home's ViewPager2 page and returns the resumed fragment of the asked type. The
 * picking-list tests check a material status written to the store and the empty view shown without
 * the query right. The inventory test switches between batch and warehouse grouping, searches, and
 * opens basic information from the search sheet, checking counts and summed stock along the way.
 */
package com.selvelix.erp.modules.materials

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.materials.inventory.GoodsInventoryFragment
import com.selvelix.erp.modules.setting.AccountScreens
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

/** Jobs 45 (picking list: change a material status; 没有权限 without the right) and 47 (goods inventory by batch and by warehouse, search, basic information). */
@RunWith(RobolectricTestRunner::class)
class MaterialScreensTest {

    /**
     * Assigned through startServer so that stop can shut the server down after each test.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        // Stopping and clearing erp.server stops the next test from reaching this test's server.
        server?.stop()
        System.clearProperty("erp.server")
    }

    /**
     * Every test starts its server here, so the field always holds it for stop. edit gets the
     * seed's collections before the server starts.
     */
    private fun startServer(edit: (com.google.gson.JsonObject) -> Unit = {}): StubServer = AccountScreens.startServer(edit = edit).also { server = it }

    /** Logs in, opens the main screen and its material tab; returns the tab page of [type]. */
    private fun <T : Fragment> materialPage(type: Class<T>, page: Int): T {
        // The main activity is built from the intent the login started, so the login must succeed
        // or the build has no intent to use.
        val login = AccountScreens.logIn("13800000001", "123456")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val root = main.findViewById<ViewGroup>(android.R.id.content)
        AccountScreens.tap(root.findViewById(R.id.ivMaterial))
        val home = main.supportFragmentManager.fragments.filterIsInstance<MaterialHomeFragment>().single()
        // The tests use page 0 as the MaterialFragment picking list and page 1 as the
        // GoodsInventoryFragment.
        home.binding!!.viewPager2.currentItem = page
        var found: T? = null
        AccountScreens.waitFor {
            // Only a resumed fragment counts, so a page that is created but not current is passed
            // over. found is written in the lambda and read after the wait.
            found = home.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.isResumed }
            found != null
        }
        return found!!
    }

    /**
     * Every list page and sheet here keeps its list under the same recyclerView id.
     */
    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recyclerView)

    /** The records a list shows, without its load-more footer. */
    private fun items(list: RecyclerView): Int = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    @Test
    fun markingAnOrderPickedStoresItsMaterialStatus() {
        // Order 501 holds two goods rows, one of them picked: its row reads 1 / 2.
        val server = startServer { c ->
            c.getAsJsonArray("enocloud/service").map { it.asJsonObject }.first { it.get("id").asLong == 501L }.add("goods", com.google.gson.JsonParser.parseString("""[
                {"id": 5011, "name": "机油 5W-30", "count": "4", "pickFlag": {"code": "Y"}}, {"id": 5012, "name": "机油滤芯", "count": "1", "pickFlag": {"code": "N"}}]"""))
        }
        val page = materialPage(MaterialFragment::class.java, 0)
        // The rows are read only once the adapter has items, because the list loads after the page
        // resumes.
        AccountScreens.waitFor { (list(page).adapter?.itemCount ?: 0) > 0 }
        // "1 / 2" is the one picked row (pickFlag Y) out of the two goods rows seeded above. The
        // rows go into the failure message.
        assertTrue(AccountScreens.rows(list(page)).toString(), AccountScreens.rows(list(page)).any { r -> "粤B12345" in r && "1 / 2" in r })

        AccountScreens.tapRow(list(page), "粤B12345")
        // The choice is found by the app's own string, so a change of wording in resources does
        // not break the test.
        AccountScreens.choose(RuntimeEnvironment.getApplication().getString(R.string.pick_material_complete))
        AccountScreens.waitFor {
            // The status is read from the store, not the screen. The wait holds until service
            // 501's serviceMaterialStatus code is C.
            server.store().find("enocloud/service", 501)?.getAsJsonObject("serviceMaterialStatus")?.get("code")?.asString == "C"
        }
    }

    @Test
    fun pickingListWithoutTheRightShowsNoPermission() {
        // The shop manager without SERVICE_MATERIAL_QUERY: the picking list shows 没有权限 (its empty view).
        startServer { c ->
            c.getAsJsonArray("enocloud/admin/user").map { it.asJsonObject }.first { it.get("id").asLong == 1L }
                .getAsJsonArray("accessRights").remove(com.google.gson.JsonPrimitive("SERVICE_MATERIAL_QUERY"))
        }
        // The seed edit above took SERVICE_MATERIAL_QUERY from user 1's accessRights before login,
        // so the page opens without that right.
        val page = materialPage(MaterialFragment::class.java, 0)
        // runCatching turns a failed lookup into false, so the wait goes on until 没有权限 is shown.
        AccountScreens.waitFor { runCatching { AccountScreens.shown(page.requireView(), "没有权限") }.isSuccess }
    }

    @Test
    fun inventoryListsBatchesAndSearchOpensBasicInformation() {
        // A second batch of 机油 5W-30 in 主仓库, beside the seeded one of 36.
        startServer { c ->
            c.getAsJsonArray("enocloud/inventory").add(com.google.gson.JsonParser.parseString("""{"id": 723,
                "goods": {"id": 701, "name": "机油 5W-30", "serialNo": "G001"}, "warehouse": {"id": 731, "name": "主仓库"},
                "count": "24", "batchNo": "B20250103", "warehouseUnit": "升", "primeCost": "40.00", "amount": "960.00"}"""))
        }
        val page = materialPage(GoodsInventoryFragment::class.java, 1)
        // Three records by batch: the seeded 机油 5W-30 batch of 36, the 机油滤芯 batch and batch 723
        // added above. items skips the load-more footer, so the count is exact.
        AccountScreens.waitFor { items(list(page)) == 3 }
        assertTrue(AccountScreens.rows(list(page)).any { row -> row.any { "机油滤芯" in it } })

        // 按仓库: one row a warehouse and goods, with the batches' counts summed.
        AccountScreens.tapShown(page.requireView(), "按批次")
        AccountScreens.choose("按仓库")
        // By warehouse, the two 机油 5W-30 batches fold into one row, so the list has two records,
        // both in 主仓库.
        AccountScreens.waitFor { items(list(page)) == 2 && AccountScreens.rows(list(page)).any { row -> row.any { "仓库:主仓库" in it } } }
        val byWarehouse = AccountScreens.rows(list(page))
        // 36 + 24 = 60 gives 库存:60.00升. The filter's single batch gives 库存:12.00个.
        assertTrue(byWarehouse.toString(), byWarehouse.any { row -> row.any { "机油 5W-30" in it } && row.contains("库存:60.00升") })
        assertTrue(byWarehouse.toString(), byWarehouse.any { row -> row.any { "机油滤芯" in it } && row.contains("库存:12.00个") })
        AccountScreens.tapShown(page.requireView(), "按仓库")
        AccountScreens.choose("按批次")
        // Switching back to 按批次 brings the count back to 3, so the search below starts from the
        // batch view.
        AccountScreens.waitFor { items(list(page)) == 3 }

        // The header's search entry opens the search sheet for the current (batch) view.
        AccountScreens.tapShown(page.requireView(), "搜索")
        // The search opens as a started activity, not a fragment. Its type extra must be
        // searchInventory, and the test builds the sheet from that same intent.
        val searchIntent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals("searchInventory", searchIntent.getStringExtra("type"))
        val search = Robolectric.buildActivity(CommonDialogActivity::class.java, searchIntent).setup().get()
        val searchList = search.findViewById<RecyclerView>(R.id.recyclerView)
        // A search with no hit shows its empty view in place of the list.
        search.findViewById<EditText>(R.id.etSearch).setText("刹车盘")
        // 刹车盘 matches none of the goods, so the empty text is looked for in the sheet's content
        // rather than the list.
        AccountScreens.waitFor { runCatching { AccountScreens.shown(AccountScreens.content(search), "未找到相关配件") }.isSuccess }
        search.findViewById<EditText>(R.id.etSearch).setText("滤芯")
        AccountScreens.waitFor {
            // 滤芯 must narrow the list to exactly one record, the 机油滤芯 one.
            items(searchList) == 1 && AccountScreens.rows(searchList)[0].any { "机油滤芯" in it }
        }

        // Tapping the only hit starts another CommonDialogActivity, whose type extra selects
        // basicInformation.
        AccountScreens.tap(searchList.findViewHolderForAdapterPosition(0)!!.itemView)
        val infoIntent = shadowOf(search).nextStartedActivity
        assertEquals("basicInformation", infoIntent.getStringExtra("type"))
        // The test builds the activity from a copy of the started intent.
        val info = Robolectric.buildActivity(CommonDialogActivity::class.java, Intent(infoIntent)).setup().get()
        // The title is filled once the information loads, so the wait keys on it before the rows
        // are read.
        AppRobolectric.waitUntil { info.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "机油滤芯" }
        val rows = AccountScreens.rows(info.findViewById(R.id.recyclerView)).flatten()
        // Rows are flattened, so B20250102 may be in any cell of any row.
        assertTrue(rows.contains("B20250102"))
    }
}
