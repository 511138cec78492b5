package com.selvelix.erp.modules.coupon

import android.content.Intent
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

/** Job 37: the coupons screen lists the usable coupons of the order's customer; a coupon's limit line opens its use description. */
@RunWith(RobolectricTestRunner::class)
class CouponsActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun customerCouponsAreListed() {
        val server = AccountScreens.startServer().also { server = it }
        server.store().find("enocloud/mall/coupon/instance", 1611)!!.getAsJsonObject("mallCoupon").addProperty("comment", "仅限保养项目使用")
        AccountScreens.logIn("13800000001", "123456")

        // Order detail's "coupons" operation opens the screen with the order's customer id.
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponsActivity::class.java).putExtra("customerId", 301L)
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java, intent).setup().get()
        val list = coupons.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(list).any { "保养 50 元券" in it } }
        assertEquals(1, list.adapter!!.itemCount)

        // The coupon's limit line opens its use description.
        AccountScreens.tapShown(list, "无使用限制")
        AccountScreens.shown(list, "仅限保养项目使用")
    }
}
