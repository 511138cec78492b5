/*
 * Checks sending a mall coupon from an order's operations. The test logs in, opens
 * OrderDetailActivity for order 501 and waits for its plate. It calls the send-coupon operation
 * through OperationItemListener and follows the started CommonDialogActivity. In
 * SendCouponFragment it opens the coupon chooser, picks "保养 50 元券" and sets a count of 2, then
 * sends. It reads the newest coupon instance of customer 301 from the stub store and checks the
 * mall coupon id, count and end date.
 */
package com.selvelix.erp.modules.coupon.send

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.ChooseCouponFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.order.OperationItemListener
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.stubserver.StubServer
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 36: a mall coupon chosen in the send sheet becomes one of the order customer's coupons. */
@RunWith(RobolectricTestRunner::class)
class SendCouponFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun chosenCouponIsSentToTheCustomer() {
        // s holds the server for the store checks, and the field holds it for teardown.
        val s = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // Order 501's operations menu (its owner is customer 301) opens the send sheet.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(501L)).putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The plate appears only after the order has loaded, so the wait makes sure the operation
        // below acts on a loaded order.
        waitFor { detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345" }
        val order = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first()
        // The operation is triggered through the listener directly, without tapping through the
        // operations menu.
        OperationItemListener(order).clickItem(OrderDetailFragment.OPERATION_SEND_COUPON)
        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        // binding stays null until the fragment's view exists, so this waits for the sheet to be
        // built.
        waitFor { sheet.supportFragmentManager.fragments.filterIsInstance<SendCouponFragment>().singleOrNull()?.binding != null }
        val send = sheet.supportFragmentManager.fragments.filterIsInstance<SendCouponFragment>().single()
        val b = send.binding!!
        tap(b.tvCouponName)
        // single() throws unless tapping the coupon name added exactly one chooser to the send
        // fragment's child manager.
        val chooser = send.childFragmentManager.fragments.filterIsInstance<ChooseCouponFragment>().single()
        val list = chooser.binding!!.root.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row is a list of texts, so a match in any of its texts counts.
        waitFor { AccountScreens.rows(list).any { row -> row.any { "保养 50 元券" in it } } }
        AccountScreens.tapRow(list, "保养 50 元券")
        // Choosing the coupon fills the expiry field with 30, the number of days used for the
        // end-date check below.
        assertEquals("30", b.etExpire.text.toString())
        b.etCount.setText("2")
        tap(b.btnSend)
        waitFor { sheet.isFinishing }
        // last() takes the most recent of customer 301's instances. This relies on records listing
        // new entries last.
        val sent = s.store().records("enocloud/mall/coupon/instance").filter { it.get("customerId").asLong == 301L }.last()
        assertEquals(1601L, sent.getAsJsonObject("mallCoupon").get("id").asLong)
        assertEquals(2, sent.get("count").asInt)
        // The end date is today plus the 30 days of expiry, in LocalDate's ISO yyyy-MM-dd form.
        assertEquals(LocalDate.now().plusDays(30).toString(), sent.get("endDate").asString)
    }
}
