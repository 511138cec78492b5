/*
 * Pages a mutable LocalMedia list in a ViewPager2. Video entries get a VideoFragment and all
 * others get a PictureFragment, both given previewType. Item ids are taken from each entry's
 * hashCode, so containsItem can tell the pager which saved fragments still match an entry after
 * removeAt drops one.
 */
package com.luck.picture.lib.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.luck.picture.lib.PictureFragment
import com.luck.picture.lib.VideoFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class PictureVideoPreviewAdapter(
        fragment: Fragment,
        val list: ArrayList<LocalMedia>,
        val previewType: String?,
) : FragmentStateAdapter(fragment) {


    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        val localMedia = list.getOrNull(position)
        return if (PictureMimeType.isHasVideo(localMedia?.mimeType)) {
            VideoFragment.newInstance(localMedia, previewType)
        } else {
            PictureFragment.newInstance(localMedia, previewType)
        }
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position falls back to its own index as the id.
        return list.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun containsItem(itemId: Long) = list.any { it.hashCode().toLong() == itemId }

    fun removeAt(position: Int): LocalMedia? {
        // A position past the end returns null and leaves the list unchanged.
        if (position >= list.size) return null
        val localMedia = list.removeAt(position)
        notifyItemRemoved(position)
        // With 0, this forces a full refresh only once the list is empty, for example after
        // removing the last remaining entry.
        compatibilityDataSizeChanged(0)
        // Later entries shift down one slot, so they are rebound. Removing position 1 from 4
        // entries leaves 3, and positions 1 and 2 are refreshed.
        notifyItemRangeChanged(position, list.size - position)
        return localMedia
    }


    private fun compatibilityDataSizeChanged(size: Int) {
        if (list.size == size) {
            notifyDataSetChanged()
        }
    }
}
