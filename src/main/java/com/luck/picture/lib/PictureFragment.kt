/*
 * Shows one image in the external preview activity and keeps the image's zoom in step with that
 * activity's swipe interception. initViews loads the media's path through the configured image
 * engine and listens for scale changes. onResume allows interception again, and onPause resets the
 * zoom to 1, so a page you return to starts fitted and swipeable. The upload time is shown only
 * when it is present.
 */
package com.luck.picture.lib

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.luck.picture.lib.basic.PictureExternalPreviewActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.selvelix.erp.databinding.FragmentPictureBinding
import com.luck.picture.lib.entity.LocalMedia
import kotlin.math.abs

class PictureFragment : PictureBaseFragment<FragmentPictureBinding>() {
    companion object {
        private const val TAG = "PictureFragment"

        /**
         * Sets the media and preview type directly on the new instance, and either one may be
         * null.
         */
        @JvmStatic
        fun newInstance(localMedia: LocalMedia?, previewType: String?): PictureFragment =
            PictureFragment().apply {
                this.localMedia = localMedia
                this.previewType = previewType
            }
    }
    /**
     * The scale is reset to 1 in onPause, so the page always resumes unzoomed, which is why
     * interception can be allowed unconditionally here.
     */
    override fun onResume() {
        super.onResume()
        (activity as? PictureExternalPreviewActivity)?.setAllowIntercept(true)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        binding?.previewImage?.setScale(1f)
    }

    override fun initViews() {
        super.initViews()
        val imageEngine = PictureSelectionConfig.imageEngine
        val context = context
        // Loading is skipped when there is no context or no image engine is configured, and a null
        // media path is passed as an empty string.
        if (context != null && imageEngine != null) {
            imageEngine.loadImage(
                requireContext(),
                localMedia?.availablePath ?: "",
                binding!!.previewImage
            )
        }
        binding?.previewImage?.apply photo@{
            scaleType = ImageView.ScaleType.FIT_CENTER
            // This reads the view's current scale, not the scaleFactor argument. For example, a
            // scale of 1.005 gives |1 - 1.005| = 0.005, which is under 0.01, so interception is
            // allowed; a scale of 2.0 blocks it.
            setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                Log.d(TAG, "initViews: scale = $scale")
                // Let the pager intercept swipes only while the image is not zoomed
                (activity as? PictureExternalPreviewActivity)?.setAllowIntercept(abs(1 - scale) < 0.01f)
            }
        }
    }

    override fun setTimeVisisblyAndText() {
        super.setTimeVisisblyAndText()
        // A null or empty upload time gives empty text and a GONE label, so no blank row takes up
        // space.
        binding?.tvCreateTime?.text = localMedia?.uploadTime ?: ""
        binding?.tvCreateTime?.visibility =
            if (localMedia?.uploadTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun createViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPictureBinding {
        return FragmentPictureBinding.inflate(inflater, container, false)
    }


}
