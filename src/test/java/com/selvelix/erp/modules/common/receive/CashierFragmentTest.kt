package com.selvelix.erp.modules.common.receive

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bottomsheet.AddPaymentMethodBottomSheetFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 39: collecting a receivable in cash sends one receipt for the whole amount, which the server stores. */
@RunWith(RobolectricTestRunner::class)
class CashierFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun payingInCashStoresTheReceipt() {
        val server = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")

        // The operation list and the receivable detail open the cashier with the receivable the server returned.
        val receivable = Gson().fromJson(server.store().find("enocloud/settlement/receivable", 901L), ReceivableDto::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonDialogActivity::class.java)
            .putExtra("type", "receivable")
            .putExtra("receivableDto", receivable)
        val screen = AppRobolectric.launch<CommonDialogActivity>(intent).get()
        lateinit var cashier: CashierFragment
        AccountScreens.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<CashierFragment>().firstOrNull { it.isResumed }
                ?.also { cashier = it } != null
        }
        val root = cashier.requireView()
        assertEquals("1200", AccountScreens.texts(root.findViewById<TextView>(R.id.tvAmount)!!).single().replace(Regex("[^0-9.]"), "").substringBefore("."))

        // Choose cash as the payment method; the row takes the whole amount due.
        AccountScreens.tap(root.findViewById<android.view.View>(R.id.clPaymentMethod)!!)
        lateinit var sheet: AddPaymentMethodBottomSheetFragment
        AccountScreens.waitFor {
            cashier.childFragmentManager.fragments.filterIsInstance<AddPaymentMethodBottomSheetFragment>().firstOrNull()
                ?.also { sheet = it } != null
        }
        AccountScreens.waitFor { sheet.view != null }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.rows(rows)
        AccountScreens.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        AccountScreens.choose("现金")
        AccountScreens.tap(sheet.requireView().findViewById<android.view.View>(R.id.btnSubmit)!!)
        AccountScreens.waitFor { root.findViewById<TextView>(R.id.tvReceivedDetail)!!.text.contains("现金") }

        AccountScreens.tap(root.findViewById<android.view.View>(R.id.btnSubmit)!!)
        AccountScreens.waitFor { server.store().records("enocloud/settlement/receipt/batch").isNotEmpty() }
        val receipt = server.store().records("enocloud/settlement/receipt/batch").single()
        assertEquals("现金", receipt.get("paymentMethod").asString)
        val line = receipt.getAsJsonArray("receiptReceivables")[0].asJsonObject
        assertEquals(0, line.get("amount").asBigDecimal.compareTo(java.math.BigDecimal("1200")))
        assertEquals(901L, line.getAsJsonObject("receivable").get("id").asLong)
        // After the receipt the cashier returns to the main screen.
        AccountScreens.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
