/*
 * Drives the settlement page of order SV202501001 in Robolectric against a stub server, then reads
 * what the server stored. The helpers tap a control, wait for the bottom sheet under its tag in
 * the page's child fragment manager, type into its fields and confirm, then wait until the sheet
 * is removed. Every helper reads the shared page field, so it must first be set to the current
 * resumed SettlementFragment. The first test adds each part in turn, checks the amount due after
 * each, then saves. The second rotates the screen with the discount sheet open and checks that the
 * restored sheet still updates the order.
 */
package com.selvelix.erp.modules.order.settlement

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.modules.order.OrderScreens
import com.selvelix.erp.modules.order.flow.ServiceDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 32: on the settlement page, opened from the order's operations, the other fees, a management
 * fee, the whole-order discount, the coupons (a rate coupon follows the discount), a balance
 * deduction, a reduction and the customer's signature each count in the amount due, and saving
 * stores all of them with the receivable.
 */
@RunWith(RobolectricTestRunner::class)
class SettlementFragmentTest {

    /**
     * Nullable so that the teardown can skip stopping a server that was never started.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        // Clears the server address property so that a later test cannot reach this stopped
        // server.
        System.clearProperty("erp.server")
    }

    /**
     * Set inside the waitFor conditions of each test, and set again after a rotation, because the
     * recreated activity holds a new fragment.
     */
    private lateinit var page: SettlementFragment

    private fun view(id: Int): View = page.requireView().findViewById(id)

    /** Taps [control] and returns the sheet it opens under [tag] once shown. */
    private fun sheet(control: View, tag: String): DialogFragment {
        AccountScreens.tap(control)
        lateinit var sheet: DialogFragment
        // Polls until a fragment with the tag exists and has created its view, then captures it,
        // so callers can look up the sheet's fields straight away.
        AccountScreens.waitFor { (page.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null }?.also { sheet = it } != null }
        return sheet
    }

    /**
     * Focuses the field before setting its text, as a user typing into it would.
     */
    private fun DialogFragment.type(id: Int, text: String) =
        requireView().findViewById<EditText>(id).run { requestFocus(); setText(text) }

    private fun DialogFragment.confirm(id: Int) {
        AccountScreens.tap(requireView().findViewById(id))
        // Waits until the sheet is removed, so a later lookup under the same tag cannot return
        // this sheet.
        AccountScreens.waitFor { !isAdded }
    }

    private fun feeButton(text: String): View =
        ArrayList<View>().also { view(R.id.llButtonsContainer).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun everySettlementPartCountsAndIsSaved() {
        // The lambda edits the seed data, keyed by endpoint path, before the server starts.
        server = AccountScreens.startServer { c ->
            // The customer also holds a rate coupon: 10 % off the labour.
            c.getAsJsonArray("enocloud/mall/coupon/instance").add(JsonParser.parseString("""{"id": 1613, "serialNo": "CI20250003", "customerId": 301,
                "mallCoupon": {"id": 1602, "name": "工时 9 折券", "type": {"code": "MDR", "message": "保养打折"}, "discountValue": "0.90", "logs": []},
                "status": {"code": "A", "message": "可用"}, "startDate": "{today-1}", "endDate": "{today+30}", "count": 1}"""))
        }
        val screen = OrderScreens.operate<ServiceDetailActivity>(OrderScreens.openOrder("SV202501001"), OrderDetailFragment.OPERATION_SETTLEMENT)
        AccountScreens.waitFor {
            // Waits for both the loaded order and a resumed settlement fragment before the page
            // field is used.
            screen.serviceDto != null && screen.supportFragmentManager.fragments.filterIsInstance<SettlementFragment>()
                .firstOrNull { it.isResumed }?.also { page = it } != null
        }
        val amount = view(R.id.tvReceiveableAmount) as TextView
        // Removes thousands separators and checks containment, so the format of the text around
        // the number does not matter.
        val shown = { amount.text.toString().replace(",", "") }
        // 500.00 is the labour of 180 plus the parts of 320.
        AccountScreens.waitFor { "500.00" in shown() }

        // Other fees: 洗车 2 × 30 and 打蜡 1 × 80.
        for ((name, count, price) in listOf(Triple("洗车", "2", "30"), Triple("打蜡", "1", "80"))) {
            sheet(feeButton("其他费用"), "OtherFeeBottomSheetFragment").apply {
                type(R.id.etName, name)
                type(R.id.etCount, count)
                type(R.id.etPrice, price)
                confirm(R.id.btnSure)
            }
        }
        // 500 + 2 × 30 + 1 × 80 = 640.00.
        AccountScreens.waitFor { "640.00" in shown() }

        // The customer's 50 coupon and 10 % off the labour of 180: 68.00.
        sheet(view(R.id.tvCouponDecution), "CouponDeductionBottomSheetFragment").apply {
            val coupons = requireView().findViewById<RecyclerView>(R.id.rvCoupons)
            // The added coupon arrives with the list load, so the test waits for its row before
            // tapping.
            AccountScreens.waitFor { AccountScreens.rows(coupons).any { "工时 9 折券" in it } }
            AccountScreens.tapRow(coupons, "保养 50 元券")
            AccountScreens.tapRow(coupons, "工时 9 折券")
            confirm(R.id.btn)
        }
        // 640 − 50 − 18 (10 % of 180) = 572.00.
        AccountScreens.waitFor { "572.00" in shown() }

        // Whole-order discount: labour 90 %, parts 80 % of 180 and 320; the rate coupon now takes 16.20.
        sheet(view(R.id.tvWholeOrderDiscount), "WholeOrderRateBottomSheetFragment").apply {
            type(R.id.etMaintenanceDiscount, "90")
            type(R.id.etGoodsDiscount, "80")
            confirm(R.id.btn)
        }
        // Labour 180 × 0.9 = 162 and parts 320 × 0.8 = 256. The rate coupon is now 10 % of 162 =
        // 16.20, so 162 + 256 + 140 − 50 − 16.20 = 491.80.
        AccountScreens.waitFor { "491.80" in shown() }


        // A management fee of 5 % of the parts after discount: 12.80.
        sheet(feeButton("管理费"), "RateFeeBottomSheetFragment").apply {
            AccountScreens.tap(requireView().findViewById(R.id.tvRate))
            AccountScreens.choose("5.00%")
            confirm(R.id.btnSure)
        }
        // 5 % of the discounted parts of 256 is 12.80, and 491.80 + 12.80 = 504.60.
        AccountScreens.waitFor { "504.60" in shown() }


        // 100 from the balance (paid from the account, not taken off what is due) and 20 off.
        sheet(view(R.id.tvChargeDeduction), "DeductionAmountBottomSheetFragment").apply {
            type(R.id.etAmount, "100")
            confirm(R.id.btn)
        }
        // Reuses the same tag as the balance sheet, which is safe only because confirm waited for
        // that sheet to go.
        sheet(view(R.id.tvOrderReduction), "DeductionAmountBottomSheetFragment").apply {
            type(R.id.etAmount, "20")
            confirm(R.id.btn)
        }
        // 162 + 256 + 140 − 66.20 − 20 = 471.80, with the 12.80 management fee 484.60; the coupons keep
        // their amount through the redraws.
        AccountScreens.waitFor { "484.60" in shown() }
        assertTrue((view(R.id.tvCouponDecution) as TextView).text.toString().replace(",", "").contains("66.20"))

        // The customer signs.
        sheet(view(R.id.llSign), "SigntureBottomSheetFragment").apply {
            val pad = requireView().findViewById<View>(R.id.signtureView)
            val t = SystemClock.uptimeMillis()
            // Draws a down, move and up stroke, so the pad holds a drawn line when it is
            // confirmed.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120f, 80f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120f, 80f, 0))
            AccountScreens.tap(requireView().findViewById(R.id.btnSure))
            AccountScreens.waitFor { !isAdded }
        }
        // Waits for the signature address on the order before saving, so that the save carries it.
        AccountScreens.waitFor { screen.serviceDto?.signatureImgUrl != null }

        AccountScreens.tap(screen.findViewById(R.id.btnSave))
        // Reads the record afresh on each call; the !! fails if service 501 is not stored.
        val stored = { server!!.store().find("enocloud/service", 501L)!! }
        AccountScreens.waitFor { stored().has("signatureImgUrl") }
        val order = stored()
        // The two fees come first, as 2 × 30 = 60.00 and 80.00, and the management fee is stored
        // with its rate 0.05 as its name.
        assertEquals(listOf("洗车" to "60.00", "打蜡" to "80.00", "0.05" to "12.80"),
            order.getAsJsonArray("otherCosts").map { it.asJsonObject.let { c -> c.get("name").asString to c.get("amount").asString } })
        assertEquals("162.00", order.get("maintenanceAmountAfterDiscount").asString)
        assertEquals("256.00", order.get("goodsAmountAfterDiscount").asString)
        // The two coupons tapped, in tap order; 1613 is the rate coupon added to the seed.
        assertEquals(listOf(1611L, 1613L), order.getAsJsonArray("couponInstances").map { it.asJsonObject.get("id").asLong })
        assertEquals("66.20", order.get("couponInstancesAmount").asString)
        // The balance and the reduction are stored as typed, without decimals.
        assertEquals("100", order.get("chargeableAmount").asString)
        assertEquals("20", order.get("discount").asString)
        assertEquals("484.60", order.get("receivableAmount").asString)
        val prefix = server!!.baseUrl() + "oss/"
        // Strips the server's oss/ prefix to get the upload's key and checks that the signature
        // image was uploaded.
        assertNotNull(server!!.store().upload(order.get("signatureImgUrl").asString.removePrefix(prefix)))
    }

    @Test
    fun wholeOrderDiscountFromASheetRestoredAfterRotationReachesTheOrder() {
        server = AccountScreens.startServer()
        val detail = OrderScreens.openOrder("SV202501001")
        AccountScreens.tap(detail.findViewById(R.id.ivMore))
        AccountScreens.choose(OrderDetailFragment.OPERATION_SETTLEMENT)
        AccountScreens.waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val screen = AppRobolectric.launch<ServiceDetailActivity>(shadowOf(detail).nextStartedActivity)
        val tag = "WholeOrderRateBottomSheetFragment"
        // A function rather than a value, because recreation replaces the fragment.
        val settlement = { screen.get().supportFragmentManager.fragments.filterIsInstance<SettlementFragment>().firstOrNull { it.isResumed } }
        AccountScreens.waitFor { screen.get().serviceDto != null && settlement()?.also { page = it } != null }
        sheet(view(R.id.tvWholeOrderDiscount), tag)

        // The screen is rotated with the sheet open; labour 90 % of 180, typed on the restored sheet, reaches the order.
        screen.recreate()
        // Waits for the new page and the restored sheet, and resets page so that view() reads the
        // recreated fragment.
        AccountScreens.waitFor { screen.get().serviceDto != null && settlement()?.also { page = it }?.childFragmentManager?.findFragmentByTag(tag)?.view != null }
        (page.childFragmentManager.findFragmentByTag(tag) as DialogFragment).apply {
            type(R.id.etMaintenanceDiscount, "90")
            confirm(R.id.btn)
        }
        // 90 % of the labour of 180 reaches the recreated activity's order as 162.00.
        assertEquals("162.00", screen.get().serviceDto?.maintenanceAmountAfterDiscount)
    }
}
