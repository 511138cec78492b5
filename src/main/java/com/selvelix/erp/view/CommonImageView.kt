/*
 * Shows one optional image slot: a rounded thumbnail when a URL is set, and a placeholder
 * otherwise. setImageUrl switches between the two views and stores the URL and the editable flag.
 * The click handlers set up in init read those values on each tap and route the tap to the
 * listener's preview or add-image callback.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selvelix.erp.databinding.LayoutCommonImageViewBinding
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.utils.ScreenUtils

class CommonImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {



    private val binding = LayoutCommonImageViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both click handlers read this value, and only setImageUrl sets it.
     */
    private var imageUrl :String ? = null
    private var editable :Boolean = true

    private var listener : OnCommonImageViewClickLisenter ?= null

    fun setOnImageViewClickListener(li : OnCommonImageViewClickLisenter){
        this.listener = li
    }


    init {
        editable = true
        // Taps are dropped when DoubleUtils reports a fast repeat click. A tap on the thumbnail
        // asks for a preview only when the URL is non-empty.
        binding.llImages.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                if (imageUrl?.isNotEmpty() == true) listener?.onPreview(imageUrl)
            }
        }
        binding.placeholder.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // Adding is offered only while no image is set and the slot is editable, so a
                // read-only empty slot ignores taps.
                if (imageUrl.isNullOrEmpty() && editable) listener?.onAddImage()
            }
        }
    }



    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setImageUrl(imageUrl: String? , editable : Boolean = true, textString : String,hintTextString : String? = null ){
        if(imageUrl.isNullOrEmpty()){
            binding.llImages.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
        }else{
            binding.llImages.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
            // The image is center-cropped first, then its corners are rounded by 4 dp converted to
            // pixels, so the crop fills the view before the corners are cut.
            Glide.with(binding.ivImage)
                        .load(imageUrl)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f).toInt()))
                        .into(binding.ivImage)
        }
        binding.tvImageTitle.text = textString
        binding.tvHintTitle.text = hintTextString
        // Each label is hidden when its text is null or empty. The hint defaults to null, so it
        // stays hidden unless one is passed.
        binding.tvImageTitle.visibility = checkVisibility(textString)
        binding.tvHintTitle.visibility = checkVisibility(hintTextString)
        this.imageUrl = imageUrl
        this.editable = editable
    }


    private fun checkVisibility(text : String?) : Int{
        return if(text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }




    /**
     * onAddImage and onDelete have empty defaults, so an implementer only has to supply onPreview.
     */
    interface OnCommonImageViewClickLisenter{
        fun onAddImage(){}
        fun onPreview(imageUrl: String?)
        fun onDelete(){}
    }

}
