package com.selvelix.erp.modules.car

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.view.IconEditText
import com.selvelix.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Job 10: receive a car on the car tab's first page and open its work order on the server, with
 * what the check-car and accident pages hold; the next car's order starts empty, and a known car's
 * new owner becomes a customer of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveCarFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun findReceiveCar(fragments: List<Fragment>): ReceiveCarFragment? {
        fragments.forEach {
            if (it is ReceiveCarFragment) return it
            if (it.isAdded) findReceiveCar(it.childFragmentManager.fragments)?.let { found -> return found }
        }
        return null
    }

    /** Taps the plate field, picks [plate] in the vehicle search and returns the page showing it. */
    private fun pickVehicle(main: MainActivity, plate: String): ReceiveCarFragment {
        findReceiveCar(main.supportFragmentManager.fragments)!!.binding!!.tvPlate.performClick()
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(CommonDialogActivity::class.java.name, searchIntent.component?.className)
        val search = Robolectric.buildActivity(CommonDialogActivity::class.java, searchIntent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.tapRow(list, plate)
        var page: ReceiveCarFragment? = null
        AccountScreens.waitFor {
            page = findReceiveCar(main.supportFragmentManager.fragments)
            page?.binding?.tvPlate?.text?.toString() == plate
        }
        return page!!
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<IconEditText>(id).getEditText()!!.setText(text)

    /** Taps a chooser field of the accident page and picks [text]. */
    private fun choose(root: View, id: Int, text: String) {
        AccountScreens.tap(root.findViewById<IconEditText>(id).findViewById(R.id.container))
        AccountScreens.choose(text)
    }

    private fun text(o: JsonObject?, field: String) = o?.get(field)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    @Test
    fun receivedCarsKeepWhatWasTypedAndANewOwnerIsANewCustomer() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()
        AppRobolectric.waitUntil { findReceiveCar(main.supportFragmentManager.fragments)?.binding != null }
        // The accident page's choices are loaded as the page opens.
        AccountScreens.waitFor { listOf("hint/SASCMC", "lookup/ACSTDTTP", "lookup/FLAG", "hint/SASSTP").all { k -> s.requests().any { k in it } } }
        val servicesBefore = s.store().records("enocloud/service").size

        // First car: the known 粤B12345 with its owner; mileage, fault, reason, remark and the accident typed.
        var page = pickVehicle(main, "粤B12345")
        assertEquals("陈先生", page.binding!!.etName.getEditText()?.text.toString())
        page.binding!!.etPhone.getEditText()?.setText("13900000001")
        val root = page.requireView()
        type(root, R.id.etMile, "35600")
        type(root, R.id.etFault, "发动机异响")
        type(root, R.id.etFaultReason, "皮带老化")
        root.findViewById<View>(R.id.llRemarkContainer).findViewById<EditText>(R.id.etRemark).setText("客户自带机油")
        AccountScreens.tap(page.binding!!.tvAccident)
        type(root, R.id.etDriver, "陈先生")
        type(root, R.id.etRiskSpot, "深南大道")
        choose(root, R.id.tvClaimsCompany, "平安保险")
        choose(root, R.id.tvType, "追尾")
        choose(root, R.id.tvDirect, "是")
        choose(root, R.id.tvSettlingPerson, "王定损")
        // 出险时间 opens the time picker; 完成 takes the time it shows, now.
        AccountScreens.tap(root.findViewById<IconEditText>(R.id.tvRiskTime).findViewById(R.id.container))
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        AccountScreens.tap(ArrayList<View>().also { picker.findViewsWithText(it, "完成", View.FIND_VIEWS_WITH_TEXT) }.single())
        assertTrue(root.findViewById<IconEditText>(R.id.tvRiskTime).leftTextString!!.startsWith(LocalDate.now().toString()))
        // The amount and the two remarks, typed after the other accident fields.
        root.findViewById<EditText>(R.id.etAmount).setText("3500")
        root.findViewById<View>(R.id.llAccidentCommentContainer).findViewById<EditText>(R.id.etRemark).setText("左后门凹陷")
        root.findViewById<View>(R.id.llVehicleCommentContainer).findViewById<EditText>(R.id.etRemark).setText("车身旧划痕")
        page.binding!!.tvCreateOrOrder.performClick()

        AppRobolectric.waitUntil { s.store().records("enocloud/service").size > servicesBefore }
        val order = s.store().records("enocloud/service").last()
        assertEquals(401L, order.getAsJsonObject("vehicle").get("id").asLong)
        assertEquals("35600", text(order, "currentMileage"))
        assertEquals("发动机异响", order.getAsJsonArray("descriptions")[0].asString)
        assertEquals("皮带老化", text(order, "solution"))
        assertEquals("客户自带机油", text(order, "comment"))
        val accident = order.getAsJsonObject("serviceAccidentSettlementDto")
        assertEquals(listOf("陈先生", "深南大道", "平安保险", "王定损", "3500", "左后门凹陷", "车身旧划痕"),
            listOf("riskDriver", "riskSpot", "claimsCompany", "settlingPerson", "amount", "accidentComment", "vehicleComment").map { text(accident, it) })
        assertEquals("RE", text(accident.getAsJsonObject("type"), "code"))
        assertEquals("Y", text(accident.getAsJsonObject("direct"), "code"))
        assertTrue(text(accident, "riskDatetime").startsWith(LocalDate.now().toString() + "T"))
        // Once the server has answered, the page is emptied for the next car.
        AppRobolectric.waitUntil { page.binding!!.tvPlate.text.toString() == "" }

        // Second car: the known 粤S88888, brought in by a new owner; nothing typed for it.
        page = pickVehicle(main, "粤S88888")
        page.binding!!.etName.getEditText()?.setText("周先生")
        page.binding!!.etPhone.getEditText()?.setText("13700000088")
        page.binding!!.tvCreateOrOrder.performClick()

        AppRobolectric.waitUntil { s.store().records("enocloud/service").size > servicesBefore + 1 }
        val second = s.store().records("enocloud/service").last()
        assertEquals(403L, second.getAsJsonObject("vehicle").get("id").asLong)
        assertEquals("", text(second, "currentMileage") + text(second, "solution") + text(second, "comment"))
        assertTrue(second.get("descriptions")?.isJsonNull != false)
        val secondAccident = second.getAsJsonObject("serviceAccidentSettlementDto")
        assertEquals("", listOf("riskDriver", "riskSpot", "claimsCompany", "settlingPerson", "riskDatetime", "amount", "accidentComment", "vehicleComment").joinToString("") { text(secondAccident, it) })
        // 周先生 is a customer of his own, the car's owner now; 顺达物流 keeps its name.
        val owner = second.getAsJsonObject("customer")
        assertNotEquals(303L, owner.get("id").asLong)
        assertEquals("周先生", text(s.store().find("enocloud/common/customer", owner.get("id").asLong), "name"))
        assertEquals("顺达物流有限公司", text(s.store().find("enocloud/common/customer", 303), "name"))
        assertEquals(owner.get("id").asLong, s.store().find("enocloud/common/vehicle", 403).getAsJsonObject("owner").get("id").asLong)
    }
}
