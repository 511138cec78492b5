/*
 * Shows either a placeholder block or a loaded image, each labelled with the same name. init
 * starts in the placeholder state and sets both name labels from image_name. setImageUrl switches
 * state by whether the URL is empty and loads a non-empty URL with Glide.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutImageNameViewBinding
import com.selvelix.lib_base.utils.ScreenUtils

class ImageNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutImageNameViewBinding? = null

    init {
        binding = LayoutImageNameViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Both containers are set explicitly, so the view starts in the placeholder state whatever
        // the layout declares.
        binding?.llContentContainer?.visibility = GONE
        binding?.llHintContainer?.visibility = VISIBLE

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageNameView)
        val nameString = typedArray.getString(R.styleable.ImageNameView_image_name)
        if (!nameString.isNullOrEmpty()) {
            binding?.tvImageName?.text = nameString
            binding?.tvImageHintName?.text = nameString
        }

        typedArray.recycle()
    }

    fun setImageUrl(url: String?, name: String? = "") {
        val llContentContainer = binding?.llContentContainer
        llContentContainer?.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        val llHintContainer = binding?.llHintContainer
        llHintContainer?.visibility = if (url.isNullOrEmpty()) VISIBLE else GONE

        if (!url.isNullOrEmpty()) {
            // load after layout so the view size is known
            post {
                val iv = binding?.imageView
                if (iv != null) {
                    Glide.with(iv)
                        .load(url)
                        .override(iv.width, iv.height)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f).toInt()))
                        .into(iv)
                }
            }
        }

        // A null or empty name leaves both labels as they were, so a call with only a URL keeps
        // the name from image_name.
        if (!name.isNullOrEmpty()) {
            binding?.tvImageName?.text = name
            binding?.tvImageHintName?.text = name
        }
    }
}
