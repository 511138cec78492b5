/*
 * Base layout holding a title and a count, inflated into itself at construction. The binding is
 * protected so the horizontal and vertical subclasses can rearrange it after inflation.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.databinding.LayoutSquareCountViewBinding

open class SquareCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayoutCompat(context, attrs)
{
    protected val binding = LayoutSquareCountViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitleAndCount(title: String, count: Int)
    {
        binding.tvTitle.text = title
        binding.tvCount.text = count.toString()

    }

}
