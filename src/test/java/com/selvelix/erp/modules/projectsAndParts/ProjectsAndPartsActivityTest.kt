package com.selvelix.erp.modules.projectsAndParts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.maintenances.NormalServiceMaintenanceFragment
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.search.projects.SearchProjectsActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 25: from an order's operations, add a service item in the items editor; saving stores it on the order, whose
 * labour amount and receivable follow its items.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectsAndPartsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Taps once the screens' double-tap guard (600 ms of device clock) has passed. */
    private fun tap(v: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addingAnItemAndSavingStoresItOnTheOrder() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        AccountScreens.logIn("13800000001", "123456")

        val detailIntent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(501L))
            .putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, detailIntent).setup().get()
        AppRobolectric.waitUntil {
            detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345"
        }
        // The operations menu's "维修项目" opens the items editor with the order.
        AccountScreens.tap(detail.findViewById(R.id.ivMore))
        AccountScreens.choose(OrderDetailFragment.OPERATION_MAINTENANCE)
        val editorIntent = shadowOf(detail).nextStartedActivity
        val editor = Robolectric.buildActivity(ProjectsAndPartsActivity::class.java, editorIntent).setup().get()
        var normal: NormalServiceMaintenanceFragment? = null
        AppRobolectric.waitUntil {
            normal = editor.supportFragmentManager.fragments.filterIsInstance<NormalServiceMaintenanceFragment>().firstOrNull()
            normal?.binding != null
        }

        // The branch attributes (valuation by labour hours) read without a parse error.
        AccountScreens.waitFor { UserManager.getInstance().systemAttribute != null || ShadowToast.showedToast("数据解析错误") }
        assertFalse(ShadowToast.showedToast("数据解析错误"))

        // On the 机修项目 tab the order's labour row (更换机油机滤, 120.00 × 1.5) shows no spray picture slot.
        AccountScreens.tapShown(AccountScreens.content(editor), "机修项目")
        val labour = AccountScreens.row(normal!!.binding!!.recyclerView, 0)!!
        AccountScreens.shown(labour, "更换机油机滤")
        listOf("整喷漆图片", "上传").forEach { assertTrue(it, runCatching { AccountScreens.shown(labour, it) }.isFailure) }

        // Add an item: the normal page's 添加项目 opens the item picker, whose 四轮定位 (200.00 × 1 h) comes back.
        AccountScreens.tapShown(AccountScreens.content(editor), "添加项目", normal!!.requireView())
        val pickIntent = shadowOf(editor).nextStartedActivity
        assertEquals(SearchProjectsActivity::class.java.name, pickIntent?.component?.className)
        val pick = Robolectric.buildActivity(SearchProjectsActivity::class.java, pickIntent).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        // The list shows 暂无搜索结果 (one row) until the catalogue has loaded.
        AccountScreens.waitFor { list.adapter != null && AccountScreens.rows(list).any { "四轮定位" in it } }
        AccountScreens.tapRow(list, "四轮定位")
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        AccountScreens.shown(AccountScreens.content(editor), "200.00", normal!!.requireView())

        // Save: the editor hands the order back and the order page stores it.
        tap(editor.findViewById(R.id.right_text))
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(detail).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        AppRobolectric.waitUntil {
            s.store().find("enocloud/service", 501L).getAsJsonArray("maintenances")?.size() == 2
        }
        val stored = s.store().find("enocloud/service", 501L)
        assertEquals("四轮定位", stored.getAsJsonArray("maintenances")[1].asJsonObject.get("name").asString)
        // Labour 180.00 + 200.00, parts 320.00: the order detail shows the new receivable.
        assertEquals("380.00", stored.get("maintenanceAmount").asString)
        assertEquals("700.00", stored.get("receivableAmount").asString)
        AccountScreens.waitFor { "700.00" in detail.findViewById<TextView>(R.id.tvAmount).text.toString().replace(",", "") }
    }
}
