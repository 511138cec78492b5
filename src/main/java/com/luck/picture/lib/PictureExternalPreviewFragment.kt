/*
 * Full-screen pager that previews a list of LocalMedia, letting the user delete items and send
 * changes back to the calling activity. setExternalPreviewData must fill previewDatas and the
 * start position before the view exists. onViewCreated binds the layout, puts the ViewPager2
 * inside magicalView, and attaches the adapter and a page callback. That callback keeps
 * currentPosition, the title and the delete button in step with the visible page. The back path
 * returns the list as RESULT_OK only when isChanged is set, then finishes the activity and
 * destroys the shared config.
 */
package com.luck.picture.lib

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.adapter.PictureVideoPreviewAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.selvelix.erp.databinding.FragmentPictureExternalPreviewBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DensityUtil

class PictureExternalPreviewFragment : PictureCommonFragment(), View.OnClickListener {
    private var binding: FragmentPictureExternalPreviewBinding? = null
    private var currentPosition = -1
    private var isDisplayDelete = true

    /**
     * 是否更改了附件
     */
    var isChanged = false

    private var madapter: PictureVideoPreviewAdapter? = null

    /**
     * This same list instance is handed to the adapter, and the delete path checks its size after
     * removeAt.
     */
    private val previewDatas: ArrayList<LocalMedia> by lazy {
        ArrayList()
    }

    private val viewPager2: ViewPager2 by lazy {
        ViewPager2(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private val pageCallback: MyViewPagerPageCallback by lazy {
        MyViewPagerPageCallback()
    }

    private inner class MyViewPagerPageCallback  : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            setTitleUI()
            // The delete button shows only when deletion is allowed and the item at this position
            // exists and is marked deletable; an out-of-range position hides it.
            binding?.ibDelete?.visibility = if(isDisplayDelete&&(previewDatas.getOrNull(currentPosition)?.isCanableDelete ?: false)) View.VISIBLE else View.GONE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that has already been created instead of inflating a new one.
        binding = this.view?.let { FragmentPictureExternalPreviewBinding.bind(it) }
        // In full-screen mode, the title bar is pushed below the status bar by its height.
        if (config.isPreviewFullScreenMode) {
            (binding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DensityUtil.getStatusBarHeight(requireContext())
        }
        madapter = PictureVideoPreviewAdapter(this, previewDatas,arguments?.getString("type"))
        binding?.magicalView?.setMagicalContent(viewPager2)
        viewPager2.adapter = madapter
        viewPager2.registerOnPageChangeCallback(pageCallback)
        // The callback is registered before this jump, so the selected page updates the title and
        // delete button; the jump is made without animation.
        viewPager2.setCurrentItem(currentPosition, false)
        viewPager2.offscreenPageLimit = 1

        /**
         * 删除按钮
         */
        binding?.ibDelete?.setOnClickListener(this)
        /**
         * 返回按钮
         */
        binding?.leftBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_delete -> {
                /**
                 * 允许删除
                 */
                if (isDisplayDelete) {
                    // The change is flagged before deleting, so the back path still returns a
                    // result when the last item is removed.
                    isChanged = true
                    deletePreview()
                }
            }
            R.id.left_back -> handleExternalPreviewBack()
        }
    }

    /**
     * delete local only
     * @return Unit
     */
    private fun deletePreview() {
        val currentItem = viewPager2.currentItem
        // run passes the removed result, which may be null, to the global listener; a missing
        // listener is simply skipped.
        madapter?.removeAt(currentItem).run {
            PictureSelectionConfig.onExternalPreviewEventListener?.onPreviewDelete(this)
        }
        setTitleUI()
        // Once no items are left, the preview closes through the normal back path.
        if (previewDatas.size == 0) {
            handleExternalPreviewBack()
        }
    }

    fun handleExternalPreviewBack() {

        // The result carries the remaining list plus a "type" extra, and it is set only for a
        // valid activity after a change.
        if (ActivityCompatHelper.assertValidRequest(activity) && isChanged) {
            activity?.setResult(
                Activity.RESULT_OK,
                PictureSelector.putIntentResult(previewDatas)
                    .apply { putExtra("type", "action_changed_local_media") })
        }
        activity?.finish()
        // The shared selection config is destroyed after every exit, whether or not a result was
        // set.
        PictureSelectionConfig.destroy()
    }


    fun setExternalPreviewData(
        pos: Int,
        images: ArrayList<LocalMedia>,
        isDisplayDelete: Boolean
    ) {
        currentPosition = pos
        previewDatas.clear()
        // The existing list is refilled rather than replaced, so the reference held by the adapter
        // stays the same.
        previewDatas.addAll(images)
        this.isDisplayDelete = isDisplayDelete

    }

    override fun onKeyBackFragmentFinish() {
        handleExternalPreviewBack()
    }

    /**
     * 设置主题标题内容
     */
    private fun setTitleUI() {
        val size = previewDatas.size
        if (size < 1) {
            return
        }

        // Example: an item with no name at index 1 of 3 gives "2 / 3"; the name "a.jpg" with group
        // message "X" gives "a.jpg / X".
        val media = previewDatas.getOrNull(currentPosition)
        binding?.pictureTitle?.text =
            if (media?.name.isNullOrEmpty())
                //无名称时显示当前位置
                "${currentPosition + 1} / ${previewDatas.size}"
            else {
                val group = if (media?.group?.message.isNullOrEmpty())
                    ""
                else " / ${media?.group?.message}"
                "${media?.name}$group"
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created pager lives as long as the fragment, so its callback is removed with
        // the view to avoid duplicate registration if the view is created again.
        viewPager2.unregisterOnPageChangeCallback(pageCallback)

        binding = null
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_picture_external_preview
    }

    companion object {
        const val TAG = "PictureExternalPreviewF"

        @JvmStatic
        fun newInstance(previewType:String?): PictureExternalPreviewFragment =
            PictureExternalPreviewFragment().apply {
                val bundle = Bundle()
                // The adapter in onViewCreated reads this "type" argument.
                bundle.putString("type",previewType)
                arguments = bundle
            }
    }
}
