/*
 * Renders a vehicle photo list made of four row kinds, chosen by each entity's itemType: header,
 * add item, time row, and image/video cell. convert fills each kind. Time rows show the stamp with
 * T replaced by a space. Image cells load a rounded square thumbnail through Glide and show a
 * video badge when the URL ends in mp4. removeImagesAt deletes a cell, plus the header or time row
 * above it when that cell was the group's only one. It then uses isMoreThanMaxNum and isHasAdd to
 * put the add item back at index 0 once there is room again.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * isShowRemark toggles the remark text on image cells. maxNum is the number of type-2 items at
 * which the add item is no longer restored. showLinear false hides view_line on time rows.
 */
class CarImagesAdapter(
    var isCanableUpdate: Boolean = true,
    var isShowRemark: Boolean = false,
    val maxNum: Int = 10,
    /** Shows the divider line under each time row. */
    val showLinear: Boolean = false
) :
        BaseMultiItemQuickAdapter<VehicleImageMultiEntity, BaseViewHolder>(null) {
    init {
        // 3: header, 1: add footer, 0: time, 2: image / video
        addItemType(3, R.layout.item_image_header_layout)
        addItemType(1, R.layout.image_footer_add_layout)
        addItemType(0, R.layout.item_image_time_layout)
        addItemType(2, R.layout.image_video_layout)
    }

    override fun convert(holder: BaseViewHolder, vehicleImageMutliEntity: VehicleImageMultiEntity) {
        when (vehicleImageMutliEntity.itemType) {
            3 -> {
                holder.setText(
                    R.id.tvImageTypeName,
                    vehicleImageMutliEntity?.dateTimeEntity?.imageType?.message
                )
            }
            0 -> {

                // Every T becomes a space, so a stamp of the form dateTtime prints as date time. A
                // null entity or stamp leaves the text null.
                val dateTimeStr = vehicleImageMutliEntity?.dateTimeEntity?.dateTimeString?.replace("T", " ")
                holder.setText(R.id.tvTime, dateTimeStr)
                holder.setText(R.id.tvImageTypeName, StringUtils.handleEmptyString(vehicleImageMutliEntity?.dateTimeEntity?.imageType?.message))
                holder.setGone(R.id.view_line, !showLinear)
            }
            2 -> {
                //判断url后缀 [MP4/mp4]结尾才是视频文件
                val pathSuffix = vehicleImageMutliEntity.vehicleImageUrlDto?.vehicleImgUrl?.split(".")?.last()
                val isMp4 = "mp4".equals(pathSuffix, true)
                val imageView = holder.getView<ImageView>(R.id.imageView)

                // frame takes microseconds, so 1000 * 1000 requests the frame one second into a
                // video for its thumbnail. Still images ignore it.
                val options: RequestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .frame(1000 * 1000)
                    .centerCrop()
                // One 96dp pixel value is used for both width and height, so every thumbnail is
                // decoded as a square of that size.
                val thumbnailSizePx = ScreenUtils.dp2px(96f).toInt()
                context?.apply {
                    Glide.with(this)
                        .setDefaultRequestOptions(options)
                        .asBitmap()
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f).toInt()))
                        .load(vehicleImageMutliEntity.vehicleImageUrlDto?.vehicleImgUrl)
                        .override(thumbnailSizePx, thumbnailSizePx)
                        .into(imageView)
                }
                holder.setGone(R.id.ivVideoType,!isMp4)
                holder.setGone(R.id.tvTag,vehicleImageMutliEntity.vehicleImageUrlDto?.tag.isNullOrEmpty())
                // The text is set even when the view is hidden; the previous line hides the tag
                // whenever it is null or empty.
                holder.setText(R.id.tvTag,"# "+vehicleImageMutliEntity.vehicleImageUrlDto?.tag)
                holder?.setGone(R.id.ivDelete , true)
                holder?.setGone(R.id.tvRemark , !isShowRemark)
                holder.setText(R.id.tvRemark, vehicleImageMutliEntity?.vehicleImageUrlDto?.comment ?: "")
            }
        }
    }

    /**
     * Only type-2 cells count, so headers, time rows and the add item do not. With the default
     * maxNum of 10, the tenth image makes this return true.
     */
    fun isMoreThanMaxNum(): Boolean {
        val imageUrlNum = data
            .filter {
                it.itemType == 2
            }
            .size
        return imageUrlNum >= maxNum
    }

    fun isHasAdd(): Boolean {
        return data.filter { it.itemType == 1 }.isNotEmpty()
    }

    /**
     * 删除某一张图
     * @param pos 当前位置
     */
    fun removeImagesAt(pos: Int) {
        // pos is an index into data. A cell at index 0 is removed alone, because it has no row
        // above it to check.
        val pre = pos - 1
        val next = pos + 1
        if (pre < 0) removeAt(pre + 1)
        else {
            // The cell is alone in its group when the row above is a header or time row and the
            // row below is the end or another header or time row. Example: for [time, image] with
            // pos 1, pre is 0 and next is 2, which equals the size. Removing at pre twice drops
            // the time row first, and the image then shifts down into index pre.
            val predicateHeader = data.getOrNull(pre)?.itemType == 3
                || data.getOrNull(pre)?.itemType == 0
            val predicateCur = next >= data.size
                || data.getOrNull(next)?.itemType == 3
                || data.getOrNull(next)?.itemType == 0
            if (predicateHeader && predicateCur ) { removeAt(pre); removeAt(pre); }
            else removeAt(pos)
        }
        // Runs after every removal, so deleting the cell that filled the last slot re-inserts
        // exactly one add item at the top.
        if (!this.isMoreThanMaxNum() && !this.isHasAdd()) {
            this.addData(0, VehicleImageMultiEntity(1))
        }
    }

}
