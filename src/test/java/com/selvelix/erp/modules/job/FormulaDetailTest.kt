/*
 * Seeds work order 1401 with one algorithmic formula holding a single colorant line, then walks
 * from the job detail into that formula's detail sheet and on to 记录. The test checks the colorant
 * row and its weight, and the orientation the rotate button requests. It also checks that 使用配方
 * adds the formula's id to the stored order's referenceFormulaIds and that the formula's use
 * button is disabled when reopened from history.
 */
package com.selvelix.erp.modules.job

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.common.CommonDialogActivity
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

/**
 * Job 49: tapping a formula in the job detail opens its detail, which lists the formula's colorants and weights;
 * its 使用配方 binds the formula to the work order.
 */
@RunWith(RobolectricTestRunner::class)
class FormulaDetailTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        // Clears the erp.server property so a later test does not start with it set.
        System.clearProperty("erp.server")
    }

    @Test
    fun formulaDetailShowsTheFormulasGoodsAndWeights() {
        server = JobScreens.startServer { c ->
            JobScreens.record(c, "enospray/workorder", 1401).add("colorPanel", JobScreens.json("""{"id": 9001, "jobId": "J9001", "jobName": "标准板1"}"""))
            c.add("enospray/workorder/algorithmic/formula", JsonArray().apply {
                add(JobScreens.json("""{"id": 1601, "workOrderId": 1401, "matchType": 999, "documentId": "F1601", "colorCode": "040", "colorName": "珍珠白", "starLevel": "4.5",
                    "goods": [{"colorLayer": {"code": "COLOR"}, "weight": "12.5",
                               "goods": {"storageGoodsSpecification": {"goods": {"serialNo": "P-101", "name": "白色母"}}}}]}"""))
            })
        }
        AccountScreens.logIn("13800000001", "123456")

        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L)) })
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The row text joins colorName and colorCode, so formula 1601 shows as 珍珠白/040.
        AppRobolectric.waitUntil { AccountScreens.rows(list).any { row -> "珍珠白/040" in row } }
        AccountScreens.tapRow(list, "珍珠白/040")

        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        val goods = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // A timeout here is swallowed so that the assertion below fails instead, with the rows it
        // did find in its message.
        runCatching { AppRobolectric.waitUntil { AccountScreens.rows(goods).any { row -> "P-101(白色母)" in row } } }
        val rows = AccountScreens.rows(goods)
        // The seeded weight "12.5" must show with two decimals, beside the goods' serialNo with
        // its name in brackets.
        assertTrue(rows.toString(), rows.any { row -> "P-101(白色母)" in row && "12.50" in row })

        // The rotate button turns the sheet to portrait from the unspecified orientation it starts in.
        AccountScreens.tap(sheet.findViewById(R.id.btn_rotate))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, sheet.requestedOrientation)

        // 使用配方: reopened, the car's 记录 lists it as a history formula, whose button stays disabled.
        AccountScreens.tapShown(AccountScreens.content(sheet), "使用配方")
        // Waits on the stub server's stored order until its referenceFormulaIds include 1601.
        AccountScreens.waitFor { server!!.store().find("enospray/workorder", 1401)!!.getAsJsonArray("referenceFormulaIds").any { it.asLong == 1601L } }
        // JobScreens.history gives the 记录 screen and its formula list, in which 珍珠白/040 is looked
        // for.
        val (history, formulas) = JobScreens.history(intent, 1401L, "珍珠白/040")
        AccountScreens.tapRow(formulas, "珍珠白/040")
        val use = AppRobolectric.followStarted<CommonDialogActivity>(history)!!.get().findViewById<View>(R.id.btnUse)
        // Waited for rather than read once, since the sheet may set the button's state after it
        // opens.
        AppRobolectric.waitUntil { !use.isEnabled }
    }
}
