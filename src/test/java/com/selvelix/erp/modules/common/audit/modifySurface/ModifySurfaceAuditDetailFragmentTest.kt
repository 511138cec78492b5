/*
 * Checks both outcomes of auditing a seeded surface-modify application. decide starts a server,
 * opens the 审核 page and the application for work order 1401, and checks its details. It then taps
 * the footer button. Each test polls the stored work order's surfaceModifying code, then checks
 * document 1713's progress code.
 */
package com.selvelix.erp.modules.common.audit.modifySurface

import android.view.View
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.cooperation.audit.AuditFragmentTest
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: a pending surface-modify application, opened from the 审核 page, is audited or rejected on its work order. */
@RunWith(RobolectricTestRunner::class)
class ModifySurfaceAuditDetailFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Opens the seeded application of work order 1401 from the 审核 page and taps the footer's [button] (同意 or 驳回). */
    private fun decide(button: String) {
        // The server starts inside decide, so each test gets its own, and the field lets stop shut
        // it down.
        server = AccountScreens.startServer()
        val (main, list) = AuditFragmentTest.openAuditPage()
        AccountScreens.tapRow(list, "钣面修改申请 WO202501001")
        val screen = AppRobolectric.followStarted<CommonDialogActivity>(main)!!.get()
        lateinit var detail: ModifySurfaceAuditDetailFragment
        // Only a fragment whose view is visible is taken, since the manager may hold others of
        // this type.
        AccountScreens.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ModifySurfaceAuditDetailFragment>()
                .firstOrNull { it.view?.visibility == View.VISIBLE }?.also { detail = it } != null
        }
        // flatten merges every row's texts, so containsAll passes whichever row holds each value.
        val shown = AccountScreens.rows(detail.requireView().findViewById(R.id.recyclerView)).flatten()
        assertTrue(shown.toString(), shown.containsAll(listOf("WO202501001", "李技师", "左前门改为整喷")))
        AccountScreens.tapShown(detail.requireView(), button)
    }

    private fun surfaceModifying() = server!!.store().find("enospray/workorder", 1401L)!!.getAsJsonObject("surfaceModifying").get("code").asString

    private fun progress() = server!!.store().find("enocloud/common/document", 1713L)!!.getAsJsonObject("progress").get("code").asString

    @Test
    fun agreeingAuditsTheSurfaceModification() {
        decide("同意")
        // Polls because the work order changes only once the server handles the tap; progress is
        // read after that, so one check suffices.
        AccountScreens.waitFor { surfaceModifying() == "AUDITED" }
        assertEquals("SSMDAPLA", progress())
    }

    @Test
    fun rejectingRejectsTheSurfaceModification() {
        decide("驳回")
        AccountScreens.waitFor { surfaceModifying() == "REJECTED" }
        assertEquals("SSMDAPLR", progress())
    }
}
