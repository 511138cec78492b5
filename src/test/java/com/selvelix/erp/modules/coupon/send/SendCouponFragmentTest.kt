package com.selvelix.erp.modules.coupon.send

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.ChooseCouponFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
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
        val s = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonDialogActivity::class.java)
            .putExtra("type", "sendCoupon").putExtra("serviceId", 501L).putExtra("customerId", 301L).putExtra("plateNo", "粤B12345")
        val sheet = Robolectric.buildActivity(CommonDialogActivity::class.java, intent).setup().get()
        val send = sheet.supportFragmentManager.fragments.filterIsInstance<SendCouponFragment>().single()
        val b = send.binding!!
        tap(b.tvCouponName)
        val chooser = send.childFragmentManager.fragments.filterIsInstance<ChooseCouponFragment>().single()
        val list = chooser.binding!!.root.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { AccountScreens.rows(list).any { row -> row.any { "保养 50 元券" in it } } }
        AccountScreens.tapRow(list, "保养 50 元券")
        assertEquals("30", b.etExpire.text.toString())
        b.etCount.setText("2")
        tap(b.btnSend)
        waitFor { sheet.isFinishing }
        val sent = s.store().records("enocloud/mall/coupon/instance").filter { it.get("customerId").asLong == 301L }.last()
        assertEquals(1601L, sent.getAsJsonObject("mallCoupon").get("id").asLong)
        assertEquals(2, sent.get("count").asInt)
        assertEquals(LocalDate.now().plusDays(30).toString(), sent.get("endDate").asString)
    }
}
