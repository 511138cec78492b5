package com.selvelix.erp.modules.order.settlement

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.DeductionAmountBottomSheetFragment
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 32: a reduction typed in the settlement page's sheet lowers the amount due, and saving stores it on the order. */
@RunWith(RobolectricTestRunner::class)
class SettlementFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun orderReductionChangesTheAmountAndIsSaved() {
        server = AccountScreens.startServer()
        AccountScreens.logIn("13800000001", "123456")

        // The order detail's "结算" operation opens the service detail on its settlement tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", 501L)
            .putExtra(ServiceDetailActivity.EXTRA_TAB, ServiceDetailActivity.TAB_SETTLEMENT)
        val screen = AppRobolectric.launch<ServiceDetailActivity>(intent).get()
        lateinit var page: SettlementFragment
        AccountScreens.waitFor {
            screen.serviceDto != null && screen.supportFragmentManager.fragments.filterIsInstance<SettlementFragment>()
                .firstOrNull { it.isResumed }?.also { page = it } != null
        }
        val amount = page.requireView().findViewById<TextView>(R.id.tvReceiveableAmount)!!
        AccountScreens.waitFor { amount.text.toString().replace(",", "").contains("500") }

        AccountScreens.tap(page.requireView().findViewById<android.view.View>(R.id.tvOrderReduction)!!)
        val sheet = page.childFragmentManager.fragments.filterIsInstance<DeductionAmountBottomSheetFragment>().single()
        sheet.requireView().findViewById<EditText>(R.id.etAmount)!!.setText("50")
        AccountScreens.tap(sheet.requireView().findViewById<android.view.View>(R.id.btn)!!)
        AccountScreens.waitFor { amount.text.toString().replace(",", "").contains("450") }

        AccountScreens.tap(screen.findViewById<android.view.View>(R.id.btnSave)!!)
        AccountScreens.waitFor { server!!.store().find("enocloud/service", 501L)?.get("discount")?.asString == "50" }
        assertEquals("50", server!!.store().find("enocloud/service", 501L)!!.get("discount").asString)
    }
}
