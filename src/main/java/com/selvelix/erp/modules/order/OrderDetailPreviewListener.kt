/*
 * Reacts to events from the external image preview of an order; of its overrides, only the delete
 * by media does any work.
 */
package com.selvelix.erp.modules.order

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class OrderDetailPreviewListener(private val fragment: OrderDetailFragment) : OnExternalPreviewEventListener {

    override fun onPreviewDelete(position: Int) {

    }


    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

    /**
     * Finds the vehicle image rows in teacherCheckAdapter whose image id matches the previewed
     * media, then asks the presenter to delete them from the current service.
     */
    override fun onPreviewDelete(media: LocalMedia?) {
        // item type 2 holds an uploaded vehicle image
        val deleteList = fragment.teacherCheckAdapter.data
                .filter { it.itemType == 2 }
                .filter { media?.id == it.vehicleImageUrlDto?.id }
                .toList()
        // Rows without a vehicleImageUrlDto are dropped, so the list sent may be empty.
        val imageDelete = deleteList.mapNotNullTo(arrayListOf()) { it.vehicleImageUrlDto }
        val id = fragment.serviceDto?.id
        fragment.mPresenter.deleteServiceImages(id, imageDelete)
    }
}
