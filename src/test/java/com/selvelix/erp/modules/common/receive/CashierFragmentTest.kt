package com.selvelix.erp.modules.common.receive

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.AddPaymentMethodBottomSheetFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.cooperation.operation.OperationFragmentTest
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 39 and 40: a cash receipt on the order's receivable is stored and counted on it; a part
 * payment leaves it unpaid, and its detail offers 继续收款, whose receipt clears it: the detail shows
 * it paid and its order's document settled.
 */
@RunWith(RobolectricTestRunner::class)
class CashierFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** The cashier that [screen] hosts, once it shows the amount due. */
    private fun cashier(screen: CommonDialogActivity): CashierFragment =
        AccountScreens.resumed { screen.supportFragmentManager.fragments }

    private fun amountDue(cashier: CashierFragment) =
        AccountScreens.texts(cashier.requireView().findViewById<TextView>(R.id.tvAmount)!!).single().replace(Regex("[^0-9.]"), "").substringBefore(".")

    /** Chooses cash for [amount] (the whole amount due when null) and submits the receipt. */
    private fun payInCash(cashier: CashierFragment, amount: String?) {
        val root = cashier.requireView()
        AccountScreens.tap(root.findViewById<View>(R.id.clPaymentMethod)!!)
        lateinit var sheet: AddPaymentMethodBottomSheetFragment
        AccountScreens.waitFor {
            cashier.childFragmentManager.fragments.filterIsInstance<AddPaymentMethodBottomSheetFragment>().firstOrNull()
                ?.also { sheet = it }?.view != null
        }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.rows(rows)
        AccountScreens.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        AccountScreens.choose("现金")
        if (amount != null) {
            AccountScreens.rows(rows)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etAmount).setText(amount)
        }
        AccountScreens.tap(sheet.requireView().findViewById<View>(R.id.btnSubmit)!!)
        AccountScreens.waitFor { root.findViewById<TextView>(R.id.tvReceivedDetail)!!.text.contains("现金") }
        AccountScreens.tap(root.findViewById<View>(R.id.btnSubmit)!!)
        // After the receipt the cashier returns to the main screen.
        AccountScreens.waitFor { shadowOf(cashier.requireActivity()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(cashier.requireActivity()).nextStartedActivity.component?.className)
    }

    /** The receivable's detail, opened from the order's debt document. */
    private fun detail(main: MainActivity): ReceivableDetailActivity {
        OperationFragmentTest.openDebtDocumentMenu(main)
        AccountScreens.choose(main.getString(R.string.receiveable_detail))
        AccountScreens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        return AppRobolectric.followStarted<ReceivableDetailActivity>(main)!!.get()
    }

    @Test
    fun partPaymentOffersContinuingAndTheRestClearsTheReceivable() {
        val server = AccountScreens.startServer().also { server = it }
        val receivable = { server.store().find("enocloud/settlement/receivable", 901L)!! }
        val main = OperationFragmentTest.logInToMain()

        // The order's debt document: 收款 opens the cashier on the receivable; 200 in cash.
        OperationFragmentTest.openDebtDocumentMenu(main)
        AccountScreens.choose(main.getString(R.string.receiveable_pay))
        AccountScreens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val first = cashier(AppRobolectric.followStarted<CommonDialogActivity>(main)!!.get())
        assertEquals("1200", amountDue(first))
        payInCash(first, "200")
        val receipt = server.store().records("enocloud/settlement/receipt/batch").single()
        assertEquals("现金", receipt.get("paymentMethod").asString)
        assertEquals(901L, receipt.getAsJsonArray("receiptReceivables")[0].asJsonObject.getAsJsonObject("receivable").get("id").asLong)
        assertEquals("200.00", receivable().get("receivedAmount").asString)
        assertEquals("P", receivable().getAsJsonObject("status").get("code").asString)

        // The detail shows what was received and what is owed, and offers 继续收款 for the rest.
        val part = detail(main)
        val owed = part.findViewById<View>(R.id.llReceivedAndDebtContainer)
        assertEquals(View.VISIBLE, owed.visibility)
        assertEquals("1000.00", owed.findViewById<TextView>(R.id.tvDebtAmount).text.toString().replace(Regex("[^0-9.]"), ""))
        AccountScreens.shown(AccountScreens.content(part), "已收款", owed)
        AccountScreens.shown(AccountScreens.content(part), "未收款", owed)
        AccountScreens.tap(part.findViewById(R.id.ivMore))
        AccountScreens.choose(part.getString(R.string.receiveable_pay_continue))
        AccountScreens.waitFor { shadowOf(part).peekNextStartedActivity() != null }
        val rest = cashier(AppRobolectric.followStarted<CommonDialogActivity>(part)!!.get())
        assertEquals("1000", amountDue(rest))
        payInCash(rest, null)

        // Cleared: the receivable is paid, its order's document settled, and the detail says so.
        assertEquals("PD", receivable().getAsJsonObject("status").get("code").asString)
        assertEquals("SSET", server.store().find("enocloud/common/document", 1712L)!!.getAsJsonObject("progress").get("code").asString)
        AccountScreens.shown(AccountScreens.content(detail(main)), "已结清")
    }
}
