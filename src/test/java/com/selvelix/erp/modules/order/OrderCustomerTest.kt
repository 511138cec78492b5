package com.selvelix.erp.modules.order

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs 23 and 24 on an order's detail: send it to the customer; the customer's coupons and VIP balance top-up. */
@RunWith(RobolectricTestRunner::class)
class OrderCustomerTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** Logs in and opens order 501 the way the work-order list does. */
    private fun openOrder(): OrderDetailActivity {
        server = AccountScreens.startServer()
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(501L)).putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AccountScreens.waitFor { detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345" }
        return detail
    }

    @Test
    fun sendingTheOrderReachesTheOwnersPhone() {
        val detail = openOrder()
        AccountScreens.tap(detail.findViewById(R.id.btnSendCustomer))
        val order = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first()
        val sheet = order.childFragmentManager.findFragmentByTag("SendPictureMessageBottomSheetFragment") as DialogFragment
        AccountScreens.waitFor { sheet.view != null }
        // The owner's phone is ticked already.
        AccountScreens.tap(sheet.requireView().findViewById(R.id.btnSend))
        AccountScreens.waitFor { !sheet.isAdded }
        val sent = server!!.store().records("enocloud/service/share").single()
        assertEquals("501", sent.get("serviceId").asString)
        assertEquals("13900000001", sent.get("cellphone").asString)
    }

    @Test
    fun rechargeRaisesTheCustomersBalance() {
        val detail = openOrder()
        // The customer's usable coupons are listed on the order.
        AccountScreens.waitFor { detail.findViewById<RecyclerView>(R.id.rvCoupons).adapter?.itemCount == 1 }
        val balance = detail.findViewById<TextView>(R.id.tvVIPChargeAmount)
        AccountScreens.tap(balance)
        // The sheet's title names the car; its amount field and submit button carry their words.
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(R.id.llTitle).parent as View
        assertEquals("充值(粤B12345)", AccountScreens.texts(sheet.findViewById(R.id.llTitle)).joinToString(""))
        AccountScreens.shown(sheet, "充值")
        AccountScreens.shown(sheet, "请输入充值金额").setText("100")
        AccountScreens.tapShown(sheet, "提交")
        AccountScreens.waitFor { balance.text.contains("600.00") }
        val account = server!!.store().find("enocloud/common/customer", 301).getAsJsonObject("accountInfo")
        assertEquals("600.00", account.get("chargeable").asString)
    }

    /** Using the member balance on the order is a balance (chargeable) deduction, not a deposit one. */
    @Test
    fun usingTheBalanceDeductsItFromTheOrder() {
        val detail = openOrder()
        AccountScreens.tap(detail.findViewById(R.id.btnUse))
        val dialog = ShadowDialog.getLatestDialog()
        // The soft keyboard's action key (next, with no key event) is pressed on the amount first.
        dialog.findViewById<EditText>(R.id.etAmount).apply { setText("50") }.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        AccountScreens.tap(dialog.findViewById(R.id.btnSubmit))
        val deducted = { server!!.store().find("enocloud/service", 501).get("chargeableAmount")?.takeIf { !it.isJsonNull }?.asString }
        AccountScreens.waitFor { deducted() != null }
        assertEquals("50", deducted())
    }
}
