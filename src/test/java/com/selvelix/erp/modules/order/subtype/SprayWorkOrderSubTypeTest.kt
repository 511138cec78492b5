package com.selvelix.erp.modules.order.subtype

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.modules.setting.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 56: the cover sub type screen opens on 改色车衣 with its spray steps; choosing 隐形哑光 shows
 * its steps and confirming hands the choice back. Nothing in the program starts this screen yet, so
 * the test starts it as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class SprayWorkOrderSubTypeTest {

    @Test
    fun theChosenSubTypeShowsItsStepsAndIsHandedBack() {
        val screen = Robolectric.buildActivity(SprayWorkOrderSubTypeActivity::class.java).setup().get()
        val flow = screen.findViewById<RecyclerView>(R.id.rvFlow)
        AccountScreens.waitFor { AccountScreens.rows(flow).isNotEmpty() }
        assertEquals(listOf("1.清洗", "2.遮蔽保护", "3.喷底涂", "4.喷色漆", "5.喷清漆", "6.交车"), AccountScreens.rows(flow).map { it.last() })

        AccountScreens.tapRow(screen.findViewById(R.id.rvCoverTypes), "隐形哑光")
        assertEquals(listOf("1.清洗", "2.遮蔽保护", "3.喷底涂", "4.喷哑光清漆", "5.交车"), AccountScreens.rows(flow).map { it.last() })
        AccountScreens.tap(screen.findViewById(R.id.right_text))

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("DEPRECATION")
        assertEquals("I", shadowOf(screen).resultIntent.getParcelableExtra<LookupDto>("lookup")!!.code)
    }
}
