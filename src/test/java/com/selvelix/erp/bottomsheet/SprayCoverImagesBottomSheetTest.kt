package com.selvelix.erp.bottomsheet

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.spraycover.CoverImageUrlDto
import com.selvelix.erp.bean.dto.spraycover.CoverImageUrlType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.pictures.preview.PictureExternalPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 58: the spray cover images sheet lays the order's images out by panel (before and after), previews
 * a photo or adds one where it is missing, and hands the images back on confirm. Nothing in the program
 * opens this sheet yet, so the test shows it as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class SprayCoverImagesBottomSheetTest {

    @Test
    fun theImagesAreShownByPanelAndHandedBack() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val images = arrayListOf(CoverImageUrlDto("oss/u1/laa.png", CoverImageUrlType.LAA.toLookup()), CoverImageUrlDto("oss/u1/lpb.png", CoverImageUrlType.LPB.toLookup()))
        var saved: List<CoverImageUrlDto>? = null
        val sheet = SprayCoverImagesBottomSheetFragment.newInstance(images, true).apply {
            addOnSprayCoverImagesCallback(object : SprayCoverImagesBottomSheetFragment.OnSprayCoverImageCallback {
                override fun onSaveImages(images: List<CoverImageUrlDto>) { saved = images }
            })
        }
        sheet.show(host.supportFragmentManager, SprayCoverImagesBottomSheetFragment.TAG)
        AccountScreens.waitFor { sheet.view != null }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = AccountScreens.rows(list)
        assertEquals(listOf("左前叶子板数据上传", "左后叶子板数据上传"), rows.map { it.first { t -> t.endsWith("数据上传") } })

        // The left front panel has its before photo, which a tap previews, and no after photo, whose slot adds one.
        val front = AccountScreens.row(list, 0)!!
        AccountScreens.tapShown(front, "上传原车膜厚照片")
        assertEquals(PictureExternalPreviewActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
        AccountScreens.tapShown(front, "上传基膜喷涂后厚度照片")
        AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l -> AccountScreens.rows(l).any { host.getString(R.string.take_photo) in it } } == true }
        AccountScreens.tap(sheet.requireView().findViewById(R.id.btnSure))
        assertEquals(listOf("oss/u1/lpb.png", "oss/u1/laa.png"), saved!!.map { it.imgUrl })
    }
}
