/*
 * Two tests of the delivery detail against the stub server. The first checks the information and
 * goods pages. It then takes one logistics photo through a faked camera result and waits until the
 * delivery record holds one image address whose upload the store can return. The second edits the
 * seed before the server starts, so the goods line's count and delivered total differ. It then
 * checks that the information page shows the count, not the total.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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

/** Job 73: a delivery's detail (information, goods, logistics photos); a photo taken is uploaded and stored on the delivery. */
@RunWith(RobolectricTestRunner::class)
class DeliveryDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /**
     * Null in, null out, so lookups on fragments not yet created give null instead of failing.
     */
    private fun list(v: View?) = v?.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * An absent view gives an empty list rather than null, so polls can call any on the result
     * directly.
     */
    private fun rows(v: View?) = list(v)?.let { AccountScreens.rows(it) }.orEmpty()

    @Test
    fun showsTheDeliveryAndStoresALogisticsPhoto() {
        val server = AccountScreens.startServer().also { server = it }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getReadPermission() + PermissionsUtils.getWritePermission()).toTypedArray())
        AccountScreens.logIn("13800000001", "123456")
        // The purchase's delivery history opens the detail with the delivery's id.
        val detail = Robolectric.buildActivity(DeliveryDetailActivity::class.java,
            Intent(app, DeliveryDetailActivity::class.java).putExtra("id", 1521L)).setup().get()
        val fragments = { detail.supportFragmentManager.fragments }
        AccountScreens.waitFor {
            // Each row is joined into one string so a number or warehouse name matches wherever it
            // sits in the row.
            rows(fragments().filterIsInstance<DeliveryBasicInformationFragment>().firstOrNull()?.view).map { it.joinToString() }
                .let { r -> r.any { "SI202501001" in it } && r.any { "PO202501001" in it } && r.any { "主仓库" in it } }
        }
        val pager = detail.findViewById<ViewPager2>(R.id.viewPager2)
        pager.currentItem = 1
        AccountScreens.waitFor { rows(fragments().filterIsInstance<DeliveryListFragment>().firstOrNull()?.view).any { "机油 5W-30" in it } }

        pager.currentItem = 2
        var photos: RecyclerView? = null
        AccountScreens.waitFor {
            photos = list(fragments().filterIsInstance<DeliveryLogisticFragment>().firstOrNull()?.view)
            // A single row, the one tapped below to start the photo flow.
            photos?.let { AccountScreens.rows(it).size } == 1
        }
        AccountScreens.tap(photos!!.findViewHolderForAdapterPosition(0)!!.itemView)
        AccountScreens.choose(app.getString(R.string.take_photo))
        val camera = shadowOf(detail).nextStartedActivityForResult
        val photo = File(app.cacheDir, "waybill.png").apply { writeBytes(StubServer.ocrImage("waybill")) }
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path))))

        // The delivery is stored under the stock-in collection, with the same id the detail was
        // opened with.
        val stored = { server.store().find("enospray/spray/stock/in", 1521)!!.getAsJsonArray("imgUrls") }
        AccountScreens.waitFor { stored().size() == 1 }
        // The stored address minus the base URL and oss/ is the key the upload is stored under.
        val key = stored()[0].asString.removePrefix(server.baseUrl() + "oss/")
        AccountScreens.waitFor { server.store().upload(key) != null }
    }

    @Test
    fun showsThisDeliverysCountNotTheDeliveredTotal() {
        // The goods of delivery 1521: 3 sent this time, 5 delivered in all so far.
        AccountScreens.startServer { c ->
            c.getAsJsonArray("enospray/spray/stock/in")[0].asJsonObject.getAsJsonArray("sprayStockInGoods")[0].asJsonObject.apply {
                // With 3 and 5 different, a screen showing the delivered total would read 5 and
                // fail the check below.
                addProperty("count", "3")
                addProperty("deliverCount", "5")
            }
        }.also { server = it }
        val app = RuntimeEnvironment.getApplication()
        AccountScreens.logIn("13800000001", "123456")
        val detail = Robolectric.buildActivity(DeliveryDetailActivity::class.java,
            Intent(app, DeliveryDetailActivity::class.java).putExtra("id", 1521L)).setup().get()
        val info = { rows(detail.supportFragmentManager.fragments.filterIsInstance<DeliveryBasicInformationFragment>().firstOrNull()?.view) }
        AccountScreens.waitFor { info().any { r -> r.any { "本次发货数量" in it } } }
        // The row must be exactly the label followed by 3, so neither an extra cell nor the value
        // 5 passes.
        assertEquals(listOf("本次发货数量", "3"), info().first { r -> r.any { "本次发货数量" in it } })
    }
}
