/*
 * A RecyclerView whose height is capped at a styleable maximum, 600 px when the attribute is
 * absent.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R

class MaxHeightRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycleView)
        maxHeight = typedValue.getDimension(0, 600f).toInt()
        typedValue.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val measureSpec: Int
        // With a positive cap the parent's height spec is replaced by AT_MOST maxHeight, so 900 px
        // of content measures 600 px and scrolls; the parent's own limit is ignored.
        measureSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, measureSpec)
    }
}
