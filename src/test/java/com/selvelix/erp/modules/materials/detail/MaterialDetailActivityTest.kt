/*
 * Tests job 46 on the material detail of service 503, reached through openService503 from the
 * picking list's 领料 choice. Each test first edits the seed. It gives 503 unpicked goods rows and
 * puts batch 724 in the inventory, or it changes batch 722's count and specification. It then
 * drives the 未领 and 已领 ServiceMaterialFragment tabs, the SearchMaterialActivity used to add goods,
 * and the return bottom sheet. It checks the screen and the stub store together. The asserted
 * numbers follow the stock of each batch: picks draw it down, a return adds back, and a pick whose
 * rows take more than one batch holds is refused with nothing stored.
 */
package com.selvelix.erp.modules.materials.detail

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.ReturnMaterialBottomSheetFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.materials.MaterialFragment
import com.selvelix.erp.modules.materials.MaterialHomeFragment
import com.selvelix.erp.modules.materials.search.SearchMaterialActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * Job 46: an order's material detail — goods added from the inventory are picked, listed as picked and one is returned;
 * each pick is capped by what its batch holds now and draws that batch down; a pick whose rows together take more than
 * their batch holds is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialDetailActivityTest {

    /**
     * Assigned by each test through also, so stop can shut the server down.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        // Clearing erp.server after stopping the server stops the next test from reaching this
        // one's server.
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Logs in and opens the material detail of 粤S88888 (service 503) from the material tab's picking list (领料). */
    private fun openService503(): MaterialDetailActivity {
        // The login has to start the main activity, whose intent builds main below.
        val login = AccountScreens.logIn("13800000001", "123456")
        // The material tab's picking list: 粤S88888 (service 503, nothing picked yet) → 领料.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        AccountScreens.tap(main.findViewById<ViewGroup>(android.R.id.content).findViewById(R.id.ivMaterial))
        val home = main.supportFragmentManager.fragments.filterIsInstance<MaterialHomeFragment>().single()
        var orders: RecyclerView? = null
        AccountScreens.waitFor {
            // orders is written in the lambda and read after the wait. The wait holds until the
            // picking list shows a 粤S88888 row.
            orders = home.childFragmentManager.fragments.filterIsInstance<MaterialFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            orders?.let { l -> AccountScreens.rows(l).any { row -> row.any { "粤S88888" in it } } } == true
        }
        // The row tap offers choices. pick_material is matched by its resource string, and the
        // activity it starts is taken from main.
        AccountScreens.tapRow(orders!!, "粤S88888")
        AccountScreens.choose(main.getString(R.string.pick_material))
        return AppRobolectric.followStarted<MaterialDetailActivity>(main)!!.get()
    }

    @Test
    fun picksGoodsFromTheInventoryAndReturnsPartOfOne() {
        // Service 503 already holds a goods row, not picked and without an id, naming no batch: its goods' first batch
        // (724, of 4 sets) is its stock.
        val server = AccountScreens.startServer { c ->
            c.getAsJsonArray("enocloud/service").map { it.asJsonObject }.first { it.get("id").asLong == 503L }.add("goods", com.google.gson.JsonParser.parseString("""[
                {"name": "刹车片(前)", "count": "1", "price": "380.00", "goodsSpecification": {"id": 7031, "name": "套",
                    "goods": {"id": 703, "name": "刹车片(前)", "batches": [{"id": 724, "count": "4"}]}}}]"""))
            // This inventory record has the same id and goods as the held row's batch 724, with 4
            // sets. The pick of 5 below is capped to this 4 and leaves the batch at 0.
            c.getAsJsonArray("enocloud/inventory").add(com.google.gson.JsonParser.parseString("""{"id": 724, "goods": {"id": 703, "name": "刹车片(前)",
                "serialNo": "G003", "warehouseUnit": "套"}, "warehouse": {"id": 731, "name": "主仓库"}, "count": "4", "primeCost": "200.00", "amount": "800.00"}"""))
        }.also { server = it }
        val detail = openService503()
        val tabs = { detail.supportFragmentManager.fragments.filterIsInstance<ServiceMaterialFragment>() }
        // The two tabs are told apart by their type argument, not by position in the fragment
        // manager.
        fun tab(type: Int) = tabs().first { it.arguments?.getInt("type") == type }
        fun list(type: Int): RecyclerView = tab(type).requireView().findViewById(R.id.recyclerView)
        fun row(type: Int, text: String) = AccountScreens.rows(list(type)).indexOfFirst { r -> r.any { text in it } }
            .let { list(type).findViewHolderForAdapterPosition(it)!!.itemView }
        // The tab titles carry the row counts, as in 未领(1), so the tests use them to follow each
        // move between tabs.
        fun titles() = (0..1).map { detail.findViewById<com.selvelix.erp.view.SlidingTabLayout>(R.id.slideTabLayout).getTitleView(it).text.toString() }
        AccountScreens.waitFor { tabs().size == 2 && tabs().all { it.view != null } }
        // At first only the held 刹车片 row is unpicked and nothing is picked.
        AccountScreens.waitFor { titles() == listOf("未领(1)", "已领(0)") && AccountScreens.rows(list(ServiceMaterialFragment.TYPE_NOT_PICK)).any { r -> r.any { "刹车片" in it } } }

        // 添加: two goods of the inventory, each row with its stock in its goods' unit.
        AccountScreens.tapShown(tab(ServiceMaterialFragment.TYPE_NOT_PICK).requireView(), "添加")
        // The add is started for a result. The test builds the search activity from that intent
        // and hands its result back itself with receiveResult, since the started activity does not
        // run on its own under Robolectric.
        val forSearch = shadowOf(detail).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchMaterialActivity::class.java, forSearch.intent).setup().get()
        val goods = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Two inventory goods hold 机油: 机油 5W-30 and 机油滤芯.
        AccountScreens.waitFor { AccountScreens.rows(goods).count { r -> r.any { "机油" in it } } == 2 }
        // 12(个) is the filter batch's stock in its goods' unit.
        assertTrue(AccountScreens.rows(goods).toString(), AccountScreens.rows(goods).any { r -> "机油滤芯" in r && "12(个)" in r })
        // Each name's row is found by text, and its ivCheck box is ticked before the submit.
        for (name in listOf("机油 5W-30", "机油滤芯")) {
            AccountScreens.tap(goods.findViewHolderForAdapterPosition(AccountScreens.rows(goods).indexOfFirst { r -> r.any { name in it } })!!
                .itemView.findViewById(R.id.ivCheck))
        }
        AccountScreens.tap(search.findViewById(R.id.btnSubmit))
        shadowOf(detail).receiveResult(forSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The result adds both 机油 goods to the unpicked list next to the held 刹车片 row.
        AccountScreens.waitFor { AccountScreens.rows(list(ServiceMaterialFragment.TYPE_NOT_PICK)).count { r -> r.any { "机油" in it } } == 2 }

        // Counts 3, 1.5 and 5 (capped to the 4 of batch 724), each picked by 赵师傅 (the picker hints), then 领料 → 是.
        for ((name, count) in listOf("机油 5W-30" to "3", "机油滤芯" to "1.5", "刹车片" to "5")) {
            // For 刹车片 the 5 typed is over batch 724's 4; the stored count of 4 is asserted below.
            row(ServiceMaterialFragment.TYPE_NOT_PICK, name).findViewById<EditText>(R.id.etCount).setText(count)
            AccountScreens.tap(row(ServiceMaterialFragment.TYPE_NOT_PICK, name).findViewById(R.id.ivChoose))
            AccountScreens.choose("赵师傅")
        }
        AccountScreens.tap(detail.findViewById(R.id.btn))
        // 领料 asks first; the pick is stored only after the confirm.
        AccountScreens.confirm()
        // Reads service 503's goods afresh on each call. orEmpty gives an empty list while the
        // goods array is missing.
        val stored = { server.store().find("enocloud/service", 503)!!.getAsJsonArray("goods")?.map { it.asJsonObject }.orEmpty() }
        fun count(name: String) = stored().first { it.get("name").asString == name }.get("count").asString.let(::BigDecimal)
        // The held row had no id; all three must now have an id and be picked by 赵师傅.
        AccountScreens.waitFor { stored().size == 3 && stored().count { it.has("id") && it.get("pickedBy")?.asString == "赵师傅" } == 3 }
        // compareTo ignores scale, so a stored "3.00" still matches 3, which equals would not.
        assertEquals(0, count("机油 5W-30").compareTo(BigDecimal("3")))
        assertEquals(0, count("机油滤芯").compareTo(BigDecimal("1.5")))
        assertEquals(0, count("刹车片(前)").compareTo(BigDecimal("4")))
        // The picks are taken from the chosen batches (of 36 and 12) and from the held row's first batch (of 4).
        val batch = { id: Long -> server.store().find("enocloud/inventory", id)!!.get("count").asString }
        // 36 − 3 = 33, 12 − 1.5 = 10.5 and 4 − 4 = 0.
        assertEquals(listOf("33", "10.5", "0"), listOf(batch(721), batch(722), batch(724)))

        // After the reload all three are under 已领.
        AccountScreens.waitFor {
            // After the reload every row is picked: 未领(0), 已领(3), with both 机油 rows in the 已领
            // list.
            titles() == listOf("未领(0)", "已领(3)") && AccountScreens.rows(list(ServiceMaterialFragment.TYPE_PICKED)).count { r -> r.any { "机油" in it } } == 2
        }

        // Picking 11 more filters is capped by the 10.5 batch 722 now holds (not the 12 it held when the row was added).
        val more = row(ServiceMaterialFragment.TYPE_PICKED, "机油滤芯").findViewById<EditText>(R.id.etCount)
        more.setText("11")
        // 11 is capped to 10.50, batch 722's stock after the 1.5 pick, not the 12 it held when the
        // row was added.
        assertEquals("10.50", more.text.toString())
        AccountScreens.tap(detail.findViewById(R.id.btn))
        AccountScreens.confirm()
        // 1.5 + 10.5 = 12 picked filters, and batch 722 falls to 0.
        AccountScreens.waitFor { count("机油滤芯").compareTo(BigDecimal("12")) == 0 }
        assertEquals("0", batch(722))
        // The field is empty again once the extra pick is stored.
        AccountScreens.waitFor { row(ServiceMaterialFragment.TYPE_PICKED, "机油滤芯").findViewById<EditText>(R.id.etCount).text.isEmpty() }

        // Returning from the 3 picked: 99 is capped to 3; 1 is returned, on that row only.
        AccountScreens.tap(row(ServiceMaterialFragment.TYPE_PICKED, "机油 5W-30").findViewById(R.id.tvReturnMaterial))
        var sheet: ReturnMaterialBottomSheetFragment? = null
        AccountScreens.waitFor {
            // The return sheet is a child of the 已领 tab. sheet is set in the lambda and read after
            // the wait.
            sheet = tab(ServiceMaterialFragment.TYPE_PICKED).childFragmentManager.fragments.filterIsInstance<ReturnMaterialBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        // 已领:3 is the 机油 5W-30 count picked above.
        assertEquals("已领:3", sheet!!.requireView().findViewById<TextView>(R.id.tvCount).text.toString())
        val returned = sheet!!.requireView().findViewById<EditText>(R.id.etReturnCount)
        returned.setText("99")
        // 99 is capped to the 3 picked.
        assertEquals("3", returned.text.toString())
        returned.setText("1")
        AccountScreens.tap(sheet!!.requireView().findViewById(R.id.btnSubmit))
        // 3 − 1 = 2 on the 机油 5W-30 row, while the filter row keeps 12. Batch 721 goes from 33 to
        // 34.
        AccountScreens.waitFor { count("机油 5W-30").compareTo(BigDecimal("2")) == 0 }
        assertEquals(0, count("机油滤芯").compareTo(BigDecimal("12")))
        assertEquals("34", batch(721))
        // A partial return leaves the row picked, so the tab counts stay the same.
        AccountScreens.waitFor { titles() == listOf("未领(0)", "已领(3)") }
    }

    @Test
    fun refusesAPickWhoseRowsTogetherTakeMoreThanTheirBatchHolds() {
        // Service 503 holds two rows of 刹车片(前), not picked, both drawing from their goods' first batch (724, of 4 sets):
        // 3 on each row is within the batch, 6 together is not.
        val server = AccountScreens.startServer { c ->
            val row = """{"name": "刹车片(前)", "count": "1", "price": "380.00", "goodsSpecification": {"id": 7031, "name": "套",
                "goods": {"id": 703, "name": "刹车片(前)", "batches": [{"id": 724, "count": "4"}]}}}"""
            // The two rows are the same. 3 on each is within batch 724's 4, but 3 + 3 = 6 is not,
            // so the refusal must come from the rows taken together.
            c.getAsJsonArray("enocloud/service").map { it.asJsonObject }.first { it.get("id").asLong == 503L }
                .add("goods", com.google.gson.JsonParser.parseString("[$row, $row]"))
            // batchNo B20250104 is the batch named in the refusal message checked below.
            c.getAsJsonArray("enocloud/inventory").add(com.google.gson.JsonParser.parseString("""{"id": 724, "goods": {"id": 703, "name": "刹车片(前)",
                "serialNo": "G003"}, "warehouse": {"id": 731, "name": "主仓库"}, "count": "4", "batchNo": "B20250104", "warehouseUnit": "套"}"""))
        }.also { server = it }
        val detail = openService503()
        val notPicked = {
            detail.supportFragmentManager.fragments.filterIsInstance<ServiceMaterialFragment>()
                .firstOrNull { it.arguments?.getInt("type") == ServiceMaterialFragment.TYPE_NOT_PICK }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // The wait holds until both 刹车片 rows are listed. The list is looked up again each time,
        // since the fragment may not have a view yet.
        AccountScreens.waitFor { notPicked()?.let { AccountScreens.rows(it).count { r -> r.any { "刹车片" in it } } } == 2 }
        for (i in 0..1) {
            AccountScreens.row(notPicked()!!, i)!!.findViewById<EditText>(R.id.etCount).setText("3")
            // Each row gets 3 and the picker 赵师傅, so that only the stock check can refuse the
            // pick.
            AccountScreens.tap(AccountScreens.row(notPicked()!!, i)!!.findViewById(R.id.ivChoose))
            AccountScreens.choose("赵师傅")
        }
        AccountScreens.tap(detail.findViewById(R.id.btn))
        AccountScreens.confirm()
        // The message names the goods, the batch and the 4 sets left.
        AccountScreens.waitFor { ShadowToast.getTextOfLatestToast() == "刹车片(前)（批次B20250104）库存不足，仅剩4套" }
        // Nothing changed: the batch still holds 4 and neither row is picked.
        assertEquals("4", server.store().find("enocloud/inventory", 724)!!.get("count").asString)
        // Neither row has a pickFlag, and batch 724 still holds 4, so nothing was stored.
        assertTrue(server.store().find("enocloud/service", 503)!!.getAsJsonArray("goods").all { !it.asJsonObject.has("pickFlag") })
    }

    @Test
    fun addsAGoodsWhoseStockIsBelowOneSpecificationAsThatFraction() {
        // Batch 722 holds 3 filters, and the filters' specification weighs 4: the stock is 0.75 of one.
        AccountScreens.startServer { c ->
            c.getAsJsonArray("enocloud/inventory").map { it.asJsonObject }.first { it.get("id").asLong == 722L }.apply {
                // Batch 722 holds 3, and its one specification 盒 weighs 4: 3 / 4 = 0.75 of one
                // specification.
                addProperty("count", "3")
                getAsJsonObject("goods").add("specifications", com.google.gson.JsonParser.parseString("""[{"id": 7022, "name": "盒", "weight": "4"}]"""))
            }
        }.also { server = it }
        val detail = openService503()
        val notPicked = {
            detail.supportFragmentManager.fragments.filterIsInstance<ServiceMaterialFragment>()
                .firstOrNull { it.arguments?.getInt("type") == ServiceMaterialFragment.TYPE_NOT_PICK }
        }
        AccountScreens.waitFor { notPicked()?.view != null }
        // The same add flow as in the first test: search, tick 机油滤芯, submit and hand the result
        // back by hand.
        AccountScreens.tapShown(notPicked()!!.requireView(), "添加")
        val forSearch = shadowOf(detail).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchMaterialActivity::class.java, forSearch.intent).setup().get()
        val goods = search.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(goods).any { r -> r.any { "机油滤芯" in it } } }
        AccountScreens.tap(goods.findViewHolderForAdapterPosition(AccountScreens.rows(goods).indexOfFirst { r -> r.any { "机油滤芯" in it } })!!
            .itemView.findViewById(R.id.ivCheck))
        AccountScreens.tap(search.findViewById(R.id.btnSubmit))
        shadowOf(detail).receiveResult(forSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val list = notPicked()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).any { r -> r.any { "机油滤芯" in it } } }
        // The row is found by text, so its place among the held rows does not matter.
        val row = AccountScreens.row(list, AccountScreens.rows(list).indexOfFirst { r -> r.any { "机油滤芯" in it } })!!
        // Brought and in stock: 0.75 of one.
        assertEquals("0.75", row.findViewById<TextView>(R.id.tvBroughtCount).text.toString())
        // Both the brought count and the stock show the fraction 0.75, not a whole specification.
        assertEquals("0.75", row.findViewById<TextView>(R.id.tvInventoryCount).text.toString())
    }
}
