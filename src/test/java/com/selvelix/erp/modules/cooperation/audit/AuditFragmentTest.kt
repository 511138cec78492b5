/*
 * Checks the notice tab's audit page against the stub server. The test marks document 1711 as
 * withdrawn in the store, then opens the page with openAuditPage, which logs in, taps the notice
 * item and moves the tab's pager to page 1. It checks the document titles in list order. Tapping
 * the withdrawn document must show the discard toast and start no activity.
 */
package com.selvelix.erp.modules.cooperation.audit

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 42: the notice tab's 审核 page lists the application documents; a discarded one is not opened. */
@RunWith(RobolectricTestRunner::class)
class AuditFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun auditPageListsTheApplicationsAndKeepsADiscardedOneClosed() {
        // The document is changed before log-in, so the page's first load already sees the
        // withdrawn state.
        val s = AccountScreens.startServer().also { server = it }
        // The discount application has been withdrawn.
        s.store().find("enocloud/common/document", 1711L)!!
            .add("progress", JsonParser.parseString("""{"code": "SDCRATD", "message": "已撤回"}"""))
        val (main, list) = openAuditPage()
        // Keeping only texts that contain "申请 " leaves the document titles, in the order the list
        // shows them.
        assertEquals(listOf("折扣申请 SV202501002", "钣面修改申请 WO202501001"), AccountScreens.rows(list).flatten().filter { "申请 " in it })

        AccountScreens.tapRow(list, "折扣申请 SV202501002")
        // The toast text comes from the app's own string resource, so the check follows its
        // wording.
        assertEquals(main.getString(R.string.audit_discard_toast), ShadowToast.getTextOfLatestToast())
        // Null means the tap started no activity, so the withdrawn document stayed closed.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    companion object {
        /** Logs in, opens the notice tab's 审核 page and returns the main screen and the page's list once it shows the applications. */
        fun openAuditPage(): Pair<MainActivity, RecyclerView> {
            val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()
            AccountScreens.tap(BottomNavigationBarLayoutBinding.bind(ActivityMainBinding.bind(AccountScreens.content(main)).bottomNavigationBar.getChildAt(0)).llNotice)
            val notice = main.supportFragmentManager.fragments.filterIsInstance<CooperationFragment>().single()
            // Page 1 is the audit page. Its fragment gets the tag "f1" under ViewPager2's
            // FragmentStateAdapter.
            notice.requireView().findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
            var list: RecyclerView? = null
            AccountScreens.waitFor {
                // list is looked up again on each poll, because the page fragment and its view
                // only appear after the pager moves.
                list = notice.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById(R.id.recyclerView)
                // == true turns a list that is still missing (null) into false, so the wait goes
                // on.
                list?.let { l -> AccountScreens.rows(l).flatten().any { "申请 " in it } } == true
            }
            // waitFor only returns once list was found, so list is non-null here.
            return main to list!!
        }
    }
}
