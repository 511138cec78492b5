/*
 * Two tests of the project picker. The first opens order 501's detail and triggers its maintenance
 * operation to reach the service-items editor. From there it opens the picker and creates a new
 * catalogue item through the add screen, then checks the stub server's store. It resumes the
 * picker so the list is fetched again, picks the item, and hands the picker's result to the editor
 * by hand. The second seeds a catalogue whose second page can't be read and checks that the list
 * footer then offers a retry.
 */
package com.selvelix.erp.modules.search.projects

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.add.projects.AddProjectsActivity
import com.selvelix.erp.modules.maintenances.NormalServiceMaintenanceFragment
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.projectsAndParts.ProjectsAndPartsActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.view.IconEditText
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

/** Job 26: from the service-items editor, the item picker creates a new catalogue item and picks it. */
@RunWith(RobolectricTestRunner::class)
class SearchProjectsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun createdItemIsPickedIntoTheEditor() {
        // startServer sets the base URL the app's requests go to and returns the server for store
        // checks.
        val s = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // The detail screen takes an array of order ids and the index of the one to show.
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(501L)).putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, detailIntent).setup().get()
        // Safe calls keep the wait going while the view is still missing or empty.
        waitFor { detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345" }
        // The operation is called directly on the first detail fragment rather than through its
        // button.
        detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first()
            .clickOperation(OrderDetailFragment.OPERATION_MAINTENANCE)
        val editorIntent = shadowOf(detail).nextStartedActivity
        val editor = Robolectric.buildActivity(ProjectsAndPartsActivity::class.java, editorIntent).setup().get()
        var normal: NormalServiceMaintenanceFragment? = null
        waitFor {
            // A non-null binding means the fragment's view exists; normal is a var so the lambda
            // can hand it out.
            normal = editor.supportFragmentManager.fragments.filterIsInstance<NormalServiceMaintenanceFragment>().firstOrNull()
            normal?.binding != null
        }
        tap(normal!!.binding!!.llAddProjectsContainer)
        val pickIntent = shadowOf(editor).nextStartedActivity
        // The controller is kept so the picker can later be paused and resumed.
        val pickController = Robolectric.buildActivity(SearchProjectsActivity::class.java, pickIntent).setup()
        val pick = pickController.get()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        // Here each text is searched for the name as a substring, unlike the whole-text match used
        // elsewhere.
        waitFor { AccountScreens.rows(list).any { row -> row.any { "更换机油机滤" in it } } }

        // New item: name and category (its row tapped on its text, the hint while empty), saved to the catalogue.
        tap(pick.findViewById(R.id.tvAddProjects))
        val add = Robolectric.buildActivity(AddProjectsActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        // The name is typed into the EditText that IconEditText holds.
        add.findViewById<IconEditText>(R.id.etProjectsName).editText!!.setText("镀晶")
        // Within the type field, the view reading 请输入 (its hint while empty) must be visible and
        // inside the window; the tap goes to it or to its nearest clickable parent.
        AccountScreens.tapShown(AccountScreens.content(add), "请输入", add.findViewById(R.id.etProjectsType))
        // choose waits for the chooser sheet's list to show 保养, then taps that row.
        AccountScreens.choose("保养")
        tap(add.findViewById(R.id.tvSave))
        waitFor { add.isFinishing }
        // name is read null-safely, so records without a name are skipped instead of failing.
        val created = s.store().records("enocloud/common/maintenance").single { it.get("name")?.asString == "镀晶" }
        // 611 is the seed's category id behind 保养, the first entry of categoryIds.
        assertEquals("611", created.getAsJsonArray("categoryIds")[0].asString)

        // Back on the picker the list is fetched again; picking the new item adds it to the editor.
        pickController.pause().resume()
        // Resuming makes the picker fetch the list again, and the new item has to appear in it.
        waitFor { AccountScreens.rows(list).any { row -> row.any { "镀晶" in it } } }
        AccountScreens.tapRow(list, "镀晶")
        // The picker's result is not passed between separately built activities, so the test
        // delivers it to the editor against the intent the editor started.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        waitFor { normal!!.getServiceMaintenances().isNotEmpty() }
        // The editor must now hold a service whose maintenance is the new item.
        assertTrue(normal!!.getServiceMaintenances().any { it.maintenance?.name == "镀晶" })
    }

    /**
     * The seed's 15 items plus 20 copies (ids 6101–6120) make 35; page 2 holds items 21–35,
     * including the unreadable id 6120.
     */
    @Test
    fun failedNextPageOffersARetry() {
        // 35 catalogue items, the last one unreadable: the picker's first page holds 20, the second fails.
        server = AccountScreens.startServer { c ->
            AccountScreens.addUnreadableLastPage(c.getAsJsonArray("enocloud/common/maintenance"), 6100L, "name", "项目")
        }
        AccountScreens.logIn("13800000001", "123456")
        // The picker is built without an intent, with nothing to return to.
        val pick = Robolectric.buildActivity(SearchProjectsActivity::class.java).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        // 21 is page one's 20 rows plus the footer row.
        AccountScreens.waitFor { list.adapter?.itemCount == 21 }
        // The page fits the window, so the footer is tapped for page 2; once that fails, the footer offers a retry.
        tap(AccountScreens.row(list, 20)!!)
        // shown throws when the text is missing or off-window, so runCatching turns its outcome
        // into the wait's condition.
        waitFor { AccountScreens.row(list, 20)?.let { runCatching { AccountScreens.shown(it, "加载失败，点击重试") }.isSuccess } == true }
    }
}
