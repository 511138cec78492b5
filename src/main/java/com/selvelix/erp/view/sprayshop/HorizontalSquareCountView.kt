/*
 * Square count view that, after XML inflation, lays title and count side by side, vertically
 * centred, with a 16dp left margin on the count.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.lib_base.utils.ScreenUtils

class HorizontalSquareCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): SquareCountView(context, attrs)
{
    override fun onFinishInflate()
    {
        super.onFinishInflate()

        binding.root.orientation = LinearLayoutCompat.HORIZONTAL
        binding.root.gravity = Gravity.CENTER_VERTICAL
        val mlp = binding.tvCount.layoutParams as ViewGroup.MarginLayoutParams?
        mlp?.leftMargin = ScreenUtils.dp2px(16f).toInt()
        // Reassigning the params makes the view lay itself out again with the new margin.
        binding.tvCount.layoutParams = mlp
    }
}
