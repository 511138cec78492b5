/*
 * Checks the notice tab's messages page against the stub server. The test logs in to MainActivity
 * and taps the notice item of the bottom bar. It moves the tab's ViewPager2 to page 2 and waits
 * for a seeded message to appear. It then taps the clean button and polls the server store until
 * every message record has status code "R". The server field is shared with teardown.
 */
package com.selvelix.erp.modules.cooperation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityMainBinding
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 44: the notice tab's messages page lists the seeded messages, and its clean button marks them read on the server. */
@RunWith(RobolectricTestRunner::class)
class CooperationFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun messagesPageListsMessagesAndMarksThemRead() {
        // s keeps a non-null handle for the checks below, and the field keeps the same server for
        // stop().
        val s = AccountScreens.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()
        val mainBinding = ActivityMainBinding.bind(AccountScreens.content(main))
        // The bottom bar's first child is bound as BottomNavigationBarLayoutBinding to reach its
        // llNotice item.
        AccountScreens.tap(BottomNavigationBarLayoutBinding.bind(mainBinding.bottomNavigationBar.getChildAt(0)).llNotice)
        val notice = main.supportFragmentManager.fragments.filterIsInstance<CooperationFragment>().single()
        notice.requireView().findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2

        AccountScreens.waitFor {
            // "f2" is the tag ViewPager2's FragmentStateAdapter gives the page with item id 2. The
            // poll returns false until that page's view exists.
            val page = notice.childFragmentManager.findFragmentByTag("f2")?.view ?: return@waitFor false
            AccountScreens.rows(page.findViewById<RecyclerView>(R.id.recyclerView)).flatten()
                .any { "机油 5W-30 库存低于下限。" in it }
        }
        val clean = notice.requireView().findViewById<View>(R.id.ivCleanMessage)
        assertEquals(View.VISIBLE, clean.visibility)
        AccountScreens.tap(clean)
        AccountScreens.waitFor {
            // all() is also true when there are no records, so this wait rests on the store
            // holding the seeded messages.
            s.store().records("enocloud/admin/user/message").all { it.getAsJsonObject("status").get("code").asString == "R" }
        }
    }
}
