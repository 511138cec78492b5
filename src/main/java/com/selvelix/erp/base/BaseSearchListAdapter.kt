/*
 * Base adapter for search results that bolds each case-insensitive occurrence of the trimmed
 * keyword in a text. Subclasses call matchString when they bind rows, and the class also brings in
 * the load-more module.
 */
package com.selvelix.erp.base

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSearchListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    var keyword: String? = null

    fun matchString(string: String?): SpannableStringBuilder {
        // Null or empty input gives an empty builder rather than null.
        if (string.isNullOrEmpty()) return SpannableStringBuilder("")
        val spannableString = SpannableStringBuilder(string)
        matchString(spannableString)
        return spannableString
    }

    fun matchString(sb: SpannableStringBuilder) {
        val string = sb.toString()
        val trim = keyword?.trim() ?: ""
        // A blank or null keyword leaves the text without any bold spans.
        if (trim.isEmpty()) return
        sb.apply {
            var begin = 0
            try {
                while (string.indexOf(trim, begin, true)!=-1){
                    val indexOf = string.indexOf(trim, begin, true)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOf,
                        indexOf + trim.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The search resumes after the end of each match, so overlapping occurrences
                    // aren't bolded: the keyword "aa" in "aaa" bolds only the first two
                    // characters.
                    begin = indexOf+trim.length
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
