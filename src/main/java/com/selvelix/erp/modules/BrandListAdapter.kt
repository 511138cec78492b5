/*
 * Binds a list of any item type to rows showing the name of each VehicleBrandBean or Model item,
 * and finds the first row whose name hint starts with a given letter entry. Items of any other
 * type leave the row text unset and are skipped by the search.
 */
package com.selvelix.erp.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.reponse.Model
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.bean.reponse.WordsBean

class BrandListAdapter <T>: BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_choose_brand_layout) {
    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is VehicleBrandBean) {
            holder.setText(R.id.textView, item.name)
        } else if (item is Model) {
            holder.setText(R.id.textView, item.name)
        }
    }

    fun findFirstIndexPosition(words: WordsBean) : Int {
        data.forEachIndexed { i, t ->
            if (t is VehicleBrandBean) {
                // The key is the hint's first character upper-cased, so a hint of "audi" gives
                // "A"; an empty hint gives "NULL" from the null character, which matches only an
                // entry with that exact name.
                val first = t.nameHint.firstOrNull().toString().uppercase()
                if (words.name == first) return i
            } else if (t is Model) {
                val first = t.nameHint.firstOrNull().toString().uppercase()
                if (words.name == first) return i
            }
        }

        // Returned when no item's key equals the entry name, including when the list is empty.
        return -1
    }
}
