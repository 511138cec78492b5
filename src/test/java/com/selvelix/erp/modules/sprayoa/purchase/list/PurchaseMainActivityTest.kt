/*
 * Reaches the purchase list the way a user does. The seeded user is given the tenant id and the
 * purchase right before login. The main screen is then built from the intent that login started,
 * and the My tab's purchase card is tapped once it shows. The list must show a purchase with its
 * number, state and supplier together in one row. Tapping that row must open the detail with the
 * purchase's id.
 */
package com.selvelix.erp.modules.sprayoa.purchase.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.my.MyHomeFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayoa.purchase.detail.BasfPurchaseDetailActivity
import com.selvelix.lib_base.utils.EConfigs
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 71: the My tab's purchase entry lists the spray purchases the server holds; a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PurchaseMainActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun myTabPurchaseEntryListsThePurchases() {
        val server = AccountScreens.startServer().also { server = it }
        // The entry shows to a user of the Selvelix tenant with the purchase right.
        server.store().find("enocloud/admin/user", 1)!!.apply {
            getAsJsonObject("tenant").addProperty("id", EConfigs.SELVELIX_TENANT_ID)
            getAsJsonArray("accessRights").add("SPRAY_PURCHASE_QUERY")
        }
        val login = AccountScreens.logIn("13800000001", "123456")
        // Login records the main screen's intent rather than starting it; building from that
        // intent keeps whatever extras login set.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        AccountScreens.tap(main.findViewById<ViewGroup>(android.R.id.content).findViewById(R.id.llMy))
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyHomeFragment>().single()
        val cards = my.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var entry: View? = null
        AccountScreens.waitFor {
            AccountScreens.rows(cards)
            entry = cards.findViewById(R.id.tvPurchase)
            entry?.visibility == View.VISIBLE
        }
        AccountScreens.tap(entry!!)

        val purchases = AppRobolectric.followStarted<PurchaseMainActivity>(main)!!.get()
        val list = { purchases.supportFragmentManager.fragments.filterIsInstance<BasfPurchaseListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // All three texts must be in the same row, so a number in one row and a state in another
        // does not pass.
        AccountScreens.waitFor { list()?.let { l -> AccountScreens.rows(l).any { "PO202501001" in it && "部分发货" in it && "华南巴斯夫代理" in it } } == true }

        AccountScreens.tapRow(list()!!, "PO202501001")
        val detail = shadowOf(purchases).nextStartedActivity
        assertEquals(BasfPurchaseDetailActivity::class.java.name, detail.component?.className)
        assertEquals(1511L, detail.getLongExtra("id", 0))
    }
}
