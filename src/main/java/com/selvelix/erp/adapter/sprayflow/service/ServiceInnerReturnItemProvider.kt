/*
 * Shows an internal-return row (item type 5): two labelled fields from internalInfo and a
 * FlexboxLayout of images kept in step with imageslist. Existing CommonImageView children are
 * rebound in place, and missing ones are built by createImageView. Extras are removed, so a
 * recycled row never keeps images from an earlier item.
 */
package com.selvelix.erp.adapter.sprayflow.service

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailInnerReturnEntity
import com.selvelix.erp.view.CommonImageView
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView
import com.selvelix.lib_base.utils.ScreenUtils
import com.google.android.flexbox.FlexboxLayout

/**
 * 内返
 */
class ServiceInnerReturnItemProvider : BaseItemProvider<SprayFlowJobDetailEntity>() {

    override val layoutId: Int
        get() = R.layout.item_shop_service_inner_return_layout

    override val itemViewType: Int
        get() = 5

    override fun convert(helper: BaseViewHolder, item: SprayFlowJobDetailEntity) {
        if (item !is SprayFlowJobDetailInnerReturnEntity) return
        val internalInfo = item.internalInfo
        // A null type gives a null value for this field.
        helper.getViewOrNull<SprayShopInfoTextView>(R.id.tvReturnType)?.setInfoData("\u5167\u8fd4\u7c7b\u578b", internalInfo.type?.messageContent)
        helper.getViewOrNull<SprayShopInfoTextView>(R.id.tvReturnReason)?.setInfoData("\u5167\u8fd4\u539f\u56e0", internalInfo.reason)
        val imageslist = internalInfo.imageslist
        // Every existing child is cast to CommonImageView, so the flexbox must hold no other view
        // type.
        helper.getViewOrNull<FlexboxLayout>(R.id.flexboxLayout)?.apply {
            // Children are matched to images by position: an existing nth child is rebound,
            // otherwise a new view is appended at the end; children past the last image are removed.
            imageslist.forEachIndexed { index, s ->
                // reuse existing image views, append new ones when missing
                val childView = getChildAt(index) as CommonImageView?
                if (childView == null) {
                    addView(createImageView(this@ServiceInnerReturnItemProvider.context, s))
                } else {
                    childView.setImageUrl(s, false, "", "")
                }
            }
            // The count is never negative, because after the loop childCount is at least
            // imageslist.size. For example, 3 children and 2 images rebinds two and removes one at
            // index 2; 1 child and 3 images appends two and removes none.
            removeViews(imageslist.size, childCount - imageslist.size)
        }
    }

    /**
     * Makes a 96 dp square view, converted with ScreenUtils.dp2px and truncated to whole pixels,
     * and loads the URL with the same arguments used when a view is reused.
     */
    private fun createImageView(context: Context, imageUrl: String): CommonImageView {
        return CommonImageView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ScreenUtils.dp2px(96.0f).toInt(),
                ScreenUtils.dp2px(96.0f).toInt()
            )
            setImageUrl(imageUrl, false, "", "")
        }
    }
}
