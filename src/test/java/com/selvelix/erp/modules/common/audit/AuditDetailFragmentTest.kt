package com.selvelix.erp.modules.common.audit

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.WholeOrderRateBottomSheetFragment
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.common.audit.serviceDiscountRate.AuditDetailFragment
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.cooperation.audit.AuditFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 35: a whole-order discount saved on an order's 结算 tab opens its discount application; a recalled
 * proposal stays withdrawn when the order is saved again, and a new proposal reaches the notice tab's 审核 page,
 * where agreeing shows on the order and the list.
 */
@RunWith(RobolectricTestRunner::class)
class AuditDetailFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun discountPage(screen: CommonDialogActivity): AuditDetailFragment =
        AccountScreens.resumed { screen.supportFragmentManager.fragments }

    @Test
    fun discountProposedOnTheOrderIsAgreedFromTheAuditList() {
        val server = AccountScreens.startServer().also { server = it }
        val main = AppRobolectric.followStarted<MainActivity>(AccountScreens.logIn("13800000001", "123456"))!!.get()

        // Order 503's 结算 tab (as its operations menu opens it): 80 % on labour, then save.
        val order = Robolectric.buildActivity(ServiceDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", 503L).putExtra(ServiceDetailActivity.EXTRA_TAB, ServiceDetailActivity.TAB_SETTLEMENT)).setup().get()
        AccountScreens.waitFor { order.serviceDto != null }
        AccountScreens.tap(order.findViewById(R.id.tvWholeOrderDiscount))
        lateinit var sheet: WholeOrderRateBottomSheetFragment
        AccountScreens.waitFor {
            order.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<WholeOrderRateBottomSheetFragment>().firstOrNull()?.also { sheet = it }?.view != null
        }
        sheet.requireView().findViewById<EditText>(R.id.etMaintenanceDiscount).apply { requestFocus(); setText("80") }
        AccountScreens.tap(sheet.requireView().findViewById(R.id.btn))
        AccountScreens.tap(order.findViewById(R.id.btnSave))

        // The server asks for approval and the application opens for proposing: choose the auditor and submit.
        AccountScreens.waitFor { shadowOf(order).peekNextStartedActivity() != null }
        val apply = AppRobolectric.followStarted<CommonDialogActivity>(order)!!.get()
        val proposal = discountPage(apply)
        assertEquals("208.00", server.store().find("enocloud/service", 503L)!!.get("maintenanceAmountAfterDiscount").asString)
        val progress = { server.store().find("enocloud/service", 503L)?.getAsJsonObject("serviceDiscountDocument")?.getAsJsonObject("progress")?.get("code")?.asString }
        propose(proposal, progress)

        // Saved again while it is pending: the application opens again, to be recalled.
        AccountScreens.tap(order.findViewById(R.id.btnSave))
        AccountScreens.waitFor { shadowOf(order).peekNextStartedActivity() != null }
        val pending = discountPage(AppRobolectric.followStarted<CommonDialogActivity>(order)!!.get())
        AccountScreens.waitFor { AccountScreens.texts(pending.requireView().findViewById(R.id.llRightContainer)).joinToString("") == main.getString(R.string.recall) }

        // Recalled: the order saved again from the same screen (which still holds the pending state) stays withdrawn,
        // and the application opens for proposing anew, which is done.
        AccountScreens.tapShown(pending.requireView(), main.getString(R.string.recall))
        AccountScreens.confirm()
        AccountScreens.waitFor { progress() == "SDCRATD" }
        AccountScreens.tap(order.findViewById(R.id.btnSave))
        AccountScreens.waitFor { shadowOf(order).peekNextStartedActivity() != null }
        val anew = discountPage(AppRobolectric.followStarted<CommonDialogActivity>(order)!!.get())
        assertEquals("SDCRATD", progress())
        propose(anew, progress)

        // The user taps the 审核 tab title of the notice tab.
        AccountScreens.tap(BottomNavigationBarLayoutBinding.bind(ActivityMainBinding.bind(AccountScreens.content(main)).bottomNavigationBar.getChildAt(0)).llNotice)
        val notice = main.supportFragmentManager.fragments.filterIsInstance<CooperationFragment>().single()
        var tab: View = notice.requireView().findViewById<View>(R.id.slideTabLayout)!!.let { bar ->
            val found = ArrayList<View>()
            bar.findViewsWithText(found, "审核", View.FIND_VIEWS_WITH_TEXT)
            found.first { it is TextView }
        }
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AccountScreens.tap(tab)
        val page = AccountScreens.resumed<AuditFragment> { notice.childFragmentManager.fragments }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { AccountScreens.rows(list).count { "折扣申请 SV202501003" in it } == 2 }
        val rows = AccountScreens.rows(list)
        assertTrue(rows.toString(), rows.any { "折扣申请 SV202501003" in it && "已撤回" in it })
        AccountScreens.tap(AccountScreens.row(list, rows.indexOfFirst { "折扣申请 SV202501003" in it && "已撤回" !in it })!!)

        // A pending application opened for audit offers 驳回 and 同意; agreeing shows on the order and on the list's entry.
        val detail = discountPage(AppRobolectric.followStarted<CommonDialogActivity>(main)!!.get())
        val agree = detail.requireView().findViewById<View>(R.id.llRightContainer)!!
        AccountScreens.waitFor { AccountScreens.texts(agree).joinToString("") == main.getString(R.string.agreenment) }
        AccountScreens.shown(detail.requireView(), "驳回")
        AccountScreens.tapShown(detail.requireView(), main.getString(R.string.agreenment))
        AccountScreens.waitFor { progress() == "SDCRATA" }
        val entries = server.store().records("enocloud/common/document").filter { it.get("title").asString == "折扣申请 SV202501003" }
        assertEquals(listOf("已撤回", "已通过"), entries.map { it.getAsJsonObject("progress").get("message").asString })
        assertEquals(listOf("D", "A"), server.store().records("enocloud/common/document/application").filter { it.get("documentId").asLong == 503L }
            .map { it.getAsJsonObject("status").get("code").asString })
    }

    /** On an application page opened for proposing: chooses the auditor 张店长 and submits, then waits for the order's discount to be pending. */
    private fun propose(page: AuditDetailFragment, progress: () -> String?) {
        val right = page.requireView().findViewById<View>(R.id.llRightContainer)!!
        AccountScreens.waitFor { AccountScreens.texts(right).joinToString("") == page.getString(R.string.submit) }
        AccountScreens.tap(page.requireView().findViewById<View>(R.id.etAuditer).findViewById(R.id.container))
        AccountScreens.choose("张店长")
        AccountScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSave))
        AccountScreens.tap(right)
        AccountScreens.waitFor { progress() == "SDCRATP" }
    }
}
