/*
 * Covers the two menu entries of a debt document on the notice tab's operation page, the first
 * pager page ("f0"). openDebtDocumentMenu taps the notice item and waits for the row of document
 * SV202501002. It taps that row's "more" icon and returns the list. Each test then picks a menu
 * entry by its string resource. One test follows the started ReceivableDetailActivity and checks
 * its header and amount. The other fills and submits the credit sheet, waits for the stub store to
 * record a due date and checks that the refreshed list shows the 挂 flag. The server field is
 * shared with teardown.
 */
package com.selvelix.erp.modules.cooperation.operation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.CreditBottomSheetFragment
import com.selvelix.erp.view.IconEditText
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 41 and 40: the notice tab's operation documents open the order's receivable in its detail screen
 * (its number and the order's plate), or put it on credit, which the list then shows.
 */
@RunWith(RobolectricTestRunner::class)
class OperationFragmentTest {

    /**
     * Nullable, so stop() still runs when a test fails before starting a server.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    companion object {
        /**
         * Opens the notice tab's operation page of [main] and taps the "more" of the seeded order's
         * debt document; returns the page's list.
         */
        fun openDebtDocumentMenu(main: MainActivity): RecyclerView {
            AccountScreens.tap(BottomNavigationBarLayoutBinding.bind(ActivityMainBinding.bind(AccountScreens.content(main)).bottomNavigationBar.getChildAt(0)).llNotice)
            val notice = main.supportFragmentManager.fragments.filterIsInstance<CooperationFragment>().single()
            var list: RecyclerView? = null
            AccountScreens.waitFor {
                list = notice.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)
                // list is a captured var, so it can't be smart-cast, and list!! is used after the
                // null check.
                list != null && AccountScreens.rows(list!!).any { "工单欠款 SV202501002" in it }
            }
            // This takes the row's index in AccountScreens.rows as its adapter position. If it
            // were -1, findViewHolderForAdapterPosition would return null and the !! below would
            // throw.
            val row = AccountScreens.rows(list!!).indexOfFirst { "工单欠款 SV202501002" in it }
            // The menu opens from the row's ivMore icon, not from a tap on the whole row.
            AccountScreens.tap(list!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivMore))
            return list!!
        }

        /** Logs in and shows the main screen the log-in opens. */
        fun logInToMain(): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()
    }

    @Test
    fun operationDocumentOpensItsReceivableDetail() {
        server = AccountScreens.startServer()
        val main = logInToMain()
        openDebtDocumentMenu(main)
        // The menu entry is chosen by its resource string, so the test follows any change to its
        // wording.
        AccountScreens.choose(main.getString(R.string.receiveable_detail))
        // peekNextStartedActivity does not use up the intent, so nextStartedActivity on the next
        // line still returns it.
        AccountScreens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ReceivableDetailActivity::class.java.name, started.component?.className)

        // The started intent is replayed into a real activity to check what the detail screen
        // shows.
        val detail = Robolectric.buildActivity(ReceivableDetailActivity::class.java, started).setup().get()
        assertEquals("工单信息:R202501001 粤B67890", detail.findViewById<TextView>(R.id.tvSerialNoAndPlateNo).text.toString())
        // contains() accepts any formatting of the amount around 1200, such as decimals or a
        // currency sign.
        assertTrue(detail.findViewById<TextView>(R.id.tvAmount).text.contains("1200"))
    }

    @Test
    fun operationDocumentPutsItsReceivableOnCredit() {
        server = AccountScreens.startServer()
        val main = logInToMain()
        val list = openDebtDocumentMenu(main)
        AccountScreens.choose(main.getString(R.string.receiveable_credit))
        var sheet: CreditBottomSheetFragment? = null
        AccountScreens.waitFor {
            // The sheet sits two levels down: a child of a child of a top-level fragment. So the
            // child managers are flattened twice.
            sheet = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CreditBottomSheetFragment>().firstOrNull()
            // A non-null view means the sheet's layout was created and its fields can be found.
            sheet?.view != null
        }
        val dueTime = sheet!!.requireView().findViewById<IconEditText>(R.id.tvCreditDueTime)
        // The due-date field opens its picker from its inner container view.
        AccountScreens.tap(dueTime.findViewById<View>(R.id.container))
        // The due-date picker opens on today; its "完成" takes that date.
        AccountScreens.tap(findButton(ShadowDialog.getLatestDialog().window!!.decorView, "完成")!!)
        AccountScreens.tap(sheet!!.requireView().findViewById<View>(R.id.tvSubmit))
        AccountScreens.waitFor {
            // get returns null when the field is missing, and null == false is false. So the wait
            // needs the field to exist and be non-null JSON.
            server!!.store().find("enocloud/settlement/receivable", 901L)?.get("creditDueDatetime")?.isJsonNull == false
        }
        // The receivable is on credit, and the refreshed list flags the order's document 挂.
        assertEquals("C", server!!.store().find("enocloud/settlement/receivable", 901L)!!.getAsJsonObject("status").get("code").asString)
        // The list refreshes on its own after the submit, so the 挂 flag is polled for.
        AccountScreens.waitFor { AccountScreens.rows(list).any { "工单欠款 SV202501002" in it && "挂" in it } }
    }

    /**
     * Depth-first search that returns the first Button whose text matches exactly, or null if none
     * does.
     */
    private fun findButton(v: View, text: String): View? = when {
        v is Button && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findButton(v.getChildAt(it), text) }
        else -> null
    }
}
