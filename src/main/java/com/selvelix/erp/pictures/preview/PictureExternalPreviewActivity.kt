/*
 * Shows a full-screen preview of picture selector media on top of the library's supporter
 * activity, swapping the page the base class queued for a PictureExternalPreviewFragment. That
 * fragment is filled from intent extras and from the selected preview list in the shared selector
 * config. A long vertical swipe anywhere in the window and the back key both lead to exit(), which
 * leaves finishing and any result to the fragment. Child pages set isAllowIntercept, so a swipe
 * closes the preview only while their image is unzoomed.
 */
package com.selvelix.erp.pictures.preview

import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.ActivityCompatHelper
import kotlin.math.abs

class PictureExternalPreviewActivity : PictureSelectorSupporterActivity() {
    private var downX = 0f
    private var downY = 0f
    /**
     * The threshold is five times the system touch slop, so only a long, deliberate drag counts;
     * for example, a slop of 24 px gives 120 px.
     */
    private val mTouchSlop: Int by lazy {
        ViewConfiguration.get(this).scaledTouchSlop * 5
    }

    /**
     * Whether a vertical swipe may close the preview.
     */
    var isAllowIntercept = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The served activity has just queued its own selector page; it is taken back out and
        // the preview page goes in its place.
        supportFragmentManager.popBackStack()
        setupFragment()
    }

    private fun setupFragment() {
        // Both extras use the picture selector library's keys; if they are absent, the preview
        // starts at item 0 with deletion hidden.
        val currentPreviewPosition = intent.getIntExtra("com.luck.picture.lib.current_preview_position", 0)
        val isDisplayDelete = intent.getBooleanExtra("com.luck.picture.lib.external_preview_display_delete", false)
        PictureExternalPreviewFragment.newInstance(
            intent?.getStringExtra("type") ?: ServiceVehicleImageUrlType.NA.code,
        ).apply {
            // The list comes from the shared selector config, so the caller must fill
            // selectedPreviewResult before starting this activity.
            setExternalPreviewData(currentPreviewPosition, SelectorProviders.getInstance().selectorConfig.selectedPreviewResult, isDisplayDelete)
            FragmentInjectManager.injectFragment(
                this@PictureExternalPreviewActivity,
                PictureExternalPreviewFragment.TAG,
                this
            )
        }
    }

    /**
     * Does nothing if no fragment with the preview tag is attached.
     */
    public fun exit() {
        (supportFragmentManager.findFragmentByTag(PictureExternalPreviewFragment.TAG) as? PictureExternalPreviewFragment)
            ?.handleExternalPreviewBack()
    }

    /**
     * The start point is recorded on ACTION_DOWN and measured on ACTION_UP; for example, down
     * (100, 200) and up (130, 400) give dx 30 and dy 200, which is a vertical swipe past a 120 px
     * threshold. Every event still reaches super, so the pages get the gesture as well.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                val upX = ev.rawX
                val upY = ev.rawY
                val distanceX = abs(upX - downX)
                val distanceY = abs(upY - downY)
                if (distanceY > distanceX && distanceY > mTouchSlop) {
                    if (isAllowIntercept) {
                        exit()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * super is not called, so back never finishes the activity directly; the fragment finishes it
     * and sets any result.
     */
    override fun onBackPressed() {
        if (ActivityCompatHelper.isDestroy(this)) {
            return;
        }
        exit()
    }
}
