package com.selvelix.erp.pictures

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.order.OrderScreens
import com.selvelix.erp.adapter.PictureTagAdapter
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import com.selvelix.erp.pictures.preview.PictureExternalPreviewFragment
import com.selvelix.erp.pictures.preview.PictureFragment
import com.selvelix.erp.pictures.selector.AddPictureFragment
import com.selvelix.erp.pictures.selector.CustomPictureSelectorSupporterActivity
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.widget.TagBottomSheetFragmentDilalog
import com.selvelix.stubserver.StubServer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Jobs 88 and 22: on an order reached from the car tab, tap the add tile, pick the image type, take
 * a picture in the app's selector and pick two more from the album, tag them, upload: each picture
 * goes to OSS under a name of its own with the server's signature, and the order stores all three
 * with their type and tags; then preview and delete one from the order.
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

    @Test
    fun takenAndPickedPicturesAreUploadedWithTheirTags() {
        val server = AccountScreens.startServer().also { server = it }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getReadPermission() + PermissionsUtils.getWritePermission()).toTypedArray())
        val detail = OrderScreens.openOrder("SV202501001")
        val order = OrderScreens.page(detail)!!

        // The add tile asks for the image type; the chosen type opens the app's selector.
        val teacherCheck = detail.findViewById<RecyclerView>(R.id.rvTeacherCheck)
        val add = order.teacherCheckAdapter.data.indexOfFirst { it.itemType == VehicleImageMultiEntity.TYPE_ADD }
        AccountScreens.tap(AccountScreens.row(teacherCheck, add)!!)
        AccountScreens.choose("车辆检测")
        val selectorRequest = shadowOf(detail).nextStartedActivityForResult
        assertEquals(CustomPictureSelectorSupporterActivity::class.java.name, selectorRequest.intent.component?.className)
        val selector = Robolectric.buildActivity(CustomPictureSelectorSupporterActivity::class.java, selectorRequest.intent).setup().get()
        AppRobolectric.waitUntil { selector.supportFragmentManager.findFragmentByTag(AddPictureFragment.TAG)?.view != null }
        val thumbnails = selector.findViewById<RecyclerView>(R.id.rvThumbnail)
        val pictures = selector.findViewById<RecyclerView>(R.id.recyclerView)

        // The camera tile opens the camera; the camera hands back the photo it took.
        AccountScreens.tap(AccountScreens.row(thumbnails, 0)!!)
        val cameraRequest = shadowOf(selector).nextStartedActivityForResult
        val files = listOf("door", "bumper", "wheel").map { File(app.cacheDir, "$it.png").apply { writeBytes(StubServer.ocrImage(it)) } }
        shadowOf(selector).receiveResult(cameraRequest.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, files[0].path))))
        AppRobolectric.waitUntil { pictures.adapter?.itemCount == 1 }

        // The album tile opens the gallery with the photo chosen; two more are picked with it.
        AccountScreens.tap(AccountScreens.row(thumbnails, 1)!!)
        val galleryRequest = shadowOf(selector).nextStartedActivityForResult
        val chosen = ArrayList((pictures.adapter as PictureTagAdapter).data)
        chosen.addAll(files.drop(1).map { LocalMedia.generateLocalMedia(app, it.path) })
        shadowOf(selector).receiveResult(galleryRequest.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen))
        AppRobolectric.waitUntil { pictures.adapter?.itemCount == 3 }

        // Tag each picture: a 车辆检测 picture's tag is typed in the tag sheet.
        val fragment = selector.supportFragmentManager.findFragmentByTag(AddPictureFragment.TAG)!!
        listOf("左前", "右后", "左前").forEachIndexed { i, tag ->
            AccountScreens.tap(AccountScreens.row(pictures, i)!!.findViewById(R.id.tagView))
            val sheet = fragment.childFragmentManager.let { fm ->
                AppRobolectric.waitUntil { fm.findFragmentByTag("tags")?.view != null }
                fm.findFragmentByTag("tags") as DialogFragment
            }
            sheet.requireView().findViewById<EditText>(R.id.editText).setText(tag)
            AccountScreens.tap(sheet.requireView().findViewById(R.id.btnAdd))
            AppRobolectric.waitUntil { fragment.childFragmentManager.findFragmentByTag("tags") == null }
        }

        AccountScreens.tap(selector.findViewById<View>(R.id.btnUpload))
        AppRobolectric.waitUntil { selector.isFinishing }
        shadowOf(detail).receiveResult(selectorRequest.intent, Activity.RESULT_OK, shadowOf(selector).resultIntent)

        // The server keeps a service's pictures in its serviceVehicleImgUrls: all three, under the
        // chosen type and their tags, each at an address of its own holding its own picture.
        val images = { server.store().find("enocloud/service", 501).getAsJsonArray("serviceVehicleImgUrls") }
        AppRobolectric.waitUntil { images()?.size() == 3 }
        val stored = images().map { it.asJsonObject }
        assertEquals(listOf("MI", "MI", "MI"), stored.map { it.getAsJsonObject("type").get("code").asString })
        assertEquals(listOf("左前", "右后", "左前"), stored.map { it.get("tag").asString })
        val prefix = server.baseUrl() + "oss/"
        val locations = stored.map { it.get("location").asString }
        assertTrue(locations.all { it.startsWith(prefix) })
        assertEquals(3, locations.toSet().size)
        assertEquals(files.map { it.readBytes().toList() }, locations.map { server.store().upload(it.removePrefix(prefix))!!.toList() })

        // The external preview: the order shows the pictures; tapping one previews it, and deleting
        // it there deletes it on the server while the other two stay in the preview.
        val at = { order.teacherCheckAdapter.data.indexOfFirst { it.itemType == VehicleImageMultiEntity.TYPE_IMAGE } }
        AppRobolectric.waitUntil { at() >= 0 }
        AccountScreens.tap(AccountScreens.row(teacherCheck, at())!!)
        val preview = Robolectric.buildActivity(PictureExternalPreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val page = { preview.supportFragmentManager.findFragmentByTag(PictureExternalPreviewFragment.TAG)?.childFragmentManager?.fragments?.filterIsInstance<PictureFragment>()?.firstOrNull { it.view != null } }
        AccountScreens.waitFor { page()?.view != null }
        val delete = preview.findViewById<View>(R.id.ib_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        AppRobolectric.waitUntil { images().size() == 2 }
        assertFalse(preview.isFinishing)
    }

    @Test
    fun theTagSheetSurvivesARotationOfTheSelector() {
        server = AccountScreens.startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionsUtils.getReadPermission() + PermissionsUtils.getWritePermission()).toTypedArray())
        val detail = OrderScreens.openOrder("SV202501001")
        val order = OrderScreens.page(detail)!!
        val teacherCheck = detail.findViewById<RecyclerView>(R.id.rvTeacherCheck)
        AccountScreens.tap(AccountScreens.row(teacherCheck, order.teacherCheckAdapter.data.indexOfFirst { it.itemType == VehicleImageMultiEntity.TYPE_ADD })!!)
        AccountScreens.choose("车辆检测")
        val screen = Robolectric.buildActivity(CustomPictureSelectorSupporterActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup()
        val page = { screen.get().supportFragmentManager.findFragmentByTag(AddPictureFragment.TAG) }
        AppRobolectric.waitUntil { page()?.view != null }
        AccountScreens.tap(AccountScreens.row(screen.get().findViewById(R.id.rvThumbnail), 0)!!)
        val file = File(app.cacheDir, "door.png").apply { writeBytes(StubServer.ocrImage("door")) }
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(app, file.path))))
        val pictures = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { pictures.adapter?.itemCount == 1 }
        AccountScreens.tap(AccountScreens.row(pictures, 0)!!.findViewById(R.id.tagView))
        AppRobolectric.waitUntil { page()!!.childFragmentManager.findFragmentByTag("tags")?.view != null }

        // The screen is rotated with the tag sheet open: the sheet comes back for the same image type.
        screen.recreate()
        AppRobolectric.waitUntil { page()?.childFragmentManager?.findFragmentByTag("tags")?.view != null }
        assertEquals("MI", (page()!!.childFragmentManager.findFragmentByTag("tags") as TagBottomSheetFragmentDilalog).previewType)
    }
}
