/*
 * Pages through a media list, lets the user delete entries, and returns the changed list to the
 * caller. setExternalPreviewData must run before onViewCreated, which builds the adapter over
 * previewDatas and jumps to currentPosition. The adapter holds that same list, so removing through
 * it shrinks previewDatas directly. The page callback tracks the current page and refreshes the
 * title and the delete button. Deletion, the back button and the back key all end in
 * handleExternalPreviewBack, which sets a result only when isChanged is set and then finishes the
 * activity.
 */
package com.selvelix.erp.pictures.preview

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentPictureExternalPreviewBinding
import com.selvelix.erp.pictures.groupName
import com.selvelix.erp.pictures.isCanableDelete
import com.selvelix.erp.pictures.name
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DensityUtil

class PictureExternalPreviewFragment : PictureCommonFragment(), View.OnClickListener {
    companion object {
        const val TAG = "PictureExternalPreviewF"

        @JvmStatic
        fun newInstance(previewType: String?) = PictureExternalPreviewFragment().apply {
            arguments = Bundle().apply {
                putString("type", previewType)
            }
        }

    }
    private var binding: FragmentPictureExternalPreviewBinding? = null
    /**
     * Becomes true after the first delete; it decides whether handleExternalPreviewBack returns
     * the list as a result.
     */
    var isChanged = false

    private var madapter: PictureVideoPreviewAdapter? = null
    private var currentPosition = -1
    /**
     * This exact instance is handed to the adapter, so it must be updated in place and never
     * replaced.
     */
    private val previewDatas = ArrayList<LocalMedia>()
    private var isDisplayDelete = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getView()?.let { FragmentPictureExternalPreviewBinding.bind(it) }
        if (selectorConfig.isPreviewFullScreenMode) {
            // Leave room for the status bar in full screen mode.
            binding?.titleBar?.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin = DensityUtil.getStatusBarHeight(requireContext())
                }
            }
        }
        val previewType = arguments?.getString("type")
        // The preview type comes from the arguments written by newInstance.
        madapter = PictureVideoPreviewAdapter(this@PictureExternalPreviewFragment, previewDatas, previewType)
        // The pager is built in code and placed inside magicalView instead of being inflated from
        // the layout.
        binding?.magicalView?.setMagicalContent(viewPager2)
        viewPager2.adapter = madapter
        viewPager2.registerOnPageChangeCallback(pageCallback)
        // The adapter must be set first so the position from setExternalPreviewData can be
        // applied, with no scroll animation.
        viewPager2.setCurrentItem(currentPosition, false)
        // Keeps one neighbouring page on each side alive.
        viewPager2.offscreenPageLimit = 1
        binding?.ibDelete?.setOnClickListener(this)
        binding?.leftBack?.setOnClickListener(this)
    }

    /**
     * Copies the given items into previewDatas, so later deletes do not touch the caller's list.
     */
    fun setExternalPreviewData(
        pos: Int,
        images: ArrayList<LocalMedia>,
        isDisplayDelete: Boolean,
    ) {
        this.currentPosition = pos
        this.previewDatas.clear()
        this.previewDatas.addAll(images)
        this.isDisplayDelete = isDisplayDelete
    }

    override fun onKeyBackFragmentFinish() {
        handleExternalPreviewBack()
    }

    private inner class MyViewPagerPageCallback : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@PictureExternalPreviewFragment.currentPosition = position
            setTitleUI()
            // The delete button needs both the activity-level flag and the current item's own
            // isCanableDelete flag.
            binding?.ibDelete?.visibility = if (isDisplayDelete && previewDatas.getOrNull(position)?.isCanableDelete == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Shows the name with " / group" when the media has a name; otherwise it shows a counter, for
     * example "3 / 10" for position 2 of 10 items. With an empty list the old text stays.
     */
    private fun setTitleUI() {
        if (previewDatas.size < 1)
            return
        val media = previewDatas.getOrNull(currentPosition)
        binding?.pictureTitle?.text = if (!media?.name.isNullOrEmpty()) {
            "${media?.name}${if (!media?.groupName.isNullOrEmpty()) {
                " / ${media?.groupName}"
            } else {
                ""
             }}"
        } else {
            "${currentPosition + 1} / ${previewDatas.size}"
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_picture_external_preview
    }

    private val pageCallback by lazy {
        MyViewPagerPageCallback()
    }

    /**
     * Created on first access in onViewCreated, so it needs an attached context.
     */
    private val viewPager2: ViewPager2 by lazy {
        ViewPager2(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager2.unregisterOnPageChangeCallback(pageCallback)
        binding = null
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.ib_delete) {
            if (isDisplayDelete) {
                isChanged = true
                deletePreview()
            }
        } else if (id == R.id.left_back) {
            handleExternalPreviewBack()
        }

    }

    /**
     * The pager's current item is removed through the adapter, which also shrinks previewDatas.
     * The listener receives the removed media, which is null if the position was out of range.
     * When nothing is left, the preview closes.
     */
    private fun deletePreview() {
        val currentItem = viewPager2.currentItem
        val media = madapter?.removeAt(currentItem)
        selectorConfig.onExternalPreviewEventListener?.onPreviewDelete(media)
        setTitleUI()
        if (previewDatas.size == 0) {
            handleExternalPreviewBack()
        }
    }

    /**
     * The result is set only when the request passes the activity check, but the activity finishes
     * and the shared selector config is destroyed in every case.
     */
    fun handleExternalPreviewBack() {
        if (ActivityCompatHelper.assertValidRequest(activity)) {
            if (isChanged) {
                // Hand the changed list back to the caller
                val resultIntent = PictureSelector.putIntentResult(previewDatas)
                // This marker tells the caller the result holds an edited media list.
                resultIntent.putExtra("type", "action_changed_local_media")
                activity?.setResult(Activity.RESULT_OK, resultIntent)
            }
        }
        activity?.finish()
        selectorConfig.destroy()
    }
}
