package com.selvelix.erp.modules.spraymanager

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.rows
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.modules.spraymanager.goods.TenantConvertGoodsFragment
import com.selvelix.erp.modules.spraymanager.spraysetting.TenantSpraySettingFragment
import com.selvelix.erp.modules.spraymanager.step.TenantCovertStepStatusFragment
import com.selvelix.erp.modules.sprayoa.tenant.list.SprayTenantListActivity
import com.selvelix.lib_base.utils.EConfigs
import com.selvelix.stubserver.StubServer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Job 75: Selvelix staff open a tenant's conversion from the tenant list, set its Selvelix warehouse and
 * save, photograph a step (upload, commit) and pass its audit; the server's tenant record holds each. The
 * headers of the settings' sections, of a step and of the goods page open what lies under them; a section's
 * header stays drawn at the top while its rows scroll under it, and reads what its row reads after a save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TenantConvertDetailTest {

    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    private fun tenant() = server.store().find("enospray/common/tenant", 10001)

    private fun detail7101() = tenant().getAsJsonArray("tenantConvertStepStatus")[0].asJsonObject
        .getAsJsonArray("convertStepDetails")[0].asJsonObject

    /** Taps the view [id] of the row of [list] with a text holding [text] (a required row's title starts with "*"). */
    private fun tapIn(list: RecyclerView, text: String, id: Int) {
        val index = rows(list).indexOfFirst { row -> row.any { text in it } }
        check(index >= 0) { "no row \"$text\" in ${rows(list)}" }
        tap(list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(id))
    }

    /** The texts drawn on it, in order: a list draws its rows, then what is pinned over them. */
    private class Drawn : Canvas() {
        val texts = mutableListOf<String>()
        override fun getClipBounds(bounds: Rect) = true.also { bounds.set(0, 0, Int.MAX_VALUE, Int.MAX_VALUE) }
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts += text.substring(start, end) }
        override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts += text.substring(start, end) }
    }

    private fun pinned(list: RecyclerView) = Drawn().also { list.draw(it) }.texts.takeLast(3)

    /** Taps until the chooser sheet lists [choice] (its items load from the server), then picks it. */
    private fun tapAndChoose(list: RecyclerView, text: String, id: Int, choice: String) {
        waitFor {
            tapIn(list, text, id)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l -> rows(l).any { choice in it } } == true
        }
        AccountScreens.choose(choice)
    }

    @Test
    fun warehouseSavedAndStepCommittedThenAudited() {
        server = AccountScreens.startServer()
        server.store().find("enocloud/admin/user", 1).getAsJsonObject("tenant").addProperty("id", EConfigs.SELVELIX_TENANT_ID)
        AccountScreens.logInTo("13800000001", "123456")
        val tenants = Robolectric.buildActivity(SprayTenantListActivity::class.java).setup().get()
        val tenantList = tenants.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (tenantList.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.tapRow(tenantList, "示例汽修(10001)")
        val activity = AppRobolectric.followStarted<TenantConvertDetailActivity>(tenants)!!.get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        val fragments = { activity.supportFragmentManager.fragments }
        waitFor { fragments().filterIsInstance<TenantCovertStepStatusFragment>().size == 3 && fragments().all { it.view != null } }

        // Spray settings: its section's header opens it; the Selvelix warehouse (required, still empty) is chosen, then saved.
        val settings = fragments().filterIsInstance<TenantSpraySettingFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.tapShown(settings, "喷涂设置")
        tapAndChoose(settings, activity.getString(R.string.selvelixWarehouse), R.id.tvValueType, "主仓库")
        tap(activity.findViewById(R.id.btnSave))
        waitFor { tenant().getAsJsonObject("selvelixWarehouse")?.get("id")?.asLong == 731L }

        // Staff section scrolled down to its 服务ERP row: its header (5 of 26 filled) is pinned over the rows; once 服务ERP is saved, the pinned header counts 6 as its row does.
        AccountScreens.tapShown(settings, "责任人员")
        val serviceErp = AccountScreens.row(settings, rows(settings).indexOfFirst { activity.getString(R.string.serviceErp) in it })!!
        assertEquals(listOf("责任人员", "5", "/26"), pinned(settings))
        serviceErp.findViewById<EditText>(R.id.etInput).setText("X-ERP")
        tap(activity.findViewById(R.id.btnSave))
        waitFor { listOf("责任人员", "6/26") in rows(settings) }
        assertEquals(listOf("责任人员", "6", "/26"), pinned(settings))

        // Dry-grind step: its header opens the step's description; a photo of its first item is uploaded and the item committed.
        pager.setCurrentItem(2, false)
        val step = fragments().filterIsInstance<TenantCovertStepStatusFragment>()
            .single { it.requireView().findViewById<TextView>(R.id.tvTenantCovertStepType).text == "干磨车间" }
        val description = step.requireView().findViewById<View>(R.id.tvInfo)
        assertFalse(description.isShown)
        AccountScreens.tapShown(step.requireView(), "干磨车间")
        assertTrue(description.isShown)
        val items = step.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        tapAndChoose(items, "干磨工位", R.id.ivActual, activity.getString(R.string.take_photo))
        val camera = shadowOf(activity).nextStartedActivityForResult
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "station.png").apply { writeBytes(StubServer.ocrImage("station")) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path))))
        waitFor { detail7101().getAsJsonObject("status").get("code").asString == "C" }
        val image = detail7101().getAsJsonArray("convertImages").single().asJsonObject
        assertEquals("FIELD_PLAN", image.getAsJsonObject("type").get("code").asString)
        assertTrue(image.get("imgUrl").asString.startsWith(server.baseUrl() + "oss/"))

        // The reloaded item waits for audit; its status opens the audit, which passes it.
        waitFor { rows(items).first().contains("待审核") }
        AccountScreens.tapShown(items, "待审核")
        AccountScreens.choose(activity.getString(R.string.audit_pass))
        waitFor { detail7101().getAsJsonObject("status").get("code").asString == "A" }
        waitFor { rows(items).first().contains("已通过") }

        // Equipment and materials: its header opens the notice of whom to order from; 添加订货计划 opens the plan's form.
        pager.setCurrentItem(5, false)
        val goods = fragments().filterIsInstance<TenantConvertGoodsFragment>().single().requireView()
        AccountScreens.tapShown(goods, "设备物料")
        assertTrue(goods.findViewById<View>(R.id.tvInfo).isShown)
        AccountScreens.tapShown(goods, "添加订货计划")
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.getStringExtra("type") == "AddTenantGoodsFragment" })
    }
}
