/*
 * Shows the media preview with the custom adapter and refreshes the title bar whenever a page is
 * selected. Super runs first in onViewCreated so viewPager, titleBar and mData exist before the
 * extra callback registers.
 */
package com.selvelix.erp.pictures.preview02

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.PicturePreviewAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.pictures.groupName
import com.selvelix.erp.pictures.isCanableDelete
import com.selvelix.erp.pictures.name

class CustomPicturePreviewFragment : PictureSelectorPreviewFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CustomPicturePreviewFragment {
            return CustomPicturePreviewFragment()
        }
    }

    override fun createAdapter(): PicturePreviewAdapter {
        return CustomPicturePreviewAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The served fragment keeps its page callback private; this one runs after it.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onChangedViewPage2Callback(position)
        })
    }

    private fun onChangedViewPage2Callback(position: Int) {
        // getOrNull yields null for a position outside mData, so such a page change does nothing.
        val media: LocalMedia? = mData.getOrNull(position)
        if (media == null) return
        if (!media.name.isNullOrEmpty()) {
            // Name "A" with group "B" gives "A / B"; an empty group gives "A"; an empty name
            // leaves the previous title.
            titleBar.setTitle(media.name + if (!media.groupName.isNullOrEmpty()) " / ${media.groupName}" else "")
        }
        // The delete icon shows only when both the item and the fragment allow deletion.
        titleBar.imageDelete.visibility =
            if (media.isCanableDelete && isDisplayDelete) View.VISIBLE else View.GONE
    }
}
