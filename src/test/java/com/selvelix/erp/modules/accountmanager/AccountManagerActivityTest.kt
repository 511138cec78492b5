/*
 * Drives account management as a logged-in user against the stub server. Each test opens settings,
 * follows the account manager row to AccountManagerActivity and works on one of its three
 * ViewPager2 tabs. Actions are picked from row menus and confirmed. Every change is checked first
 * in the server's stored records and, where the screen shows it, in the reloaded list. The user
 * test also filters by status and reads a WeChat bind QR code back with ZXing.
 */
package com.selvelix.erp.modules.accountmanager

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.databinding.ActivityAccountManagerBinding
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.databinding.FragmentCreateOrEditAccountBinding
import com.selvelix.erp.databinding.FragmentCreateOrEditAdvisorTeamBinding
import com.selvelix.erp.databinding.FragmentCreateOrEditWorkingTeamBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.initPassword.InitPasswordActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.AccountScreens.content
import com.selvelix.erp.modules.setting.AccountScreens.tap
import com.selvelix.erp.modules.setting.AccountScreens.waitFor
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 80 (accounts), 81 (advisor teams) and 82 (working teams), reached from settings as the shop manager. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountManagerActivityTest {

    /**
     * Set by openAccounts, which each test calls first; stop relies on that.
     */
    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("erp.server")
    }

    private fun openAccounts(): AccountManagerActivity {
        server = AccountScreens.startServer(userRight = true)
        AccountScreens.logInTo("13800000001", "123456")
        val setting = AppRobolectric.launch<SettingActivity>(Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java)).get()
        // Tapping the row titled account_manager_title starts AccountManagerActivity, which
        // followStarted picks up from the settings activity.
        AccountScreens.tapRow(ActivitySettingBinding.bind(content(setting)).recyclerView, setting.getString(R.string.account_manager_title))
        return AppRobolectric.followStarted<AccountManagerActivity>(setting)!!.get()
    }

    /** The list of the tab at [index], once it shows [rows] rows. */
    private fun tabList(a: AccountManagerActivity, index: Int, rows: Int): RecyclerView {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is
        // the position; that gives the tag looked up below.
        ActivityAccountManagerBinding.bind(content(a)).viewPager2.currentItem = index
        var list: RecyclerView? = null
        // The page may not exist yet, so each pass looks the list up again and stops only once its
        // adapter holds the expected rows.
        waitFor {
            list = a.supportFragmentManager.findFragmentByTag("f$index")?.view?.findViewById(R.id.recyclerView)
            (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.size == rows
        }
        return list!!
    }

    /**
     * Counts the adapter's data, so rows scrolled off screen count too.
     */
    private fun count(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    private fun names(list: RecyclerView) = AccountScreens.rows(list).flatten()

    /**
     * Polls the dialog host for its first fragment with a view, since the form is added after the
     * host starts.
     */
    private fun sheet(a: CommonDialogActivity): Fragment {
        var f: Fragment? = null
        waitFor { f = a.supportFragmentManager.fragments.firstOrNull { it.view != null }; f != null }
        return f!!
    }

    @Test
    fun usersCreateResetPasswordAndWechat() {
        val a = openAccounts()
        // These are the three seeded users. All are enabled, since the 停用 filter below empties the
        // list and 启用 brings all three back.
        val list = tabList(a, 0, 3)
        assertTrue(names(list).containsAll(listOf("张店长", "李技师", "王收银")))
        // The user tab's fragment is kept to reach its filter and its child dialogs.
        val users = a.supportFragmentManager.findFragmentByTag("f0")!!

        // By status
        tap(users.requireView().findViewById(R.id.tvFilter))
        AccountScreens.choose("停用")
        waitFor { count(list) == 0 }
        tap(users.requireView().findViewById(R.id.tvFilter))
        AccountScreens.choose("启用")
        waitFor { count(list) == 3 }

        // Create
        tap(ActivityAccountManagerBinding.bind(content(a)).btnAdd)
        // The create form is a fragment of the activity itself, unlike the team forms, which open
        // in a CommonDialogActivity.
        val create = a.supportFragmentManager.findFragmentByTag("CreateOrEditAccountBott")!!
        val form = FragmentCreateOrEditAccountBinding.bind(create.requireView())
        form.etName.getEditText()!!.setText("赵学徒")
        form.etPhone.getEditText()!!.setText("13800000009")
        tap(form.tvSubmit)
        // The save is checked on the server first, and then the list must reload to four rows.
        waitFor { server.store().records("enocloud/admin/user").any { it.get("name")?.asString == "赵学徒" } }
        waitFor { count(list) == 4 }

        // WeChat bind QR for an unbound user
        AccountScreens.tapRow(list, "李技师")
        AccountScreens.choose(a.getString(R.string.weixin_bind))
        // The bind sheet is a child of the users tab fragment, under the userWXbind tag.
        waitFor { users.childFragmentManager.findFragmentByTag("userWXbind")?.view != null }
        val bind = users.childFragmentManager.findFragmentByTag("userWXbind") as androidx.fragment.app.DialogFragment
        AccountScreens.shown(bind.requireView(), "请使用微信扫描二维码完成绑定")
        // The QR code is shown 200dp wide and reads back the bind address.
        val qr = bind.requireView().findViewById<ImageView>(R.id.ivUrl)
        // 200dp in pixels is 200 times the density, truncated; at a density of 1.5 it is 300.
        assertEquals((200 * a.resources.displayMetrics.density).toInt(), qr.width)
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The bitmap's pixels are decoded with ZXing and must give exactly the url argument the
        // bind sheet got.
        assertEquals(bind.requireArguments().getString("url"),
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text)
        bind.dismiss()

        // Unbind the manager's WeChat
        AccountScreens.tapRow(list, "张店长")
        AccountScreens.choose(a.getString(R.string.weixin_unbind))
        AccountScreens.confirm()
        // Unbinding removes wechatUser from the ssoUser of the stored user with id 1.
        waitFor { !server.store().find("enocloud/admin/user", 1)!!.getAsJsonObject("ssoUser").has("wechatUser") }
        // ...and the list reloads with it unbound (a tap before that would land on the old rows).
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.any { (it as UserDto).name == "张店长" && it.ssoUser?.wechatUser == null } }

        // Reset a password: the user must set a new one at the next log-in.
        AccountScreens.tapRow(list, "李技师")
        AccountScreens.choose(a.getString(R.string.reset_password))
        AccountScreens.confirm()
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.password_reset_success) }
        // logInTo returns the intent started after the log-in, checked here by class name.
        assertEquals(InitPasswordActivity::class.java.name, AccountScreens.logInTo("13800000002", "123456").component?.className)
    }

    @Test
    fun advisorTeamCreateAndDelete() {
        val a = openAccounts()
        val list = tabList(a, 1, 1)
        assertTrue("前台顾问组" in names(list))

        tap(ActivityAccountManagerBinding.bind(content(a)).btnAdd)
        val host = AppRobolectric.followStarted<CommonDialogActivity>(a)!!.get()
        val form = FragmentCreateOrEditAdvisorTeamBinding.bind(sheet(host).requireView())
        tap(form.btnSubmit)
        // An empty group name is refused with this toast.
        assertEquals(a.getString(R.string.toast_advisor_team_empty), ShadowToast.getTextOfLatestToast())
        form.etGroupName.getEditText()!!.setText("售后顾问组")
        tap(form.btnSubmit)
        // The form stays usable after the refusal, so the same binding submits the named group.
        waitFor { server.store().records("enocloud/common/advisorteam").any { it.get("name")?.asString == "售后顾问组" } }

        AccountScreens.tapRow(list, "前台顾问组")
        AccountScreens.choose(a.getString(R.string.delete_group))
        AccountScreens.confirm()
        // Deleting the seeded team removes its record, stored under id 1001.
        waitFor { server.store().find("enocloud/common/advisorteam", 1001) == null }
    }

    @Test
    fun workingTeamCreateEditAndDelete() {
        val a = openAccounts()
        val list = tabList(a, 2, 1)
        assertTrue("机修一组" in names(list))

        tap(ActivityAccountManagerBinding.bind(content(a)).btnAdd)
        val host = AppRobolectric.followStarted<CommonDialogActivity>(a)!!.get()
        val form = FragmentCreateOrEditWorkingTeamBinding.bind(sheet(host).requireView())
        form.etGroupName.getEditText()!!.setText("钣金二组")
        tap(form.btnSubmit)
        waitFor { server.store().records("enocloud/common/workingteam").any { it.get("name")?.asString == "钣金二组" } }

        // Edit the seeded team from its row: the form opens filled in and saves the new name.
        AccountScreens.tapRow(list, "机修一组")
        // Editing opens a new CommonDialogActivity, followed from the account manager like the
        // create form.
        AccountScreens.choose(a.getString(R.string.add_edit_workteam))
        val editHost = AppRobolectric.followStarted<CommonDialogActivity>(a)!!.get()
        val edit = FragmentCreateOrEditWorkingTeamBinding.bind(sheet(editHost).requireView())
        // The form is filled after it opens, so the test waits for the old name before typing.
        waitFor { edit.etGroupName.getEditText()!!.text.toString() == "机修一组" }
        edit.etGroupName.getEditText()!!.setText("机修A组")
        tap(edit.btnSubmit)
        // Saving renames the stored record 1021 in place rather than adding one.
        waitFor { server.store().find("enocloud/common/workingteam", 1021)!!.get("name").asString == "机修A组" }

        AccountScreens.tapRow(list, "机修一组")
        AccountScreens.choose(a.getString(R.string.delete_workteam_group))
        AccountScreens.confirm()
        // Deleting the team removes record 1021 from the store.
        waitFor { server.store().find("enocloud/common/workingteam", 1021) == null }
    }
}
