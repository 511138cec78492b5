package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareActivity
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.view.color.TextureAngleColorImageView
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 50: a formula checked in the job detail is compared with the vehicle's spectrum (the server's
 * CIEDE2000 per angle shows in the table); the table's header names the formulas, each with its delete,
 * which keeps at least one; tapping a texture opens the texture compare page,
 * beside the vehicle's texture, each image converted from EXR by the lab service.
 */
@RunWith(RobolectricTestRunner::class)
class FormulaCompareTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun compareShowsTheColourDifferenceAndOpensTheTextures() {
        // Sharma's CIEDE2000 test pair 1: (50, 2.6772, -79.7751) against (50, 0, -82.7485) gives 2.0425.
        server = JobScreens.startServer { c ->
            JobScreens.record(c, "enospray/workorder", 1401).add("colorPanel", JobScreens.json("""{"id": 9001, "jobName": "标准板1",
                "angles": [{"angle": 15, "l": "50", "a": "2.6772", "b": "-79.7751"}],
                "textures": [{"name": "r15as15", "displayAngle": "15", "url": "textures/vehicle15.exr"}]}"""))
            c.add("enospray/workorder/algorithmic/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1601, "workOrderId": 1401, "matchType": 999, "documentType": {"code": "SPAGMFMA"}, "documentId": "F1601", "colorCode": "040", "colorName": "珍珠白", "starLevel": "4.5",
                    "colorPanel": {"angles": [{"angle": 15, "l": "50", "a": "0", "b": "-82.7485"}],
                                   "textures": [{"name": "r15as15", "displayAngle": "15", "url": "textures/f1601-15.exr"}]}}"""))
                add(JobScreens.json("""{"id": 1602, "workOrderId": 1401, "matchType": 999, "documentType": {"code": "SPAGMFMA"}, "documentId": "F1602", "colorCode": "050", "colorName": "银灰", "starLevel": "4",
                    "colorPanel": {"angles": [{"angle": 15, "l": "50", "a": "0", "b": "-82.7485"}]}}"""))
            })
        }
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L)) })
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).any { "珍珠白/040" in it } }
        // The list shows the first formula; 查看更多 shows the other.
        AccountScreens.tapShown(AccountScreens.content(detail), "查看更多")
        AccountScreens.waitFor { AccountScreens.rows(list).any { "银灰/050" in it } }
        for (name in listOf("珍珠白/040", "银灰/050")) {
            val row = AccountScreens.rows(list).indexOfFirst { name in it }
            AccountScreens.tap(AccountScreens.row(list, row)!!.findViewById(R.id.ivCheck))
        }
        AccountScreens.tap(detail.findViewById(R.id.btnCompare))

        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        val content = AccountScreens.content(sheet)
        AccountScreens.waitFor { "2.0425" in AccountScreens.texts(content) }
        AccountScreens.shown(content, "2.0425")
        // The sheet's title and its count of the chosen formulas show in the window.
        AccountScreens.shown(content, "配方对比")
        AccountScreens.shown(content, "已选 (2)")

        // The header names each formula above its column; a finger on 配方2's delete takes it out,
        // and on the last one's the sheet keeps it and says so.
        AccountScreens.shown(content, "配方1")
        touch(deleteOf(AccountScreens.shown(content, "配方2")))
        AccountScreens.waitFor { "配方2" !in AccountScreens.texts(content) }
        AccountScreens.shown(content, "已选 (1)")
        touch(deleteOf(AccountScreens.shown(content, "配方1")))
        assertEquals("至少保留一个配方", ShadowToast.getTextOfLatestToast())
        AccountScreens.shown(content, "配方1")

        AccountScreens.waitFor { views(content, TextureAngleColorImageView::class.java).isNotEmpty() }
        AccountScreens.tap(views(content, TextureAngleColorImageView::class.java).first())
        val compare = AppRobolectric.followStarted<ColorPanelTextureCompareActivity>(sheet)!!.get()
        val textures = compare.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("来自设备数据", "配方1"), AccountScreens.rows(textures).map { it.last() })
        // Each row converts its texture as it is shown: both requests go out, in either order.
        AccountScreens.waitFor { listOf("f1601-15.exr", "vehicle15.exr").all { exr -> server!!.requests().any { "exrpng?exrpath=textures%2F$exr" in it } } }
    }

    /** The delete button beside the header's formula name [name]. */
    private fun deleteOf(name: View): View = (name.parent as View).findViewById(R.id.btnDeleteFormula)

    /** A finger put down and lifted at the middle of [v]: the window hands the touch to whatever it shows there. */
    private fun touch(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val window = v.rootView
        check(v.isShown && v.width > 0 && v.height > 0 && x in 0f..window.width.toFloat() && y in 0f..window.height.toFloat()) { "$v lies at (${at[0]}, ${at[1]}) in a window of ${window.width}×${window.height}" }
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> views(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), type) }
        else -> emptyList()
    }
}
