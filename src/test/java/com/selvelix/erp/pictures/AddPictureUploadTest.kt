package com.selvelix.erp.pictures

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.order.LookupDialogItemListener
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.order.OrderDetailFragment
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.pictures.preview.PictureExternalPreviewFragment
import com.selvelix.erp.pictures.preview.PictureFragment
import com.selvelix.erp.pictures.selector.AddPictureFragment
import com.selvelix.erp.pictures.selector.CustomPictureSelectorSupporterActivity
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.stubserver.StubServer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Jobs 88 and 22: on an order, pick the image type, take a picture in the app's selector, tag it,
 * upload: the picture goes to OSS with the server's signature and the order stores it with its tag;
 * then preview and delete it from the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddPictureUploadTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun takenPictureIsUploadedWithItsTag() {
        val server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()); server = it }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getReadPermission() + PermissionsUtils.getWritePermission()).toTypedArray())
        AccountScreens.logInTo("13800000001", "123456")

        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("ids", longArrayOf(501L)).putExtra("currentIndex", 0)).setup().get()
        AppRobolectric.waitUntil { detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345" }
        val order = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first()

        // The selector ignores a tap within 600 ms of the last (uptime); the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The image-type list's item callback, as tapping a type in it calls it.
        LookupDialogItemListener(order).clickItem(CommonTypeBean(code = "NA", message = "车辆环检"))
        val selectorRequest = shadowOf(detail).nextStartedActivityForResult
        assertEquals(CustomPictureSelectorSupporterActivity::class.java.name, selectorRequest.intent.component?.className)
        val selector = Robolectric.buildActivity(CustomPictureSelectorSupporterActivity::class.java, selectorRequest.intent).setup().get()
        AppRobolectric.waitUntil { selector.supportFragmentManager.findFragmentByTag(AddPictureFragment.TAG)?.view != null }

        // The camera tile opens the camera; the camera hands back the photo it took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        selector.findViewById<RecyclerView>(R.id.rvThumbnail).laidOut()
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cameraRequest = shadowOf(selector).nextStartedActivityForResult
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(StubServer.ocrImage("door")) }
        shadowOf(selector).receiveResult(cameraRequest.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path))))

        // Tag the picture from the server's tag list.
        val pictures = selector.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { pictures.adapter?.itemCount == 1 }
        pictures.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tagView).performClick()
        val fragment = selector.supportFragmentManager.findFragmentByTag(AddPictureFragment.TAG)!!
        val sheet = fragment.childFragmentManager.let { fm -> AppRobolectric.waitUntil { fm.findFragmentByTag("tags") != null }; fm.findFragmentByTag("tags") as DialogFragment }
        val tags = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { tags.adapter?.itemCount == 2 }
        tags.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        selector.findViewById<View>(R.id.btnUpload).performClick()
        AppRobolectric.waitUntil { selector.isFinishing }
        shadowOf(detail).receiveResult(selectorRequest.intent, Activity.RESULT_OK, shadowOf(selector).resultIntent)

        // The server keeps a service's pictures in its serviceVehicleImgUrls.
        val images = { server.store().find("enocloud/service", 501).getAsJsonArray("serviceVehicleImgUrls") }
        AppRobolectric.waitUntil { images()?.size() == 1 }
        val stored = images().single().asJsonObject
        assertEquals("左前", stored.get("tag").asString)
        val location = stored.get("location").asString
        val prefix = server.baseUrl() + "oss/"
        assertEquals(true, location.startsWith(prefix))
        assertNotNull(server.store().upload(location.removePrefix(prefix)))

        // Job 22 and the external preview: the order shows the picture; tapping it previews it, and
        // deleting it there deletes it on the server.
        val teacherCheck = detail.findViewById<RecyclerView>(R.id.rvTeacherCheck)
        val at = { order.teacherCheckAdapter.data.indexOfFirst { it.itemType == VehicleImageMultiEntity.TYPE_IMAGE } }
        AppRobolectric.waitUntil { at() >= 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        teacherCheck.laidOut().findViewHolderForAdapterPosition(at())!!.itemView.performClick()
        val preview = Robolectric.buildActivity(PictureExternalPreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val page = { preview.supportFragmentManager.findFragmentByTag(PictureExternalPreviewFragment.TAG)?.childFragmentManager?.fragments?.filterIsInstance<PictureFragment>()?.firstOrNull() }
        AppRobolectric.waitUntil { page()?.view != null }
        val delete = preview.findViewById<View>(R.id.ib_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        AppRobolectric.waitUntil { images().size() == 0 }
        assertTrue(preview.isFinishing)
    }
}
