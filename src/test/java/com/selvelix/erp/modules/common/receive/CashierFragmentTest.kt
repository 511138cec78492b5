package com.selvelix.erp.modules.common.receive

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.AddPaymentMethodBottomSheetFragment
import com.selvelix.erp.bottomsheet.CashierDeductionBottomSheetFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.cooperation.operation.OperationFragmentTest
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.view.IconEditText
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 39 and 40: a deposit deduction, a reduction and a cash receipt on the order's receivable are stored and
 * counted on it, and the deduction lowers the payer's deposit balance; a part payment leaves it unpaid, and its
 * detail offers 继续收款, whose cashier offers the lowered balance and whose receipt clears it: the detail shows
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

    /** The amount due, as the cashier's window shows it. */
    private fun amountDue(cashier: CashierFragment): String {
        val amount = cashier.requireView().findViewById<TextView>(R.id.tvAmount)!!.text.toString()
        AccountScreens.shown(cashier.requireView(), amount)
        return amount.replace(Regex("[^0-9.]"), "").substringBefore(".")
    }

    /** The sheet that 定金抵扣与优惠减免 opens, its 定金抵扣 offering the payer's deposit [balance]. */
    private fun deductions(cashier: CashierFragment, balance: String): View {
        AccountScreens.tapShown(cashier.requireView(), "定金抵扣与优惠减免")
        val sheet = AccountScreens.resumed<CashierDeductionBottomSheetFragment> { cashier.childFragmentManager.fragments }.requireView()
        AccountScreens.shown(sheet, "定金抵扣（定金账户余额$balance）")
        return sheet
    }

    /** Takes [deposit] off the deposit [balance] and [amount] off through 优惠扣减; the cashier shows both. */
    private fun reduce(cashier: CashierFragment, deposit: String, balance: String, amount: String) {
        val root = cashier.requireView()
        val sheet = deductions(cashier, balance)
        sheet.findViewById<IconEditText>(R.id.etDeposit)!!.editText!!.setText(deposit)
        AccountScreens.shown(sheet, "优惠扣减")
        sheet.findViewById<IconEditText>(R.id.etReduction)!!.editText!!.setText(amount)
        AccountScreens.tapShown(sheet, "确定")
        AccountScreens.shown(root, "定金抵扣$deposit.00元,优惠减免$amount.00元")
    }

    /** Chooses cash through 收款方式 for [amount] (when null, all that is [left]), reads it on the cashier and submits the receipt. */
    private fun payInCash(cashier: CashierFragment, amount: String?, left: String) {
        val root = cashier.requireView()
        AccountScreens.tapShown(root, "收款方式")
        val sheet = AccountScreens.resumed<AddPaymentMethodBottomSheetFragment> { cashier.childFragmentManager.fragments }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.tap(AccountScreens.row(rows, 0)!!)
        AccountScreens.choose("现金")
        if (amount != null) {
            AccountScreens.row(rows, 0)!!.findViewById<EditText>(R.id.etAmount).setText(amount)
        }
        AccountScreens.tapShown(sheet.requireView(), "确定")
        AccountScreens.shown(root, "现金收款${amount ?: left}.00元")
        // A part payment leaves a gap, which the cashier points out; the whole rest leaves none.
        val gap = root.findViewById<TextView>(R.id.tvNotMatchAmount)!!
        if (amount != null) AccountScreens.shown(root, gap.text.toString()) else assertEquals(View.GONE, gap.visibility)
        AccountScreens.tapShown(root, "提交")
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
        // The payer has 300.00 on deposit.
        val server = AccountScreens.startServer { c ->
            c.getAsJsonArray("enocloud/settlement/receivable").map { it.asJsonObject }.first { it.get("id").asLong == 901L }.addProperty("receiptAdvance", "300.00")
        }.also { server = it }
        val receivable = { server.store().find("enocloud/settlement/receivable", 901L)!! }
        val main = OperationFragmentTest.logInToMain()

        // The order's debt document: 收款 opens the cashier on the receivable; 100 from the deposit, 100 off and 100 in cash.
        OperationFragmentTest.openDebtDocumentMenu(main)
        AccountScreens.choose(main.getString(R.string.receiveable_pay))
        AccountScreens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val first = cashier(AppRobolectric.followStarted<CommonDialogActivity>(main)!!.get())
        assertEquals("1200", amountDue(first))
        reduce(first, "100", "300.00", "100")
        payInCash(first, "100", "1000")
        val receipt = server.store().records("enocloud/settlement/receipt/batch").single()
        assertEquals("现金", receipt.get("paymentMethod").asString)
        val line = receipt.getAsJsonArray("receiptReceivables")[0].asJsonObject
        assertEquals("100", line.get("amount").asString)
        assertEquals("100", line.get("receiptAdvance").asString)
        assertEquals(901L, line.getAsJsonObject("receivable").get("id").asLong)
        assertEquals("100", line.getAsJsonObject("receivable").get("adjustingAmount").asString)
        assertEquals("300.00", receivable().get("receivedAmount").asString)
        assertEquals("200.00", receivable().get("receiptAdvance").asString)
        assertEquals("P", receivable().getAsJsonObject("status").get("code").asString)

        // The detail shows what was received and what is owed, and offers 继续收款 for the rest.
        val part = detail(main)
        val owed = part.findViewById<View>(R.id.llReceivedAndDebtContainer)
        assertEquals(View.VISIBLE, owed.visibility)
        assertEquals("900.00", owed.findViewById<TextView>(R.id.tvDebtAmount).text.toString().replace(Regex("[^0-9.]"), ""))
        AccountScreens.shown(AccountScreens.content(part), "已收款", owed)
        AccountScreens.shown(AccountScreens.content(part), "未收款", owed)
        AccountScreens.tap(part.findViewById(R.id.ivMore))
        AccountScreens.choose(part.getString(R.string.receiveable_pay_continue))
        AccountScreens.waitFor { shadowOf(part).peekNextStartedActivity() != null }
        val rest = cashier(AppRobolectric.followStarted<CommonDialogActivity>(part)!!.get())
        assertEquals("900", amountDue(rest))
        // The deposit offered now is what the first receipt left of it.
        AccountScreens.tapShown(deductions(rest, "200.00"), "确定")
        payInCash(rest, null, "900")

        // Cleared: the receivable is paid, its order's document settled, and the detail says so.
        assertEquals("PD", receivable().getAsJsonObject("status").get("code").asString)
        assertEquals("SSET", server.store().find("enocloud/common/document", 1712L)!!.getAsJsonObject("progress").get("code").asString)
        AccountScreens.shown(AccountScreens.content(detail(main)), "已结清")
    }
}
