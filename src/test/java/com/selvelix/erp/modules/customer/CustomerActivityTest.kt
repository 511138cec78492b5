/*
 * Three tests drive CustomerActivity against the stub server. One creates a customer with a
 * vehicle. One edits a vehicle opened with its owner, running the VIN analysis and the WeChat
 * bind. One edits a vehicle opened alone, whose owner is fetched. Each test waits for
 * MustOptionsFragment to be ready and fills fields through its binding and the 车辆 and 客户 tabs. It
 * presses the sheet's button, waits for the activity to finish and then checks the stored records
 * or the request log. Teardown stops the server, clears "erp.server" and removes sticky events.
 */
package com.selvelix.erp.modules.customer

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bottomsheet.MingjueAnalysisInfoBottomSheetFragment
import com.selvelix.erp.databinding.ActivityCustomerBinding
import com.selvelix.erp.databinding.BottomSheetBrandChooseLayoutBinding
import com.selvelix.erp.modules.VehicleBrandChooseDialogFragment
import com.selvelix.erp.modules.customer.fragment.CustomerFragment
import com.selvelix.erp.modules.customer.mustoptions.MustOptionsFragment
import com.selvelix.erp.modules.customer.vehicle.VehicleFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.view.WXBindPopupWindow
import com.selvelix.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: create a customer and a vehicle in CustomerActivity; both are stored on the server. */
@RunWith(RobolectricTestRunner::class)
class CustomerActivityTest {

    /**
     * Nullable, so stop() can run after a test that failed before starting a server.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Waits until the list has rows, then clicks the first one. If row 0 is not laid out, row
     * returns null and !! throws.
     */
    private fun clickFirstItem(list: RecyclerView) {
        AppRobolectric.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AccountScreens.row(list, 0)!!.performClick()
    }

    @Test
    fun creatingACustomerStoresCustomerAndVehicle() {
        val s = AccountScreens.startServer()
        // Stored right away so teardown stops the server even if a later step fails.
        server = s
        AccountScreens.logIn("13800000001", "123456")

        // The car tab's menu "创建新客户" opens the sheet for a new customer.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerActivity::class.java)
            .putExtra("isNeedToOrder", true)
        val activity = Robolectric.buildActivity(CustomerActivity::class.java, intent).setup().get()
        // The content view's first child is the activity's root, bound here to reach the submit
        // button.
        val sheet = ActivityCustomerBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        var must: MustOptionsFragment? = null
        AppRobolectric.waitUntil {
            must = activity.supportFragmentManager.fragments.filterIsInstance<MustOptionsFragment>().firstOrNull()
            // A non-null binding means the form's view exists, so its fields can be filled.
            must?.binding != null
        }
        val form = must!!.binding!!
        // The form's fields are custom views; getEditText() gives the inner EditText the text goes
        // into.
        form.etPlateNo.getEditText()!!.setText("粤B99999")
        form.etName.getEditText()!!.setText("李四")
        form.etPhone.getEditText()!!.setText("13700000009")
        form.etVin.getEditText()!!.setText("LSVAU2180N2999999")

        // Brand and model from the brand sheet, opened by a tap on its row's text (the hint while empty).
        AccountScreens.tapShown(sheet.root, "请输入", form.tvCarModel)
        var brandSheet: VehicleBrandChooseDialogFragment? = null
        AppRobolectric.waitUntil {
            // The brand sheet is found by its fragment tag "dialog" and is used once its binding
            // exists.
            brandSheet = activity.supportFragmentManager.findFragmentByTag("dialog") as? VehicleBrandChooseDialogFragment
            brandSheet?.binding != null
        }
        val brands: BottomSheetBrandChooseLayoutBinding = brandSheet!!.binding!!
        clickFirstItem(brands.recyclerView)
        // recyclerView1 is waited on separately, so rows that appear only after the brand click
        // are waited for before the first is clicked.
        clickFirstItem(brands.recyclerView1)

        // Vehicle type (required) from the type list, opened the same way.
        AccountScreens.tapShown(sheet.root, "请输入", form.tvCarType)
        AccountScreens.choose("SUV")

        // The address, typed in its edit box on the 客户 tab.
        AccountScreens.tapShown(sheet.root, "客户")
        // The 客户 tab is opened first, so its CustomerFragment and binding exist when they are
        // looked up.
        val customerTab = activity.supportFragmentManager.fragments.filterIsInstance<CustomerFragment>().first().binding!!
        (AccountScreens.shown(sheet.root, "请输入", customerTab.tvAddress) as EditText).setText("深圳市南山区科技园1号")

        sheet.btn.performClick()
        // The activity finishes after a successful save, so the store checks below run only then.
        AppRobolectric.waitUntil { activity.isFinishing }

        // last matching record, so an older customer with the same name in the seed data does not
        // match.
        val customer = s.store().records("enocloud/common/customer").last { it.get("name")?.asString == "李四" }
        assertEquals("13700000009", customer.get("cellphone").asString)
        assertEquals("深圳市南山区科技园1号", customer.get("address").asString)
        val vehicle = s.store().records("enocloud/common/vehicle").last { it.get("plateNo")?.asString == "粤B99999" }
        // The vehicle's owner id must equal the new customer's id, which shows both were saved
        // together and linked.
        assertEquals(customer.get("id").asLong, vehicle.getAsJsonObject("owner").get("id").asLong)
        assertEquals("LSVAU2180N2999999", vehicle.get("vin").asString)
        // A non-empty vehicleSpec comes from the brand and model picked in the brand sheet.
        assertTrue(vehicle.getAsJsonArray("vehicleSpec").size() > 0)
        assertEquals("SUV", vehicle.getAsJsonObject("type").get("name").asString)
    }

    @Test
    fun editingAVehicleAnalysesItsVinAndBindsTheOwnersWeChat() {
        val s = AccountScreens.startServer()
        server = s
        AccountScreens.logIn("13800000001", "123456")

        // The receive-car page's edit opens the sheet with the vehicle and its owner.
        val owner = CustomerDto(id = 301L, name = "陈先生")
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerActivity::class.java)
            .putExtra("vehicle", VehicleDto(id = 401L, plateNo = "粤B12345", vin = "LSVAU2180N2123456", owner = owner))
            .putExtra("customer", owner)
        val activity = Robolectric.buildActivity(CustomerActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val must = AccountScreens.resumed<MustOptionsFragment> { activity.supportFragmentManager.fragments }

        // VIN解析 opens the analysis of the VIN; 提交 takes its brand and series as the car model.
        AccountScreens.tapShown(root, "VIN解析")
        // The analysis sheet is a child of MustOptionsFragment, not of the activity.
        val analysis = AccountScreens.resumed<MingjueAnalysisInfoBottomSheetFragment> { must.childFragmentManager.fragments }
        AccountScreens.tapShown(analysis.requireView(), "提交")
        // The car model text joins the analysed brand and series with "/".
        assertEquals("上汽大众/帕萨特", must.binding!!.tvCarModel.getLeftTextString())

        // 绑定微信 shows the QR code of the owner's bind address.
        AccountScreens.tapShown(root, "绑定微信")
        val bind = AccountScreens.resumed<WXBindPopupWindow> { activity.supportFragmentManager.fragments }
        AccountScreens.shown(bind.requireView(), "陈先生")
        // startsWith lets the check match the GET of customer 301's bind URL whatever follows it,
        // such as a query string.
        assertTrue(s.requests().any { it.startsWith("GET enocloud/common/customer/301/wechat/bind/url") })
    }

    @Test
    fun editsOnTheTabsOfAVehicleOpenedWithoutItsOwnerAreSaved() {
        val s = AccountScreens.startServer()
        server = s
        AccountScreens.logIn("13800000001", "123456")

        // The receive-car page's duplicate-VIN reminder opens the sheet with the vehicle alone; its details and owner are fetched.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerActivity::class.java)
            .putExtra("vehicle", VehicleDto(id = 401L, plateNo = "粤B12345"))
        val activity = Robolectric.buildActivity(CustomerActivity::class.java, intent).setup().get()
        val sheet = ActivityCustomerBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val must = AccountScreens.resumed<MustOptionsFragment> { activity.supportFragmentManager.fragments }
        // The owner's name appears only after the vehicle's details and owner have been fetched,
        // so edits wait for it.
        AccountScreens.waitFor { must.binding!!.etName.getLeftTextString() == "陈先生" }
        // The vehicle type is required, so it is chosen before saving.
        AccountScreens.tapShown(sheet.root, "请输入", must.binding!!.tvCarType)
        AccountScreens.choose("SUV")

        // The colour on the 车辆 tab and the address on the 客户 tab.
        AccountScreens.tapShown(sheet.root, "车辆")
        activity.supportFragmentManager.fragments.filterIsInstance<VehicleFragment>().first().binding!!.etColor.getEditText()!!.setText("黑色")
        AccountScreens.tapShown(sheet.root, "客户")
        val customerTab = activity.supportFragmentManager.fragments.filterIsInstance<CustomerFragment>().first().binding!!
        (AccountScreens.shown(sheet.root, "请输入", customerTab.tvAddress) as EditText).setText("深圳市福田区2号")

        sheet.btn.performClick()
        AppRobolectric.waitUntil { activity.isFinishing }
        // Vehicle 401 and customer 301 are updated in place in the store, so the check reads them
        // by their ids.
        assertEquals("黑色", s.store().find("enocloud/common/vehicle", 401).get("color").asString)
        assertEquals("深圳市福田区2号", s.store().find("enocloud/common/customer", 301).get("address").asString)
    }
}
