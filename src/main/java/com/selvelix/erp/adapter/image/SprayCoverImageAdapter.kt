/*
 * Lists one card per painted surface with four image slots. The before and after reference
 * pictures are only previewed. The before and after actual photos can be added, previewed or
 * deleted when editable is true. Each click records the row position and slot type, then hands off
 * to the listener, and the host later calls notifyImage with the chosen or cleared URL, which is
 * written into the recorded slot before the row is redrawn. The recorded click is the only link
 * between the two steps, so notifyImage must follow the click it answers.
 */
package com.selvelix.erp.adapter.image

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.spraycover.CoverImageDto
import com.selvelix.erp.view.CommonImageView

class SprayCoverImageAdapter(val listener: OnSprayCoverImageItemClickListener, val editable: Boolean) :
    BaseQuickAdapter<CoverImageDto, BaseViewHolder>(R.layout.item_spray_cover_image_layout) {

    /**
     * Row and slot of the last click, read by notifyImage; they stay at -1 and null until the
     * first click.
     */
    private var clickToPosition: Int = -1
    private var clickToImageType: String? = null

    override fun convert(holder: BaseViewHolder, item: CoverImageDto) {
        holder.setText(R.id.tvSurface, "${item.surface.message}数据上传")
        // The position is captured at bind time and reused by every click callback of this row.
        val position = holder.bindingAdapterPosition

        holder.getViewOrNull<CommonImageView>(R.id.ivSprayBeforeReference)?.apply {
            setImageUrl(item.beforeReferenceImageUrl, false, "喷涂前(原车膜厚)参照图", "")
            setOnImageViewClickListener(object : CommonImageView.OnCommonImageViewClickLisenter {
                override fun onPreview(imageUrl: String?) {
                    // The before-reference preview always passes false for editable. Every other
                    // reference preview also passes false; actual-photo previews pass the adapter's flag.
                    onPreviewImage(imageUrl, TYPE_IMAGE_BEFORE_REFERENCE, position, false)
                }


            })
        }

        holder.getViewOrNull<CommonImageView>(R.id.ivSprayBeforeActual)?.apply {
            setImageUrl(item.beforeImageUrl?.imgUrl, editable, "上传原车膜厚照片", "上传原车膜厚照片")
            setOnImageViewClickListener(object : CommonImageView.OnCommonImageViewClickLisenter {
                override fun onAddImage() {
                    toAddImage(position, TYPE_IMAGE_BEFORE_ACTUAL)
                }

                override fun onPreview(imageUrl: String?) {
                    onPreviewImage(imageUrl, TYPE_IMAGE_BEFORE_ACTUAL, position, editable)
                }

                override fun onDelete() {
                    onDeleteImage(position, TYPE_IMAGE_BEFORE_ACTUAL)
                }

            })
        }

        holder.getViewOrNull<CommonImageView>(R.id.ivSprayAfterReference)?.apply {
            setImageUrl(item.afterReferenceImageUrl, false, "喷涂后(基膜喷涂后膜厚)参照图")
            setOnImageViewClickListener(object : CommonImageView.OnCommonImageViewClickLisenter {
                override fun onPreview(imageUrl: String?) {
                    onPreviewImage(imageUrl, TYPE_IMAGE_AFTER_REFERENCE, position, false)
                }
            })
        }
        holder.getViewOrNull<CommonImageView>(R.id.ivSprayAfterActual)?.apply {
            setImageUrl(item.afterImageUrl?.imgUrl, editable, "上传基膜喷涂后厚度照片", "上传基膜喷涂后厚度照片")
            setOnImageViewClickListener(object : CommonImageView.OnCommonImageViewClickLisenter {
                override fun onAddImage() {
                    toAddImage(position, TYPE_IMAGE_AFTER_ACTUAL)
                }

                override fun onPreview(imageUrl: String?) {
                    onPreviewImage(imageUrl, TYPE_IMAGE_AFTER_ACTUAL, position, editable)
                }

                override fun onDelete() {
                    onDeleteImage(position, TYPE_IMAGE_AFTER_ACTUAL)
                }

            })
        }


    }


    private fun onPreviewImage(imageUrl: String?, imageType: String, position: Int, editable: Boolean) {
        clickToPosition = position
        clickToImageType = imageType
        listener.onPreview(imageUrl, editable)
    }

    private fun toAddImage(position: Int, imageType: String) {
        clickToPosition = position
        clickToImageType = imageType
        listener.onAddImage()
    }

    /**
     * Delete needs no picker, so it clears the slot at once through notifyImage with null.
     */
    private fun onDeleteImage(position: Int, imageType: String) {
        clickToPosition = position
        clickToImageType = imageType
        notifyImage(null)
    }

    /**
     * Only the two actual-photo types write a URL, and a reference type just redraws the row. If
     * the row's image holder is null, nothing is stored but the row still refreshes.
     */
    fun notifyImage(imageUrl: String?) {
        // Returns without refreshing when no click has been recorded (-1) or the position is out
        // of range.
        val item = getItemOrNull(clickToPosition) ?: return
        if (clickToImageType == TYPE_IMAGE_BEFORE_ACTUAL) {
            item.beforeImageUrl?.imgUrl = imageUrl
        } else if (clickToImageType == TYPE_IMAGE_AFTER_ACTUAL) {
            item.afterImageUrl?.imgUrl = imageUrl
        }
        notifyItemChanged(clickToPosition)
    }

    /**
     * onAddImage carries no position; the adapter keeps it in clickToPosition so notifyImage can
     * find the row.
     */
    interface OnSprayCoverImageItemClickListener {
        fun onPreview(imageUrl: String?, editable: Boolean)
        fun onAddImage()
    }

    /**
     * Slot keys stored in clickToImageType; only the two ACTUAL keys change data in notifyImage.
     */
    companion object {
        // 喷涂前(原车膜厚)参照图
        const val TYPE_IMAGE_BEFORE_REFERENCE = "before_reference"

        // 上传原车照片
        const val TYPE_IMAGE_BEFORE_ACTUAL = "before_ACTUAL"

        // 喷涂后(基膜喷涂后膜厚)参照图
        const val TYPE_IMAGE_AFTER_REFERENCE = "after_reference"

        // 上传基膜喷涂后厚度照片
        const val TYPE_IMAGE_AFTER_ACTUAL = "after_ACTUAL"
    }

}
