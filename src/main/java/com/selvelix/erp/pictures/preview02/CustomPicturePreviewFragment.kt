package com.selvelix.erp.pictures.preview02

import android.view.View
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.PicturePreviewAdapter
import com.luck.picture.lib.entity.LocalMedia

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

    override fun onChangedViewPage2Callback(position: Int) {
        super.onChangedViewPage2Callback(position)
        // A position outside mData yields null, and then only the base page-change handling runs.
        val media: LocalMedia? = mData.getOrNull(position)
        if (media == null) return
        if (!media.name.isNullOrEmpty()) {
            // The title is left as it was when the name is empty, and otherwise reads like "a.jpg
            // / Front" when a group name exists.
            titleBar.setTitle(media.name + if (!media.groupName.isNullOrEmpty()) " / ${media.groupName}" else "")
        }
        // Delete shows only when both the item and the fragment allow it.
        titleBar.imageDelete.visibility =
            if (media.isCanableDelete && isDisplayDelete) View.VISIBLE else View.GONE
    }
}
