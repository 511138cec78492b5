/*
 * A RecyclerView with a height cap, read from max_height at construction and defaulting to 600 px.
 * onMeasure swaps the height spec for an AT_MOST spec of the cap whenever the cap is positive.
 */
package com.selvelix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.lib_base.R

class MaxHeightRecycleView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight:Int = 0
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycleView)
        maxHeight = array.getDimension(R.styleable.MaxHeightRecycleView_max_height, 600f).toInt()
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightMeasureSpec = heightSpec
        if (maxHeight > 0){
            // The parent's height spec is replaced outright; with a cap of 600 the content sets
            // the height, up to 600 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
       super.onMeasure(widthSpec, heightMeasureSpec)
    }

    fun resetMaxHeight(height: Int){
        this.maxHeight = height
        // A zero or negative value turns the cap off without a layout request, so it takes effect
        // at the next measure.
        if (height > 0){
            requestLayout()
        }
    }
}
