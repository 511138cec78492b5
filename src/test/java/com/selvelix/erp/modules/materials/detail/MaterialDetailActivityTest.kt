package com.selvelix.erp.modules.materials.detail

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.ReturnMaterialBottomSheetFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Job 46: an order's material detail — not-picked and picked tabs, and returning a picked material. */
@RunWith(RobolectricTestRunner::class)
class MaterialDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun goods(id: Long, goodsId: Long, name: String, serialNo: String) = """
        {"id": $id, "name": "$name", "count": "2", "price": "68.00", "pickedBy": "张店长",
         "goods": {"id": $goodsId, "name": "$name", "serialNo": "$serialNo"},
         "goodsSpecification": {"id": ${goodsId}1, "name": "个", "weight": "1"},
         "inventory": {"id": 721, "count": "36", "primeCost": "40.00"}}"""

    @Test
    fun listsPickedAndNotPickedMaterialsAndReturnsAPickedOne() {
        val server = AccountScreens.startServer().also { server = it }
        // Service 503 (not picked yet) with one picked and one unpicked material.
        val picked = goods(9001, 701, "机油 5W-30", "G001")
        val notPicked = goods(9002, 702, "机油滤芯", "G002")
        val materials = JsonParser.parseString("""{"goods": [$picked, $notPicked], "pickedMaterials": [$picked], "notPickMaterials": [$notPicked]}""").asJsonObject
        val service = server.store().find("enocloud/service", 503)!!
        materials.entrySet().forEach { (k, v) -> service.add(k, v) }

        AccountScreens.logIn("13800000001", "123456")
        // The picking list's "领料" opens the detail with the order's id.
        val detail = Robolectric.buildActivity(MaterialDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MaterialDetailActivity::class.java).putExtra("serviceId", 503L)).setup().get()
        val tabs = { detail.supportFragmentManager.fragments.filterIsInstance<ServiceMaterialFragment>() }
        fun rows(type: Int) = tabs().firstOrNull { it.arguments?.getInt("type") == type }?.view
            ?.let { AccountScreens.rows(it.findViewById(R.id.recyclerView)) }
        AccountScreens.waitFor {
            rows(ServiceMaterialFragment.TYPE_NOT_PICK)?.any { row -> row.any { "机油滤芯" in it } } == true &&
                rows(ServiceMaterialFragment.TYPE_PICKED)?.any { row -> row.any { "机油 5W-30" in it } } == true
        }
        assertEquals(listOf(1, 1), tabs().map { it.getMaterials().size })

        val pickedTab = tabs().first { it.arguments?.getInt("type") == ServiceMaterialFragment.TYPE_PICKED }
        val list = pickedTab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvReturnMaterial))
        var sheet: ReturnMaterialBottomSheetFragment? = null
        AccountScreens.waitFor {
            sheet = pickedTab.childFragmentManager.fragments.filterIsInstance<ReturnMaterialBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<EditText>(R.id.etReturnCount).setText("1")
        AccountScreens.tap(sheet!!.requireView().findViewById(R.id.btnSubmit))
        AccountScreens.waitFor {
            server.store().find("enocloud/service", 503)?.getAsJsonArray("goods")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("id").asLong == 9001L }
                ?.get("materialCount")?.asString?.let { BigDecimal(it).compareTo(BigDecimal("-1")) == 0 } == true
        }
    }
}
