/*
 * Shows one image page of the preview pager, built with newInstance from its media and preview
 * type. While this page is resumed it lets the activity close the preview on a vertical swipe. A
 * scale listener withdraws that permission whenever the image is zoomed, and pausing resets the
 * zoom to 1. The page also shows the upload time and hides the label when there is none.
 */
package com.selvelix.erp.pictures.preview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selvelix.erp.databinding.FragmentPictureBinding
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.pictures.uploadTime
import kotlin.math.abs

class PictureFragment: PictureBaseFragment<FragmentPictureBinding>() {
    companion object {
        private const val TAG = "PictureFragment"

        @JvmStatic
        public fun newInstance(localMedia: LocalMedia?, previewType: String?) = PictureFragment().apply {
            this.localMedia = localMedia
            this.previewType = previewType
        }
    }

    override fun onResume() {
        // Re-enables swipe-to-close each time the page resumes, because another page's zoom may
        // have turned it off.
        super.onResume()
        (activity as? PictureExternalPreviewActivity)?.isAllowIntercept = true
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // The page comes back unzoomed, which matches the swipe permission given in onResume.
        binding?.previewImage?.setScale(1f)
    }

    override fun initViews() {
        super.initViews()
        if (context != null && config.imageEngine != null && context != null) {
            // Loads from availablePath, or an empty path when the media or its path is missing.
            config.imageEngine.loadImage(requireContext(), localMedia?.availablePath ?: "", binding?.previewImage!!)
        }
        binding?.previewImage?.run {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnScaleChangeListener { _, _, _ ->
                Log.d(TAG, "initViews: scale = ${this.scale}")
                // Swiping may close the preview only while the image is not zoomed
                (this@PictureFragment.activity as? PictureExternalPreviewActivity)?.isAllowIntercept =
                    abs(1 - scale) < 0.01f
            }
        }
    }

    override fun setTimeVisisblyAndText() {
        super.setTimeVisisblyAndText()
        binding?.tvCreateTime?.run {
            text = localMedia?.uploadTime ?: ""
            visibility = if (localMedia?.uploadTime.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun createViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentPictureBinding.inflate(inflater, container, false)
}
