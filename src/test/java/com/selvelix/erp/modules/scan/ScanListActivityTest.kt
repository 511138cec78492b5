/*
 * Seeds two scan history records, opens the history list with the ORDER target, and taps its first
 * row. The first row must be the newer record, which holds the VIN. The record's VIN is expected
 * back as the activity's OK result. No stub server or log-in is involved; the list reads only the
 * saved records.
 */
package com.selvelix.erp.modules.scan

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.bean.db.ScanHistoryRecord
import com.selvelix.erp.modules.scan.list.ScanListActivity
import com.selvelix.erp.modules.scan.v3.ScanTargetType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** Job 17: the scan history lists past scans newest first and hands the picked VIN back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanListActivityTest {

    @Test
    fun pickingARecordReturnsItsVin() {
        // The older record, dated 1 s after the epoch, has a plate and no VIN.
        ScanHistoryRecord().apply { scan_data = Date(1_000); plate_no = "沪A12345"; type = 0 }.save()
        // The newer record, at 2 s, has the VIN; newest-first ordering puts it at row 0.
        ScanHistoryRecord().apply { scan_data = Date(2_000); vin = "LSVAU2180N2123456"; type = 2 }.save()

        val intent = Intent(ApplicationProvider.getApplicationContext(), ScanListActivity::class.java)
            .putExtra("type", ScanTargetType.ORDER)
        val activity = AppRobolectric.launch<ScanListActivity>(intent).get()
        val list = activity.findViewById<RecyclerView>(R.id.slideRecyclerView)
        // The list has one item per saved record, with no header or footer.
        assertEquals(2, list.adapter!!.itemCount)

        // row scrolls to position 0 if needed and is null while the list isn't shown, so the !!
        // fails there rather than tapping nothing.
        AccountScreens.row(list, 0)!!.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The VIN comes back under "vin", which shows that row 0 was the record dated 2 s.
        assertEquals("LSVAU2180N2123456", result.resultIntent.getStringExtra("vin"))
    }
}
