/*
 * Shows a list of word entries with single selection: selected entries get a highlighted
 * background with white text, and the others a transparent background with grey text.
 * notifyChangeItemStatus moves the selected flag and redraws only the affected rows.
 * findPositionByFirstVisibleItem maps a brand or model item to the entry matching its name hint's
 * first character.
 */
package com.selvelix.erp.modules

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.reponse.Model
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.bean.reponse.WordsBean
import com.selvelix.erp.utils.ResUtils

class WordListAdapter : BaseQuickAdapter<WordsBean, BaseViewHolder>(R.layout.item_word_layout) {
    override fun convert(helper: BaseViewHolder, item: WordsBean) {
        if (item.isSelected) {
            helper.setBackgroundResource(R.id.tvWord, R.drawable.app_bg_5469d4_radius)
            helper.setTextColor(R.id.tvWord, Color.WHITE)
        } else {
            helper.setBackgroundColor(R.id.tvWord, ResUtils.getColor(R.color.transpraent))
            helper.setTextColor(R.id.tvWord, ResUtils.getColor(R.color.color_8c8c8c))
        }
        helper.setText(R.id.tvWord, item.name)
    }

    /**
     * Tapping the already-selected row returns with no redraw. Otherwise the first previously
     * selected row is cleared and redrawn before the new one is flagged.
     */
    fun notifyChangeItemStatus(pos: Int) {
        val currentIndex = findPreSelectedIndex()
        val item = getItem(pos)
        if (item.isSelected) return

        if (currentIndex != -1) {
            getItem(currentIndex).isSelected = false
            notifyItemChanged(currentIndex)
        }

        item.isSelected = true
        notifyItemChanged(pos)
    }

    private fun findPreSelectedIndex() : Int {
        data.forEachIndexed { i, w ->
            if (w.isSelected) return i
        }

        return -1
    }

    fun <T> findPositionByFirstVisibleItem(t: T) : Int {
        if (t is VehicleBrandBean) {
            // Uses the same key rule as BrandListAdapter.findFirstIndexPosition, so a hint of
            // "bmw" matches the entry named "B".
            val first = t.nameHint.firstOrNull().toString().uppercase()
            data.forEachIndexed { i, wordsBean ->
                if (first == wordsBean.name) return i
            }
        } else if (t is Model) {
            val first = t.nameHint.firstOrNull().toString().uppercase()
            data.forEachIndexed { i, wordsBean ->
                if (first == wordsBean.name) return i
            }
        }
        // Returned for items of any other type, or when no entry matches the key.
        return -1
    }
}
