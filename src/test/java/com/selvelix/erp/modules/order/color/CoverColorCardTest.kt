/*
 * Checks the cover colour picker against a stub server seeded with two extra cover cards, one of
 * type CC and one of type LL. The test starts CoverColorCardActivity with the change-colour
 * sub-type lookup and reads the card names on the hot tab. It switches to the formula tab and
 * back, then waits until the hot tab's reload has finished. Finally it searches, taps a card,
 * checks the preview button's height and verifies the card id set as the activity result.
 */
package com.selvelix.erp.modules.order.color

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderSubType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.order.color.card.ColorCardListFragment
import com.selvelix.erp.modules.order.color.formula.SprayFormulaListFragment
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 55: the cover colour choice lists the cover cards of the order's cover type (hot tab) and the
 * audited formulas (frequent tab); a search narrows the cards and the card picked is handed back.
 * Nothing in the program starts this screen yet, so the test starts it as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class CoverColorCardTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun aCardOfTheCoverTypeIsSearchedAndChosen() {
        server = JobScreens.startServer { c ->
            c.getAsJsonArray("enospray/cover").add(JobScreens.json("""{"id": 1552, "code": "CV02", "name": "星空蓝", "seriesName": "蓝色系列", "type": {"code": "CC"}}"""))
            c.getAsJsonArray("enospray/cover").add(JobScreens.json("""{"id": 1553, "code": "CV03", "name": "极光绿", "seriesName": "绿色系列", "type": {"code": "LL"}}"""))
        }
        AccountScreens.logIn("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), CoverColorCardActivity::class.java)
            .putExtra("extra_look_up", SprayWorkOrderSubType.CHANGE_COLOR.toLookup())
        val screen = Robolectric.buildActivity(CoverColorCardActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager2)
        // A lambda, so each call looks up the fragment and its RecyclerView as they are at that
        // moment instead of keeping an early reference.
        val list = { type: Class<*> -> screen.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }

        // Keeps only the three known card names from the rows' texts, so codes and series names
        // don't affect the comparisons; the order follows row order.
        val names = { AccountScreens.rows(list(ColorCardListFragment::class.java)).flatten().filter { it in listOf("浅灰底", "星空蓝", "极光绿") } }
        // Requiring both a created fragment view and at least one name keeps the assertion off an
        // empty first layout.
        AccountScreens.waitFor { screen.supportFragmentManager.fragments.any { it is ColorCardListFragment && it.view != null } && names().isNotEmpty() }
        // The LL card 极光绿 must be absent while the CC card 星空蓝 is listed, so the list is narrowed
        // to one cover type.
        assertEquals(listOf("浅灰底", "星空蓝"), names())
        pager.currentItem = 1
        // The formula page counts as loaded only once a row containing 珍珠白 appears.
        AccountScreens.waitFor { screen.supportFragmentManager.fragments.any { it is SprayFormulaListFragment && it.view != null } && AccountScreens.rows(list(SprayFormulaListFragment::class.java)).any { r -> r.any { "珍珠白" in it } } }
        // Back on the hot tab, its list reloads as it resumes; the search follows once that is done.
        pager.currentItem = 0
        val refresh = screen.supportFragmentManager.fragments.first { it is ColorCardListFragment }.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Two cover GETs (the first load and the reload on resume) plus an idle refresh state show
        // the reload is done; a search sent earlier could be overwritten by the reload's rows.
        AccountScreens.waitFor { server!!.requests().count { it.startsWith("GET enospray/cover?") } == 2 && refresh.state == RefreshState.None }

        screen.findViewById<EditText>(R.id.etSearch).setText("星空")
        AccountScreens.tap(screen.findViewById(R.id.btnSearch))
        // The search text 星空 must leave only 星空蓝.
        AccountScreens.waitFor { names() == listOf("星空蓝") }
        AccountScreens.tapRow(list(ColorCardListFragment::class.java), "星空蓝")
        // The preview dialog's 确认调用, a finger (48dp) high, hands the card back.
        val preview = ShadowDialog.getLatestDialog().window!!.decorView
        // 48dp is converted to pixels by the display density; at a density of 1.5, for example,
        // the button must be at least 72 px high.
        assertTrue(AccountScreens.shown(preview, "确认调用").height >= 48 * screen.resources.displayMetrics.density)
        AccountScreens.tapShown(preview, "确认调用")

        // Tapping 确认调用 must finish with RESULT_OK, and extra_cover_card must carry id 1552, the
        // seeded 星空蓝 card.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(1552L, shadowOf(screen).resultIntent.getParcelableExtra<SprayCoverCardDto>("extra_cover_card")!!.id)
    }
}
