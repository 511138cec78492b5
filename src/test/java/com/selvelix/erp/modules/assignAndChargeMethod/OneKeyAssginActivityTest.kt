/*
 * Drives the one-key assign flow under Robolectric against a stub server. The items editor is
 * built with one item, and its tvTopItem1 tap starts the assign screen. After the teams load,
 * every item is selected and a team is picked in the bottom sheet. The assign screen's result is
 * then handed back to the editor by hand. The editor's single item must end up carrying that team.
 * Each test sets erp.server before logging in, and stop clears it and shuts the server.
 */
package com.selvelix.erp.modules.assignAndChargeMethod

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bottomsheet.TeamWorkBottomSheetFragment
import com.selvelix.erp.modules.maintenances.NormalServiceMaintenanceFragment
import com.selvelix.erp.modules.projectsAndParts.ProjectsAndPartsActivity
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
import org.robolectric.shadows.ShadowDialog

/** Job 28: the items editor's one-key assign gives every chosen item the picked working team. */
@RunWith(RobolectricTestRunner::class)
class OneKeyAssginActivityTest {

    /**
     * Held in a field so stop can shut the server even when the test fails midway; null if no test
     * started one.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Taps once the screens' double-tap guard (600 ms of device clock) has passed. */
    private fun tap(v: View) {
        // The wait advances the main looper's clock rather than sleeping, which is what moves the
        // device clock past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        v.performClick()
        // Runs what the click posted to the main looper so its effects show before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun assigningATeamToAllItemsReachesTheEditor() {
        // Port 0 lets the stub server choose a free port; its baseUrl is published before logIn so
        // the login reaches it.
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        AccountScreens.logIn("13800000001", "123456")

        // The order's items editor, as the order page opens it, with one item.
        val service = ServiceDto().apply { id = 501L; maintenances = arrayListOf(ServiceMaintenanceDto(name = "更换机油机滤")) }
        val editorIntent = Intent(RuntimeEnvironment.getApplication(), ProjectsAndPartsActivity::class.java)
            .putExtra("serviceDto", service)
        val editor = Robolectric.buildActivity(ProjectsAndPartsActivity::class.java, editorIntent).setup().get()
        var normal: NormalServiceMaintenanceFragment? = null
        // Polls because the fragment may not be attached or bound right after setup.
        AppRobolectric.waitUntil {
            normal = editor.supportFragmentManager.fragments.filterIsInstance<NormalServiceMaintenanceFragment>().firstOrNull()
            normal?.binding != null
        }
        tap(normal!!.binding!!.tvTopItem1)
        // This intent both builds the assign screen and later serves as the request handed to
        // receiveResult.
        val assignIntent = shadowOf(editor).nextStartedActivity
        val assign = Robolectric.buildActivity(OneKeyAssginActivity::class.java, assignIntent).setup().get()
        // The branch's working teams load while the items are chosen.
        val teamsLoaded = OneKeyAssginActivity::class.java.getDeclaredField("mTeamWorkList").apply { isAccessible = true }
        AppRobolectric.waitUntil { (teamsLoaded.get(assign) as List<*>).isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(assign.findViewById(R.id.ivAllSelect))
        tap(assign.findViewById(R.id.btn))

        // The cast throws if nothing was added under the teamWorkDialog tag.
        val sheet = assign.supportFragmentManager.findFragmentByTag("teamWorkDialog") as TeamWorkBottomSheetFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // This opens the team chooser, which is then found as the latest dialog.
        sheet.clickAllArea(R.id.tvTeamWork)
        val teams = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.tapRow(teams, "机修一组")
        tap(sheet.binding!!.btnSure)

        assertEquals(Activity.RESULT_OK, shadowOf(assign).resultCode)
        // The result reaches the editor only because the test delivers it with the same intent
        // that started the assign screen.
        shadowOf(editor).receiveResult(assignIntent, Activity.RESULT_OK, shadowOf(assign).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that the editor still holds exactly the one item built into its
        // intent.
        assertEquals("机修一组", normal!!.getServiceMaintenances().single().workingTeam?.name)
    }
}
