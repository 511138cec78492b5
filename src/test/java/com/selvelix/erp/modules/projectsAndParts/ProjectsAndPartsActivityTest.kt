package com.selvelix.erp.modules.projectsAndParts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.maintenances.NormalServiceMaintenanceFragment
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.search.projects.SearchProjectsActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 25: from an order's operations, add a service item in the items editor; saving stores it on the order. */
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
        val order = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first()
        order.clickOperation(OrderDetailFragment.OPERATION_MAINTENANCE)
        val editorIntent = shadowOf(detail).nextStartedActivity
        val editor = Robolectric.buildActivity(ProjectsAndPartsActivity::class.java, editorIntent).setup().get()
        var normal: NormalServiceMaintenanceFragment? = null
        AppRobolectric.waitUntil {
            normal = editor.supportFragmentManager.fragments.filterIsInstance<NormalServiceMaintenanceFragment>().firstOrNull()
            normal?.binding != null
        }

        // Add an item: on the 机修项目 tab, the normal page's 添加项目 opens the item picker, whose first item comes back.
        AccountScreens.tapShown(AccountScreens.content(editor), "机修项目")
        AccountScreens.tapShown(AccountScreens.content(editor), "添加项目", normal!!.requireView())
        val pickIntent = shadowOf(editor).nextStartedActivity
        assertEquals(SearchProjectsActivity::class.java.name, pickIntent?.component?.className)
        val pick = Robolectric.buildActivity(SearchProjectsActivity::class.java, pickIntent).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.tapRow(list, "更换机油机滤")
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, normal!!.getServiceMaintenances().size)

        // Save: the editor hands the order back and the order page stores it.
        tap(editor.findViewById(R.id.right_text))
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(detail).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        AppRobolectric.waitUntil {
            s.store().find("enocloud/service", 501L).getAsJsonArray("maintenances")?.size() == 1
        }
        val stored = s.store().find("enocloud/service", 501L).getAsJsonArray("maintenances")[0].asJsonObject
        assertEquals("更换机油机滤", stored.get("name").asString)
    }
}
