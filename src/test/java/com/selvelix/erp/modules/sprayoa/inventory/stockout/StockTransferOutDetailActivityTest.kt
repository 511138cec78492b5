/*
 * Follows a transfer-out's detail through its three pager pages. The information page must show
 * the record's number and the goods page the seeded goods. On the logistics page two camera photos
 * are taken in turn, each fed back as a faked camera result. After each photo, the test waits
 * until the bytes behind the record's stored image addresses equal the photos taken so far, in
 * order. The audit button must then set the stored status code to A and finish the activity.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 70: a stock transfer-out's detail (information, goods and logistics photos), audited from its bottom button. */
@RunWith(RobolectricTestRunner::class)
class StockTransferOutDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /**
     * False until the fragment exists and has a view, so it can be polled while the pager is still
     * creating pages.
     */
    private fun shows(f: Fragment?, text: String) = f?.view != null &&
        AccountScreens.rows(f.requireView().findViewById<RecyclerView>(R.id.recyclerView)).any { row -> row.any { text in it } }

    @Test
    fun showsTheTransferOutKeepsItsPhotosAndAuditingStoresItsStatus() {
        val server = AccountScreens.startServer().also { server = it }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getReadPermission() + PermissionsUtils.getWritePermission()).toTypedArray())
        AccountScreens.logIn("13800000001", "123456")
        // The transfer-out list opens the detail with the row's id.
        val detail = Robolectric.buildActivity(StockTransferOutDetailActivity::class.java,
            Intent(app, StockTransferOutDetailActivity::class.java).putExtra("id", 1541L)).setup().get()
        // A lambda rather than a value, so each call reads the fragment manager's current list.
        val fragments = { detail.supportFragmentManager.fragments }
        AccountScreens.waitFor { shows(fragments().filterIsInstance<StockTransferOutBasicInformationFragment>().firstOrNull(), "TO202501001") }

        detail.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        AccountScreens.waitFor { shows(fragments().filterIsInstance<StockTransferOutGoodsFragment>().firstOrNull(), "机油 5W-30(G001)") }

        // Logistics photos: one taken, the screen reloads with it, a second taken; both are stored.
        detail.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        // Each stored address is the server's base URL plus oss/ plus the upload key; stripping
        // that prefix gives the key the store looks uploads up by.
        val stored = { server.store().find("enospray/stock/transfer/out", 1541)!!.getAsJsonArray("imgUrls").map { it.asString } }
        // The uploaded file each stored address serves.
        val uploaded = { stored().map { server.store().upload(it.removePrefix(server.baseUrl() + "oss/"))?.toList() } }
        val taken = mutableListOf<List<Byte>>()
        // The adapter's data list from the previous round; a reload is recognised when the adapter
        // holds a different list instance.
        var before: List<*>? = null
        for (name in listOf("waybill-1", "waybill-2")) {
            var photos: RecyclerView? = null
            // The grid as the (re)loaded transfer-out gives it: a new list, the add tile and the photos so far.
            AccountScreens.waitFor {
                photos = fragments().filterIsInstance<StockTransferOutLogisticsFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
                val shown = (photos?.adapter as? BaseQuickAdapter<*, *>)?.data
                // The expected rows are the photos taken so far plus the add tile: 1 on the first
                // round, 2 on the second.
                shown != null && shown !== before && AccountScreens.rows(photos!!).size == taken.size + 1
            }
            before = (photos!!.adapter as BaseQuickAdapter<*, *>).data
            // Position 0 is the add tile.
            AccountScreens.tap(photos!!.findViewHolderForAdapterPosition(0)!!.itemView)
            AccountScreens.choose(app.getString(R.string.take_photo))
            val camera = shadowOf(detail).nextStartedActivityForResult
            val photo = File(app.cacheDir, "$name.png").apply { writeBytes(StubServer.ocrImage(name)) }
            // Fakes the camera returning the written file as the picked media.
            shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path))))
            taken += photo.readBytes().toList()
            // Compares lists of byte lists, so both the contents and the order of the uploads must
            // match the photos taken.
            AccountScreens.waitFor { uploaded() == taken }
        }

        val bottom = detail.findViewById<View>(R.id.floatingContainer)
        AccountScreens.waitFor { bottom.visibility == View.VISIBLE }
        AccountScreens.tap(bottom.findViewById(R.id.btn))
        AccountScreens.waitFor {
            server.store().find("enospray/stock/transfer/out", 1541)?.getAsJsonObject("status")?.get("code")?.asString == "A"
        }
        AccountScreens.waitFor { detail.isFinishing }
    }
}
