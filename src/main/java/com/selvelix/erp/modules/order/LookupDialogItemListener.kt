/*
 * Handles a pick from the lookup choice list by storing the chosen type on the fragment and
 * opening the gallery to add pictures under it.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean

class LookupDialogItemListener(private val fragment: OrderDetailFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {

    override fun clickItem(t: CommonTypeBean?) {
        if (t == null) return
        // This is set before the gallery opens because AddPictureUploadCallback later reads it
        // into each image record.
        fragment.selectedLookupDto = t
        // A null code is sent as an empty addType.
        PictureSelectorUtils.openGalleryWithTag(fragment.activity, 10, fragment.isEnableEditVehicleImage(), true, fragment.isEnableEditVehicleImage(), addType = t.code ?: "", launcher = fragment.addPictureLauncher)
    }
}
