/*
 * Feeds preview pages to ViewPager2 with one fragment per media item: video mime types get
 * VideoFragment and everything else gets PictureFragment. The list is the instance shared with the
 * preview fragment, so removeAt changes the caller's data. Item ids come from the media hashCode,
 * so a removed item's fragment is dropped instead of being reused for the item that moves into its
 * slot.
 */
package com.selvelix.erp.pictures.preview

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class PictureVideoPreviewAdapter(fragment: Fragment,
                                 val list: ArrayList<LocalMedia>,
                                 val previewType: String?) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val media = list.getOrNull(position)
        return if (PictureMimeType.isHasVideo(media?.mimeType)) {
            VideoFragment.newInstance(media, previewType)
        } else {
            PictureFragment.newInstance(media, previewType)
        }
    }

    /**
     * Falls back to the position when no item exists at that index.
     */
    override fun getItemId(position: Int): Long {
        return list.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * Uses the same hashCode rule as getItemId, so fragments for items that are gone count as
     * stale.
     */
    override fun containsItem(itemId: Long): Boolean {
        return list.any { it.hashCode().toLong() == itemId }
    }

    /**
     * An index past the end returns null without notifying. Otherwise, for example, removing index
     * 1 of 5 leaves 4 items and rebinds the range starting at 1 with a count of 3. An empty list
     * gets a full refresh.
     */
    fun removeAt(position: Int): LocalMedia? {
        if (position >= list.size) {
            return null
        }
        val media = list.removeAt(position)
        notifyItemRemoved(position)
        compatibilityDataSizeChanged(0)
        notifyItemRangeChanged(position, list.size - position)
        return media
    }

    private fun compatibilityDataSizeChanged(size: Int) {
        if (list.size == size) {
            // Refresh everything once the list has shrunk to the given size
            notifyDataSetChanged()
        }
    }
}
