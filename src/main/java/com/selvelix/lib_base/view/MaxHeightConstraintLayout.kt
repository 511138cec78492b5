/*
 * ConstraintLayout whose height is capped by the cl_maxHeight attribute or by a value set later in
 * code. A cap of zero or less leaves the parent's measure spec untouched.
 */
package com.selvelix.lib_base.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.lib_base.R

class MaxHeightConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

   private var clMaxHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightConstraintLayout)
        clMaxHeight = typedArray.getDimension(R.styleable.MaxHeightConstraintLayout_cl_maxHeight, 0f).toInt()
        typedArray.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec,
            if (clMaxHeight>0) MeasureSpec.makeMeasureSpec(  clMaxHeight , MeasureSpec.AT_MOST)
            else heightMeasureSpec )

    }

    fun setConstraintLayoutMaxHeight(maxHeight: Int){
        clMaxHeight = maxHeight
        // A non-positive value is stored but requests no relayout, so the old cap stays on screen
        // until some other layout pass measures it uncapped.
        if (clMaxHeight>0){
            requestLayout()
        }

    }

}
