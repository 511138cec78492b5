package com.selvelix.erp.modules.common.audit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.common.audit.serviceDiscountRate.AuditDetailFragment
import com.selvelix.erp.modules.cooperation.CooperationFragment
import com.selvelix.erp.modules.cooperation.audit.AuditFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: the notice tab's 审核 page opens a pending discount application, and agreeing stores it as audited. */
@RunWith(RobolectricTestRunner::class)
class AuditDetailFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun agreeingToADiscountApplicationAuditsIt() {
        val server = AccountScreens.startServer().also { server = it }
        val main = AppRobolectric.followStarted<MainActivity>(AccountScreens.logIn("13800000001", "123456"))!!.get()
        val mainBinding = ActivityMainBinding.bind(AccountScreens.content(main))
        AccountScreens.tap(BottomNavigationBarLayoutBinding.bind(mainBinding.bottomNavigationBar.getChildAt(0)).llNotice)
        val notice = main.supportFragmentManager.fragments.filterIsInstance<CooperationFragment>().single()

        // The user taps the 审核 tab title.
        var tab: View = notice.requireView().findViewById<View>(R.id.slideTabLayout)!!.let { bar ->
            val found = ArrayList<View>()
            bar.findViewsWithText(found, "审核", View.FIND_VIEWS_WITH_TEXT)
            found.first { it is TextView }
        }
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AccountScreens.tap(tab)
        lateinit var page: AuditFragment
        AccountScreens.waitFor {
            notice.childFragmentManager.fragments.filterIsInstance<AuditFragment>().firstOrNull { it.isResumed }
                ?.also { page = it } != null
        }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AccountScreens.waitFor { AccountScreens.rows(list).flatten().any { "SV202501002" in it } }
        AccountScreens.tapRow(list, "折扣申请 SV202501002")

        val screen = AppRobolectric.followStarted<CommonDialogActivity>(main)!!.get()
        lateinit var detail: AuditDetailFragment
        AccountScreens.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<AuditDetailFragment>().firstOrNull { it.isResumed }
                ?.also { detail = it } != null
        }
        // A pending application opened for audit offers 驳回 and 同意.
        val right = detail.requireView().findViewById<View>(R.id.llRightContainer)!!
        AccountScreens.waitFor { AccountScreens.texts(right).joinToString("") == main.getString(R.string.agreenment) }
        AccountScreens.shown(detail.requireView(), "驳回")
        AccountScreens.tapShown(detail.requireView(), main.getString(R.string.agreenment))
        AccountScreens.waitFor { server.store().find("enocloud/common/document/application", 1701L)?.getAsJsonObject("status")?.get("code")?.asString == "A" }
    }
}
