/*
 * Serves a seed with one extra door surface and two spray items, then walks from the service
 * editor's spray page into SprayActivityV2 and back. The editor's 添加项目 tap yields the intent the
 * chooser is built from. In the chooser, the test picks the door by its list row and the whole-car
 * item through 全车项目, then saves. It passes the chooser's result intent back to the editor through
 * receiveResult and checks the page's items. The steps depend on this order: the editor must exist
 * before the chooser's intent, and the chooser must finish before its result is delivered.
 */
package com.selvelix.erp.modules.spray

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.modules.maintenances.SprayServiceMaintenanceFragment
import com.selvelix.erp.modules.projectsAndParts.ProjectsAndPartsActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.spray.v2.SprayActivityV2
import com.selvelix.stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 29: choose a spray surface on the car diagram and a whole-car item, and save; the editor gets the chosen items back. */
@RunWith(RobolectricTestRunner::class)
class SprayActivityV2Test {

    /**
     * Nullable so that stop skips the shutdown when no server was started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** The served seed plus a car's left-side diagram, its surface, the surface's service item and a whole-car item. */
    private fun seedWithLeftDoor(): java.nio.file.Path {
        // Read from the working directory, so the test relies on being run from the module root.
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/server/seed.json")))).asJsonObject
        // Adds a vector diagram with one path, named with the door's label and the code
        // CR_P_L_LFDR, covering 10–90 of a 100-unit viewport.
        seed.getAsJsonObject("files").addProperty(
            "app/android/surfaces/CR_P_L.xml",
            "<vector xmlns:android=\"http://schemas.android.com/apk/res/android\" android:viewportWidth=\"100\" android:viewportHeight=\"100\">" +
                "<path android:name=\"左前门_CR_P_L_LFDR\" android:pathData=\"M10,10 L90,10 L90,90 L10,90 Z\" android:fillColor=\"#FFFFFF\"/></vector>"
        )
        val collections = seed.getAsJsonObject("collections")
        // Item 621 is tied to the door surface; 622 below to the whole-car surface CR_P_W_WSFC;
        // both have status A.
        collections.getAsJsonArray("enocloud/common/maintenance").add(JsonParser.parseString(
            "{\"id\": 621, \"name\": \"左前门喷漆\", \"spraySurface\": \"CR_P_L_LFDR\", \"square\": \"1.2\", \"laborHour\": \"1\", \"status\": {\"code\": \"A\"}}"))
        collections.getAsJsonArray("enocloud/common/maintenance").add(JsonParser.parseString(
            "{\"id\": 622, \"name\": \"整车喷漆\", \"spraySurface\": \"CR_P_W_WSFC\", \"square\": \"10\", \"laborHour\": \"8\", \"status\": {\"code\": \"A\"}}"))
        // Gson's getAsJsonArray returns null for a missing key, so the collection is created first
        // when the seed lacks it.
        if (!collections.has("enocloud/common/surface")) collections.add("enocloud/common/surface", com.google.gson.JsonArray())
        collections.getAsJsonArray("enocloud/common/surface").add(JsonParser.parseString(
            "{\"code\": \"CR_P_L_LFDR\", \"message\": \"左前门\", \"square\": \"1.2\", \"vehicle\": {\"code\": \"CR\"}}"))
        // Writing to a temp file leaves the shared seed file unchanged.
        val file = Files.createTempFile("seed", ".json")
        Files.write(file, seed.toString().toByteArray())
        return file
    }

    @Test
    fun choosingTheLeftFrontDoorReturnsItsItem() {
        // Port 0 lets the server pick a free port; erp.server is set to its base URL before login.
        server = StubServer.start(0, seedWithLeftDoor()).also { System.setProperty("erp.server", it.baseUrl()) }
        AccountScreens.logIn("13800000001", "123456")

        // The spray items page of the service editor opens the chooser with the surface type and
        // the items already chosen.
        val editorIntent = Intent(RuntimeEnvironment.getApplication(), ProjectsAndPartsActivity::class.java)
            .putExtra("serviceDto", ServiceDto().apply { id = 501L })
        val editor = Robolectric.buildActivity(ProjectsAndPartsActivity::class.java, editorIntent).setup().get()
        var page: SprayServiceMaintenanceFragment? = null
        // The exact class comparison skips any subclass; the loop waits until the page's binding
        // exists.
        AppRobolectric.waitUntil {
            page = editor.supportFragmentManager.fragments.firstOrNull { it.javaClass == SprayServiceMaintenanceFragment::class.java } as SprayServiceMaintenanceFragment?
            page?.binding != null
        }
        AccountScreens.tapShown(AccountScreens.content(editor), "添加项目", page!!.requireView())
        val intent = shadowOf(editor).nextStartedActivity
        // The spray page asks the chooser for paint surfaces.
        assertEquals(SurfaceNewType.PAINT.code, intent.getStringExtra("surfaceType"))
        val spray = Robolectric.buildActivity(SprayActivityV2::class.java, intent).setup().get()
        var list: RecyclerView? = null
        AppRobolectric.waitUntil {
            list = spray.findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // Clicking the first row adds one item, which the count shows as 1个项目.
        AccountScreens.row(list!!, 0)!!.performClick()
        AppRobolectric.waitUntil { spray.findViewById<TextView>(R.id.tvMaintenanceCount).text.contains("1个项目") }
        // 全车项目 offers the car type's whole-car items; the one chosen shows in its place, ticked.
        AccountScreens.tapShown(AccountScreens.content(spray), "全车项目")
        AccountScreens.choose("整车喷漆")
        AccountScreens.shown(AccountScreens.content(spray), "整车喷漆")
        assertTrue(spray.findViewById<android.view.View>(R.id.cbWholeCarSpray).isSelected)
        // The whole-car item raises the count to two.
        AppRobolectric.waitUntil { spray.findViewById<TextView>(R.id.tvMaintenanceCount).text.contains("2个项目") }

        // right_text saves and finishes with RESULT_OK.
        spray.findViewById<TextView>(R.id.right_text).performClick()
        AppRobolectric.waitUntil { spray.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(spray).resultCode)
        val chosen = shadowOf(spray).resultIntent.getParcelableArrayListExtra("maintenances", ServiceMaintenanceDto::class.java)!!
        // Items come back door first, then whole car, both for vehicle code CR.
        assertEquals(listOf("CR_P_L_LFDR", "CR_P_W_WSFC"), chosen.map { it.maintenance?.spraySurface })
        assertEquals(listOf("CR", "CR"), chosen.map { it.vehicle?.code })

        // Back in the editor, the spray page holds each chosen item as a row of its own.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(spray).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Each returned item becomes its own row, in the chooser's order.
        assertEquals(listOf("左前门喷漆", "整车喷漆"), page!!.getServiceMaintenances().map { it.name })
    }
}
