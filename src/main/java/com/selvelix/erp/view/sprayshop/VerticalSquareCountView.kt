/*
 * Square count view that, after XML inflation, stacks title and count vertically, horizontally
 * centred, with a 4dp top margin on the count.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.lib_base.utils.ScreenUtils

class VerticalSquareCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): SquareCountView(context, attrs)
{
    /**
     * Runs only when the view is inflated from XML, so views built in code keep the base layout.
     */
    override fun onFinishInflate()
    {
        super.onFinishInflate()
        binding.root.orientation = LinearLayoutCompat.VERTICAL
        binding.root.gravity = Gravity.CENTER_HORIZONTAL
        val mlp = binding.tvCount.layoutParams as ViewGroup.MarginLayoutParams?
        mlp?.topMargin = ScreenUtils.dp2px(4f).toInt()
        binding.tvCount.layoutParams = mlp
    }
}
